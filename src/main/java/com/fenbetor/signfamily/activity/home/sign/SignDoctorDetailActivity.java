/*
 * Shows the doctor passed in the intent as "doctor", the services that doctor offers, and a QR
 * code built from a WeChat app id and URL fetched through the controller. onCreate binds the
 * views, sets up the service list and the QR long-press, requests the WeChat id and the service
 * list while filling the profile, and then chooses the action button. onEvent handles the results
 * by event code, filling the QR code, the service list, the friend status and the add-friend
 * notice. The action button opens chat or sends a friend request, and a successful sign from
 * SignConfirmActivity (result 1002) is passed back to this page's caller.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.SignServiceAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DoctorInfo;
import com.fenbetor.signfamily.entity.SignService;
import com.fenbetor.signfamily.entity.Weixin;
import com.fenbetor.signfamily.util.AppUtil;
import com.fenbetor.signfamily.util.ImgUtil;
import com.fenbetor.signfamily.util.SharedPreferencesUtil;
import com.fenbetor.signfamily.util.ZxingUtil;
import com.fenbetor.signfamily.util.hyphenate.ui.ChatActivity;
import com.fenbetor.signfamily.widget.popupwindow.ContentPpw;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 签约 - 医生详情
 */

public class SignDoctorDetailActivity extends BaseActivity implements BaseQuickAdapter. OnRecyclerViewItemClickListener {

    @BindView(R.id.conversation)
    RecyclerView mRvSuper;
    @BindView(R.id.iv_qrcode)
    ImageView mQrCode;
    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_hospital)
    TextView mHospital;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_introduce)
    TextView mIntroduce;
    @BindView(R.id.tv_service_count)
    TextView mTvServiceCount;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    @BindView(R.id.ll_service)
    LinearLayout mLlService;

    @BindView(R.id.ll_qrcode)
    LinearLayout mLlQrCde;

    /**
     * The adapter shares the services list object, so showServices edits that list in place and
     * only needs to notify.
     */
    private SignServiceAdapter serviceAdapter;
    private List<SignService> services;
    /**
     * Read from the intent in loadDoctor; the QR handler, the event handlers and the action button
     * all read it, so they depend on loadDoctor having run.
     */
    private DoctorInfo doctor;
    private ContentPpw contentPopup;

    /**
     * Stays -1 until an IS_FRIEND result arrives; 0 means not yet a friend, and any other value,
     * -1 included, is treated as a friend when the action is tapped.
     */
    private int friendStatus = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_doctor_detail);
        ButterKnife.bind(this);
        releaseActivity();
        // loadDoctor comes before refreshActionState because refreshActionState compares against
        // the doctor's id.
        loadDoctor();
        refreshActionState();
    }

    public void releaseActivity() {
        services = new ArrayList<>();
        serviceAdapter = new SignServiceAdapter(services);
        serviceAdapter.setOnRecyclerViewItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_solid));
        mRvSuper.setAdapter(serviceAdapter);
        // Long-pressing the QR code opens the sign confirmation for this doctor
        mQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only a verified identity goes on; teamId is sent empty so the confirm page
                // treats this as a single-doctor sign, and request 1000 lets onActivityResult
                // catch its success.
                if(AppUtil.ensureIdentityVerified(SignDoctorDetailActivity.this)){
                    String city = SharedPreferencesUtil.getInstance().getString("SP_CITY_EN", "FZ");
                    Intent intent = new Intent(SignDoctorDetailActivity.this, SignConfirmActivity.class);
                    intent.putExtra("city", city);
                    intent.putExtra("teamId", "");
                    intent.putExtra("orgId", doctor.getInstitution());
                    intent.putExtra("orgName", doctor.getHospitalName());
                    intent.putExtra("jwDoctorId", doctor.getJwDoctorId());
                    intent.putExtra("name", doctor.getName());
                    startActivityForResult(intent, 1000);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    public void loadDoctor(){
        // This dialog is dismissed by the GET_WEIXIN_ID handler on both success and failure.
        showProgressDialog("正在生成二维码...");
        MainController.getInstance().getWeixinID();
        doctor = getIntent().getParcelableExtra("doctor");
        // Services are requested by the doctor's _id, and the result is filtered in showServices.
        MainController.getInstance().getServiceList(doctor.get_id());
        mName.setText(doctor.getName());
        mHospital.setText(doctor.getDepartment());
        mTitle.setText(doctor.getJobTitle());
        // An empty introduction gets a placeholder text instead of a blank line.
        if(TextUtils.isEmpty(doctor.getIntroduce())){
            mIntroduce.setText("无");
        }else {
            mIntroduce.setText(doctor.getIntroduce());
        }
        ImgUtil.loadDoctorAvatar(this, mAvatar, doctor);
    }

    public void refreshActionState() {
        // A stored signed-doctor id equal to this doctor's id means the user has already signed
        // with them, so chat is offered without a friend check; otherwise the IS_FRIEND result
        // sets the label.
        if(SharedPreferencesUtil.getInstance().getString("SP_DOCTOR_SIGNED", "").equals(doctor.get_id())){
            mTvAction.setVisibility(View.VISIBLE);
            mTvAction.setText("咨询");
        } else{
            MainController.getInstance().isFriend(doctor.get_id());
        }
    }

    private void showQrCode(String jwDoctorId, String appId,String url) {
        // The city comes from preferences, with a fixed default when none is stored.
        String city = SharedPreferencesUtil.getInstance().getString("SP_CITY_EN", "FZ");
        String base = "https://open.weixin.qq.com/connect/oauth2/authorize?" +
                "appid=%3$s&redirect_uri=%4$s/" +
                "authorization?wxparams=%1$s+%2$s&response_type=code&scope=snsapi_userinfo&state=123#wechat_redirect";
        // Positional specifiers put appId at %3$s and url at %4$s, and join jwDoctorId and city
        // with "+" in wxparams; for example doctor "d1", city "c", app "a" and url "u" give
        // appid=a, redirect_uri=u/authorization and wxparams=d1+c.
        String data = String.format(base, jwDoctorId, city, appId, url);
        Bitmap bitmap = ZxingUtil.createQrCode(data);
        mQrCode.setImageBitmap(bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is SignConfirmActivity's success code; passing it on lets the opener react while
        // this page closes.
        if(requestCode == 1000 && resultCode == 1002){
            setResult(1002);
            finish();
        }
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_WEIXIN_ID":
                dismissProgressDialog();
                if (event.isSuccess()) {
                    // The WeChat app id and redirect URL feed the QR content; the QR block is
                    // shown only after the image is set.
                    Weixin weixin = (Weixin) event.getResult();
                    showQrCode(doctor.getJwDoctorId(),weixin.getAppId(),weixin.getUrl());
                    mLlQrCde.setVisibility(View.VISIBLE);
                } else {
                    showToast("二维码生成失败");
                }
                break;
            case "GET_SERVICE_LIST":
                if (event.isSuccess()) {
                    showServices((List<SignService>) event.getResult());
                    mLlService.setVisibility(View.VISIBLE);
                } else {
                    showToast(event.getErrMessage());
                }
                break;
            case "IS_FRIEND":
                if(event.isSuccess()){
                    // Only a successful result sets the status and shows the button; on failure
                    // friendStatus and the button's visibility stay as they were.
                    friendStatus = (int) event.getResult();
                    mTvAction.setVisibility(View.VISIBLE);
                    mTvAction.setText(friendStatus==0?"加为好友":"咨询");
                }
                break;
            case "ADD_FRIEND":
                if(event.isSuccess()){
                    // Kept in a field so onDestroy can dismiss it if it is still showing.
                    contentPopup = new ContentPpw(this,"您的好友请求已发送，请等待对方回应");
                    contentPopup.showPopup();
                    contentPopup.setTime(6);
                }else{
                    showToast(event.getErrMessage());
                }
                break;
            default:
                break;
        }

    }

    /**
     * Keeps only services whose isStarUp is "1"; clearing first stops repeated results from piling
     * up.
     */
    public void showServices(List<SignService> list) {
        services.clear();
        for (SignService service : list) {
            if(service.getIsStarUp().equals("1")){
                services.add(service);
            }
        }
        serviceAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_action})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_action:
                if(AppUtil.ensureIdentityVerified(this)){
                    // A signed doctor goes straight to chat. Otherwise friendStatus 0 sends a
                    // friend request and any other value opens chat, with the doctor's _id in
                    // lower case as the chat user id.
                    if (SharedPreferencesUtil.getInstance().getString("SP_DOCTOR_SIGNED", "").equals(doctor.get_id())) {
                        Intent intent = new Intent(this, ChatActivity.class);
                        intent.putExtra("userId", doctor.get_id().toLowerCase());
                        startActivity(intent);
                    }else {
                        if(friendStatus == 0){
                            MainController.getInstance().addFriend(doctor.get_id());
                        }else{
                            Intent intent = new Intent(this, ChatActivity.class);
                            intent.putExtra("userId", doctor.get_id().toLowerCase());
                            startActivity(intent);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, SignServiceDetailActivity.class);
        // The position indexes the adapter's data, which is the filtered services list.
        intent.putExtra("nameCode", ((SignService) serviceAdapter.getData().get(position)).getNameCode());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup that is still open is dismissed so it does not outlive the activity window.
        if(contentPopup!=null&&contentPopup.isShowing()){
            contentPopup.dismiss();
        }
    }
}
