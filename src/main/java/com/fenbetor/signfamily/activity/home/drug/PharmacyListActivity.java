/*
 * Lists pharmacies for a health record, along with the shops of whichever pharmacy is picked in a
 * spinner. getData asks MainController for pharmacies, and the answer arrives as a "GET_PHARMACYS"
 * DataEvent. That result fills pharmacies and gives each entry's "commonName" to the spinner. The
 * selected pharmacy's "shopInfos" list is then copied into shopInfos, the adapter's backing list.
 * Changing the spinner selection re-reads shops from the cached pharmacies, while pull-to-refresh
 * fetches everything again.
 */
package com.fenbetor.signfamily.activity.home.drug;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.spinner.NiceSpinner;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.PharmacyAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.HealthRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PharmacyListActivity extends BaseActivity implements OnRefreshListener {

    private HealthRecord record;
    /**
     * Each map is one pharmacy. The keys read are "commonName" and "shopInfos", the latter a List
     * of Maps.
     */
    private List<Map> pharmacies;
    private PharmacyAdapter pharmacyAdapter;
    private List<Map> shopInfos;

    @BindView(R.id.ll_spinner)
    LinearLayout mLlSpinner;
    @BindView(R.id.spinner_pharmacy)
    NiceSpinner mSpinnerPharmacy;
    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_list);
        ButterKnife.bind(this);
        releaseActivity();
        getData();
    }

    public void releaseActivity() {
        pharmacies = new ArrayList<>();
        // Must be set before getData, which passes it to the controller.
        record = (HealthRecord) getIntent().getSerializableExtra("record");
        shopInfos = new ArrayList<>();
        // shopInfos, not pharmacies, backs the adapter, and refreshShopInfos changes it in place.
        pharmacyAdapter = new PharmacyAdapter(shopInfos);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_solid));
        mRvSuper.setAdapterWithProgress(pharmacyAdapter);
        mRvSuper.setRefreshListener(this);
        mSpinnerPharmacy.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Nothing is fetched; only the shops shown change to those of the newly selected
                // index.
                refreshShopInfos();
            }
        });
    }

    public void getData() {
        MainController.getInstance().getPharmacys(record);
    }


    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_PHARMACYS":
                mRvSuper.setRefreshing(false);
                if (event.isSuccess()) {
                    // The spinner row is shown only after a successful load and hidden again on
                    // failure.
                    mLlSpinner.setVisibility(View.VISIBLE);
                    showPharmacies((List) event.getResult());
                } else {
                    mLlSpinner.setVisibility(View.GONE);
                    showToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                break;
        }
    }

    public void showPharmacies(List<Map> result) {
        if (result != null && !result.isEmpty()) {
            // A non-empty result replaces all previous pharmacies.
            pharmacies.clear();
            pharmacies.addAll(result);
            List names = new ArrayList();
            for (Map map : result) {
                // Concatenating with "" turns a null name into the text "null" instead of failing.
                names.add("" + map.get("commonName"));
            }
            mSpinnerPharmacy.attachDataSource(names);
            // Called after pharmacies is refilled, so the selected index is looked up in the new
            // data.
            refreshShopInfos();
        } else {
            // A null or empty result shows the empty state.
            mRvSuper.showEmpty();
        }
    }

    public void refreshShopInfos() {
        shopInfos.clear();
        // The selected index must fall within pharmacies. With three pharmacies and index 1, the
        // second one's "shopInfos" is copied. A missing "shopInfos" entry makes addAll throw.
        shopInfos.addAll((List<Map>) pharmacies.get(mSpinnerPharmacy.getSelectedIndex()).get("shopInfos"));
        pharmacyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Refresh reruns the full fetch, and the refreshing indicator stops when "GET_PHARMACYS"
        // arrives.
        getData();
    }

}
