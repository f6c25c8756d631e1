/*
 * Shows a team's doctors together with a QR code for signing with the team. initData reads the org
 * name and TeamInfo from the intent, then requests both the doctors and the app id and address
 * used for the QR code. Both answers come back through onEvent, in either order. showDoctors fills
 * the shared doctors list with a single retry on an empty first answer, and the GET_WEIXIN_ID
 * reply builds and reveals the QR image. A long press on the QR image opens SignConfirmActivity,
 * and a 1002 result from it reloads the doctors.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.TeamDoctorsAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.TeamDoctor;
import com.fenbetor.signfamily.entity.TeamInfo;
import com.fenbetor.signfamily.entity.Weixin;
import com.fenbetor.signfamily.util.AppUtil;
import com.fenbetor.signfamily.util.SharedPreferencesUtil;
import com.fenbetor.signfamily.util.ZxingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约团队医生列表
 */
public class SignTeamDoctorsActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_qrcode)
    ImageView mQrCode;
    @BindView(R.id.ll_qrcode)
    LinearLayout mLlQrCde;

    private List<TeamDoctor> doctors;
    private TeamDoctorsAdapter adapter;
    /**
     * Org name from the "orgName" extra, passed on to SignConfirmActivity.
     */
    private String orgName = "";

    private TeamInfo teamInfo;

    /**
     * Stays true until showDoctors sends its single retry, so empty answers cause at most one
     * extra request.
     */
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_doctor);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    public void initViews() {
        doctors = new ArrayList<>();
        adapter = new TeamDoctorsAdapter(this, doctors);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new DividerItemDecoration(this, 15, ContextCompat.getColor(this, R.color.bg_gray)));
        mRvSuper.setAdapterWithProgress(adapter);
        mRvSuper.setRefreshListener(this);
    }

    public void initData() {
        orgName = getIntent().getStringExtra("orgName");
        teamInfo = getIntent().getParcelableExtra("teamInfo");
        mTitlebar.setTitle(teamInfo.getTeamName());
        loadDoctors("");

        // The progress dialog covers only the QR request; onEvent dismisses it when GET_WEIXIN_ID
        // arrives, whether it succeeded or not.
        showProgressDialog("正在生成二维码...");
        MainController.getInstance().getWeixinID();
        // The QR area stays hidden until the QR image has been generated.
        mLlQrCde.setVisibility(View.GONE);
        mQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Nothing further happens unless AppUtil.ensureIdentityVerified returns true.
                if (AppUtil.ensureIdentityVerified(SignTeamDoctorsActivity.this)) {
                    // Needs at least one loaded doctor, because the first doctor's jwDoctorId is
                    // sent along; otherwise the user is asked to wait.
                    if (doctors != null && doctors.size() > 0) {
                        // City code from preferences, "FZ" when none is stored, which is the same
                        // value the QR text uses.
                        String city = SharedPreferencesUtil.getInstance().getString("SP_CITY_EN", "FZ");
                        Intent intent = new Intent(SignTeamDoctorsActivity.this, SignConfirmActivity.class);
                        intent.putExtra("city", city);
                        intent.putExtra("orgName", orgName);
                        intent.putExtra("jwDoctorId", doctors.get(0).getJwDoctorId());
                        intent.putExtra("teamId", teamInfo.getTeamId());
                        intent.putExtra("orgId", teamInfo.getOrgId());
                        intent.putExtra("name", teamInfo.getTeamName());
                        intent.putExtra("_id", teamInfo.get_id());

                        // Request code 1000 is matched in onActivityResult, which reloads the list
                        // when SignConfirmActivity returns 1002.
                        startActivityForResult(intent, 1000);
                    } else {
                        showToast("请等待数据加载完成");
                    }
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    public void loadDoctors(String pageNo) {
        MainController.getInstance().loadTeamDoctors(teamInfo, pageNo);
    }

    private void generateQrCode(String teamId, String appId, String url) {
        // Positional arguments: team id (1), saved city code (2), appId (3) and url (4). appId
        // fills the appid parameter, url starts redirect_uri, and team id and city code are joined
        // with '+' in wxparams. For team id T1, city FZ and url U, the redirect part reads
        // U/authorization?wxparams=T1+FZ.
        String content = String.format("https://open.weixin.qq.com/connect/oauth2/authorize?appid=%3$s&redirect_uri=%4$s/authorization?wxparams=%1$s+%2$s&response_type=code&scope=snsapi_userinfo&state=123#wechat_redirect", teamId, SharedPreferencesUtil.getInstance().getString("SP_CITY_EN", "FZ"), appId, url);
        // ZxingUtil turns the text into a bitmap, which is shown in the QR image view.
        Bitmap bitmap = ZxingUtil.createQrCode(content);
        mQrCode.setImageBitmap(bitmap);
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_HOSPITAL_TEAM_DOCTORS":
                if (event.isSuccess()) {
                    List<TeamDoctor> list = (List<TeamDoctor>) event.getResult();
                    showDoctors(list);
                } else {
                    showToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                break;
            case "GET_WEIXIN_ID":
                // Dismissed for both outcomes, matching the dialog opened in initData.
                dismissProgressDialog();
                if (event.isSuccess()) {
                    Weixin result = (Weixin) event.getResult();
                    // Uses the teamInfo set in initData, which onCreate runs before any request is
                    // sent.
                    generateQrCode(teamInfo.getTeamId(), result.getAppId(), result.getUrl());
                    mLlQrCde.setVisibility(View.VISIBLE);
                } else {
                    showToast("二维码生成失败");
                }
                break;
        }
    }

    public void showDoctors(List<TeamDoctor> list) {
        // An empty answer keeps the old rows; the first empty answer sends one retry with page "1"
        // and sets firstLoad to false.
        if (list.size() > 0) {
            doctors.clear();
            doctors.addAll(list);
        } else {
            // first load came back empty: request once more with "1"
            if (firstLoad) {
                mRvSuper.showProgress();
                loadDoctors("1");
                firstLoad = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 1002 result from the confirmation screen started with request code 1000 reloads
        // the list, using the same empty page string as initData.
        if (resultCode == 1002 && requestCode == 1000) {
            mRvSuper.showProgress();
            loadDoctors("");
        }
    }

    @Override
    public void onRefresh() {
        // Refresh asks with page "1", unlike the empty string the first load uses.
        loadDoctors("1");
    }
}
