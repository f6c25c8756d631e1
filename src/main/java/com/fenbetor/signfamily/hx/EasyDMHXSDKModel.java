/*
 * Supplies this app's chat model, reporting both roster use and debug mode as on, and the package
 * name as the process name.
 */
package com.fenbetor.signfamily.hx;

import android.content.Context;

public class EasyDMHXSDKModel extends DefaultHXSDKModel {

    public EasyDMHXSDKModel(Context ctx) {
        super(ctx);
    }

    @Override
    public boolean getUseHXRoster() {
        return true;
    }

    @Override
    public boolean isDebugMode() {
        return true;
    }

    @Override
    public String getAppProcessName() {
        return context.getPackageName();
    }

}
