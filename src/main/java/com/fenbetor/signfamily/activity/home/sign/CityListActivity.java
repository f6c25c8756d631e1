/*
 * Shows a city picker: a pinyin-sorted list with a pinned section letter, a side letter bar, a
 * search box and a header holding the located city and a fixed grid of hot cities. onCreate builds
 * the lists and adapters, binds the views, starts a background load of all cities and then asks
 * for location permission before locating. cityList is the same list object the CityAdapter edits,
 * so searching and the full-list restore rewrite it in place, and the click and scroll handlers
 * read rows from it. Every pick, and the back key, ends the screen with a "cityname" result.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenbetor.library.util.AppContextHolder;
import com.fenbetor.library.util.CityUtils;
import com.fenbetor.library.util.LogUtils;
import com.fenbetor.library.util.PermissionUtils;
import com.fenbetor.library.widget.edittext.ClearEditText;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.entity.City;
import com.fenbetor.signfamily.util.SharedPreferencesUtil;
import com.fenbetor.signfamily.util.SpellUtil;
import com.fenbetor.signfamily.widget.citylist.ExpandableGridView;
import com.fenbetor.signfamily.widget.citylist.MyLetterSortView;
import com.fenbetor.signfamily.widget.citylist.adapter.CityData;
import com.fenbetor.signfamily.widget.citylist.adapter.CommonAdapter;
import com.fenbetor.signfamily.widget.citylist.adapter.CommonViewHolder;
import com.fenbetor.signfamily.widget.citylist.pinyin.PinYin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 注释：城市列表
 */

public class CityListActivity extends BaseActivity {

    /**
     * Null until LoadCityTask finishes; holds the full sorted set that searches filter from and
     * that an empty search restores.
     */
    private List<City> allCities;//全部城市
    /**
     * Same list object as CityAdapter.cities, so its contents always match the rows the adapter
     * shows, whether full or filtered.
     */
    private List<City> cityList;//城市列表
    LocationClient locationClient;   //定位
    /**
     * Filled once in releaseActivity; grid positions index straight into it.
     */
    private List<City> hotCities;//热门城市列表
    private CityAdapter cityAdapter;
    private HotCityAdapter hotCityAdapter;

    // 城市列表
    private ListView provinceListView;
    //右侧字母
    private MyLetterSortView letterSortView;
    //中间大字母
    private TextView midLetterText;
    //上滑动过程中更新标题栏
    private LinearLayout titleLayout;
    private TextView titleText;
    private LinearLayout locationContainer;
    private TextView locateText;//定位
    private LinearLayout headerView;

    private ClearEditText searchEdit; //搜索城市
    private ExpandableGridView hotCityGrid; //热门城市
    private Context context;

    /**
     * Top visible item from the last onScroll pass; starts at -1 so the first pass always sets the
     * pinned title.
     */
    private int lastScrollPosition = -1;
    public ListCityLocationListener locationListener = new ListCityLocationListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initViews because the views are bound to adapters it creates,
        // and startLocation must run after initViews because location callbacks write to the
        // header's locateText.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        initData();
        initViews();
        releaseActivity();
        startLocation();
    }

    private void initData() {
        context = CityListActivity.this;
        cityList = new ArrayList<>();
        hotCities = new ArrayList<>();
        // Passing cityList here makes the adapter's cities field the same list, which is why
        // showCities can fill cityList and then only notify.
        cityAdapter = new CityAdapter(context, cityList, R.layout.item_city);
        hotCityAdapter = new HotCityAdapter(context, hotCities, R.layout.item_city_grid);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        titleText = (TextView) findViewById(R.id.title);
        provinceListView = (ListView) findViewById(R.id.province_list_view);
        midLetterText = (TextView) findViewById(R.id.tv_mid_letter);
        letterSortView = (MyLetterSortView) findViewById(R.id.right_letter);
        letterSortView.setTextView(midLetterText);
        letterSortView.setOnTouchingLetterChangedListener(
                new MyLetterSortView.OnTouchingLetterChangedListener() {
                    @Override
                    public void onTouchingLetterChanged(String s) {

                        // The touched letter's char code is the section; the scan returns the
                        // first row whose sort key starts with it, or -1 when no city does, in
                        // which case nothing scrolls.
                        int position = cityAdapter.getPositionForSection(s
                                .charAt(0));
                        if (position != -1) {
                            // List positions count the header view, so with the header attached
                            // the adapter index is shifted by one.
                            if (provinceListView.getHeaderViewsCount() == 0) {
                                provinceListView.setSelection(position);
                            } else {
                                provinceListView.setSelection(position + 1);

                            }
                        }

                    }
                });


        // The header is inflated separately so filterCities can detach it while searching and
        // attach it again afterwards.
        headerView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.layout_citylist_header, null);

        locateText = (TextView) headerView.findViewById(R.id.title_right3_txt);//定位
        locationContainer = (LinearLayout) headerView
                .findViewById(R.id.location_city_container);
        locationContainer.setOnClickListener(locateClickListener);

        hotCityGrid = (ExpandableGridView) headerView.findViewById(R.id.hot_city_grid);
        hotCityGrid.setAdapter(hotCityAdapter);
        hotCityGrid.setOnItemClickListener(hotCityClickListener);

        searchEdit = (ClearEditText) findViewById(R.id.msg_search);
        searchEdit.addTextChangedListener(searchWatcher);

        // Adding the header before setAdapter keeps it the first list row, position 0.
        provinceListView.addHeaderView(headerView);
        provinceListView.setAdapter(cityAdapter);
        provinceListView.setOnItemClickListener(cityClickListener);
        provinceListView.setOnScrollListener(scrollListener);
        // Returning false hides the keyboard on any touch without consuming the event, so
        // scrolling and clicks still work.
        provinceListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppContextHolder.hideKeyboard(CityListActivity.this);
                return false;
            }
        });
    }


    //加载数据
    public void releaseActivity() {
        // Pinyin is set for each hot city, but the grid only shows the city name.
        hotCities.add(new City("福州", PinYin.toPinyin("福州").toUpperCase()));
        hotCities.add(new City("厦门", PinYin.toPinyin("厦门").toUpperCase()));
        hotCities.add(new City("泉州", PinYin.toPinyin("泉州").toUpperCase()));
        hotCities.add(new City("漳州", PinYin.toPinyin("漳州").toUpperCase()));
        hotCities.add(new City("莆田", PinYin.toPinyin("莆田").toUpperCase()));
        hotCities.add(new City("南平", PinYin.toPinyin("南平").toUpperCase()));
        hotCities.add(new City("三明", PinYin.toPinyin("三明").toUpperCase()));
        new LoadCityTask().execute();
    }

    /**
     * Loads the full city list off the main thread; onPostExecute runs on the main thread, so
     * showCities can touch the adapter there.
     */
    private class LoadCityTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... objects) {
            allCities = CityData.getSampleContactList();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            showCities();
        }
    }

    /**
     * Sorts by full pinyin, copies the City references into cityList and then sets sort keys on
     * those same objects, so allCities also carries the keys later used for filtering.
     */
    private void showCities() {
        Collections.sort(allCities, new PinyinComparator());
        cityList.addAll(allCities);

        for (City city : cityList) {
            String fullPinyin = city.getPinyin();
            // The sort key is the full pinyin with a trailing "SHI" removed, e.g. "FUZHOUSHI"
            // becomes "FUZHOU". Sorting above still uses the full pinyin.
            city.setSoctKey(fullPinyin.endsWith("SHI") && fullPinyin.length() > 3
                    ? fullPinyin.substring(0, fullPinyin.length() - 3) : fullPinyin);
        }

        // No new adapter list is needed: the adapter already holds cityList.
        cityAdapter.notifyDataSetChanged();
    }

    class HotCityAdapter extends CommonAdapter<City> {

        public HotCityAdapter(Context context, List<City> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(CommonViewHolder holder, City city) {
            holder.setText(R.id.city_name, city.getCityName());

        }
    }

    /**
     * Sections are plain char codes of a sort key's first letter rather than indexes into a
     * sections array, so getSections is never used for lookups.
     */
    class CityAdapter extends CommonAdapter<City> implements Filterable, SectionIndexer {
        private List<City> cities;
        private int currentPosition;

        public CityAdapter(Context context, List<City> datas, int layoutId) {
            super(context, datas, layoutId);
            this.cities = datas;
        }

        /**
         * Clears and refills the shared list in place, keeping cityList and the adapter on one
         * object.
         */
        private void replaceData(List<City> cities) {
            this.cities.clear();
            this.cities.addAll(cities);
            notifyDataSetChanged();
        }

        @Override
        public void convert(CommonViewHolder holder, City city) {
            holder.setText(R.id.province_item_text, city.getCityName());
            LinearLayout sortKeyLayout = (LinearLayout) holder.findView(R.id.sort_key_layout);
            TextView sortKeyTxt = (TextView) sortKeyLayout.findViewById(R.id.sort_key);
            // A row shows its letter bar only if it is the first row of its letter; e.g. sort keys
            // FUZHOU then FUAN give section 'F' for both, but only row 0 matches
            // getPositionForSection('F').
            currentPosition = holder.getmCurrentPosition();
            int section = getSectionForPosition(currentPosition);
            if (currentPosition == getPositionForSection(section)) {
                sortKeyTxt.setText(city.getSoctKey().substring(0, 1));
                sortKeyLayout.setVisibility(View.VISIBLE);
            } else {
                sortKeyLayout.setVisibility(View.GONE);
            }
        }


        /**
         * Returns the first character of the row's sort key as an int, e.g. 'X' is 88 for XIAMEN.
         */
        @Override
        public int getSectionForPosition(int position) {
            return cities.get(position)
                    .getSoctKey().charAt(0);
        }

        /**
         * Linear scan from the top, so the result is the first row with that letter; costs up to
         * one pass over the list per call.
         */
        @Override
        public int getPositionForSection(int section) {

            for (int i = 0; i < getCount(); i++) {
                String sortStr = cities.get(i)
                        .getSoctKey();
                char firstChar = sortStr.charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }

            return -1;
        }

        @Override
        public Object[] getSections() {
            return null;
        }

        /**
         * A new Filter is built on each call; filtering reads allCities and the result replaces
         * the shared list.
         */
        @Override
        public Filter getFilter() {
            return new Filter() {

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The list is replaced even on zero matches, so an unmatched search shows an
                    // empty list.
                    cities.clear();
                    cities.addAll((List<City>) results.values);
                    Collections.sort(cities, new PinyinComparator());
                    // Zero matches invalidate the data set instead of only notifying a change.
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Input made only of letters matches against the upper-cased sort key, e.g.
                    // "xia" becomes "XIA" and matches XIAMEN; Chinese input matches the name with
                    // 市 removed; any other input yields an empty result.
                    String filterStr = constraint.toString();
                    FilterResults results = new FilterResults();
                    List<City> filterDateList = new ArrayList<City>();
                    // Before the load task has finished allCities is null, and the result is then
                    // an empty list.
                    if (allCities != null && allCities.size() > 0) {
                        if (SpellUtil.isLetters(filterStr)) {
                            for (City city : allCities) {
                                if (city.getSoctKey().contains(filterStr.toUpperCase())) {
                                    filterDateList.add(city);
                                }
                            }
                        } else if (SpellUtil.isChineseText(filterStr)) {
                            for (City city : allCities) {
                                if (city.getCityName().replace("市","").contains(filterStr)) {
                                    filterDateList.add(city);
                                }
                            }
                        }
                    }
                    results.values = filterDateList;
                    results.count = filterDateList.size();
                    return results;
                }
            };
        }
    }

    /**
     * A-Z排序
     */
    @SuppressWarnings("rawtypes")
    class PinyinComparator implements Comparator {


        /**
         * Raw Comparator, so each argument is cast to City; a non-City element would fail the
         * cast.
         */
        @Override
        public int compare(Object lhs, Object rhs) {
            City cityLhs = (City) lhs;
            City cityRhs = (City) rhs;
            return comparePinyin(cityLhs, cityRhs);
        }

        /**
         * Plain String ordering of full pinyin, so order is by character code of the upper-case
         * strings.
         */
        public int comparePinyin(City o1, City o2) {
            String py1 = "";
            String py2 = "";

            try {
                py1 = o1.getPinyin();
                py2 = o2.getPinyin();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return py1.compareTo(py2);
        }

    }


    /**
     * Filters on every edit, including deletions back to an empty box.
     */
    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            filterCities(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };

    /**
     * Keeps titleLayout as a pinned letter header over the list and slides it up when the next
     * letter's first row reaches it.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            // Skips work while the adapter has no rows, such as before loading or after an
            // unmatched search.
            if (cityAdapter == null || cityAdapter.getCount() <= 0) {
                return;
            }

            // The title is shown once the first city row reaches the top and hidden while the
            // header is visible.
            int headerCount = provinceListView.getHeaderViewsCount();
            if (firstVisibleItem == headerCount) {
                titleLayout.setVisibility(View.VISIBLE);
            } else if (firstVisibleItem < headerCount) {
                titleLayout.setVisibility(View.GONE);
            }

            if (firstVisibleItem >= headerCount) {
                // firstVisibleItem counts the header as 0, so subtracting the header count gives
                // the adapter index of the top city row.
                int pinyinSection = firstVisibleItem - headerCount;
                int section = cityAdapter.getSectionForPosition(pinyinSection);
                // Position of the first row of the next row's letter; it equals pinyinSection + 1
                // only when the next row starts a new letter, and is -1 at the end of the list.
                int nextSecPosition = pinyinSection + 1 < cityAdapter.getCount()
                        ? cityAdapter.getPositionForSection(
                                cityAdapter.getSectionForPosition(pinyinSection + 1))
                        : -1;

                // Text and margin are reset only when the top row changes, not on every pixel of
                // scroll.
                if (firstVisibleItem != lastScrollPosition) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                            .getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);
                    titleText.setText(String.valueOf(cityList
                            .get(cityAdapter.getPositionForSection(section))
                            .getSoctKey().charAt(0)));
                }

                // Runs only when the row after the top one starts a new letter, so the push-up
                // effect happens only at letter boundaries.
                if (nextSecPosition == pinyinSection + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleLayout
                                .getLayoutParams();
                        // The top row's bottom edge drives the offset: with bottom 30 px and title
                        // height 48 px the top margin becomes -18, moving the title up by 18 px;
                        // once bottom is at least the height the margin goes back to 0.
                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            layoutParams.topMargin = (int) pushedDistance;
                            titleLayout.setLayoutParams(layoutParams);
                        } else {
                            if (layoutParams.topMargin != 0) {
                                layoutParams.topMargin = 0;
                                titleLayout.setLayoutParams(layoutParams);
                            }
                        }
                    }
                }
                lastScrollPosition = firstVisibleItem;

            }

        }
    };

    /**
     * The header's text works as a state: the locating text means a request is pending, the error
     * text means a retry is allowed, and any other text is taken as the located city.
     */
    private View.OnClickListener locateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (locateText.getText().equals(getString(R.string.locate_ing))) {
                showToast("请等待定位");
            } else if (locateText.getText().equals(getString(R.string.locate_err))) {
                locateText.setText(getString(R.string.locate_ing));
                requestLocationPermission();

            } else {
                // The located city is returned with 市 stripped, unlike list picks, which return
                // the stored name.
                finishWithCity(locateText.getText().toString().replace("市", ""));
            }

        }
    };


    /**
     * Row positions include the header while it is attached, so row 0 is the header and is
     * ignored, and city rows are read at position - 1.
     */
    private AdapterView.OnItemClickListener cityClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (provinceListView.getHeaderViewsCount() == 0) {
                finishWithCity(cityList.get(position).getCityName());
            } else {
                if (position != 0) {
                    finishWithCity(cityList.get(position - 1).getCityName());
                }
            }
        }
    };

    /**
     * Grid positions index hotCities directly because the grid has no header.
     */
    private AdapterView.OnItemClickListener hotCityClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            finishWithCity(hotCities.get(position).getCityName());
        }
    };


    /**
     * Handles one location result: codes in the first group save coordinates and show the city,
     * codes in the second group show the error text, and any other code leaves the header text
     * unchanged.
     */
    public class ListCityLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            if (location.getAddrStr() != null) {
                LogUtils.logObject(location.getAddrStr());
            }

            // 定位成功的类型码
            if (location.getLocType() == 61 ||
                    location.getLocType() == 161 ||
                    location.getLocType() == 65) {

                // Coordinates are narrowed from double to float before saving, which loses
                // precision.
                SharedPreferencesUtil.getInstance().putFloat("SP_LNG", (float) location.getLongitude());
                SharedPreferencesUtil.getInstance().putFloat("SP_LAT", (float) location.getLatitude());
                // The stored value is a city code made from the name without 市, and is only
                // written when the result includes a city.
                if (location.getCity() != null) {
                    SharedPreferencesUtil.getInstance().putString("SP_LOCAT_CITY",
                            CityUtils.cityNameToCode(location.getCity().replace("市", "")));
                }

                showLocatedCity(location);

            // 定位失败的类型码
            } else if (location.getLocType() == 62 ||
                    location.getLocType() == 63 ||
                    location.getLocType() == 66 ||
                    location.getLocType() == 67 ||
                    location.getLocType() == 68 ||
                    location.getLocType() == 167 ||
                    location.getLocType() == 505 ||
                    location.getLocType() == 162 ||
                    location.getLocType() == 0
                    ) {

                locateText.setText(getString(R.string.locate_err));
            }
            // The client is stopped after every callback, so each start delivers one result
            // handled here.
            locationClient.stop();

        }


    }

    /**
     * Needs locationClient to exist, so startLocation creates it before calling this, and a retry
     * from the header reuses it.
     */
    private void requestLocationPermission() {
        PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                locationClient.start();
                LogUtils.logInfo("===2onGranted===");
            }

            @Override
            public void onDenied() {
                // Denial sets the error text, which lets a later tap on the header ask again.
                showMessage("您已禁止定位,无法获取您当前所在城市");
                locateText.setText(getString(R.string.locate_err));
                LogUtils.logInfo("===2onDenied===");
            }
        });
    }

    /**
     * Builds and configures the client once; location only starts when the permission callback
     * reports it granted.
     */
    private void startLocation() {

        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setScanSpan(0);
        locationClient.setLocOption(option);
        requestLocationPermission();

    }

    /**
     * Switches between browsing and search: empty text restores the header and full list, and any
     * other text removes the header and runs the adapter's filter.
     */
    private void filterCities(String filterStr) {
        // An empty cityList also takes this branch, so while the list is empty any input restores
        // the full list instead of filtering.
        if (cityList.size() < 1 || TextUtils.isEmpty(filterStr)) {
            if (provinceListView.getHeaderViewsCount() == 0) {
                provinceListView.addHeaderView(headerView);
            }
            // Copies allCities into a new list rather than handing it over, so replaceData fills
            // cityList from a separate list; when allCities is still null the list stays empty.
            List<City> emptyData = new ArrayList<City>();
            if (allCities != null) {
                emptyData.addAll(allCities);
            }
            cityAdapter.replaceData(emptyData);
        } else {
            // The header is removed while searching, which is what the click and letter handlers
            // check to decide on the one-row shift.
            if (provinceListView.getHeaderViewsCount() > 0) {
                provinceListView.removeHeaderView(headerView);
            }
            provinceListView.setTextFilterEnabled(true);
            cityAdapter.getFilter().filter(filterStr);
        }

    }

    /**
     * 展示定位到的城市名称
     */
    private void showLocatedCity(BDLocation location) {

        locateText.setText(location.getCity());
        // Enables the header container so taps reach locateClickListener.
        locationContainer.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping and clearing the client ends location work when the screen is destroyed.
        locationClient.stop();
        locationClient = null;
    }

    /**
     * 选中城市后，返回数据给上一个Activity
     */
    private void finishWithCity(String cityName) {

        LogUtils.logObject(cityName);

        Intent intent = new Intent();
        intent.putExtra("cityname", cityName);
        // Picks and the back key all use the same result code with a "cityname" extra.
        setResult(1001, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Back returns the saved city name, falling back to 福州 when none is stored, instead of the
        // located one.
        intent.putExtra("cityname", SharedPreferencesUtil.getInstance().getString("SP_CITY_CN", "福州"));
        setResult(1001, intent);
        super.onBackPressed();
    }
}
