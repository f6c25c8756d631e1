/*
 * Connects BaseInfoFragment's ten TextView fields to the views of an inflated layout, and clears
 * them again. The constructor finds each id in the source view and assigns it to the matching
 * field. unbind nulls every one of those fields and then the stored target, which makes a repeated
 * unbind fail instead of running silently.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class BaseInfoFragment_ViewBinding<T extends BaseInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing or is not a TextView, and the error text names the
   * field.
   */
  public BaseInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvResidentFiles = Utils.findRequiredViewAsType(source, R.id.tv_resident_files, "field 'mTvResidentFiles'", TextView.class);
    target.mTvFamilyFiles = Utils.findRequiredViewAsType(source, R.id.tv_family_files, "field 'mTvFamilyFiles'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    // The field name is spelled mTvMoblie and must match the fragment's declaration exactly.
    target.mTvMoblie = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMoblie'", TextView.class);
    target.mTvFamilyAddress = Utils.findRequiredViewAsType(source, R.id.tv_family_address, "field 'mTvFamilyAddress'", TextView.class);
    target.mTvFollowupDoctor = Utils.findRequiredViewAsType(source, R.id.tv_followup_doctor, "field 'mTvFollowupDoctor'", TextView.class);
    target.mTvFollowupMenthod = Utils.findRequiredViewAsType(source, R.id.tv_followup_method, "field 'mTvFollowupMenthod'", TextView.class);
    target.mTvFollowupOrganization = Utils.findRequiredViewAsType(source, R.id.tv_followup_organization, "field 'mTvFollowupOrganization'", TextView.class);
    target.mTvFollowupDate = Utils.findRequiredViewAsType(source, R.id.tv_followup_date, "field 'mTvFollowupDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when this binding was already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvResidentFiles = null;
    target.mTvFamilyFiles = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvMoblie = null;
    target.mTvFamilyAddress = null;
    target.mTvFollowupDoctor = null;
    target.mTvFollowupMenthod = null;
    target.mTvFollowupOrganization = null;
    target.mTvFollowupDate = null;

    // With target cleared, this binding no longer keeps the fragment reachable.
    this.target = null;
  }
}
