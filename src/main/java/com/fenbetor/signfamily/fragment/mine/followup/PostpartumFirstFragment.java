/*
 * Shows the first postpartum visit record from the pregnant-info data held by MineController,
 * which the constructor captures. When a view is created it is inflated and bound. loadData then
 * converts each map from getChsfjl into a CHSFJLBean and writes the first bean's visit date,
 * temperature, blood pressure and next-visit date into four TextViews. onDestroyView detaches and
 * drops the root so that a later view is rebuilt.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.util.DateUtils;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.controller.MineController;
import com.fenbetor.signfamily.entity.followup.FollowupPregnantInfo;
import com.fenbetor.signfamily.util.BeanUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 产后访视
 */

public class PostpartumFirstFragment extends BaseFragment {

    @BindView(R.id.tv_followup_date)
    TextView mTvFollowupDate;//随访日期
    @BindView(R.id.tv_body_temperature)
    TextView mTvBodyTemperature;//体温
    @BindView(R.id.tv_blood_pressure)
    TextView mTvBloodPressure;//血压
    @BindView(R.id.tv_next_visit_date)
    TextView mTvNextVisitDate;//下次随访时间


    private FollowupPregnantInfo pregnantInfo;
    private List<FollowupPregnantInfo.CHSFJLBean> chsfjlBeans = new ArrayList<>();
    private View rootView;

    public PostpartumFirstFragment() {
        pregnantInfo = MineController.getInstance().getMultiData().getPregnantInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_postpartum_first, container, false);
            ButterKnife.bind(this, rootView);
            loadData();
        }
        return rootView;
    }

    private void loadData() {
        FollowupPregnantInfo.CHSFJLBean chsfjlBean;
        // Every map is converted, though only element 0 is displayed.
        for (Map item : pregnantInfo.getChsfjl()) {
            chsfjlBean = new FollowupPregnantInfo.CHSFJLBean();
            BeanUtil.populateFromMap(item, chsfjlBean);
            chsfjlBeans.add(chsfjlBean);
        }
        // With no records, the four TextViews keep their layout text.
        if (chsfjlBeans.size() > 0) {
            FollowupPregnantInfo.CHSFJLBean chsfjlBean1 = chsfjlBeans.get(0);
            // Both dates pass through DateUtils.trimToDate before display.
            mTvFollowupDate.setText(DateUtils.trimToDate(chsfjlBean1.getSfrqch()));
            mTvBodyTemperature.setText(chsfjlBean1.getTiwen() != null ? chsfjlBean1.getTiwen() + "℃" : "未知");
            // The null check is on Xyssy: values 120 and 80 produce "120/80mmHg", and a null Xyssy
            // gives "未知".
            mTvBloodPressure.setText(chsfjlBean1.getXyssy() != null ? chsfjlBean1.getXyssy() + "/" + chsfjlBean1.getXyszy() + "mmHg" : "未知");
            mTvNextVisitDate.setText(DateUtils.trimToDate(chsfjlBean1.getXcsfrqthr()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
    }
}
