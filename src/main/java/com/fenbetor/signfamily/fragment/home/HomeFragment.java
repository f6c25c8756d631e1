/*
 * Drives the home tab: it shows either a logged-out panel or the current user's profile card,
 * keeps the title-bar city, and routes taps on the service tiles to other screens. onCreateView
 * binds the views, fills the card through refreshUserInfo and then calls getData, which loads the
 * doctor list for signed users and asks for location permission. Results arrive later through
 * onEvent and HomeCityLocationListener, which store signDoctor or signTeam, start hospital and
 * doctor loads, and rerun refreshUserInfo. A city from a location fix or from CityListActivity
 * goes through applyCityChange, which saves it in SharedPreferences.
 */
package com.fenbetor.signfamily.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.util.CityUtils;
import com.fenbetor.library.util.LogUtils;
import com.fenbetor.library.util.PermissionUtils;
import com.fenbetor.library.util.ResultEvents;
import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.home.doctor.AskDoctorActivity;
import com.fenbetor.signfamily.activity.home.registered.PreviewRegisterActivity;
import com.fenbetor.signfamily.activity.home.sign.CityListActivity;
import com.fenbetor.signfamily.activity.home.sign.SignDoctorDetailActivity;
import com.fenbetor.signfamily.activity.home.sign.ScanActivity;
import com.fenbetor.signfamily.activity.home.sign.SignDoctorListActivity;
import com.fenbetor.signfamily.activity.home.sign.SignTeamChatActivity;
import com.fenbetor.signfamily.activity.mine.CompleteInfoActivity;
import com.fenbetor.signfamily.activity.mine.LoginActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DoctorInfo;
import com.fenbetor.signfamily.entity.Hospital;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.entity.TeamInfo;
import com.fenbetor.signfamily.util.AppUtil;
import com.fenbetor.signfamily.util.ImgUtil;
import com.fenbetor.signfamily.util.MsgUtil;
import com.fenbetor.signfamily.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Home tab. The onRefresh() override from the swipe-to-load interface simply reruns getData().
 */
public class HomeFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.rl_unlogin)
    View mRlUnLogin;
    @BindView(R.id.ll_login)
    View mLlLogin;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.iv_hospital)
    ImageView mIvHospital;
    @BindView(R.id.tv_hospital)
    TextView mTvHospital;
    @BindView(R.id.tv_is_sign)
    TextView mTvIsSign;
    @BindView(R.id.tv_illness)
    TextView mTvIllness;
    @BindView(R.id.ll_complete_info)
    LinearLayout mLlCompleteInfo;
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;
    @BindView(R.id.tv_unread_count)
    TextView mTvUnreadCount;
    /**
     * Kept as one instance so that onDestroyView unregisters the same object that requestLocation
     * registered.
     */
    public HomeCityLocationListener locationListener = new HomeCityLocationListener();
    /**
     * Chinese city name shown in the title bar. It comes from SP_CITY_CN (default 福州), from a
     * location fix with 市 removed, or from the city picker.
     */
    private String cityName;
    /**
     * Records which list answered last: 1 after a sign-team event, 2 after a doctor-list event.
     */
    private int requestType;
    /**
     * First doctor of the latest doctor list. A signed user's tap on the family-sign tile prefers
     * it over signTeam. Both fields are reset to null on login, logout and profile events.
     */
    private DoctorInfo signDoctor;
    private TeamInfo signTeam;
    private LoginUser currentUser;
    /**
     * Created once in requestLocation's granted callback, then reused for every later start().
     * onDestroyView releases it and sets it to null.
     */
    LocationClient locationClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come first, because refreshUserInfo writes to the bound views.
        ButterKnife.bind(this, view);
        initTitlebar();
        // refreshUserInfo sets currentUser, and getData reads it, so this order is required.
        refreshUserInfo();
        getData();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Recounts unread messages on every resume, as well as on NEW_MESSAGE events.
        updateUnreadCount();
    }

    public void initTitlebar() {
        mTitlebar.setLeftTextDrawable(getResources().getDrawable(R.drawable.icon_arrow_down_white));
    }

    public void refreshUserInfo() {
        // Re-read on every call, so that later getData and onEvent branches see the user after a
        // login, logout or profile change.
        currentUser = MainController.getInstance().getCurrentUser();
        // Picks one of three layouts: the logged-out panel; a logged-in card with the
        // complete-info prompt when identity is incomplete; or the full card with name, age, sex
        // and avatar.
        if (AppUtil.hasSavedCredentials()) {
            mRlUnLogin.setVisibility(View.GONE);
            mLlLogin.setVisibility(View.VISIBLE);
            setHospitalName(currentUser.getOrgName());
            setIllness(currentUser.getIllness());
            if (AppUtil.isIdentityComplete()) {
                mLlInfo.setVisibility(View.VISIBLE);
                mLlCompleteInfo.setVisibility(View.GONE);
                mTvName.setText(currentUser.getName());
                // Age comes from the stored birthday, with the 岁 suffix appended.
                mTvAge.setText(AppUtil.calculateAge(currentUser.getBirthDay()) + "岁");
                ImgUtil.loadUserAvatarTransformed(activity, mIvAvatar, currentUser);
                // Only the value "2" shows 女. Any other value, null included, shows 男, because the
                // literal is the receiver of equals.
                if ("2".equals(currentUser.getSex())) {
                    mTvSex.setText("女");
                } else {
                    mTvSex.setText("男");
                }
                // isSign 1 gives the green 已签约 badge. Any other value gives a red badge, and its
                // text is replaced by 未认证 when identity is not verified.
                if (currentUser.getIsSign() == 1) {
                    mTvIsSign.setText("已签约");
                    mTvIsSign.setBackgroundResource(R.drawable.border_corner_bg_green);
                } else {
                    mTvIsSign.setText("未签约");
                    if (!AppUtil.isIdentityVerified()) {
                        mTvIsSign.setText("未认证");
                    }
                    mTvIsSign.setBackgroundResource(R.drawable.border_corner_bg_red);
                }
            } else {
                mLlCompleteInfo.setVisibility(View.VISIBLE);
                mLlInfo.setVisibility(View.GONE);
                mTvIsSign.setText("未认证");
                mTvIsSign.setBackgroundResource(R.drawable.border_corner_bg_red);
            }
        } else {
            mRlUnLogin.setVisibility(View.VISIBLE);
            mLlLogin.setVisibility(View.GONE);
            // Clears the illness text so that a logged-out screen does not keep the last user's
            // diseases.
            mTvIllness.setText("");
        }
        // The saved city is reloaded on every refresh, with 福州 when nothing is stored, and shown
        // whether or not the user is logged in.
        cityName = SharedPreferencesUtil.getInstance().getString("SP_CITY_CN", "福州");
        updateTitlebarCity();
    }

    /**
     * Clearing the cached doctors and loading the signed doctors only happens for signed users with
     * credentials. The location request runs in every case.
     */
    public void getData() {
        if (AppUtil.hasSavedCredentials()) {
            if (currentUser.getIsSign() == 1) {
                // The doctor-list and sign-team branches of onEvent call dismissProgressDialog
                // when their result arrives.
                showLoading();
                MainController.getInstance().clearDoctorInfos();
                // Asynchronous. onEvent's GET_DOCTOR_LIST_HOME case keeps the first doctor of a
                // doctor list as signDoctor.
                MainController.getInstance().loadDoctorList("FLAG_FROM_HOME");
            }
        }
        requestLocation();
    }

    /**
     * A null or empty name leaves the previous text and icon as they are. A non-empty name also
     * reveals the hospital icon. showLocationFailure reuses this method to show its failure text.
     */
    private void setHospitalName(String hospitalName) {
        if (!TextUtils.isEmpty(hospitalName)) {
            mTvHospital.setText(hospitalName);
            mIvHospital.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins each map's JBMC value followed by a space. For example, two entries A and B give "A B
     * ". A null or empty list leaves the current text unchanged.
     */
    private void setIllness(List<HashMap> illness) {
        if (illness != null && illness.size() > 0) {
            String slbmc = "";
            for (int i = 0; i < illness.size(); i++) {
                slbmc = slbmc + illness.get(i).get("JBMC") + " ";
            }
            mTvIllness.setText(slbmc);
        }
    }

    @OnClick({R.id.iv_to_sign, R.id.ll_complete_info, R.id.rl_home_service, R.id.rl_home_ask, R.id.rl_home_recommend,
            R.id.rl_home_preview, R.id.ctv_titlebar_left, R.id.rl_titlebar_right_img_text})
    public void onButterKnifeClick(View view) {
        // A single handler serves every id listed in the annotation, dispatched by view id.
        switch (view.getId()) {
            case R.id.iv_to_sign:
                openActivity(LoginActivity.class);
                break;
            case R.id.ll_complete_info:
                openActivity(CompleteInfoActivity.class);
                break;
            case R.id.rl_home_service:// 家庭签约
                // A signed user opens the loaded doctor's detail, else the loaded team's chat,
                // else sees a toast. An unsigned user goes to the doctor list.
                if (currentUser.getIsSign() == 1) {
                    if (signDoctor != null) {
                        Intent intent = new Intent(getActivity(), SignDoctorDetailActivity.class);
                        intent.putExtra("doctor", signDoctor);
                        startActivity(intent);
                    } else if (signTeam != null) {
                        Intent intent = new Intent(activity, SignTeamChatActivity.class);
                        intent.putExtra("teamInfo", signTeam);
                        startActivity(intent);
                    } else {
                        showToast("无签约医生信息");
                    }
                } else {
                    openActivity(SignDoctorListActivity.class);
                }
                break;
            case R.id.rl_home_ask:// 立即提问
                // ensureLoggedIn returning false stops here, so AskDoctorActivity is never opened
                // without a login.
                if (!AppUtil.ensureLoggedIn(getActivity())) {
                    return;
                }
                openActivity(AskDoctorActivity.class);
                break;
            case R.id.rl_home_recommend:// 智能推荐
                // applyCityChange writes "NONE" for unsupported cities. The default "FZ" means a
                // user who never chose a city passes straight through to the list.
                if (SharedPreferencesUtil.getInstance().getString("SP_CITY_EN", "FZ").equals("NONE")) {
                    openCityList();
                    showLongToast("当前城市未开通家庭签约服务，请选择已开通的城市");
                } else {
                    openActivity(SignDoctorListActivity.class);
                }
                break;
            case R.id.rl_home_preview:// 预约挂号
                if (SharedPreferencesUtil.getInstance().getString("SP_CITY_EN", "FZ").equals("NONE")) {
                    openCityList();
                    showToast("请选择福建省的城市");
                } else {
                    // Besides a supported city, registration also requires a verified identity.
                    if (!AppUtil.ensureIdentityVerified(getActivity())) {
                        return;
                    }
                    openActivity(PreviewRegisterActivity.class);
                }
                break;
            case R.id.ctv_titlebar_left:// 选择城市
                openCityList();
                break;
            case R.id.rl_titlebar_right_img_text:
                // 识别二维码
                if (!AppUtil.ensureLoggedIn(getActivity())) {
                    return;
                }
                // The camera permission is requested before the scanner opens. On denial nothing
                // happens.
                PermissionUtils.requestPermissions(this, new String[]{"android.permission.CAMERA"}, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        openActivity(ScanActivity.class);
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                break;
        }
    }


    @Override
    public void onEvent(DataEvent event) {
        // Events are matched by their code string. Codes not listed here are ignored.
        switch (event.getEventCode()) {
            case "NEW_MESSAGE":
                updateUnreadCount();
                break;
            case "GET_HOSPITAL_RECOMMEND_HOME":
                if (event.isSuccess()) {
                    Hospital hospital = (Hospital) event.getResult();
                    // Only unsigned users trigger the doctor load for the recommended hospital.
                    // For signed users the card is refreshed alone.
                    if (currentUser.getIsSign() == 0) {
                        MainController.getInstance().loadHospitalDoctors(hospital.getOrgId(), 0, 3, "",
                                "FLAG_FROM_HOME", hospital.getCity());
                    }
                    refreshUserInfo();
                } else {
                    showToast(event.getErrMessage());
                }
                break;
            case "GET_DOCTOR_LIST_HOME":
            case "GET_HOSPITAL_DOCTORS_HOME":
                // Both doctor sources share this branch and keep only the first entry. An empty or
                // null list leaves the previous signDoctor in place.
                requestType = 2;
                dismissProgressDialog();
                if (event.isSuccess()) {
                    List<DoctorInfo> doctors = (List<DoctorInfo>) event.getResult();
                    if (doctors != null && doctors.size() > 0) {
                        signDoctor = doctors.get(0);
                    }
                } else {
                    showToast(event.getErrMessage());
                }
                break;
            case "GET_SIGN_TEAMS_HOME":
                requestType = 1;
                dismissProgressDialog();
                if (event.isSuccess()) {
                    List<TeamInfo> teams = (List<TeamInfo>) event.getResult();
                    if (teams != null && teams.size() > 0) {
                        signTeam = teams.get(0);
                    }
                } else {
                    showToast(event.getErrMessage());
                }
                break;
            case "REFRESH_HOME":
            case "COMPLETE_INFO":
            case "REGISTER":
            case "LOGIN":
            case "LOGOUT":
                // Cached doctor and team are dropped before the reload, so the sign tile cannot
                // open the previous session's doctor while new results are pending.
                if (event.isSuccess()) {
                    signDoctor = null;
                    signTeam = null;
                    refreshUserInfo();
                    getData();
                }
                break;
            case "UPLOAD_AVATAR":
                if (event.isSuccess()) {
                    currentUser = MainController.getInstance().getCurrentUser();
                    ImgUtil.loadUserAvatarTransformed(activity, mIvAvatar, currentUser);
                }
                break;
            case "CHANGE_ADDRESS":
                if (event.isSuccess()) {
                    // Only the title text changes. cityName and the stored city keys are
                    // untouched, so the next refreshUserInfo shows SP_CITY_CN again.
                    mTitlebar.setCtvText(mTitlebar.getLeftCtv(), event.getResult().toString());
                }
                break;
        }
    }

    private void updateUnreadCount() {
        // Examples: 150 shows "99+", 5 shows "5", and 0 hides the badge. INVISIBLE keeps the
        // badge's layout space.
        int count = MsgUtil.getUnreadMsgCount();
        if (AppUtil.hasSavedCredentials()) {
            if (count > 0) {
                if (count > 99) {
                    mTvUnreadCount.setText("99+");
                } else {
                    mTvUnreadCount.setText(String.valueOf(count));
                }
                mTvUnreadCount.setVisibility(View.VISIBLE);
            } else {
                mTvUnreadCount.setVisibility(View.INVISIBLE);
            }
            // While credentials exist, every recount also asks listeners to refresh the
            // conversation list.
            ResultEvents.postSuccess("REFRESH_CONVERSATION_LIST");
        } else {
            mTvUnreadCount.setVisibility(View.INVISIBLE);
        }
    }

    private void openCityList() {
        Intent intent = new Intent(getActivity(), CityListActivity.class);
        // onActivityResult accepts the picked city only for request code 1000 together with result
        // code 1001.
        startActivityForResult(intent, 1000);
    }

    private void requestLocation() {
        PermissionUtils.requestPermissions(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // The client is configured once: address lookup on and scan span 0.
                // onReceiveLocation stops it after each callback, so every start() gives one
                // handled fix.
                if (locationClient == null) {
                    locationClient = new LocationClient(getActivity());
                    locationClient.registerLocationListener(locationListener);//注册监听函数
                    LocationClientOption option = new LocationClientOption();
                    option.setOpenGps(true);
                    option.setCoorType("bd09ll");
                    option.setIsNeedAddress(true);
                    option.setScanSpan(0);
                    locationClient.setLocOption(option);//设置定位参数
                }
                locationClient.start();//发起定位请求
                LogUtils.logInfo("===1onGranted===");
            }

            @Override
            public void onDenied() {
                // A refusal is treated like a failed fix, so the hospital line still shows a
                // message when it is empty.
                showLongToast("您已禁止定位,无法获取您当前所在城市");
                LogUtils.logInfo("===1onDenied===");
                showLocationFailure();
            }
        });
    }

    /**
     * Handles each fix delivered to locationClient, updates city and coordinates, and stops the
     * client at the end.
     */
    public class HomeCityLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation.getAddrStr() != null) {
                LogUtils.logObject(bdLocation.getAddrStr());
            }
            // 61、161、65 为定位成功的返回码
            if (bdLocation.getLocType() == 61 || bdLocation.getLocType() == 161 || bdLocation.getLocType() == 65) {
                // 尚未设置过首页城市时才使用定位城市
                if (!SharedPreferencesUtil.getInstance().getBoolean("SP_IS_HOME_LOCATE", false) && bdLocation.getCity() != null) {
                    // Example: "福州市" becomes "福州". This runs only while SP_IS_HOME_LOCATE is
                    // false, and applyCityChange sets it true, so after the first applied city
                    // later fixes no longer change it.
                    cityName = bdLocation.getCity().replace("市", "");
                    applyCityChange();
                }
                SharedPreferencesUtil.getInstance().putFloat("SP_LNG", (float) bdLocation.getLongitude());
                SharedPreferencesUtil.getInstance().putFloat("SP_LAT", (float) bdLocation.getLatitude());
                // cityName may still be the saved choice when the located city was skipped above,
                // so the stored code follows the displayed city.
                SharedPreferencesUtil.getInstance().putString("SP_LOCAT_CITY", CityUtils.cityNameToCode(cityName));
                if (!AppUtil.hasSavedCredentials() || currentUser.getIsSign() == 0) {
                    // The hospital recommendation is requested only for logged-out or unsigned
                    // users. currentUser is read only when credentials exist.
                    MainController.getInstance().loadHospitalRecommend("FLAG_FROM_HOME");
                }
                // 以下返回码为定位失败
            } else if (bdLocation.getLocType() == 62 || bdLocation.getLocType() == 63 || bdLocation.getLocType() == 66
                    || bdLocation.getLocType() == 67 || bdLocation.getLocType() == 68 || bdLocation.getLocType() == 167
                    || bdLocation.getLocType() == 505 || bdLocation.getLocType() == 162 || bdLocation.getLocType() == 0) {
                // Codes outside both lists change nothing on screen.
                showLocationFailure();
            }
            // Stopping here makes each start() yield a single handled fix.
            locationClient.stop();
        }

    }

    private void showLocationFailure() {
        // Only an empty hospital line is filled, so a real hospital name is never replaced by the
        // failure text.
        if (TextUtils.isEmpty(mTvHospital.getText())) {
            setHospitalName("无法获取您当前位置");
        }
    }

    private void applyCityChange() {
        // Shared by the location fix and the city picker.
        mTitlebar.setCtvText(mTitlebar.getLeftCtv(), cityName);
        SharedPreferencesUtil.getInstance().putString("SP_CITY_CN", cityName);
        if (CityUtils.isSupportedCity(cityName)) {
            SharedPreferencesUtil.getInstance().putString("SP_CITY_EN", CityUtils.cityNameToCode(cityName));
            // For a supported city, its code is stored and its sign count is loaded.
            MainController.getInstance().loadSignCountForCity(CityUtils.cityNameToCode(cityName));
            // 未登录或者未签约时，重新发起定位
            if (locationClient != null && (!AppUtil.hasSavedCredentials() || currentUser.getIsSign() == 0)) {
                // Restarting location sends a new fix to onReceiveLocation, which requests the
                // hospital recommendation again for these users.
                locationClient.start();
            }
        } else {
            // "NONE" makes the recommend and registration tiles open the city list instead.
            SharedPreferencesUtil.getInstance().putString("SP_CITY_EN", "NONE");
        }
        updateTitlebarCity();
        // Set last. From here on, location fixes no longer replace the city.
        SharedPreferencesUtil.getInstance().putBoolean("SP_IS_HOME_LOCATE", true);
    }

    private void updateTitlebarCity() {
        mTitlebar.setCtvText(mTitlebar.getLeftCtv(), cityName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1001) {
            // The picked name is read from the "cityname" extra and then applied like a located
            // city.
            cityName = data.getStringExtra("cityname");
            LogUtils.logObject(cityName);
            applyCityChange();
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onDestroyView() {
        // Unregistering, stopping and nulling lets the next requestLocation build a fresh client
        // for the new view.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }
        super.onDestroyView();
    }
}
