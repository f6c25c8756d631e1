/*
 * Builds a home screen from a two-page menu of service shortcuts, a two-page doctor pager, a user
 * card and a city picker in the title bar. Page 0 of the doctor pager holds YLK doctors. Page 1
 * holds either sign doctors or signed teams, whichever result arrived last. Loading is
 * asynchronous: getData, the city picker and location fixes ask MainController for data, and the
 * replies come back as DataEvent codes in onEvent, which refill the shared lists and redraw the
 * adapters. The shared cityName and currentUser decide which requests go out and which results are
 * shown. setupViews must run before refreshUserInfo and getData, because both use the recyclers
 * and lists it creates.
 */
package com.fenbetor.signfamily.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.util.CityUtils;
import com.fenbetor.library.util.LogUtils;
import com.fenbetor.library.util.PermissionUtils;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.home.drug.MedicalRecordActivity;
import com.fenbetor.signfamily.activity.home.drugsearch.DrugSearchActivity;
import com.fenbetor.signfamily.activity.home.evaluate.QuestionnaireListActivity;
import com.fenbetor.signfamily.activity.home.medialinsurance.MedialInsuranceActivity;
import com.fenbetor.signfamily.activity.home.monitor.HealthMonitorActivity;
import com.fenbetor.signfamily.activity.home.prenatalcare.PrenatalCareListActivity;
import com.fenbetor.signfamily.activity.home.prepaiedgold.PrepaidGoldsActivity;
import com.fenbetor.signfamily.activity.home.registered.PreviewRegisterActivity;
import com.fenbetor.signfamily.activity.home.sign.CityListActivity;
import com.fenbetor.signfamily.activity.home.sign.ScanActivity;
import com.fenbetor.signfamily.activity.home.sign.ServiceActivity;
import com.fenbetor.signfamily.activity.home.sign.SignDoctorDetailActivity;
import com.fenbetor.signfamily.activity.home.sign.SignDoctorListActivity;
import com.fenbetor.signfamily.activity.home.sign.SignTeamChatActivity;
import com.fenbetor.signfamily.activity.home.sign.YlkDoctorListActivity;
import com.fenbetor.signfamily.activity.home.vaccine.BabyListActivity;
import com.fenbetor.signfamily.activity.mine.CompleteInfoActivity;
import com.fenbetor.signfamily.activity.mine.LoginActivity;
import com.fenbetor.signfamily.adapter.DoctorSignAdapter;
import com.fenbetor.signfamily.adapter.TeamGridAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DoctorInfo;
import com.fenbetor.signfamily.entity.Hospital;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.entity.TeamInfo;
import com.fenbetor.signfamily.util.AppUtil;
import com.fenbetor.signfamily.util.ImgUtil;
import com.fenbetor.signfamily.util.SharedPreferencesUtil;
import com.fenbetor.signfamily.util.hyphenate.ui.ChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.relex.circleindicator.CircleIndicator;

/**
 * 首页
 */
public class HomeFragment1 extends BaseFragment implements View.OnClickListener, com.aspsine.swipetoloadlayout.OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    /**
     * These views are null until ButterKnife.bind runs in onCreateView; every method below assumes
     * that has already happened.
     */
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_hospital)
    ImageView mIvHospital;
    @BindView(R.id.tv_hospital)
    TextView mTvHospital;
    @BindView(R.id.ll_doctor_ylz)
    LinearLayout mLLDoctorYlz;
    @BindView(R.id.line_doctor_ylz)
    View mLineDoctorYlz;
    @BindView(R.id.tv_label_doctor_ylz)
    TextView mTvDoctorYlz;
    @BindView(R.id.ll_doctor_org)
    LinearLayout mLLDoctorOrg;
    @BindView(R.id.line_doctor_org)
    View mLineDoctorOrg;
    @BindView(R.id.tv_label_doctor_org)
    TextView mTvDoctorOrg;
    @BindView(R.id.vp_doctor)
    ViewPager mVpDoctor;
    @BindView(R.id.indicator)
    CircleIndicator mIndicator;
    @BindView(R.id.vp_menu)
    ViewPager mVpMenu;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_is_sign)
    TextView mTvIsSign;
    @BindView(R.id.ll_login)
    View mLlLogin;
    @BindView(R.id.rl_unlogin)
    View mRlUnLogin;
    @BindView(R.id.tv_unlogin_sign_number)
    TextView mTvUnloginSignNumber;
    @BindView(R.id.iv_sign)
    ImageView mIvSign;
    @BindView(R.id.tv_sign_count)
    TextView mTvSignCount;
    @BindView(R.id.tv_sign_notice)
    TextView mTvSignNotice;
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;
    @BindView(R.id.ll_complete_info)
    LinearLayout mLlCompleteInfo;
    @BindView(R.id.tv_illness)
    TextView mTvIllness;
    @BindView(R.id.tv_total_sign_number)
    TextView mTvTotalSignNumber;
    @BindView(R.id.tv_more)
    TextView mTvMore;

    /**
     * The pager adapter adds and removes these same two inflated views instead of inflating new
     * ones, so listeners set once in setupViews stay attached.
     */
    private List<View> menuPages;
    private View menuFirstView, menuSecondView;
    /**
     * Backs teamAdapter, and showTeams refills it with at most three entries. onItemClick indexes
     * it when sourceType is 1.
     */
    private List<TeamInfo> teams;
    private TeamGridAdapter teamAdapter;

    /**
     * Backs signDoctorAdapter and is capped at three entries by showSignDoctors. onItemClick reads
     * it for page 1 when sourceType is not 1, and showLocateFailure checks whether it is empty.
     */
    private List<DoctorInfo> signDoctors;
    private DoctorSignAdapter signDoctorAdapter;
    /**
     * Backs ylkDoctorAdapter on page 0; showYlkDoctors caps it at three entries.
     */
    private List<DoctorInfo> ylkDoctors;
    private DoctorSignAdapter ylkDoctorAdapter;

    /**
     * Both pages inflate the same layout, so each one holds its own SuperRecyclerView under the
     * same id.
     */
    private List<View> doctorPages;
    private View doctorPageFirst;
    private View doctorPageSecond;

    /**
     * signRecycler swaps between teamAdapter and signDoctorAdapter depending on which event last
     * filled it; ylkRecycler only ever uses ylkDoctorAdapter.
     */
    SuperRecyclerView ylkRecycler, signRecycler;

    /**
     * A snapshot of the user from MainController, re-read in refreshUserInfo and after an avatar
     * upload. Several branches call getIsSign on it, where 1 means signed and 0 means not signed.
     */
    private LoginUser currentUser;
    /**
     * Starts at 0, becomes 1 after a team list arrives and 2 after a doctor list arrives.
     * onItemClick uses it to choose between the teams and signDoctors lists for page 1.
     */
    private int sourceType;
    //地图定位 及城市相关变数
    private String cityName;
    /**
     * Created lazily, and only after location permission is granted. applySelectedCity treats null
     * as "location was never allowed" and falls back to requesting a hospital recommendation
     * directly.
     */
    LocationClient locationClient;
    /**
     * Kept as one instance so onDestroy can unregister exactly the listener that was registered.
     */
    public HomeCityLocationListener locationListener = new HomeCityLocationListener();

    /**
     * The order matters here: the bind sets the fields, setupViews creates the lists and
     * recyclers, refreshUserInfo loads currentUser and cityName, and getData then sends requests
     * based on those two values.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home1, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        refreshUserInfo();

        getData();
        return view;
    }

    public void setupViews() {
        // The arrow marks the left title text as the city selector; a tap on ctv_titlebar_left
        // opens the city list.
        mTitlebar.setLeftTextDrawable(getResources().getDrawable(R.drawable.icon_arrow_down_white));

        //家医团队
        teams = new ArrayList<>();
        // These lists are created before the adapters, so each adapter keeps a reference to the
        // same list object. The show methods later clear and addAll these lists in place instead
        // of replacing them.
        signDoctors = new ArrayList<>();
        ylkDoctors = new ArrayList<>();
        teamAdapter = new TeamGridAdapter(activity, teams);
        // All three adapters send item taps to onItemClick, which uses the pager's current page to
        // work out which list was tapped.
        teamAdapter.setOnRecyclerViewItemClickListener(this);
        signDoctorAdapter = new DoctorSignAdapter(activity, signDoctors);
        signDoctorAdapter.setOnRecyclerViewItemClickListener(this);
        ylkDoctorAdapter = new DoctorSignAdapter(activity, ylkDoctors);
        ylkDoctorAdapter.setOnRecyclerViewItemClickListener(this);

        menuPages = new ArrayList<>();
        // The menu pages are inflated outside ButterKnife, so their clicks are wired by hand to
        // onClick instead of onButterKnifeClick.
        menuFirstView = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_menu_first, null);
        menuSecondView = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_menu_second, null);
        menuFirstView.findViewById(R.id.ll_sign_service).setOnClickListener(this);  //签约首页
        menuFirstView.findViewById(R.id.ll_preview_register).setOnClickListener(this); //预约挂号
        menuFirstView.findViewById(R.id.ll_epi).setOnClickListener(this); //预防接种
        menuFirstView.findViewById(R.id.ll_health_evaluate).setOnClickListener(this);  //健康评估
        menuFirstView.findViewById(R.id.ll_health_monitor).setOnClickListener(this);  //健康自测
        menuFirstView.findViewById(R.id.ll_net_buy_drug).setOnClickListener(this);  //网购电子买药
        menuSecondView.findViewById(R.id.ll_prepaied_gold).setOnClickListener(this);  //预付金
        menuSecondView.findViewById(R.id.ll_prenatal_care).setOnClickListener(this);  //孕期服务
        menuSecondView.findViewById(R.id.ll_medial_insurance).setOnClickListener(this);   //医疗保险
        menuSecondView.findViewById(R.id.ll_drug_search).setOnClickListener(this);   //智能查药
        menuPages.add(menuFirstView);
        menuPages.add(menuSecondView);
        // Each item object is the page view itself, so isViewFromObject compares by identity, and
        // destroyItem only detaches the cached view.
        mVpMenu.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return menuPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(menuPages.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(menuPages.get(position));
                return menuPages.get(position);
            }
        });
        // The indicator is attached after the adapter is set because it reads the page count from
        // the pager's adapter.
        mIndicator.setViewPager(mVpMenu);

        doctorPages = new ArrayList<>();
        doctorPageFirst = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_doctor, null);
        doctorPageSecond = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_doctor, null);

        ylkRecycler = (SuperRecyclerView) doctorPageFirst.findViewById(R.id.recycle_view_super);
        signRecycler = (SuperRecyclerView) doctorPageSecond.findViewById(R.id.recycle_view_super);

        // Three columns match the three-item cap in the show methods, so each page shows a single
        // row.
        ylkRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        ylkRecycler.setAdapterWithProgress(ylkDoctorAdapter);
        // A pull-to-refresh on either page calls onRefresh, which reloads both pages and the sign
        // count through getData.
        ylkRecycler.setRefreshListener(this);
        ylkRecycler.setFocusable(false);
        ylkRecycler.getRecyclerView().setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

        signRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        signRecycler.setAdapterWithProgress(signDoctorAdapter);
        signRecycler.setRefreshListener(this);
        signRecycler.setFocusable(false);
        signRecycler.getRecyclerView().setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

        doctorPages.add(doctorPageFirst);
        doctorPages.add(doctorPageSecond);
        // Same cached-view adapter as the menu pager, backed by doctorPages.
        mVpDoctor.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return doctorPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(doctorPages.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(doctorPages.get(position));
                return doctorPages.get(position);
            }
        });
        // Keeps the two tab labels, the underline and the "more" caption in step with the visible
        // page. It also fires when a tab tap calls setCurrentItem.
        mVpDoctor.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mTvDoctorYlz.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_red));
                    mTvDoctorOrg.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                    mLineDoctorYlz.setVisibility(View.VISIBLE);
                    mLineDoctorOrg.setVisibility(View.INVISIBLE);
                    mTvMore.setText("更多医生");
                } else {
                    mTvDoctorYlz.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                    mTvDoctorOrg.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_red));
                    mLineDoctorYlz.setVisibility(View.INVISIBLE);
                    mLineDoctorOrg.setVisibility(View.VISIBLE);
                    mTvMore.setText("查看更多");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Chooses one of three cards: not logged in, logged in with incomplete identity, or logged in
     * with complete identity, where the last also splits into signed or unsigned. showHospital and
     * showIllness change nothing on empty input, so earlier text can remain. In every case the
     * method ends by reloading cityName from preferences and updating the title.
     */
    public void refreshUserInfo() {
        currentUser = MainController.getInstance().getCurrentUser();
        //用户已登录则展示其用户信息
        if (AppUtil.hasSavedCredentials()) {
            mRlUnLogin.setVisibility(View.GONE);
            mLlLogin.setVisibility(View.VISIBLE);
            showHospital(currentUser.getOrgName());
            showIllness(currentUser.getIllness());

            if (AppUtil.isIdentityComplete()) {
                mLlInfo.setVisibility(View.VISIBLE);
                mLlCompleteInfo.setVisibility(View.GONE);

                mTvName.setText(currentUser.getName());
                // For example, if calculateAge returns 35, the label becomes "35岁".
                mTvAge.setText(AppUtil.calculateAge(currentUser.getBirthDay()) + "岁");
                ImgUtil.loadUserAvatarTransformed(activity, mIvAvatar, currentUser);
                // Only the code "2" is shown as female; any other value, including null, is shown
                // as male.
                if ("2".equals(currentUser.getSex())) {
                    mTvSex.setText("女");
                } else {
                    mTvSex.setText("男");
                }

                //用户是否已签约
                if (currentUser.getIsSign() == 1) {
                    mTvIsSign.setText("已签约");
                    mTvIsSign.setBackgroundResource(R.drawable.border_corner_bg_green);
                    mTvSignNotice.setVisibility(View.GONE);
                } else {
                    mTvIsSign.setText("未签约");
                    if (!AppUtil.isIdentityVerified()) {
                        mTvIsSign.setText("未认证");
                    }
                    mTvIsSign.setBackgroundResource(R.drawable.border_corner_bg_red);
                    mIvSign.setVisibility(View.GONE);
                    mTvSignCount.setText("");
                    mTvSignNotice.setVisibility(View.VISIBLE);
                    mTvSignNotice.setText(getResources().getString(R.string.un_sign_notice));
                }

            } else {  //未完善用户信息先完善信息
                // The incomplete-identity card always shows as unverified and unsigned, whatever
                // getIsSign returns.
                mLlCompleteInfo.setVisibility(View.VISIBLE);
                mLlInfo.setVisibility(View.GONE);

                mIvSign.setVisibility(View.GONE);
                mTvSignCount.setText("");
                mTvSignNotice.setVisibility(View.VISIBLE);
                mTvSignNotice.setText(getResources().getString(R.string.un_sign_notice));
                mTvIsSign.setText("未认证");
                mTvIsSign.setBackgroundResource(R.drawable.border_corner_bg_red);
            }
        } else {  //用户未登录
            mRlUnLogin.setVisibility(View.VISIBLE);
            mLlLogin.setVisibility(View.GONE);
            mIvSign.setVisibility(View.GONE);
            mTvSignCount.setText("");
            mTvSignNotice.setVisibility(View.VISIBLE);
            mTvSignNotice.setText(getResources().getString(R.string.un_sign_notice));
        }

        // Falls back to "福州" when no city has been stored yet. A later location fix or city pick
        // can replace it through applySelectedCity.
        cityName = SharedPreferencesUtil.getInstance().getString("SP_CITY_CN", "福州");
        refreshTitlebarCity();
    }

    /**
     * Puts both doctor pages into progress state before sending any request, so each page stays in
     * progress until its own result event calls setTeamLoading or setYlkLoading with false. Only
     * signed, logged-in users load their team directly. Other users get page 1 through a location
     * fix, then a hospital recommendation, then that hospital's doctors. The sign count uses
     * cityName as it stands now; a later city change asks for it again.
     */
    public void getData() {
        //设置推荐为加载状态
        setTeamLoading(true);
        setYlkLoading(true);
        //判断是否已登录且签约如果是则加载该用户已签约的团队
        if (AppUtil.hasSavedCredentials() && currentUser.getIsSign() == 1) {
            MainController.getInstance().loadDoctorList("FLAG_FROM_HOME");
        }
        //请求当前定位城市
        requestLocation();

        //请求当前城市已签约人数
        MainController.getInstance().loadSignCountForCity(CityUtils.cityNameToCode(cityName));
        MainController.getInstance().loadYlkDoctors(0, 3, "");
    }

    /**
     * An empty name leaves the previous text and icon visibility unchanged. Any non-empty name,
     * including the locate-failure message, makes the hospital icon visible.
     */
    private void showHospital(String hospitalName) {
        if (!TextUtils.isEmpty(hospitalName)) {
            mTvHospital.setText(hospitalName);
            mIvHospital.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins each map's "JBMC" value followed by a space. For example, entries with "A" and "B"
     * give "A B ", with a trailing space. A map without that key adds the text "null ". A null or
     * empty list leaves the previous text in place.
     */
    private void showIllness(List<HashMap> illness) {
        if (illness != null && illness.size() > 0) {
            String ill = "";
            for (int i = 0; i < illness.size(); i++) {
                HashMap map = illness.get(i);
                ill = ill + map.get("JBMC") + " ";
            }
            mTvIllness.setText(ill);
        }
    }

    /**
     * Handles taps on views in the fragment's own layout; taps on the inflated menu pages go to
     * onClick instead.
     */
    @OnClick({R.id.ll_doctor_ylz, R.id.ll_doctor_org, R.id.iv_to_sign, R.id.ll_complete_info,
            R.id.tv_sign_notice, R.id.rl_more, R.id.ctv_titlebar_left, R.id.rl_titlebar_right_img_text})
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.ll_doctor_ylz:
                mVpDoctor.setCurrentItem(0);
                break;
            case R.id.ll_doctor_org:
                mVpDoctor.setCurrentItem(1);
                break;
            case R.id.iv_to_sign:
                openActivity(LoginActivity.class);
                break;
            case R.id.ll_complete_info:  //完善用户信息
                openActivity(CompleteInfoActivity.class);
                break;
            case R.id.tv_sign_notice: //登录列表提示文字
                AppUtil.ensureLoggedIn(getActivity());
                break;
            // What "more" opens depends on the visible page. On page 1 the stored city code
            // "NONE", which applySelectedCity writes for unsupported cities, redirects to the city
            // picker with a toast instead of the sign doctor list.
            case R.id.rl_more:  //更多医生
                if (mVpDoctor.getCurrentItem() == 0) {
                    openActivity(YlkDoctorListActivity.class);
                } else if (mVpDoctor.getCurrentItem() == 1) {
                    if (SharedPreferencesUtil.getInstance().getString("SP_CITY_EN", "FZ").equals("NONE")) {
                        openCitySelect();
                        showLongToast("当前城市未开通家庭签约服务，选择已开通的城市");

                    } else {
                        openActivity(SignDoctorListActivity.class);
                    }
                }
                break;
            case R.id.ctv_titlebar_left: //选择城市
                openCitySelect();
                break;
            // Scanning first requires login and then the camera permission. If the permission is
            // denied, nothing happens.
            case R.id.rl_titlebar_right_img_text: //要求登录
                if (AppUtil.ensureLoggedIn(getActivity())) {
                    PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            openActivity(ScanActivity.class);
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
                break;
        }
    }

    /**
     * position indexes the list behind the visible page. On page 0 that is always ylkDoctors and
     * opens doctor detail. On page 1, logged-in users with a null user or a non-zero sign flag go
     * to chat: team chat when sourceType is 1, otherwise one-to-one chat with the doctor's id in
     * lower case. Any other user on page 1 goes to doctor detail for signing.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (mVpDoctor.getCurrentItem() == 0) {
            Intent intent = new Intent(activity, SignDoctorDetailActivity.class);
            intent.putExtra("doctor", ylkDoctors.get(position));
            // Request code 1000 is shared with the city picker. onActivityResult only reacts to
            // result code 1001, so a return from the detail screen changes the city only if it
            // sends that code.
            startActivityForResult(intent, 1000);
        } else if (mVpDoctor.getCurrentItem() == 1) {
            if (AppUtil.hasSavedCredentials() && (currentUser == null || currentUser.getIsSign() != 0)) { //已签约--- 进入聊天页面
                if (sourceType == 1) {
                    Intent intent = new Intent(activity, SignTeamChatActivity.class);
                    intent.putExtra("city", teams.get(position).getCity());
                    intent.putExtra("orgId", teams.get(position).getOrgId());
                    intent.putExtra("teamId", teams.get(position).getTeamId());
                    intent.putExtra("teamName", teams.get(position).getTeamName());
                    intent.putExtra("_id", teams.get(position).get_id());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, ChatActivity.class);
                    intent.putExtra("userId", signDoctors.get(position).get_id().toLowerCase());  //要求转小写
                    startActivity(intent);
                }
            } else { //未签约--- 进入签约页面
                Intent intent = new Intent(activity, SignDoctorDetailActivity.class);
                intent.putExtra("doctor", signDoctors.get(position));
                startActivityForResult(intent, 1000);
            }
        }
    }

    /**
     * Dispatches results of requests made by getData, applySelectedCity, the location listener and
     * other screens. Each case clears its page's progress state or shows an error so the page
     * doesn't stay in progress.
     */
    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            // A successful recommendation loads that hospital's doctors into page 1, but only for
            // users who are not signed; the user card is then redrawn. On failure the message
            // "暂未建档" gets a specific notice, any failure shows its message as a toast, and page 1
            // shows its error view.
            case "GET_HOSPITAL_RECOMMEND_HOME": //获取推荐医院,自动加入医院
                if (event.isSuccess()) {
                    Hospital hospital = (Hospital) event.getResult();
                    //自动加入医院
                    if (currentUser.getIsSign() == 0) {
                        setTeamLoading(true);
                        MainController.getInstance().loadHospitalDoctors(hospital.getOrgId(), 0, 3, "", "FLAG_FROM_HOME", hospital.getCity()); //医院签约
                    }
                    refreshUserInfo();
                } else {
                    if ("暂未建档".equals(event.getErrMessage())) {
                        mIvSign.setVisibility(View.GONE);
                        mTvSignCount.setText("");
                        mTvSignNotice.setVisibility(View.VISIBLE);
                        mTvSignNotice.setText("温馨提示：您还未建档，请尽快前往居住地所在的社区建档");
                    }
                    showToast(event.getErrMessage());
                    signRecycler.showError();
                }
                break;
            case "GET_DOCTOR_LIST_HOME":   //已加入医院页面
            case "GET_HOSPITAL_DOCTORS_HOME": //默认页面-默认医院
                // Both codes deliver doctor lists, so sourceType 2 makes onItemClick index
                // signDoctors on page 1.
                sourceType = 2;
                setTeamLoading(false);
                if (event.isSuccess()) {
                    List<DoctorInfo> doctors = (List<DoctorInfo>) event.getResult();
                    showSignDoctors(doctors);
                } else {
                    signRecycler.showError();
                }
                break;
            case "GET_SIGN_TEAMS_HOME":   //已签约页面
                // sourceType 1 makes onItemClick read teams and open team chat for page 1 taps.
                sourceType = 1;
                setTeamLoading(false);
                if (event.isSuccess()) {
                    List<TeamInfo> teams = (List<TeamInfo>) event.getResult();
                    showTeams(teams);
                } else {
                    signRecycler.showError();
                }
                break;
            case "GET_YLK_DOCTORS":  //家庭医生推荐
                setYlkLoading(false);
                if (event.isSuccess()) {
                    List<DoctorInfo> doctors = (List<DoctorInfo>) event.getResult();
                    showYlkDoctors(doctors);
                } else {
                    ylkRecycler.showError();
                }
                break;
            case "GET_SIGN_COUNT":  //请求已签约数
                if (event.isSuccess()) {
                    // The result holds "city" and "data". A reply whose city code differs from the
                    // current cityName's code, such as one for a city the user has since left, is
                    // not shown and is passed on as empty strings. A failed request shows a total
                    // of "0".
                    Map map = (Map) event.getResult();
                    //判断市区是否匹配
                    if (map.get("city").toString().equals(CityUtils.cityNameToCode(cityName))) {
                        Map data = (Map) map.get("data");
                        // "countPlacing" is optional; when it is missing, an empty status makes
                        // updateSignCount fall back to the user's own signCount map.
                        updateSignCount(data.get("totalCounts").toString(), data.containsKey("countPlacing") ? data.get("countPlacing").toString() : "");
                    } else {
                        updateSignCount("", "");
                    }
                } else {
                    updateSignCount("0", "");
                }
                break;
            // Account and profile changes reload the whole card and all lists, but only when the
            // event reports success.
            case "REFRESH_HOME":
            case "COMPLETE_INFO":
            case "REGISTER":
            case "LOGIN":
            case "LOGOUT":
                if (event.isSuccess()) {
                    refreshUserInfo();
                    getData();
                }
                break;
            case "UPLOAD_AVATAR":
                if (event.isSuccess()) {
                    // Only the avatar is reloaded; the rest of the card keeps its current values
                    // until the next refreshUserInfo.
                    currentUser = MainController.getInstance().getCurrentUser();
                    ImgUtil.loadUserAvatarTransformed(activity, mIvAvatar, currentUser);
                }
                break;
            case "REFRESH_CONVERSATION_LIST":
                break;

        }
    }

    /**
     * realName carries the city's total count and status carries the user's placing. An empty
     * total leaves the previous total text in place. If the user's own signCount map has the
     * current city's code, its value is shown as the placing. Otherwise a non-empty status is
     * shown as the placing. Failing both, the notice lists every city the user signed in, or shows
     * the generic unsigned notice when there are none.
     */
    public void updateSignCount(String realName, String status) {
        LogUtils.logObject("setSignCount");
        //已签约
        if (!TextUtils.isEmpty(realName)) {
            mTvTotalSignNumber.setText(cityName + "已签约数：" + realName);
            mTvUnloginSignNumber.setText("当前已签约数：" + realName);
        }
        //用户是否在当前城市已签约
        Map signCount = currentUser.getSignCount();
        if (signCount != null && signCount.size() > 0 && signCount.containsKey(CityUtils.cityNameToCode(cityName))) {
            mTvSignNotice.setVisibility(View.GONE);
            mIvSign.setVisibility(View.VISIBLE);
            mTvSignCount.setText(String.format("第" + currentUser.getSignCount().get(CityUtils.cityNameToCode(cityName))) + "位签约");
        } else {
            if (TextUtils.isEmpty(status)) {
                if (signCount != null && signCount.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    // The keys are city codes converted back to names. For example, codes for
                    // cities A and B build "A、B、", and the substring below drops the final
                    // separator to give "您已在A、B签约".
                    for (String code : (Set<String>) signCount.keySet()) {
                        sb.append(CityUtils.cityCodeToName(code)).append("、");
                    }
                    mTvSignNotice.setText("您已在" + sb.substring(0, sb.length() - 1) + "签约");
                } else {
                    mTvSignNotice.setText(getResources().getString(R.string.un_sign_notice));
                }
                mIvSign.setVisibility(View.GONE);
                mTvSignCount.setText("");
                mTvSignNotice.setVisibility(View.VISIBLE);
            } else {
                mTvSignNotice.setVisibility(View.GONE);
                mIvSign.setVisibility(View.VISIBLE);
                mTvSignCount.setText(String.format("第" + status + "位签约"));
            }
        }
    }

    /**
     * Puts teamAdapter back on page 1 first, since a doctor list may have replaced it. Only the
     * first three teams are kept. An empty result switches to the empty view before the adapter is
     * notified.
     */
    public void showTeams(List<TeamInfo> teamList) {
        signRecycler.setAdapterWithProgress(teamAdapter);
        teams.clear();
        if (teamList.size() > 3) {
            teams.addAll(teamList.subList(0, 3));
        } else {
            teams.addAll(teamList);
        }

        if (teams.size() == 0) {
            signRecycler.showEmpty();
        }
        teamAdapter.notifyDataSetChanged();
    }

    /**
     * Same as showTeams but for doctors. It also swaps signDoctorAdapter back onto page 1, so a
     * later tap is resolved against signDoctors once sourceType is 2.
     */
    public void showSignDoctors(List<DoctorInfo> doctorList) {
        signRecycler.setAdapterWithProgress(signDoctorAdapter);
        signDoctors.clear();
        if (doctorList.size() > 3) {
            signDoctors.addAll(doctorList.subList(0, 3));
        } else {
            signDoctors.addAll(doctorList);
        }

        if (signDoctors.size() == 0) {
            signRecycler.showEmpty();
        }
        signDoctorAdapter.notifyDataSetChanged();
    }

    /**
     * No adapter swap is needed here because ylkRecycler never shares its adapter. The list is
     * capped at three entries and shows the empty view when nothing arrives.
     */
    public void showYlkDoctors(List<DoctorInfo> doctorList) {
        ylkDoctors.clear();
        if (doctorList.size() > 3) {
            ylkDoctors.addAll(doctorList.subList(0, 3));
        } else {
            ylkDoctors.addAll(doctorList);
        }

        if (ylkDoctors.size() == 0) {
            ylkRecycler.showEmpty();
        }
        ylkDoctorAdapter.notifyDataSetChanged();
    }

    /**
     * The chosen city comes back in onActivityResult under request code 1000, result code 1001, as
     * the "cityname" extra.
     */
    private void openCitySelect() {
        Intent intent = new Intent(getActivity(), CityListActivity.class);
        startActivityForResult(intent, 1000);
    }

    /**
     * Asks for coarse location. On grant, the client is created and the listener registered only
     * once, then it is configured with address lookup so getCity has a value, and started. The
     * listener stops the client after every report, so each start gives one callback. On denial,
     * page 1 may switch to the failure state.
     */
    private void requestLocation() {
        PermissionUtils.requestPermissions(HomeFragment1.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                //定位申请
                if (locationClient == null) {
                    locationClient = new LocationClient(getActivity());
                    locationClient.registerLocationListener(locationListener);
                }

                LocationClientOption option = new LocationClientOption();
                option.setOpenGps(true);
                option.setCoorType("bd09ll");
                option.setIsNeedAddress(true);
                option.setScanSpan(0);
                locationClient.setLocOption(option);
                locationClient.start();

                LogUtils.logInfo("===1onGranted===");
            }

            @Override
            public void onDenied() {
                showLongToast("您已禁止定位,无法获取您当前所在城市");
                LogUtils.logInfo("===1onDenied===");
                showLocateFailure();
            }
        });
    }

    /**
     * Only takes over page 1 when no hospital is shown or no sign doctors are loaded, so a page
     * already filled is not replaced by the failure message.
     */
    private void showLocateFailure() {
        if (TextUtils.isEmpty(mTvHospital.getText()) || signDoctors.size() <= 0) {
            signRecycler.showError();
            showHospital("无法获取您当前位置");
        }
    }

    /**
     * Each menu shortcut is gated by the check in its case. Drug search has no gate, and sign
     * service only checks currentUser's sign flag. When an ensure check returns false, the screen
     * is not opened.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_health_monitor: //健康自测
                if (AppUtil.ensureLoggedIn(getActivity())) {
                    openActivity(HealthMonitorActivity.class);
                }
                break;
            case R.id.ll_epi:  //预防接种
                if (AppUtil.ensureIdentityVerified(getActivity())) {
                    openActivity(BabyListActivity.class);
                }
                break;
            case R.id.ll_health_evaluate: //健康评估
                if (AppUtil.ensureLoggedIn(getActivity())) {
                    openActivity(QuestionnaireListActivity.class);
                }
                break;
            case R.id.ll_prenatal_care:  //孕期保健
                if (AppUtil.ensureIdentityVerified(getActivity())) {  //需要完善个人资料
                    openActivity(PrenatalCareListActivity.class);
                }
                break;
            case R.id.ll_prepaied_gold: // 预付金
                if (AppUtil.ensureIdentityVerified(getActivity())) { //需要完善个人资料
                    openActivity(PrepaidGoldsActivity.class);
                }
                break;
            case R.id.ll_medial_insurance:  //医保常识-需要完善个人资料
                if (AppUtil.ensureIdentityVerified(getActivity())) {
                    openActivity(MedialInsuranceActivity.class);
                }
                break;
            case R.id.ll_drug_search:  //智能查药 --不需要登录
                openActivity(DrugSearchActivity.class);
                break;
            case R.id.ll_sign_service:   //家庭签约--不需要完善信息
                // Signed users go to their service page; everyone else goes to the sign doctor
                // list.
                if (currentUser.getIsSign() == 1) {  // 跳转到个人签约信息界面
                    openActivity(ServiceActivity.class);
                } else {
                    openActivity(SignDoctorListActivity.class);
                }
                break;
            case R.id.ll_preview_register: //预约挂号
                // "NONE" marks an unsupported selected city, so registration sends the user to
                // pick a supported city first.
                if (SharedPreferencesUtil.getInstance().getString("SP_CITY_EN", "FZ").equals("NONE")) {
                    openCitySelect();
                    showToast("请选择福建省的城市");
                } else {
                    if (AppUtil.ensureIdentityVerified(getActivity())) {
                        openActivity(PreviewRegisterActivity.class);
                    }
                }
                break;
            case R.id.ll_net_buy_drug: //网购电子买药
                if (AppUtil.ensureIdentityVerified(getActivity())) {
                    openActivity(MedicalRecordActivity.class);
                }
                break;
        }
    }

    /**
     * Every city change goes through here, from the picker result or from the first location fix.
     * The name is always stored. A supported city also stores its code and requests that city's
     * sign count. Logged-out or unsigned users then trigger another location fix, or a direct
     * hospital recommendation when there is no client, so page 1 reloads. An unsupported city
     * stores "NONE", which the menu and the "more" button check.
     */
    private void applySelectedCity() {
        mTitlebar.setCtvText(mTitlebar.getLeftCtv(), cityName);
        SharedPreferencesUtil.getInstance().putString("SP_CITY_CN", cityName);
        if (CityUtils.isSupportedCity(cityName)) {
            SharedPreferencesUtil.getInstance().putString("SP_CITY_EN", CityUtils.cityNameToCode(cityName));
            MainController.getInstance().loadSignCountForCity(CityUtils.cityNameToCode(cityName));
            //未登录或未有签约则重新定位
            if (!AppUtil.hasSavedCredentials() || currentUser.getIsSign() == 0) {
                setTeamLoading(true);
                //定位权限被拒绝时定位客户端未创建
                if (locationClient != null) {
                    locationClient.start();
                } else {
                    MainController.getInstance().loadHospitalRecommend("FLAG_FROM_HOME");
                }
            }
        } else {
            SharedPreferencesUtil.getInstance().putString("SP_CITY_EN", "NONE");
        }
        refreshTitlebarCity();
        // Once set, location fixes no longer replace cityName, so a city picked by hand is kept
        // over the located one.
        SharedPreferencesUtil.getInstance().putBoolean("SP_IS_HOME_LOCATE", true);
    }

    private void refreshTitlebarCity() {
        mTitlebar.setCtvText(mTitlebar.getLeftCtv(), cityName);
    }

    /**
     * Switches page 1 between the progress view and the list; page 0 has its own switch below.
     */
    private void setTeamLoading(boolean isLoading) {
        if (isLoading) {
            signRecycler.showProgress();
        } else {
            signRecycler.showRecycler();
        }
    }


    private void setYlkLoading(boolean isLoading) {
        if (isLoading) {
            ylkRecycler.showProgress();
        } else {
            ylkRecycler.showRecycler();
        }
    }


    /**
     * An inner class, so it reads and writes the fragment's cityName and currentUser and calls its
     * methods directly.
     */
    public class HomeCityLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation.getAddrStr() != null) {
                LogUtils.logObject(bdLocation.getAddrStr());
            }

            // Reports with these codes update the city and coordinates. Reports with the codes in
            // the second list below show the failure state. Any other code only stops the client.
            if (bdLocation.getLocType() == 61
                    || bdLocation.getLocType() == 161
                    || bdLocation.getLocType() == 65) {

                // The located city is only applied if no city has been chosen yet. A "市" suffix is
                // stripped, so "福州市" becomes "福州", matching the plain names used elsewhere.
                if (!SharedPreferencesUtil.getInstance().getBoolean("SP_IS_HOME_LOCATE", false) && bdLocation.getCity() != null) {
                    cityName = bdLocation.getCity().replace("市", "");
                    applySelectedCity();
                }
                //记录下经纬度
                SharedPreferencesUtil.getInstance().putFloat("SP_LNG", (float) bdLocation.getLongitude());
                SharedPreferencesUtil.getInstance().putFloat("SP_LAT", (float) bdLocation.getLatitude());
                SharedPreferencesUtil.getInstance().putString("SP_LOCAT_CITY", CityUtils.cityNameToCode(cityName));

                //如果用户未登录或没有签约，那么请求一次团队展示
                if (!AppUtil.hasSavedCredentials() || currentUser.getIsSign() == 0) {
                    MainController.getInstance().loadHospitalRecommend("FLAG_FROM_HOME");
                }

            } else if (bdLocation.getLocType() == 62  //定位失败
                    || bdLocation.getLocType() == 63
                    || bdLocation.getLocType() == 66
                    || bdLocation.getLocType() == 67
                    || bdLocation.getLocType() == 68
                    || bdLocation.getLocType() == 167
                    || bdLocation.getLocType() == 505
                    || bdLocation.getLocType() == 162
                    || bdLocation.getLocType() == 0) {
                showLocateFailure();
            }

            // Stops after every report, so each start gives exactly one callback. Another fix
            // needs another start, from applySelectedCity or from a new permission grant.
            locationClient.stop();
        }

    }

    /**
     * Only the city picker's result code 1001 is handled, carrying the "cityname" extra. Other
     * results under request 1000, such as from doctor detail, are ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1001) {
            cityName = data.getStringExtra("cityname");
            LogUtils.logObject(cityName);
            applySelectedCity();
        }
    }

    /**
     * Called by pull-to-refresh on either doctor page; it resends every home request through
     * getData.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Stops the client and unregisters the same listener instance before the fragment goes away.
     */
    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
        }
        super.onDestroy();
    }
}
