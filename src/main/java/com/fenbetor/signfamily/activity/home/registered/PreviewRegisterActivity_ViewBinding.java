/*
 * Binds PreviewRegisterActivity's views in ButterKnife style. The constructor looks up the web
 * view and the two title bar buttons in the source view, stores the web view in the target, and
 * routes both buttons' clicks to the target's onClick. unbind reverses each step and clears the
 * target, so a second call throws.
 */
package com.fenbetor.signfamily.activity.home.registered;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.webview.ProgressWebView;
import com.fenbetor.signfamily.R;

public class PreviewRegisterActivity_ViewBinding<T extends PreviewRegisterActivity> implements Unbinder {
  protected T target;

  private View viewTitlebarLeft;

  private View viewTitlebarLeftSecond;

  public PreviewRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or has another type; the quoted text only names the field in that
    // error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_left, "method 'onClick'");
    viewTitlebarLeft = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap triggers
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_left_second, "method 'onClick'");
    viewTitlebarLeftSecond = view;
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
    // target is cleared at the end of unbind, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    // Removing the listeners stops the buttons from keeping the activity reachable after
    // unbinding.
    viewTitlebarLeft.setOnClickListener(null);
    viewTitlebarLeft = null;
    viewTitlebarLeftSecond.setOnClickListener(null);
    viewTitlebarLeftSecond = null;

    this.target = null;
  }
}
