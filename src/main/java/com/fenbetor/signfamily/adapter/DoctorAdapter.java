package com.fenbetor.signfamily.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.application.SignFamilyApplication;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DoctorInfo;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.util.ImgUtil;

import java.util.List;

/**
 * Items are DoctorInfo; the assistant account gets its own avatar and a greeting that uses the
 * user's name.
 */
public class DoctorAdapter extends BaseQuickAdapter
{
	private Context context;

	public DoctorAdapter(Context context, List<DoctorInfo> data)
	{
		super(R.layout.item_doctor, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, Object object)
	{
		// The cast requires every element of the list passed to the constructor to be a
		// DoctorInfo.
		fillDoctorItem(helper, (DoctorInfo) object);
	}

	protected void fillDoctorItem(BaseViewHolder helper, DoctorInfo item)
	{
		helper.setText(R.id.tv_name, item.getName());
		// Must stay before the assistant branch, which overwrites this text with the welcome line.
		helper.setText(R.id.tv_hospital, item.getHospitalName());
		helper.setText(R.id.tv_title, item.getJobTitle());

		ImageView ivAvatar = (ImageView) helper.getView(R.id.iv_avatar);
		// "10000" is the id of the assistant account
		if("10000".equals(item.get_id())){
			ivAvatar.setImageResource(R.drawable.icon_assistant);
			LoginUser user = MainController.getInstance().getCurrentUser();
			// Falls back to the mobile number when the name is empty; getCurrentUser must not
			// return null here.
			String userName = TextUtils.isEmpty(user.getName())? user.getTelMobile():user.getName();
			helper.setText(R.id.tv_hospital, String.format(
					SignFamilyApplication.getInstance().getResources().getString(R.string.assistantWelcomeWord), userName));
		}else{
			ImgUtil.loadDoctorAvatarBySex(context, ivAvatar, item.getSex());
		}

		TextView tvUnreadCount = (TextView) helper.getView(R.id.tv_unread_count);
		// Conversations are looked up by the lowercased doctor id.
		EMConversation conversation = EMClient.getInstance().chatManager().getConversation(item.get_id().toLowerCase());
		if (conversation.getUnreadMsgCount() > 0)
		{
			tvUnreadCount.setText(String.valueOf(conversation.getUnreadMsgCount()));
			tvUnreadCount.setVisibility(View.VISIBLE);
		}
		else
		{
			// INVISIBLE rather than GONE keeps the badge's space in the row.
			tvUnreadCount.setVisibility(View.INVISIBLE);
		}
	}
}
