/*
 * Shows the vaccination children as a swipe-to-delete list, loads them through MainController and
 * handles the results, which arrive as DataEvents in onEvent. onCreate binds views, sets up the
 * adapter over the shared babyList, then requests data; pull-to-refresh and a successful return
 * from the add screen request it again. Tapping a row opens VaccinationActivity with that Baby. A
 * right-menu delete item opens a confirmation dialog, and its positive button asks HomeController
 * to remove the child. The row leaves babyList only when the removal event reports success, with
 * selectedPosition carrying the swiped row through those steps.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.BabyAdapter;
import com.fenbetor.signfamily.controller.HomeController;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.Baby;

import java.util.ArrayList;
import java.util.List;

public class BabyListActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        BabyAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;

    /**
     * Owned by this activity and shared with the adapter, so it is changed in place (clear,
     * addAll, remove) and followed by notifyDataSetChanged rather than replaced.
     */
    private List<Baby> babyList;
    private BabyAdapter adapter;

    /**
     * Set by the swipe menu and read both by the dialog's positive callback and by the
     * REMOVE_VACCINE_CHILDREN handler.
     */
    private int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_list);
        ButterKnife.bind(this);
        releaseActivity();
        refreshData();
    }

    /**
     * Must run before refreshData, because the list and adapter have to exist before a result
     * event can fill them.
     */
    public void releaseActivity() {
        babyList = new ArrayList<>();
        adapter = new BabyAdapter(this, babyList);
        adapter.setOnItemClickListener(this);

        mRvSuper.setSwipeMenuCreator(swipeMenuCreator);
        mRvSuper.setSwipeMenuItemClickListener(swipeMenuItemClick);

        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_solid));
        mRvSuper.setAdapterWithProgress(adapter);
        mRvSuper.setRefreshListener(this);
    }

    public void refreshData() {
        getData();
    }

    public void getData() {
        MainController.getInstance().getVaccineChildren();
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_VACCINE_CHILDREN"://获取接种宝宝信息
                if (event.isSuccess()) {
                    // The unchecked cast relies on the GET_VACCINE_CHILDREN result being a List of
                    // Baby.
                    showBabies((List<Baby>) event.getResult());
                } else {
                    showToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                break;
            case "REMOVE_VACCINE_CHILDREN":
                if (event.isSuccess()) {
                    showToast("删除成功");
                    // Removes by the index saved from the swipe menu; the early return skips the
                    // error toast below.
                    babyList.remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                    return;
                }

                showToast(event.getErrMessage());
                break;
        }
    }

    public void showBabies(List<Baby> babies) {
        // A non-empty result replaces the list contents. An empty result leaves the old rows in
        // place and sends the user to BabyAddActivity with request code 1001.
        if (babies.size() > 0) {
            babyList.clear();
            babyList.addAll(babies);
        } else {
            showToast("暂无宝宝数据，请先添加");
            startActivityForResult(new Intent(this, BabyAddActivity.class), 1001);
        }
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.ctv_titlebar_right, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                startActivityForResult(new Intent(this, BabyAddActivity.class), 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 is used by both the add button and the empty-list redirect. Result
        // code 1000 means a baby was added, so the list reloads; any other result only shows a
        // toast.
        if (requestCode == 1001) {
            if (resultCode == 1000) {
                //添加新宝宝
                mRvSuper.showProgress();
                getData();
            } else {
                showToast("未添加宝宝");
            }
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, VaccinationActivity.class);
        // Stored under "intent_baby", the key VaccinationActivity reads back with
        // getSerializableExtra.
        intent.putExtra("intent_baby", babyList.get(position));
        startActivity(intent);
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.swip_menu_width);

            SwipeMenuItem deleteItem = new SwipeMenuItem(BabyListActivity.this)
                    .setBackground(R.color.bg_red) // 点击按钮的颜色
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(-1); // 高度
            // Only the right-side menu gets an item; the left menu stays empty.
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
        }
    };

    private com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener swipeMenuItemClick = new com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge menuBridge) {
            // The menu is closed first so the row is back in place while the dialog shows.
            menuBridge.closeMenu();

            // Kept in the field so the positive button and the later removal event both refer to
            // the same row.
            selectedPosition = menuBridge.getAdapterPosition();
            String babyName = babyList.get(selectedPosition).getChildName();

            new MaterialDialog.Builder(BabyListActivity.this)
                    .content("确定要删除宝宝：" + babyName + "？")
                    .positiveText(R.string.agree)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Only the server request is sent here; the local row is removed when
                            // REMOVE_VACCINE_CHILDREN arrives with success.
                            HomeController.getInstance().removeVaccineChildren(babyList.get(selectedPosition).get_id());
                        }
                    })
                    .show();
        }
    };
}
