/*
 * Profile tab: shows the current user's avatar and name, and opens the screen matching each tapped
 * row. onCreateView binds the views and then fills them with refreshUserInfo. onEvent calls
 * refreshUserInfo again after successful login, register, info-completion, avatar-upload or logout
 * events, so the header follows the user held by MainController. refreshUserInfo writes to the
 * bound views, so it can run only after ButterKnife.bind.
 */
package com.fenbetor.signfamily.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.mine.AboutUsActivity;
import com.fenbetor.signfamily.activity.mine.FamilyMemberActivity;
import com.fenbetor.signfamily.activity.mine.FeedbackActivity;
import com.fenbetor.signfamily.activity.mine.FollowupRecordActivity;
import com.fenbetor.signfamily.activity.mine.ModifyPasswordActivity;
import com.fenbetor.signfamily.activity.mine.MyRegisterActivity;
import com.fenbetor.signfamily.activity.mine.PersonalInfoActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.util.AppUtil;
import com.fenbetor.signfamily.util.ImgUtil;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Must precede refreshUserInfo, which writes into mIvAvatar and mTvName.
        ButterKnife.bind(this, view);

        refreshUserInfo();

        return view;
    }

    /**
     * Public so it can be called from outside the fragment. The avatar is loaded by ImgUtil using
     * the host activity, and the name comes from the user MainController currently holds.
     */
    public void refreshUserInfo() {
        ImgUtil.loadCurrentUserAvatar(activity, mIvAvatar);

        LoginUser user = MainController.getInstance().getCurrentUser();

        mTvName.setText(user.getName());
    }

    /**
     * One handler serves all eight views, and the generated binding forwards the clicked view
     * here. The branch is chosen by the view's id.
     */
    @OnClick({
            R.id.iv_avatar, R.id.ll_info, R.id.ll_modify_password, R.id.ll_member, R.id.ll_myregister,
            R.id.ll_followup, R.id.ll_feedback, R.id.ll_about
    })
    public void onClick(View v) {
        // An id with no matching case falls through the switch with no action.
        switch (v.getId()) {
            case R.id.ll_info:    //个人信息
                // Personal info and password need only a login. Member, register and follow-up
                // screens use ensureIdentityVerified. Feedback and about open with no check at all.
                if (AppUtil.ensureLoggedIn(getActivity())) {
                    // openActivity is inherited from BaseFragment. It is reached only when the
                    // check returns true.
                    openActivity(PersonalInfoActivity.class);
                }
                break;
            case R.id.ll_modify_password:   //修改密码
                if (AppUtil.ensureLoggedIn(getActivity())) {
                    openActivity(ModifyPasswordActivity.class);
                }
                break;
            case R.id.ll_member:  //家庭成员
                if (AppUtil.ensureIdentityVerified(getActivity())) {
                    openActivity(FamilyMemberActivity.class);
                }
                break;
            case R.id.ll_myregister:  //我的挂号
                if (AppUtil.ensureIdentityVerified(getActivity())) {
                    openActivity(MyRegisterActivity.class);
                }
                break;
            case R.id.ll_followup:  //随访记录
                if (AppUtil.ensureIdentityVerified(getActivity())) {
                    openActivity(FollowupRecordActivity.class);
                }
                break;
            case R.id.ll_feedback:  //意见反馈
                openActivity(FeedbackActivity.class);
                break;
            case R.id.ll_about:     //关于
                openActivity(AboutUsActivity.class);
                break;
        }
    }

    @Override
    public void onEvent(DataEvent event) {
        // Only these five event codes are handled, and every success branch does the same refresh.
        // Failed events and other codes leave the header unchanged.
        switch (event.getEventCode()) {
            // LOGIN falls through to REGISTER, so both share one branch.
            case "LOGIN":
            case "REGISTER":
                if (event.isSuccess()) {        //登陆成功后更新用户信息
                    refreshUserInfo();
                }
                break;
            case "COMPLETE_INFO":
                if (event.isSuccess()) {        //更新用户信息
                    refreshUserInfo();
                }
                break;
            case "UPLOAD_AVATAR":
                if (event.isSuccess()) {        //更新用户头像
                    refreshUserInfo();
                }
                break;
            case "LOGOUT":
                if (event.isSuccess()) {        //登出成功后更新用户信息
                    refreshUserInfo();
                }
                break;
        }
    }
}
