/*
 * Lists doctors the user can chat with, showing name, hospital, job title, avatar and an
 * unread-message badge. A DoctorInfo whose id is "10000" is drawn as the assistant. It gets a
 * fixed icon, and its hospital line shows the assistantWelcomeWord string formatted with the
 * current user's name, or with the mobile number when the name is empty. Every other entry loads
 * its avatar through ImgUtil.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.application.SignFamilyApplication;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DoctorInfo;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.util.ImgUtil;
import com.fenbetor.signfamily.util.MsgUtil;

import java.util.List;

public class ChatDoctorAdapter extends BaseQuickAdapter {

    private Context context;

    public ChatDoctorAdapter(Context context, List<DoctorInfo> data) {
        super(R.layout.item_doctor, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDoctor(helper, (DoctorInfo) item);
    }

    protected void bindDoctor(BaseViewHolder helper, DoctorInfo info) {
        helper.itemView.setBackgroundResource(R.drawable.ripple_bg);
        helper.setText(R.id.tv_name, info.getName());
        helper.setText(R.id.tv_hospital, info.getHospitalName());
        helper.setText(R.id.tv_title, info.getJobTitle());
        ImageView doctorImg=helper.getView(R.id.iv_avatar);
        if ("10000".equals(info.get_id())) {
            doctorImg.setImageResource(R.drawable.icon_assistant);
            LoginUser loginUser = MainController.getInstance().getCurrentUser();
            String nickname = TextUtils.isEmpty(loginUser.getName()) ? loginUser.getTelMobile() : loginUser.getName();
            // This overwrites the hospital text set above. getCurrentUser must return a user here,
            // because its fields are read without a null check.
            helper.setText(R.id.tv_hospital,String.format(SignFamilyApplication.getInstance().getResources().getString(R.string.assistantWelcomeWord),nickname));
        }else{
            ImgUtil.loadDoctorAvatar(context, doctorImg, info);
        }
        //显示未读数
        TextView unreadCountText=helper.getView(R.id.tv_unread_count);
        // Called on every bind, the assistant entry included, with the entry's id as the key.
        MsgUtil.showUnreadBadge(info.get_id(),unreadCountText);
    }
}
