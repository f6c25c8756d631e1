/*
 * Wires DialogActivity's views. The constructor looks up the two buttons and the message view,
 * stores all three in the target's fields, and routes each button's clicks to its own handler
 * through a debouncing listener. unbind clears the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.fenbetor.signfamily.activity.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class DialogActivity_ViewBinding<T extends DialogActivity> implements Unbinder {
  protected T target;

  private View btnLeftView;
  private View btnRightView;

  public DialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Missing ids make findRequiredView throw, and the description string names the field and
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onLeftButtonClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    btnLeftView = view;
    // Debouncing drops repeat taps until the main thread has handled the first, so finish and
    // setResult run once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onRightButtonClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightButtonClick(p0);
      }
    });
    // The message view has no listener, so no own reference is kept and unbind only nulls the
    // field.
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared last in unbind, so this guard is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mMessage = null;

    // Listeners are detached before the references are dropped so no later click reaches the
    // finished activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;

    this.target = null;
  }
}
