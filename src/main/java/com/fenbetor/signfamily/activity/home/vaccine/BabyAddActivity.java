/*
 * Lets the user choose one baby and one mother from the family members and submit them as a
 * vaccination child record. Members loaded through getFamilyMembers are sorted by age and sex into
 * two lists, each shown by its own adapter that remembers a selected row. BabyInfoAddActivity can
 * add more entries to either list. submit sends the selected baby's sex, birth and name together
 * with the selected mother's name, and a successful save ends this screen with result code 1000.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.BabyAddAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.FamilyMember;
import com.fenbetor.signfamily.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class BabyAddActivity extends BaseActivity {
    @BindView(R.id.rv_baby)
    RecyclerView mRvBaby;
    @BindView(R.id.rv_mother)
    RecyclerView mRvMother;

    /**
     * Both lists are shared with their adapters and only grow: server members and locally added
     * entries are appended and never removed.
     */
    private List<FamilyMember> babyList;
    private List<FamilyMember> motherList;

    private BabyAddAdapter babyAdapter;
    private BabyAddAdapter motherAdapter;

    /**
     * These hold the extras of the last BabyInfoAddActivity result; they are copied into a new
     * FamilyMember right away.
     */
    private String name;
    private String birth;
    private String sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_add);
        ButterKnife.bind(this);
        releaseActivity();
        loadData();
    }

    public void releaseActivity() {
        babyList = new ArrayList<>();
        motherList = new ArrayList<>();

        babyAdapter = new BabyAddAdapter(this, babyList);
        mRvBaby.setLayoutManager(new LinearLayoutManager(this));
        mRvBaby.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_solid));
        mRvBaby.setAdapter(babyAdapter);

        motherAdapter = new BabyAddAdapter(this, motherList);
        mRvMother.setLayoutManager(new LinearLayoutManager(this));
        mRvMother.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_solid));
        mRvMother.setAdapter(motherAdapter);

        // Tapping a row only moves the adapter's selected index and redraws the list; submit later
        // reads that index to pick the entry.
        babyAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                babyAdapter.setSelectedIndex(position);
                babyAdapter.notifyDataSetChanged();
            }
        });
        motherAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                motherAdapter.setSelectedIndex(position);
                motherAdapter.notifyDataSetChanged();
            }
        });
    }

    public void loadData() {
        // The progress shown here is closed in onEvent when GET_FAMILY_INFO arrives, whether it
        // succeeded or not.
        showLoading();
        MainController.getInstance().getFamilyMembers();
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_FAMILY_INFO":
                dismissProgressDialog();
                if (event.isSuccess()) {
                    List<FamilyMember> result = (List<FamilyMember>) event.getResult();
                    showMembers(result);
                } else {
                    showToast(event.getErrMessage());
                }
                break;
            case "SAVE_VACCINE_CHILDREN":
                dismissProgressDialog();
                if (event.isSuccess()) {
                    // A successful save closes the screen with result code 1000.
                    setResult(1000);
                    finish();
                } else {
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    public void showMembers(List<FamilyMember> list) {

        // Each member lands in at most one list. Members with sex "2" aged 15 to 49 go to the
        // mothers; anyone else aged 0 to 6 goes to the babies; all others are skipped. Example: a
        // 30-year-old with sex "2" becomes a mother, a 4-year-old becomes a baby, and a
        // 10-year-old is in neither list.
        for (FamilyMember member : list) {
            if (AppUtil.calculateAge(member.getBirth()) >= 15 &&
                    AppUtil.calculateAge(member.getBirth()) < 50 &&
                    member.getSex().equals("2")) {
                motherList.add(member);
            } else if (AppUtil.calculateAge(member.getBirth()) >= 0 &&
                    AppUtil.calculateAge(member.getBirth()) <= 6) {
                babyList.add(member);
            }
        }
        // Members are appended to whatever the lists already hold, including entries added by
        // hand.
        babyAdapter.notifyDataSetChanged();
        motherAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_add_baby, R.id.tv_add_mother, R.id.btn_ok, R.id.ctv_titlebar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_mother:
                // Request codes 1001 and 1002 tell onActivityResult which list receives the new
                // member.
                Intent motherIntent = new Intent(this, BabyInfoAddActivity.class);
                motherIntent.putExtra("type", "mother");
                startActivityForResult(motherIntent, 1001);
                break;
            case R.id.tv_add_baby:
                Intent babyIntent = new Intent(this, BabyInfoAddActivity.class);
                babyIntent.putExtra("type", "baby");
                startActivityForResult(babyIntent, 1002);
                break;
            case R.id.btn_ok:
                submit();
                break;
        }
    }

    private void submit() {

        // The mother list is checked first, so if both lists are empty the user is asked for the
        // mother.
        if (motherList.size() <= 0) {
            showToast("请添加宝宝母亲信息");
            return;
        } else if (babyList.size() <= 0) {
            showToast("请添加宝宝信息");
            return;
        } else if (motherList.size() > 0 && babyList.size() > 0) {
            // Each adapter's selected index picks the entry. The baby supplies sex, birth and
            // name, the mother supplies only her name, and the baby's birth passes through
            // AppUtil.toDashedDate first.
            FamilyMember babyMember = babyAdapter.getItem(babyAdapter.getSelectedIndex());
            FamilyMember motherMember = motherAdapter.getItem(motherAdapter.getSelectedIndex());
            showLoading();
            MainController.getInstance().saveVaccineChildren(babyMember.getSex(),
                    AppUtil.toDashedDate(babyMember.getBirth()), babyMember.getName(), motherMember.getName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1000 is handled. BabyInfoAddActivity sets that code together with its
        // name, birth and sex extras, so data is not read on a cancelled return.
        if (resultCode == 1000) {
            name = data.getStringExtra("name");
            birth = data.getStringExtra("birth");
            sex = data.getStringExtra("sex");

            if (requestCode == 1001) {
                FamilyMember member = new FamilyMember();
                member.setName(name);
                member.setSex(sex);
                member.setBirth(birth);
                // A mother added here skips the age filter in showMembers, because
                // BabyInfoAddActivity already checked her age before returning.
                motherList.add(member);
                motherAdapter.notifyDataSetChanged();

            } else if (requestCode == 1002) {
                FamilyMember member = new FamilyMember();
                member.setName(name);
                member.setSex(sex);
                member.setBirth(birth);
                babyList.add(member);
                babyAdapter.notifyDataSetChanged();
            }
        }
    }
}
