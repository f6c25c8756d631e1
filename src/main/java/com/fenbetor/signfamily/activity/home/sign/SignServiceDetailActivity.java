/*
 * Shows one service package's details. initViews attaches an adapter to the shared contents list,
 * and loadService requests the package whose code comes in the "nameCode" intent extra. The reply
 * arrives in onEvent as GET_SERVICE_CONTENT. On success, showService fills the name, price, icon
 * and content rows and reveals the content area; on failure only a toast is shown.
 */
package com.fenbetor.signfamily.activity.home.sign;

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

import com.bumptech.glide.Glide;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.transform.RoundedCornersTransform;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.SignServiceContentAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.SignService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 服务包详情
 */
public class SignServiceDetailActivity extends BaseActivity {
    @BindView(R.id.conversation)
    RecyclerView mRvSuper;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.iv_icon)
    ImageView mIvServiceIcon;
    @BindView(R.id.tv_service_name)
    TextView mTvServiceName;
    @BindView(R.id.tv_service_cost)
    TextView mTvServiceCost;

    private String serviceCode;
    /**
     * Content rows shared with contentAdapter; showService refills this list in place and then
     * notifies the adapter.
     */
    private List<HashMap> contents;
    private SignServiceContentAdapter contentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_sign_service);
        ButterKnife.bind(this);
        initViews();
        loadService();
    }

    public void initViews() {
        contents = new ArrayList<HashMap>();
        contentAdapter = new SignServiceContentAdapter(contents);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_solid));
        mRvSuper.setAdapter(contentAdapter);
    }

    public void loadService() {
        // onEvent calls dismissProgressDialog for both the success and the failure outcome.
        showLoading();
        serviceCode = getIntent().getStringExtra("nameCode");
        MainController.getInstance().getServiceContent(serviceCode);
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_SERVICE_CONTENT":
                dismissProgressDialog();
                if (event.isSuccess()) {
                    SignService service = (SignService) event.getResult();
                    showService(service);
                } else {
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    public void showService(SignService service) {
        // Clear followed by addAll replaces the rows instead of appending, if the result arrives
        // more than once.
        contents.clear();
        contents.addAll(service.getContent());

        mTvServiceName.setText(service.getServerName());
        // The cost line is set only when a price exists. "0" shows the free label; otherwise price
        // and unit are joined directly, so price "50" with unit "/year" gives "50/year".
        if (!TextUtils.isEmpty(service.getPrice())) {
            String price = service.getPrice().equals("0") ? "免费" : service.getPrice() + service.getUnit();
            mTvServiceCost.setText(price);
        }
        mIvServiceIcon.setVisibility(View.VISIBLE);
        // Glide loads the image asynchronously, shows the default service icon as a placeholder
        // until then, and rounds the corners.
        Glide.with(this).load(service.getImageUrl()).placeholder(R.drawable.icon_default_service).transform(new RoundedCornersTransform(this)).into(mIvServiceIcon);
        // The content area becomes visible only once data has arrived.
        mLlContent.setVisibility(View.VISIBLE);
        contentAdapter.notifyDataSetChanged();
    }
}
