/*
 * Binds DoctorService items into item_service rows, showing the service name and an icon chosen by
 * the service id. Ids "1" through "13" each map to their own drawable, and any other id keeps
 * icon_service_1.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.DoctorService;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter {

    private Context context;

    public ServiceAdapter(Context context, List data) {
        super(R.layout.item_service, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data list must be a DoctorService, or this cast throws.
        fillService(helper,(DoctorService) item);
    }

    protected void fillService(BaseViewHolder helper,DoctorService service) {
        helper.setText(R.id.tv_service,service.getName());

        // This default covers ids outside "1" to "13". For example, "14" shows icon_service_1
        // while "7" shows icon_service_7.
        int resId=R.drawable.icon_service_1;
        // A switch on a null String throws NullPointerException, so every service needs a non-null
        // id.
        switch (service.getId()){
            case "1":
                resId=R.drawable.icon_service_1;
                break;
            case "2":
                resId=R.drawable.icon_service_2;
                break;
            case "3":
                resId=R.drawable.icon_service_3;
                break;
            case "4":
                resId=R.drawable.icon_service_4;
                break;
            case "5":
                resId=R.drawable.icon_service_5;
                break;
            case "6":
                resId=R.drawable.icon_service_6;
                break;
            case "7":
                resId=R.drawable.icon_service_7;
                break;
            case "8":
                resId=R.drawable.icon_service_8;
                break;
            case "9":
                resId=R.drawable.icon_service_9;
                break;
            case "10":
                resId=R.drawable.icon_service_10;
                break;
            case "11":
                resId=R.drawable.icon_service_11;
                break;
            case "12":
                resId=R.drawable.icon_service_12;
                break;
            case "13":
                resId=R.drawable.icon_service_13;
                break;
        }

        helper.setImageResource(R.id.iv_service,resId);
    }
}
