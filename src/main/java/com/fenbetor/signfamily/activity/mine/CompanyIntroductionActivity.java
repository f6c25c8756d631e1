/*
 * Shows a static company introduction page from its layout; no data is loaded and no events are
 * handled.
 */
package com.fenbetor.signfamily.activity.mine;

import android.os.Bundle;

import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;

/**
 * 公司简介
 */
public class CompanyIntroductionActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_introduction);
    }
}
