/*
 * Lists constitution types in a single-column list with divider lines. The data is fetched through
 * MainController.getTCMConstitution and comes back as a DataEvent. Pull-to-refresh repeats the
 * same request. Each successful answer replaces the whole list in place, so the adapter, which
 * shares that list, sees the new contents.
 */
package com.fenbetor.signfamily.activity.home.tcm;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.PhysicalTypeAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.PhysicalType;

import java.util.ArrayList;
import java.util.List;

/**
 * 中医体质辨识
 */

public class TCMActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;
    @BindView(R.id.ctv_titlebar_right)
    AppCompatCheckedTextView mRight;

    private List<PhysicalType> physicalTypes;
    private PhysicalTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tcm);
        ButterKnife.bind(this);
        // This has to come before getData because it creates the list and the adapter that onEvent
        // fills.
        releaseActivity();
        getData();
    }

    public void releaseActivity() {
        physicalTypes = new ArrayList<>();
        adapter = new PhysicalTypeAdapter(this, physicalTypes);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_solid));
        mRvSuper.setAdapterWithProgress(adapter);
        mRvSuper.setRefreshListener(this);
    }
    
    public void getData() {
        MainController.getInstance().getTCMConstitution();
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_TCM_CONSTITUTION":
                if (event.isSuccess()) {

                    mRvSuper.setRefreshing(false);
                    List<PhysicalType> result = (List<PhysicalType>) event.getResult();
                    // Clearing before addAll makes a refresh replace the items instead of
                    // duplicating them: 8 types loaded twice still show 8 rows.
                    physicalTypes.clear();
                    physicalTypes.addAll(result);
                    adapter.notifyDataSetChanged();
                } else {
                    // A failed request leaves physicalTypes as it was, shows the server message
                    // and calls showError on the list.
                    showToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
