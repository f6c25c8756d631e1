/*
 * Connects PersonalInfoActivity to its layout. The constructor looks up the avatar image and the
 * seven profile text views by id and writes them into the activity's fields. It then attaches a
 * debouncing click listener to each of the six clickable views, and each listener forwards the
 * clicked view to the single onClick switch. unbind reverses this by nulling those fields,
 * removing every listener and clearing target, so a second call throws IllegalStateException.
 */
package com.fenbetor.signfamily.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class PersonalInfoActivity_ViewBinding< T extends PersonalInfoActivity > implements Unbinder {
    protected T target;

    /**
     * Each clickable view is kept so unbind can detach the listener from exactly the view that
     * received it.
     */
    private View viewAvatar;
    private View viewTitlebarRight;
    private View viewHeight;
    private View viewWeight;
    private View viewChangePhoneNumber;
    private View viewLogout;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing from source or has
     * the wrong type, and the quoted description goes into the message. The activity binds after
     * setContentView, so source already holds these views.
     */
    public PersonalInfoActivity_ViewBinding( final T target, View source ) {
        this.target = target;

        View view;
        target.mIvAvatar = Utils.findRequiredViewAsType( source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class );
        target.mTvName = Utils.findRequiredViewAsType( source, R.id.tv_name, "field 'mTvName'", TextView.class );
        target.mTvSex = Utils.findRequiredViewAsType( source, R.id.tv_sex, "field 'mTvSex'", TextView.class );
        target.mTvBirth = Utils.findRequiredViewAsType( source, R.id.tv_birth, "field 'mTvBirth'", TextView.class );
        target.mTvIdCard = Utils.findRequiredViewAsType( source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class );
        target.mTvHospital = Utils.findRequiredViewAsType( source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class );
        target.mTvHeight = Utils.findRequiredViewAsType( source, R.id.tv_height, "field 'mTvHeight'", TextView.class );
        target.mTvWeight = Utils.findRequiredViewAsType( source, R.id.tv_weight, "field 'mTvWeight'", TextView.class );

        // Passing v lets onClick choose its action from v.getId(), so all six views share that one
        // method.
        view = Utils.findRequiredView( source, R.id.rl_avatar, "method 'onClick'" );
        viewAvatar = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onClick( v );
            }
        } );

        // Title bar save button; whether a click sends anything depends on the activity's modified
        // flag.
        view = Utils.findRequiredView( source, R.id.ctv_titlebar_right, "method 'onClick'" );
        viewTitlebarRight = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onClick( v );
            }
        } );

        view = Utils.findRequiredView( source, R.id.rl_height, "method 'onClick'" );
        viewHeight = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onClick( v );
            }
        } );

        view = Utils.findRequiredView( source, R.id.rl_weight, "method 'onClick'" );
        viewWeight = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onClick( v );
            }
        } );

        view = Utils.findRequiredView( source, R.id.rl_change_phone_number, "method 'onClick'" );
        viewChangePhoneNumber = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onClick( v );
            }
        } );

        view = Utils.findRequiredView( source, R.id.btn_logout, "method 'onClick'" );
        viewLogout = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onClick( v );
            }
        } );
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, after which target is null.
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        // After unbind the activity's view fields are null, so any later use of them would fail.
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvSex = null;
        target.mTvBirth = null;
        target.mTvIdCard = null;
        target.mTvHospital = null;
        target.mTvHeight = null;
        target.mTvWeight = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        viewAvatar.setOnClickListener( null );
        viewAvatar = null;
        viewTitlebarRight.setOnClickListener( null );
        viewTitlebarRight = null;
        viewHeight.setOnClickListener( null );
        viewHeight = null;
        viewWeight.setOnClickListener( null );
        viewWeight = null;
        viewChangePhoneNumber.setOnClickListener( null );
        viewChangePhoneNumber = null;
        viewLogout.setOnClickListener( null );
        viewLogout = null;

        this.target = null;
    }
}
