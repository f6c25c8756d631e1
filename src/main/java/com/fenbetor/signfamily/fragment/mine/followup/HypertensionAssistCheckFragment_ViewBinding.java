/*
 * Assigns the six TextView fields of HypertensionAssistCheckFragment from the bound view by id,
 * and clears them on unbind. It writes the fields directly, so they must stay package-visible
 * within this package.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class HypertensionAssistCheckFragment_ViewBinding<T extends HypertensionAssistCheckFragment> implements Unbinder {
    protected T target;

    public HypertensionAssistCheckFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The lookups run in a different order from the field declarations, which has no effect
        // because each lookup is independent. A missing id, or a view that is not a TextView,
        // throws with the quoted field name.
        target.mTvResidentFiles = Utils.findRequiredViewAsType(source, R.id.tv_resident_files, "field 'mTvResidentFiles'", TextView.class);
        target.mTvFamilyFiles = Utils.findRequiredViewAsType(source, R.id.tv_family_files, "field 'mTvFamilyFiles'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_followup_organization, "field 'mTvOrganization'", TextView.class);
        target.mTvFollowupDate = Utils.findRequiredViewAsType(source, R.id.tv_followup_date, "field 'mTvFollowupDate'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // This guards against a second unbind, since target is nulled after the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvResidentFiles = null;
        target.mTvFamilyFiles = null;
        target.mTvName = null;
        target.mTvSex = null;
        target.mTvOrganization = null;
        target.mTvFollowupDate = null;

        this.target = null;
    }
}
