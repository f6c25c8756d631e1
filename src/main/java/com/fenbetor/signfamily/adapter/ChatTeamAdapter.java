/*
 * Lists care teams for chat in the same item_doctor row as the doctor list, with the team name, a
 * fixed invitation line, an avatar and an unread badge keyed by team id. The team with id "10000"
 * gets the assistant icon and a welcome line built from the current user's name, or the mobile
 * number when the name is empty. Every other team shows the built-in male doctor avatar, loaded
 * with Glide.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.application.SignFamilyApplication;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.entity.TeamInfo;
import com.fenbetor.signfamily.util.MsgUtil;

import java.util.List;

public class ChatTeamAdapter extends BaseQuickAdapter {

    private Context context;

    public ChatTeamAdapter(Context context, List<TeamInfo> data) {
        super(R.layout.item_doctor, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTeam(helper, (TeamInfo) item);
    }

    protected void bindTeam(BaseViewHolder helper, TeamInfo info) {
        helper.itemView.setBackgroundResource(R.drawable.ripple_bg);
        helper.setText(R.id.tv_name, info.getTeamName());
        // This default line is replaced for the assistant entry below.
        helper.setText(R.id.tv_hospital, "有什么问题请咨询我们吧");
        ImageView doctorImg=helper.getView(R.id.iv_avatar);
        if ("10000".equals(info.get_id())) {
            doctorImg.setImageResource(R.drawable.icon_assistant);
            LoginUser loginUser = MainController.getInstance().getCurrentUser();
            // getCurrentUser must return a user here, because its fields are read without a null
            // check.
            String nickname = TextUtils.isEmpty(loginUser.getName()) ? loginUser.getTelMobile() : loginUser.getName();
            helper.setText(R.id.tv_hospital,String.format(SignFamilyApplication.getInstance().getResources().getString(R.string.assistantWelcomeWord),nickname));
        }else{
            // Loading through Glide's into() also cancels any request Glide still has pending on
            // this recycled ImageView.
            Glide.with(context).load(R.drawable.icon_doctor_male_avatar).into(doctorImg);
        }
        //显示未读数
        TextView unreadCountText=helper.getView(R.id.tv_unread_count);
        // Called on every bind, the assistant entry included, with the team id as the key.
        MsgUtil.showUnreadBadge(info.get_id(),unreadCountText);
    }
}
