/*
 * Binds and releases PregnantBaseInfoFragment's fourteen TextView fields. The constructor looks up
 * each id in the inflated source view and assigns the result to the matching package-visible
 * field, and unbind sets every one of those fields and the target back to null. The ids here must
 * match the @BindView annotations on the fragment's fields, and the layout passed as source must
 * contain all of them.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class PregnantBaseInfoFragment_ViewBinding<T extends PregnantBaseInfoFragment> implements Unbinder {
  protected T target;

  public PregnantBaseInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in order; the first id that is missing or not a TextView throws, leaving the
    // later fields unassigned, and the quoted field name shows which one failed.
    target.mTvResidentFiles = Utils.findRequiredViewAsType(source, R.id.tv_resident_files, "field 'mTvResidentFiles'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'mTvIdNumber'", TextView.class);
    target.mTvIdType = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'mTvIdType'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvAnmeldenProperty = Utils.findRequiredViewAsType(source, R.id.tv_anmelden_property, "field 'mTvAnmeldenProperty'", TextView.class);
    target.mTvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'mTvLiveStatus'", TextView.class);
    target.mTvHusbandName = Utils.findRequiredViewAsType(source, R.id.tv_husband_name, "field 'mTvHusbandName'", TextView.class);
    target.mTvAnmeldenPlace = Utils.findRequiredViewAsType(source, R.id.tv_anmelden_place, "field 'mTvAnmeldenPlace'", TextView.class);
    target.mTvPresentPlace = Utils.findRequiredViewAsType(source, R.id.tv_present_place, "field 'mTvPresentPlace'", TextView.class);
    target.mTvManualStatus = Utils.findRequiredViewAsType(source, R.id.tv_manual_status, "field 'mTvManualStatus'", TextView.class);
    target.mTvPregnantStatus = Utils.findRequiredViewAsType(source, R.id.tv_pregnant_status, "field 'mTvPregnantStatus'", TextView.class);
    target.mTvDanger = Utils.findRequiredViewAsType(source, R.id.tv_danger, "field 'mTvDanger'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so calling unbind a second time throws here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the old views be collected even while the fragment instance lives
    // on.
    target.mTvResidentFiles = null;
    target.mTvBirthday = null;
    target.mTvName = null;
    target.mTvIdNumber = null;
    target.mTvIdType = null;
    target.mTvMobile = null;
    target.mTvAnmeldenProperty = null;
    target.mTvLiveStatus = null;
    target.mTvHusbandName = null;
    target.mTvAnmeldenPlace = null;
    target.mTvPresentPlace = null;
    target.mTvManualStatus = null;
    target.mTvPregnantStatus = null;
    target.mTvDanger = null;

    this.target = null;
  }
}
