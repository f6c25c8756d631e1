/*
 * Shows one follow-up record's lifestyle values, reading the Followup from the MineController
 * singleton when the fragment is constructed. While no root view is cached, onCreateView inflates
 * the layout, binds the annotated views through ButterKnife and calls showData. showData formats
 * the counts with units and uses the type string to pick which diet rows are visible. setType must
 * therefore be called before the view is created, and the controller's data must be loaded before
 * the constructor runs.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.controller.MineController;
import com.fenbetor.signfamily.entity.followup.Followup;

/**
 * 生活方式
 */

public class LiveMethodFragment extends BaseFragment {


    /**
     * The four RelativeLayout rows form a salt pair and a staple-food pair; showData makes one
     * pair visible and hides the other.
     */
    @BindView(R.id.rl_salt_intake)
    RelativeLayout mRlSaltIntake;//食盐摄入量
    @BindView(R.id.rl_next_salt_intake)
    RelativeLayout mRlNextSaltIntake;//食盐摄入量
    @BindView(R.id.rl_main_food)
    RelativeLayout mRlMainFood;//主食情况
    @BindView(R.id.rl_next_main_food)
    RelativeLayout mRlNextMainFood;//主食情况
    @BindView(R.id.tv_day_smoke)
    TextView mTvDaySmoke;//每日吸烟量
    @BindView(R.id.tv_next_day_smoke)
    TextView mTvNextDaySmoke;//每日吸烟量
    @BindView(R.id.tv_day_drink)
    TextView mTvDayDrink;//每日饮酒量
    @BindView(R.id.tv_next_day_drink)
    TextView mTvNextDayDrink;//每日饮酒量
    @BindView(R.id.tv_run_rate)
    TextView mTvRunRate;//运动总频率
    @BindView(R.id.tv_next_run_rate)
    TextView mTvNextRunRate;//运动总频率
    @BindView(R.id.tv_run_time)
    TextView mTvRunTime;//每次运动时间
    @BindView(R.id.tv_salt_intake)
    TextView mTvSaltIntake;//食盐摄入量
    @BindView(R.id.tv_main_food)
    TextView mTvMainFood;//主食情况
    @BindView(R.id.tv_next_salt_intake)
    TextView mTvNextSaltIntake;//食盐摄入量
    @BindView(R.id.tv_next_main_food)
    TextView mTvNextMainFood;//主食情况
    @BindView(R.id.tv_followup_doctor_state)
    TextView mTvFollowupDoctorState;//医嘱执行情况
    @BindView(R.id.tv_psychological_recovery)
    TextView mTvPsychologicalRecovery;//心理调整


    /**
     * The reference is taken once in the constructor, so if the controller later holds a different
     * Followup object, this fragment keeps showing the old one.
     */
    private Followup followup;
    private View rootView;
    /**
     * Only the exact string "1" selects the salt rows. Null, which is the value when setType is
     * never called, or any other string selects the staple-food rows.
     */
    private String type;

    public LiveMethodFragment(){
        followup = MineController.getInstance().getMultiData().getFollowup();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating, binding and filling happen together, so showData never touches views that are
        // not yet bound.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_live_method, container, false);
            ButterKnife.bind(this, rootView);
            showData();
        }

        return rootView;
    }

    private void showData(){
        // A non-null value gets its unit appended, e.g. 10 becomes "10支", while null becomes "未知".
        // Drink, exercise frequency and duration follow the same pattern.
        mTvDaySmoke.setText(followup.getRxylone() != null ? followup.getRxylone() + "支" : "未知");
        mTvNextDaySmoke.setText(followup.getRxyltwo() != null ? followup.getRxyltwo() + "支" : "未知");
        mTvDayDrink.setText(followup.getRyjlone() != null ? followup.getRyjlone() + "两" : "未知");
        mTvNextDayDrink.setText(followup.getRyjltwo() != null ? followup.getRyjltwo() + "两" : "未知");
        mTvRunRate.setText(followup.getYdzcone() != null ? followup.getYdzcone() + "次/周" : "未知");
        mTvNextRunRate.setText(followup.getYdzctwo() != null ? followup.getYdzctwo() + "次/周" : "未知");
        mTvRunTime.setText(followup.getYdrcone() != null ? followup.getYdrcone() + "分钟/次" : "未知");
        // These two texts are set exactly as returned, with no placeholder for null.
        mTvFollowupDoctorState.setText(followup.getZyqk());
        mTvPsychologicalRecovery.setText(followup.getXltz());

        if ("1".equals(type)) {
            mRlSaltIntake.setVisibility(View.VISIBLE);
            mRlNextSaltIntake.setVisibility(View.VISIBLE);
            mRlMainFood.setVisibility(View.GONE);
            mRlNextMainFood.setVisibility(View.GONE);
            // Only the visible pair's texts are filled; the hidden pair keeps its layout text.
            mTvSaltIntake.setText(followup.getSyqkone());
            mTvNextSaltIntake.setText(followup.getSyqktwo());
        } else {
            mRlSaltIntake.setVisibility(View.GONE);
            mRlNextSaltIntake.setVisibility(View.GONE);
            mRlMainFood.setVisibility(View.VISIBLE);
            mRlNextMainFood.setVisibility(View.VISIBLE);
            mTvMainFood.setText(followup.getZsqkone());
            mTvNextMainFood.setText(followup.getZsqktwo());
        }
    }

    /**
     * type is read only inside showData, so a value set after the view exists takes effect only
     * when the view is destroyed and created again.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached root and clearing it makes the next onCreateView inflate a fresh
        // view and run showData again.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
    }
}
