/*
 * Shows the name of one vaccination item, passed in the intent under "intent_vaccination_item", in
 * a single text view.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;

/**
 * 接种项目详情页面
 */

public class VaccinationDetailActivity extends BaseActivity {

    private String itemName;

    @BindView(R.id.tv_vaccination_item)
    TextView mTvVaccinationItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccination_detail);
        ButterKnife.bind(this);
        // Runs after bind and before showItem, since showItem writes the name read here into the
        // bound view. A missing extra leaves itemName null, so the view shows empty text.
        readIntent();
        showItem();
    }

    private void readIntent() {
        itemName = getIntent().getStringExtra("intent_vaccination_item");
    }

    private void showItem() {
        mTvVaccinationItem.setText(itemName);
    }
}
