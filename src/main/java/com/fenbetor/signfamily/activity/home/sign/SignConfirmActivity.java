/*
 * Shows the current user's identity and phone with the hospital and doctor or team passed in the
 * intent, and submits a sign request once the agreement box is ticked and identity is complete.
 * Family members are picked in SignFamilyMemberActivity under request 1000, and onActivityResult
 * turns the pick into memberNames and memberSummary. submit uses those two values to choose
 * between a plain doctor sign and a family sign. The result comes back to onEvent as a SIGN or
 * DO_FAMILY_SIGN event, and on success the cached user is marked signed, a home refresh is posted
 * and the page finishes with result 1002.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.ResultEvents;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.activity.mine.CompleteInfoActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.entity.SignFamilyMember;
import com.fenbetor.signfamily.util.AppUtil;

import java.util.ArrayList;

/**
 * @describe 确认签约页
 */

public class SignConfirmActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_cardno)
    TextView mTvCardno;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_hospital)
    TextView mTvHospital;
    @BindView(R.id.tv_doctor)
    TextView mTvDoctor;
    @BindView(R.id.tv_menber)
    TextView mTvMemberNames;
    @BindView(R.id.tv_doctor_label)
    TextView mTvDoctorLabel;
    @BindView(R.id.rl_family_member)
    RelativeLayout mRlMember;
    @BindView(R.id.rl_agreement)
    RelativeLayout mRlAgreement;
    @BindView(R.id.cb_agreement)
    CheckBox mCbAgreement;

    /**
     * Read once in releaseActivity; onActivityResult takes its ID card and name to start
     * memberSummary, so a pick relies on this being set.
     */
    private LoginUser user;
    /**
     * Starts empty and goes to the member picker so it can show the earlier selection; each
     * successful pick replaces it with the picker's returned list.
     */
    private ArrayList<SignFamilyMember> members;
    /**
     * Semicolon-separated "code,name" pairs with the current user first, sent to doFamilySign;
     * null until a pick succeeds.
     */
    private String memberSummary;
    /**
     * Space-separated names of the checked members; null or empty means no family members, which
     * sends submit down the single-person path.
     */
    private String memberNames;
    private String city;
    private String orgId;
    private String orgName;
    private String jwDoctorId;
    private String teamId;
    private String doctorName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_confirm);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it writes into the bound text views.
        releaseActivity();
    }

    public void releaseActivity() {
        // Any exception, such as a missing current user, is printed and skips the rest of the
        // setup, leaving later fields and labels unset.
        try {
            user = MainController.getInstance().getCurrentUser();
            members = new ArrayList<>();
            mTvName.setText(user.getName());
            mTvCardno.setText(user.getIDcard());
            mTvPhone.setText(user.getTelMobile());
            city = getIntent().getStringExtra("city");
            teamId = getIntent().getStringExtra("teamId");
            orgId = getIntent().getStringExtra("orgId");
            orgName = getIntent().getStringExtra("orgName");
            jwDoctorId = getIntent().getStringExtra("jwDoctorId");
            doctorName = getIntent().getStringExtra("name");
            mTvHospital.setText(orgName);
            mTvDoctor.setText(doctorName);
            // A non-empty teamId means the sign target is a team; SignDoctorDetailActivity passes
            // an empty teamId, which gives the doctor label.
            if (!TextUtils.isEmpty(teamId)) {
                mTvDoctorLabel.setText("团队");
            } else {
                mTvDoctorLabel.setText("医生");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()){
            // Both sign requests share this handling, so a family sign and a single sign update
            // the cached user in the same way.
            case "DO_FAMILY_SIGN":
            case "SIGN":
                dismissProgressDialog();
                if(event.isSuccess()){
                    LoginUser loginUser = MainController.getInstance().getCurrentUser();
                    // The cached user is marked signed with this organisation and stored back, so
                    // later reads of the current user see the new state.
                    loginUser.setIsSign(1);
                    loginUser.setOrgId(orgId);
                    loginUser.setOrgName(orgName);
                    MainController.getInstance().setCurrentUser(loginUser);
                    ResultEvents.postSuccess("REFRESH_HOME");
                    showToast("签约成功");
                    // 1002 tells the caller the sign succeeded; SignDoctorDetailActivity passes it
                    // on and closes as well.
                    setResult(1002);
                    finish();
                }else{
                    showToast(event.getErrMessage());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_submit,R.id.rl_family_member,R.id.rl_agreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The agreement box is checked first, then identity; with incomplete identity the
                // user is sent to complete it and nothing is submitted.
                if(mCbAgreement.isChecked()){
                    if(AppUtil.isIdentityComplete()){
                        showLoading();
                        submit();
                    }else{
                        openActivity(CompleteInfoActivity.class);
                    }
                }else{
                    showToast("请先同意签约协议");
                }
                break;
            case R.id.rl_family_member:
                Intent intent = new Intent(this, SignFamilyMemberActivity.class);
                // The current list goes with the request so the picker can start from it; result
                // 1001 on request 1000 returns in onActivityResult.
                intent.putExtra("members", members);
                startActivityForResult(intent, 1000);
                break;
            case R.id.rl_agreement:
                startActivity(new Intent(this, SignAgreementActivity.class));
                break;
            default:
                break;
        }
    }

    private void submit() {
        // With no checked members this is a plain doctor sign; otherwise memberSummary carries the
        // current user and every checked member.
        if(TextUtils.isEmpty(memberNames)){
            MainController.getInstance().signDoctor(jwDoctorId, city, teamId, orgId);
        }else{
            MainController.getInstance().doFamilySign(city, memberSummary,jwDoctorId, teamId, orgId);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the picker's success code. Other codes keep the earlier pick and its label.
        if(requestCode == 1000 && resultCode == 1001){
            // The selection restarts on every pick, so names from an earlier pick never add up.
            // The summary always starts with the current user.
            memberNames = "";
            memberSummary = user.getIDcard()+","+user.getName();
            // For example, a user with ID card "A" named "U" and one checked member with code "C"
            // named "M" gives memberSummary "A,U;C,M" and memberNames "M "; unchecked entries add
            // nothing.
            members = data.getParcelableArrayListExtra("result");
            if(members != null){
                for (int i = 0; i < members.size(); i++) {
                    if(members.get(i).isCheck()){
                        memberNames = memberNames+members.get(i).getName()+" ";
                        memberSummary = memberSummary+";"+members.get(i).getCode()+","+members.get(i).getName();
                    }
                }
            }
            if(!TextUtils.isEmpty(memberNames)){
                mTvMemberNames.setText(memberNames);
            }else{
                // With no checked member memberNames stays empty, so the prompt comes back and
                // submit falls back to signDoctor.
                mTvMemberNames.setText("请选择");
            }
        }
    }
}
