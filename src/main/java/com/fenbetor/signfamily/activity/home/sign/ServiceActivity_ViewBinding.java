/*
 * Connects a ServiceActivity to its layout. The constructor looks up a recycler view and three
 * text views inside the given source view and stores them in the target's fields. Clicks on the
 * three text views all go to the target's single onClick method, through listeners that debounce.
 * The binding keeps its own references to those three views so that unbind can detach their
 * listeners. unbind clears everything and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class ServiceActivity_ViewBinding<T extends ServiceActivity> implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards means the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the next two fields serve the same
   * purpose for their views.
   */
  private View basicMedicalServiceView;

  private View publicHealthServiceView;

  private View specialServiceView;

  public ServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text only names the field in that error.
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
    View view;
    // The one local variable is reused for each clickable view: find it, cast it into the field,
    // remember it, then attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_basic_medical_service, "field 'mTvBasicMedicalService' and method 'onClick'");
    target.mTvBasicMedicalService = Utils.castView(view, R.id.tv_basic_medical_service, "field 'mTvBasicMedicalService'", TextView.class);
    basicMedicalServiceView = view;
    // All three listeners call the same target.onClick, so onClick has to tell the views apart by
    // v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_public_health_service, "field 'mTvPublicHealthService' and method 'onClick'");
    target.mTvPublicHealthService = Utils.castView(view, R.id.tv_public_health_service, "field 'mTvPublicHealthService'", TextView.class);
    publicHealthServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_special_service, "field 'mTvSpecialService' and method 'onClick'");
    target.mTvSpecialService = Utils.castView(view, R.id.tv_special_service, "field 'mTvSpecialService'", TextView.class);
    specialServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvSuper = null;
    target.mTvBasicMedicalService = null;
    target.mTvPublicHealthService = null;
    target.mTvSpecialService = null;

    // Clearing the listener releases the anonymous listener, which holds a reference to target.
    basicMedicalServiceView.setOnClickListener(null);
    basicMedicalServiceView = null;
    publicHealthServiceView.setOnClickListener(null);
    publicHealthServiceView = null;
    specialServiceView.setOnClickListener(null);
    specialServiceView = null;

    this.target = null;
  }
}
