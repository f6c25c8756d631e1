/*
 * Lists doctors for signing, each row with a ripple background, the doctor's name and job title,
 * and an avatar loaded through ImgUtil. The constructor takes a raw List, and convert casts every
 * item to DoctorInfo. A list holding any other type fails with ClassCastException when that row
 * binds.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.DoctorInfo;
import com.fenbetor.signfamily.util.ImgUtil;

import java.util.List;

public class DoctorSignAdapter extends BaseQuickAdapter {

    private Context context;

    public DoctorSignAdapter(Context context, List data) {
        super(R.layout.item_doctor_sign, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDoctor(helper, (DoctorInfo) item);
    }

    protected void bindDoctor(BaseViewHolder helper, DoctorInfo info) {
        // The background is set again on every bind, so recycled rows get it as well.
        helper.itemView.setBackgroundResource(R.drawable.ripple_bg);
        helper.setText(R.id.tv_name, info.getName());
        helper.setText(R.id.tv_title, info.getJobTitle());
        ImageView doctorImg=helper.getView(R.id.iv_avatar);
        ImgUtil.loadDoctorAvatar(context, doctorImg, info);
    }
}
