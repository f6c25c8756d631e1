/*
 * Builds a screen whose drop-down menu has three tabs: a single-choice category list, a
 * single-choice distance list and a list of filter toggles. Each tab's content is a ListView with
 * its own adapter. menuViews and menuTitles are handed to the menu together, and they line up by
 * position. Picking a category or distance row marks it, writes its text into the tab and closes
 * the menu. Toggling a filter reaches onCheckedChanged, which only logs it.
 */
package com.fenbetor.signfamily.activity.home.drug;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.util.LogUtils;
import com.fenbetor.library.widget.dropdown.DropDownMenu;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.activity.home.drug.adapter.DropDownAdapter;
import com.fenbetor.signfamily.activity.home.drug.adapter.DropDownToggleAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrugstoreActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    //    headers
    private String categoryNames[] = {"药店", "医院"};
    private String distanceNames[] = {"500m", "1km", "2km", "5km"};
    private String filterNames[] = {"可刷银行卡", "医保定点药店", "24小时营业", "送货服务"};
    /**
     * The starting tab labels match the rows preselected in initDropDownMenu: category index 0 and
     * distance index 3, so the second tab starts as "5km".
     */
    private String menuTitles[] = {categoryNames[0], distanceNames[3], "过滤"};
    private DropDownAdapter categoryAdapter;
    private DropDownAdapter distanceAdapter;
    private DropDownToggleAdapter filterAdapter;
    /**
     * Views are added in the same order as menuTitles, because the menu pairs each title with the
     * view at the same index.
     */
    private List<View> menuViews = new ArrayList<>();

    /**
     * Set by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_store);
        // Must run before initDropDownMenu, which dereferences mDropDownMenu.
        ButterKnife.bind(this);

        initDropDownMenu();

        releaseActivity();
        
    }

    public void releaseActivity() {

    }


    public void initDropDownMenu() {
        ListView categoryListView = new ListView(this);
        categoryListView.setDividerHeight(0);
        categoryAdapter = new DropDownAdapter(this, Arrays.asList(categoryNames));
        categoryListView.setAdapter(categoryAdapter);
        categoryAdapter.setCheckItem(0);

        ListView distanceListView = new ListView(this);
        distanceListView.setDividerHeight(0);
        distanceAdapter = new DropDownAdapter(this, Arrays.asList(distanceNames));
        distanceListView.setAdapter(distanceAdapter);
        // Index 3 matches distanceNames[3] used in menuTitles. If one changes, the other must too,
        // or the tab label and the checked row will disagree.
        distanceAdapter.setCheckItem(3);

        ListView filterListView = new ListView(this);
        filterListView.setDividerHeight(0);
        filterAdapter = new DropDownToggleAdapter(this, Arrays.asList(filterNames));
        // Filter rows report through this activity's onCheckedChanged, which is why filterListView
        // gets no item-click listener.
        filterAdapter.setOncheckChangeListener(this);
        filterListView.setAdapter(filterAdapter);

        //init menuViews
        menuViews.add(categoryListView);
        menuViews.add(distanceListView);
        menuViews.add(filterListView);

        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                categoryAdapter.setCheckItem(position);
                // position indexes the same array the adapter was built from, so the tab text
                // becomes the row the user saw and tapped.
                mDropDownMenu.setTabText(categoryNames[position]);
                mDropDownMenu.closeMenu();
            }
        });

        distanceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                distanceAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(distanceNames[position]);
                mDropDownMenu.closeMenu();
            }
        });

        TextView contentView = new TextView(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setText("内容显示区域");
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        //init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(menuTitles), menuViews);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drop-down first, so the activity is left only when back is pressed
        // with the menu already closed.
        if (mDropDownMenu.isMenuShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the button's tag and new checked state are logged; no filtering is applied.
        LogUtils.logObject("button:" + button.getTag() + "==isChecked:" + isChecked);
    }
}
