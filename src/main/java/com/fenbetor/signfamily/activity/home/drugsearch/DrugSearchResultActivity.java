/*
 * Shows the drug list from a search and pages through further results. The first page arrives in
 * the intent's data map, along with the query and type that loadIntentData keeps for later
 * requests. onLoadMore asks MainController for page + 1. The SEARCH__MORE_DRUG event then appends
 * the rows, and advances page only on success. Tapping a row opens a dialog built from a detail
 * layout; the item's class picks the ordinary or special layout.
 */
package com.fenbetor.signfamily.activity.home.drugsearch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.VaccinationAdapter.DrugSearchResultAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.CommonDrug;
import com.fenbetor.signfamily.entity.Drug;
import com.fenbetor.signfamily.entity.SpecialDrug;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果页
 */
public class DrugSearchResultActivity extends BaseActivity implements OnLoadMoreListener,
        BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.rv_result)        SuperRecyclerView mRvResult;

    private String keyword;
    private String type;//"1":普通   "2":特殊
    /**
     * Number of the last page already shown. It starts at 1 because the intent carries the first
     * page.
     */
    private int page = 1;

    private DrugSearchResultAdapter adapter;
    private List<Drug> items; //记录列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_search_result);
        ButterKnife.bind(this);

        // initViews must run first, because loadIntentData appends to items and notifies the
        // adapter, and both are created there.
        initViews();
        loadIntentData();
    }

    public void initViews() {

        //记录列表
        items = new ArrayList<>();
        adapter = new DrugSearchResultAdapter(items);
        adapter.setOnRecyclerViewItemClickListener(this);
        mRvResult.setLayoutManager(new LinearLayoutManager(this));
        mRvResult.setAdapter(adapter);
        mRvResult.setLoadMoreListener(this);
    }

    public void loadIntentData() {

        Map result = (Map) getIntent().getSerializableExtra("data");

        // Concatenating with an empty string turns any value into its string form. A missing key
        // becomes the text null rather than a null reference.
        keyword = "" + result.get("query");
        type = "" + result.get("type");

        // The unchecked cast takes the list as Drug objects. Their concrete class later decides
        // which detail dialog opens.
        items.addAll((ArrayList<? extends Drug>) result.get("data"));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {

        Drug entity = items.get(position);
        // Any item that is not a CommonDrug is cast to SpecialDrug, so only those two kinds can be
        // shown.
        if (entity instanceof CommonDrug) {

            showCommonDrugDetail((CommonDrug) entity);
        } else {
            showSpecialDrugDetail((SpecialDrug) entity);
        }
    }

    /**
     * 显示普通药品详情
     */
    public void  showCommonDrugDetail(CommonDrug drug) {

        //详情View
        View detailView = LayoutInflater.from(this).inflate(R.layout.view_common_drug_detail, null);
        //药品名称
        ((TextView) detailView.findViewById(R.id.tv_name)).setText(drug.getDrugName());
        //商品名
        ((TextView) detailView.findViewById(R.id.tv_comm_name)).setText(drug.getComName());
        //是否医保
        ((ImageView) detailView.findViewById(R.id.iv_yibao)).setImageResource("是".equals(drug.getIsYbItem()) ? R.drawable.icon_medicne_card : R.drawable.icon_medicne_card_un);
        //生产厂商
        ((TextView) detailView.findViewById(R.id.tv_company)).setText(drug.getFirmName());
        //药品规格
        ((TextView) detailView.findViewById(R.id.tv_spec)).setText(drug.getDrugSpec());
        //剂型
        ((TextView) detailView.findViewById(R.id.tv_jx)).setText(drug.getDrugJx());
        //自付比例
        ((TextView) detailView.findViewById(R.id.tv_pay_scale)).setText(drug.getPayScale());
        ((TextView) detailView.findViewById(R.id.tv_drug_place)).setText(drug.getDrugPlace());

        // The second argument wraps the detail layout in a scroll view inside the dialog. The
        // insured icon appears only when getIsYbItem equals 是 exactly.
        new MaterialDialog.Builder(this)
                .customView(detailView,true)
                .show();
    }

    /**
     * 显示特殊药品详情
     */
    public void  showSpecialDrugDetail(SpecialDrug drug) {

        //详情View
        View detailView = LayoutInflater.from(this).inflate(R.layout.view_special_drug_detail, null);
        //药品名称
        ((TextView) detailView.findViewById(R.id.tv_name)).setText(drug.getDrugName());
        //疾病药品名称
        ((TextView) detailView.findViewById(R.id.tv_disease_drug_name)).setText(drug.getDiseaseDrugName());
        //药品规格
        ((TextView) detailView.findViewById(R.id.tv_spec)).setText(drug.getDrugSpec());
        //属类
        ((TextView) detailView.findViewById(R.id.tv_genre)).setText(drug.getDrugGenre());
        ((TextView) detailView.findViewById(R.id.tv_drug_place)).setText(drug.getDrugPlace());

        // Same dialog setup as the ordinary detail, with the custom view wrapped in a scroll view.
        new MaterialDialog.Builder(this)
                .customView(detailView,true)
                .show();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {

        // page is not advanced here. For example, with page at 1 this requests 2; if that fails,
        // page stays 1 and the next attempt asks for 2 again.
        MainController.getInstance().searchDrug(keyword, type, page + 1);
    }

    /**
     * 处理事件总线传递过来的事件
     */
    @Override
    public void onEvent(DataEvent dataEvent) {

        switch (dataEvent.getEventCode()) {

            case "SEARCH__MORE_DRUG":
                // Stops the load-more indicator whether the request worked or not.
                mRvResult.setLoadingMore(false);
                if (dataEvent.isSuccess()) {

                    Map result = (Map) dataEvent.getResult();

                    items.addAll((ArrayList<? extends Drug>) result.get("data"));
                    adapter.notifyDataSetChanged();
                    // Incremented after the rows are added, so page always equals the last page
                    // appended.
                    page++;
                } else {

                    showToast(dataEvent.getErrMessage());
                }
                break;
        }
    }
}
