/*
 * Connects the nine ImageView fields of DiabetesSymptomFragment to the views with matching ids
 * when ButterKnife.bind runs, and sets them back to null on unbind. It assigns the fields
 * directly, so they must stay non-private and this class must stay in the fragment's package.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class DiabetesSymptomFragment_ViewBinding<T extends DiabetesSymptomFragment> implements Unbinder {
    protected T target;

    public DiabetesSymptomFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup throws with the quoted field name if the inflated layout lacks the id or
        // the view is not an ImageView. The layout must therefore hold all nine ids.
        target.mIvSymptomNormal = Utils.findRequiredViewAsType(source, R.id.iv_symptom_normal, "field 'mIvSymptomNormal'", ImageView.class);
        target.mIvPolydipsial = Utils.findRequiredViewAsType(source, R.id.iv_polydipsia, "field 'mIvPolydipsial'", ImageView.class);
        target.mIvPolyphagia = Utils.findRequiredViewAsType(source, R.id.iv_polyphagia, "field 'mIvPolyphagia'", ImageView.class);
        target.mIvDiuresis = Utils.findRequiredViewAsType(source, R.id.iv_diuresis, "field 'mIvDiuresis'", ImageView.class);
        target.mIvBlurredVision = Utils.findRequiredViewAsType(source, R.id.iv_blurred_vision, "field 'mIvBlurredVision'", ImageView.class);
        target.mIvInfection = Utils.findRequiredViewAsType(source, R.id.iv_infection, "field 'mIvInfection'", ImageView.class);
        target.mIvAnaesthesia = Utils.findRequiredViewAsType(source, R.id.iv_anaesthesia, "field 'mIvAnaesthesia'", ImageView.class);
        target.mIvLimbsSwelling = Utils.findRequiredViewAsType(source, R.id.iv_limbs_swelling, "field 'mIvLimbsSwelling'", ImageView.class);
        target.mIvOthers = Utils.findRequiredViewAsType(source, R.id.iv_symptom_others, "field 'mIvOthers'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared last, so calling unbind twice throws here instead of silently
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvSymptomNormal = null;
        target.mIvPolydipsial = null;
        target.mIvPolyphagia = null;
        target.mIvDiuresis = null;
        target.mIvBlurredVision = null;
        target.mIvInfection = null;
        target.mIvAnaesthesia = null;
        target.mIvLimbsSwelling = null;
        target.mIvOthers = null;

        this.target = null;
    }
}
