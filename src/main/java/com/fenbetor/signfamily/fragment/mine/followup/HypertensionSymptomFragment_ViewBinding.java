/*
 * Links the nine ImageView fields of HypertensionSymptomFragment to their views by id when
 * ButterKnife.bind runs, and nulls them on unbind. It assigns the fields directly, so they must
 * stay non-private and this class must stay in the fragment's package.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class HypertensionSymptomFragment_ViewBinding<T extends HypertensionSymptomFragment> implements Unbinder {
    protected T target;

    public HypertensionSymptomFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each call throws with the quoted field name if the id is absent from the inflated layout
        // or the view is not an ImageView. iv_symptom_normal and iv_symptom_others are also looked
        // up by the diabetes checklist binding.
        target.mIvSymptomNormal = Utils.findRequiredViewAsType(source, R.id.iv_symptom_normal, "field 'mIvSymptomNormal'", ImageView.class);
        target.mIvSymptomHeadache = Utils.findRequiredViewAsType(source, R.id.iv_symptom_headache, "field 'mIvSymptomHeadache'", ImageView.class);
        target.mIvSymptomTHoracodynia = Utils.findRequiredViewAsType(source, R.id.iv_symptom_thoracodynia, "field 'mIvSymptomTHoracodynia'", ImageView.class);
        target.mIvSymptomBadBreath = Utils.findRequiredViewAsType(source, R.id.iv_symptom_bad_breath, "field 'mIvSymptomBadBreath'", ImageView.class);
        target.mIvSymptomNoseBleed = Utils.findRequiredViewAsType(source, R.id.iv_symptom_nose_bleed, "field 'mIvSymptomNoseBleed'", ImageView.class);
        target.mIvSymptomNumb = Utils.findRequiredViewAsType(source, R.id.iv_symptom_numb, "field 'mIvSymptomNumb'", ImageView.class);
        target.mIvSymptomNauseaAndVomiting = Utils.findRequiredViewAsType(source, R.id.iv_symptom_nausea_and_vomiting, "field 'mIvSymptomNauseaAndVomiting'", ImageView.class);
        target.mIvSymptomEdema = Utils.findRequiredViewAsType(source, R.id.iv_symptom_edema, "field 'mIvSymptomEdema'", ImageView.class);
        target.mIvSymptomOthers = Utils.findRequiredViewAsType(source, R.id.iv_symptom_others, "field 'mIvSymptomOthers'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is non-null only between construction and the first unbind, so a repeated unbind
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvSymptomNormal = null;
        target.mIvSymptomHeadache = null;
        target.mIvSymptomTHoracodynia = null;
        target.mIvSymptomBadBreath = null;
        target.mIvSymptomNoseBleed = null;
        target.mIvSymptomNumb = null;
        target.mIvSymptomNauseaAndVomiting = null;
        target.mIvSymptomEdema = null;
        target.mIvSymptomOthers = null;

        // Nulling target last makes this instance unusable for another unbind.
        this.target = null;
    }
}
