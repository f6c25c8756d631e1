/*
 * Connects MyRegisterActivity to its layout. The constructor looks up the web view by id, stores
 * it in the activity's field, and wires the title bar's left view to call onClick through a
 * debouncing listener. unbind undoes both and may run only once; a second call throws because
 * target is already null.
 */
package com.fenbetor.signfamily.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.webview.ProgressWebView;
import com.fenbetor.signfamily.R;

public class MyRegisterActivity_ViewBinding< T extends MyRegisterActivity > implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener from exactly the view that received it.
     */
    private View viewTitlebarLeft;

    public MyRegisterActivity_ViewBinding( final T target, View source ) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType( source, R.id.webView, "field 'mWebView'", ProgressWebView.class );

        view = Utils.findRequiredView( source, R.id.ctv_titlebar_left, "method 'onClick'" );
        viewTitlebarLeft = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onClick(  );
            }
        } );
    }

    @Override
    public void unbind() {
        T target = this.target;
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        target.mWebView = null;

        viewTitlebarLeft.setOnClickListener( null );
        viewTitlebarLeft = null;

        this.target = null;
    }
}
