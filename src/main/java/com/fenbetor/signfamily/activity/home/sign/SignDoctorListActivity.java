/*
 * Shows two swipeable pages for choosing whom to sign with: a grid of teams (page 0) and a paged,
 * searchable grid of doctors (page 1), both for one institution. On creation it asks
 * MainController for a recommended institution. That reply, like every list result, comes back as
 * a DataEvent to onEvent, which stores orgId, orgName and city and then requests doctors and
 * teams. The institution can also be replaced by a result from the hospital list screen in
 * onActivityResult, which clears the search box and reloads both lists. Doctor paging is tracked
 * in pageNo, and a tap on either grid opens a detail screen chosen by the pager's current item.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.AppContextHolder;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.DoctorSignAdapter;
import com.fenbetor.signfamily.adapter.TeamAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DoctorInfo;
import com.fenbetor.signfamily.entity.Hospital;
import com.fenbetor.signfamily.entity.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍：签约选择团队医生界面
 */
public class SignDoctorListActivity extends BaseActivity implements OnLoadMoreListener ,OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.tv_doctor_community)
    TextView mTvDoctorCommunity;//切换地点
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rl_doctor_community)
    RelativeLayout mRlCommunity;
    @BindView(R.id.ctv_titlebar_right)
    AppCompatCheckedTextView mTvTitleright;
    /**
     * Hosts the two pages in pageViews: index 0 is the team grid and index 1 is the doctor grid.
     */
    @BindView(R.id.vp_doctor)
    ViewPager mVpDoctor;
    @BindView(R.id.tv_label_doctor_ylz)
    TextView mTvDoctorYlz;
    @BindView(R.id.tv_label_doctor_org)
    TextView mTvDoctorOrg;
    @BindView(R.id.ll_doctor_ylz)
    LinearLayout mLLDoctorYlz;
    @BindView(R.id.ll_doctor_org)
    LinearLayout mLLDoctorOrg;
    @BindView(R.id.line_doctor_ylz)
    View mLineDoctorYlz;
    @BindView(R.id.line_doctor_org)
    View mLineDoctorOrg;

    /**
     * Empty until a recommendation or a selection arrives; sent unchanged with every doctor and
     * team request.
     */
    private String orgId = "";//机构id
    private String orgName="";//机构名称
    private String city="";//机构所在城市
    private List<DoctorInfo> doctors;
    private List<TeamInfo> teams;
    private TeamAdapter teamAdapter;
    private DoctorSignAdapter doctorAdapter;
    private List<View> pageViews;
    private View firstPage;
    private View secondPage;
    SuperRecyclerView teamRecycler,doctorRecycler;
    /**
     * Index of the last doctor page loaded into doctors. It is reset to 0 on each successful
     * first-page reply and raised by one on each non-empty load-more reply.
     */
    private int pageNo = 0;
    /**
     * Set once an institution is known; onRefresh uses it to choose between reloading the lists
     * and retrying the recommendation.
     */
    private boolean hasHospital = false;
    /**
     * Mirrors the pager's selected page and is updated only in onPageSelected, so it stays 0 until
     * the user changes page; both search listeners read it.
     */
    private int currentPage;
    /**
     * Allows addTeams one retry with dept "1" after an empty team list; it is re-armed whenever a
     * new institution is set.
     */
    private boolean pendingLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_doctor_list);
        ButterKnife.bind(this);
        // Lists, adapters and recyclers are set up first because the recommendation reply handler
        // writes to them.
        initViews();
        loadRecommendHospital();
    }

    /**
     * 初始化数据
     */
    public void initViews() {
        doctors = new ArrayList<>();
        doctorAdapter = new DoctorSignAdapter(this,doctors);
        doctorAdapter.setOnRecyclerViewItemClickListener(this);
        mTvTitleright.setText("福州");
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action reacts. On the doctor page it reloads page 0
                // with the current text; on the team page it only shows a toast, since team
                // requests carry no keyword.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    AppContextHolder.hideKeyboard(SignDoctorListActivity.this);
                    if (currentPage == 1){
                        loadDoctors(0);
                    }else if (currentPage == 0){
                        showToast("团队不用搜索");
                    }
                }
                // Returning false leaves the action open to the editor's default handling as well.
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every text change reloads the first doctor page while the doctor page is shown,
                // so the search runs as the user types; on the team page edits trigger nothing.
                if (currentPage == 1){
                    loadDoctors(0);
                }else if (currentPage == 0){
                }
            }
        });
        doctors = new ArrayList<>();
        teams = new ArrayList<>();
        doctorAdapter = new DoctorSignAdapter(this,doctors);
        doctorAdapter.setOnRecyclerViewItemClickListener(this);
        teamAdapter = new TeamAdapter(this,teams);
        teamAdapter.setOnRecyclerViewItemClickListener(this);
        pageViews = new ArrayList<>();
        //第一页：团队
        firstPage = LayoutInflater.from(this).inflate(R.layout.layout_home_doctor,null);
        //第二页：个人
        secondPage = LayoutInflater.from(this).inflate(R.layout.layout_home_doctor,null);
        // Both pages inflate the same layout, so each recycler is found by the shared id inside
        // its own page view.
        teamRecycler = (SuperRecyclerView) firstPage.findViewById(R.id.recycle_view_super);
        doctorRecycler = (SuperRecyclerView) secondPage.findViewById(R.id.recycle_view_super);
        teamRecycler.setLayoutManager(new GridLayoutManager(this,3));
        teamRecycler.setAdapterWithProgress(teamAdapter);
        teamRecycler.setFocusable(false);
        teamRecycler.setRefreshListener(this);
        teamRecycler.getRecyclerView().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        doctorRecycler.setLayoutManager(new GridLayoutManager(this,3));
        doctorRecycler.setAdapterWithProgress(doctorAdapter);
        doctorRecycler.setFocusable(false);
        doctorRecycler.setRefreshListener(this);
        // Only the doctor grid pages; the team grid has pull-to-refresh but no load-more, so teams
        // arrive as one list.
        doctorRecycler.setLoadMoreListener(this);
        doctorRecycler.getRecyclerView().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        pageViews.add(firstPage);
        pageViews.add(secondPage);
        // Fixed two-page adapter. Pages are the prebuilt views, added on instantiate and removed
        // on destroy, and each view is its own page key, which isViewFromObject compares by
        // identity.
        mVpDoctor.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }
            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(pageViews.get(position));
            }
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }
        });
        mVpDoctor.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }
            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the first tab; any other position highlights the second
                // tab and sets the doctor search hint.
                currentPage = position;
                if (position == 0){
                    mTvDoctorYlz.setTextColor(ContextCompat.getColor(SignDoctorListActivity.this, R.color.text_red));
                    mTvDoctorOrg.setTextColor(ContextCompat.getColor(SignDoctorListActivity.this, R.color.text_black));
                    mLineDoctorYlz.setVisibility(View.VISIBLE);
                    mLineDoctorOrg.setVisibility(View.INVISIBLE);

                } else {
                    mTvDoctorYlz.setTextColor(ContextCompat.getColor(SignDoctorListActivity.this, R.color.text_black));
                    mTvDoctorOrg.setTextColor(ContextCompat.getColor(SignDoctorListActivity.this, R.color.text_red));
                    mLineDoctorYlz.setVisibility(View.INVISIBLE);
                    mLineDoctorOrg.setVisibility(View.VISIBLE);
                    mEtSearch.setHint(R.string.search_doctor);
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
    /**
     * 获取推荐机构
     */
    public void loadRecommendHospital(){
        // The flag string is passed on to MainController; the reply returns as
        // GET_HOSPITAL_RECOMMEND in onEvent.
        MainController.getInstance().loadHospitalRecommend("FLAG_FROM_OTHER");
    }
    /**
     * 获取医生列表
     */
    public void loadDoctors(int pageNo){
        String keyWord = mEtSearch.getText().toString();
        // Requests 30 doctors for the given page, using the search box's current text as the
        // keyword; onEvent handles the reply under the doctor event codes.
        MainController.getInstance().loadHospitalDoctors(orgId,pageNo,30,keyWord,"FLAG_FROM_OTHER",city);
    }
    /**
     * 获取机构团队列表
     */
    public void loadTeams(String dept){
        String keyWord = mEtSearch.getText().toString();
        // Sends only orgId, city and dept; the reply arrives as GET_HOSPITAL_TEAMS.
        MainController.getInstance().loadHospitalTeams(orgId,city,dept);
    }
    /**
     * 展示机构名称
     */
    private void showCommunityName(String orgName){
        // A null or empty name shows the fixed no-institution text instead.
        if (TextUtils.isEmpty(orgName)){
            mTvDoctorCommunity.setText("该城市暂无机构");
        }else {
            mTvDoctorCommunity.setText(orgName);
        }
    }

    @Override
    public void onEvent(DataEvent event) {
        // Each case handles the reply to one kind of request; any other code is ignored.
        switch (event.getEventCode()){
            case "GET_HOSPITAL_RECOMMEND"://推荐机构请求结果的处理
                if (event.isSuccess()) {//请求成功
                    hasHospital = true;
                    pendingLoad = true;
                    Hospital hospital = (Hospital) event.getResult();
                    // These three values feed every later doctor and team request until another
                    // institution is chosen.
                    orgId = hospital.getOrgId();
                    orgName = hospital.getOrgName();
                    city = hospital.getCity();
                    showCommunityName(orgName);
                    loadDoctors(0);
                    loadTeams("");
                }else {//请求失败
                    showToast(event.getErrMessage());
                    // The error text takes the place of the institution name, or the
                    // no-institution text if it is empty. hasHospital is left unchanged, so if no
                    // institution was ever loaded, a pull-to-refresh retries the recommendation.
                    orgName = event.getErrMessage();
                    showCommunityName(orgName);
                    teamRecycler.showError();
                    doctorRecycler.showError();
                }
                break;
            case "GET_HOSPITAL_DOCTORS"://获取机构医生请求结果的处理
                // The pull indicator is stopped before the branch, so it ends whether the request
                // succeeded or failed.
                doctorRecycler.setRefreshing(false);
                if (event.isSuccess()) {//请求成功
                    mEtSearch.setVisibility(View.VISIBLE);
                    // A first-page reply replaces the list and resets paging, so the next
                    // load-more asks for page 1.
                    pageNo = 0;
                    doctors.clear();
                    addDoctors((List<DoctorInfo>) event.getResult());
                }else {//请求失败
                    mEtSearch.setVisibility(View.GONE);
                    showToast(event.getErrMessage());
                    doctorRecycler.showError();
                }
                break;
            case "LOAD_MORE_HOSPITAL_DOCTORS"://加载更多机构医生结果的处理
                doctorRecycler.setLoadingMore(false);
                if (event.isSuccess()){//请求成功
                    List<DoctorInfo> result = (List<DoctorInfo>) event.getResult();
                    // Example: with pageNo 2, onLoadMore asked for page 3. A non-empty reply sets
                    // pageNo to 3 and appends; an empty reply leaves pageNo at 2, so the next
                    // load-more asks for page 3 again.
                    if (result.size() != 0){//有数据返回
                        pageNo++;
                        addDoctors(result);
                    }else {//数据全部加载完成
                        showToast("数据已全部加载完成");
                    }
                }else {//请求失败
                    showToast(event.getErrMessage());
                }
                break;
            case "GET_HOSPITAL_TEAMS"://获取机构团队请求结果的处理
                // Team replies also close any open progress dialog.
                dismissProgressDialog();
                teamRecycler.setRefreshing(false);
                if (event.isSuccess()) {//请求成功
                    mEtSearch.setVisibility(View.VISIBLE);
                    // Teams are replaced rather than appended, since they arrive as one whole
                    // list.
                    teams.clear();
                    addTeams((List<TeamInfo>) event.getResult());
                }else {//请求失败
                    mEtSearch.setVisibility(View.GONE);
                    showToast(event.getErrMessage());
                    teamRecycler.showError();
                }
                break;
        }
    }

    /**
     * 添加医生数据
     */
    public void addDoctors(List<DoctorInfo> items){
        // Appends only; callers clear the list first when replacing it.
        doctors.addAll(items);
        doctorAdapter.notifyDataSetChanged();
    }

    /**
     * 添加团队数据，无团队时切换到医生页
     */
    public void addTeams(List<TeamInfo> items){
        teams.addAll(items);
        teamAdapter.notifyDataSetChanged();
        // An empty team list moves the pager to the doctor page. Once per institution it also
        // shows the team progress view and asks again with dept "1"; clearing pendingLoad stops an
        // empty second reply from asking yet again.
        if (items.size() <= 0){
            mVpDoctor.setCurrentItem(1);
            if (pendingLoad){
                teamRecycler.showProgress();
                loadTeams("1");
                pendingLoad = false;
            }
        }
    }
    @Override
    public void onItemClick(View v, int position) {
        // The pager's current item, not currentPage, decides which list the position indexes; both
        // target screens report back with request code 1000.
        if (mVpDoctor.getCurrentItem() == 0){
            Intent intent = new Intent(this, SignTeamDoctorsActivity.class);
            intent.putExtra("orgName",orgName);
            intent.putExtra("teamInfo",teams.get(position));
            startActivityForResult(intent , 1000);
        }else if (mVpDoctor.getCurrentItem() == 1){
            Intent intent = new Intent(this, SignDoctorDetailActivity.class);
            intent.putExtra("doctor",doctors.get(position));
            startActivityForResult(intent , 1000);
        }
    }

    /**
     * The tab areas set the pager item directly; onPageSelected then updates the colours and
     * currentPage.
     */
    @OnClick({R.id.rl_doctor_community, R.id.ctv_titlebar_right,R.id.ll_doctor_ylz,R.id.ll_doctor_org})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_doctor_community://点击切换地点
                startActivityForResult(new Intent(this,SignHospitalListActivity.class),1000);
                break;
            case R.id.ll_doctor_ylz:
                mVpDoctor.setCurrentItem(0);
                break;
            case R.id.ll_doctor_org:
                mVpDoctor.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1001 carries the new institution's id, name and city. Clearing the search box
        // fires the text watcher, which on the doctor page issues its own loadDoctors(0) before
        // the explicit call below.
        if(requestCode == 1000 && resultCode == 1001){//切换了机构
            hasHospital = true;
            pendingLoad = true;
            orgId = data.getStringExtra("orgid");
            orgName=data.getStringExtra("orgname");
            city=data.getStringExtra("orgCity");
            showCommunityName(orgName);
            mEtSearch.setText("");
            loadDoctors(0);
            loadTeams("");
        }
        // Result 1002 is passed up unchanged, and this screen closes.
        if (requestCode == 1000 && resultCode == 1002){
            setResult(1002);
            finish();
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one loaded; pageNo moves only when that reply has data.
        loadDoctors(pageNo + 1);
    }

    @Override
    public void onRefresh() {
        // With an institution known, both lists reload, teams with dept "1"; otherwise the
        // recommendation is requested again.
        if (hasHospital) {
            loadDoctors(0);
            loadTeams("1");
        } else {
            loadRecommendHospital();
        }
    }
}
