/*
 * Connects RegisterActivity to its layout. The constructor writes the four input fields and the
 * verification-code text view into the activity. It then makes that text view and the register
 * button call onClick through debouncing listeners. unbind nulls the fields, removes both
 * listeners and clears target, so it may run only once.
 */
package com.fenbetor.signfamily.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class RegisterActivity_ViewBinding< T extends RegisterActivity > implements Unbinder {
    protected T target;

    private View viewGetVerificationCode;
    private View viewRegister;

    public RegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", EditText.class);

        // This view is both a field and a click target. It is found once as a plain View, cast to
        // TextView for the field, and the same View keeps the listener.
        view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onClick'");
        target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", TextView.class);
        viewGetVerificationCode = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onClick( v );
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
        viewRegister = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onClick( v );
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtPhone = null;
        target.mEtVerificationCode = null;
        target.mEtPassword = null;
        target.mEtConfirmPassword = null;
        target.mTvGetVerificationCode = null;

        // Listeners are detached from the stored views so they no longer call into the activity.
        viewGetVerificationCode.setOnClickListener(null);
        viewGetVerificationCode = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;

        this.target = null;
    }
}
