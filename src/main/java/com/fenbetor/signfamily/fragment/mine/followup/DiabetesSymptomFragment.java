/*
 * Shows the diabetes symptom checklist of the shared follow-up record as a column of tick images.
 * The record is read from MineController when the fragment is built. onCreateView inflates the
 * layout once, binds the ImageView fields through ButterKnife and sets each tick. onDestroyView
 * detaches and forgets the view, so it is rebuilt on return. The symptom flags come from the
 * record's raw zz map, which is copied into a new ZZBean before any flag is read.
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

public class DiabetesSymptomFragment extends BaseFragment {
    private View rootView;
    /**
     * This is captured when the fragment object is created. If the shared followup is replaced
     * later, this fragment does not see the change.
     */
    private Followup followup = MineController.getInstance().getMultiData().getFollowup();

    @BindView(R.id.iv_symptom_normal)
    ImageView mIvSymptomNormal;
    @BindView(R.id.iv_polydipsia)
    ImageView mIvPolydipsial;
    @BindView(R.id.iv_polyphagia)
    ImageView mIvPolyphagia;
    @BindView(R.id.iv_diuresis)
    ImageView mIvDiuresis;
    @BindView(R.id.iv_blurred_vision)
    ImageView mIvBlurredVision;
    @BindView(R.id.iv_infection)
    ImageView mIvInfection;
    @BindView(R.id.iv_anaesthesia)
    ImageView mIvAnaesthesia;
    @BindView(R.id.iv_limbs_swelling)
    ImageView mIvLimbsSwelling;
    @BindView(R.id.iv_symptom_others)
    ImageView mIvOthers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_diabetes_symptom, container, false);
            ButterKnife.bind(this, rootView);

            // This runs only on a fresh inflation. A reused view keeps the ticks it was given the
            // first time.
            showSymptomStatus();
        }

        return rootView;
    }

    private void showSymptomStatus() {
        // The map is raw, so populateFromMap alone decides which flags reach the bean. A flag it
        // does not set keeps whatever the freshly constructed bean holds.
        Map zz = followup.getZz();
        Followup.ZZBean symptom = new Followup.ZZBean();
        BeanUtil.populateFromMap(zz, symptom);

        // Only the exact string "1" gives a tick. "0", null or any other value passes resource id
        // 0, which leaves the ImageView without a drawable, so each row is either ticked or blank.
        mIvSymptomNormal.setImageResource("1".equals(symptom.getWuzz()) ? R.drawable.icon_tick : 0);
        mIvPolydipsial.setImageResource("1".equals(symptom.getDy()) ? R.drawable.icon_tick : 0);
        mIvPolyphagia.setImageResource("1".equals(symptom.getDs()) ? R.drawable.icon_tick : 0);
        mIvDiuresis.setImageResource("1".equals(symptom.getDn()) ? R.drawable.icon_tick : 0);
        mIvBlurredVision.setImageResource("1".equals(symptom.getSlmh()) ? R.drawable.icon_tick : 0);
        mIvInfection.setImageResource("1".equals(symptom.getGl()) ? R.drawable.icon_tick : 0);
        mIvAnaesthesia.setImageResource("1".equals(symptom.getSzfm()) ? R.drawable.icon_tick : 0);
        mIvLimbsSwelling.setImageResource("1".equals(symptom.getXzsz()) ? R.drawable.icon_tick : 0);
        mIvOthers.setImageResource("1".equals(symptom.getTqzz()) ? R.drawable.icon_tick : 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching before nulling means the next onCreateView inflates a new view instead of
        // reusing one still held by an old container.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
    }
}
