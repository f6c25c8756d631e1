/*
 * Shows the hypertension symptom checklist of the shared follow-up record as tick images. The
 * record is read from MineController when the fragment is built. onCreateView inflates
 * fragment_symptom once, binds nine ImageView fields through ButterKnife and sets each tick.
 * onDestroyView detaches and forgets the view. The flags are first copied from the record's raw zz
 * map into a new ZZBean, the same way the diabetes checklist reads them.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.controller.MineController;
import com.fenbetor.signfamily.entity.followup.Followup;
import com.fenbetor.signfamily.util.BeanUtil;

import java.util.Map;

/**
 * 功能：高血压症状
 */
public class HypertensionSymptomFragment extends BaseFragment {
    private View rootView;
    /**
     * This is read once, when the fragment object is created, so the shared followup must already
     * be loaded by then.
     */
    private Followup followup = MineController.getInstance().getMultiData().getFollowup();

    @BindView(R.id.iv_symptom_normal)
    ImageView mIvSymptomNormal;
    @BindView(R.id.iv_symptom_headache)
    ImageView mIvSymptomHeadache;
    @BindView(R.id.iv_symptom_thoracodynia)
    ImageView mIvSymptomTHoracodynia;
    @BindView(R.id.iv_symptom_bad_breath)
    ImageView mIvSymptomBadBreath;
    @BindView(R.id.iv_symptom_others)
    ImageView mIvSymptomOthers;
    @BindView(R.id.iv_symptom_nose_bleed)
    ImageView mIvSymptomNoseBleed;
    @BindView(R.id.iv_symptom_numb)
    ImageView mIvSymptomNumb;
    @BindView(R.id.iv_symptom_nausea_and_vomiting)
    ImageView mIvSymptomNauseaAndVomiting;
    @BindView(R.id.iv_symptom_edema)
    ImageView mIvSymptomEdema;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view skips inflation, binding and filling, so the ticks reflect the record as
        // it was when the view was first built.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_symptom, container, false);
            ButterKnife.bind(this, rootView);

            showHypertensionSymptoms();
        }

        return rootView;
    }

    private void showHypertensionSymptoms() {
        // The bean is new on each call, so its flags hold only what populateFromMap copies from
        // this map.
        Map zz = followup.getZz();
        Followup.ZZBean symptom = new Followup.ZZBean();
        BeanUtil.populateFromMap(zz, symptom);

        // A tick needs exactly "1". For example, "1" shows icon_tick, while "0" or null passes 0
        // and leaves the image without a drawable. getWuzz, getSzfm, getXzsz and getTqzz are the
        // same getters the diabetes checklist reads.
        mIvSymptomNormal.setImageResource("1".equals(symptom.getWuzz()) ? R.drawable.icon_tick : 0);
        mIvSymptomHeadache.setImageResource("1".equals(symptom.getTtty()) ? R.drawable.icon_tick : 0);
        mIvSymptomTHoracodynia.setImageResource("1".equals(symptom.getXjxm()) ? R.drawable.icon_tick : 0);
        mIvSymptomBadBreath.setImageResource("1".equals(symptom.getHxkn()) ? R.drawable.icon_tick : 0);
        mIvSymptomNoseBleed.setImageResource("1".equals(symptom.getBccxbz()) ? R.drawable.icon_tick : 0);
        mIvSymptomNumb.setImageResource("1".equals(symptom.getSzfm()) ? R.drawable.icon_tick : 0);
        mIvSymptomNauseaAndVomiting.setImageResource("1".equals(symptom.getExot()) ? R.drawable.icon_tick : 0);
        mIvSymptomEdema.setImageResource("1".equals(symptom.getXzsz()) ? R.drawable.icon_tick : 0);
        mIvSymptomOthers.setImageResource("1".equals(symptom.getTqzz()) ? R.drawable.icon_tick : 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching and nulling the view means the next onCreateView inflates a new view instead
        // of reusing one still held by an old container.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
    }
}
