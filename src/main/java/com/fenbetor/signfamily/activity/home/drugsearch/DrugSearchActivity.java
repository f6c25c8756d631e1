/*
 * Drug search screen. The user types a keyword or taps a past search, and a spinner picks ordinary
 * or special drugs. A request then goes out through MainController. Each search moves its keyword
 * to the front of a history list, which a four-column grid shows and which is stored as JSON under
 * DRUG_SEARCH_HISTORY in shared preferences. The answer arrives later as a SEARCH_DRUG event in
 * onEvent. That handler closes the progress dialog and then either opens DrugSearchResultActivity
 * with the result map or shows the error message. releaseActivity must run before initData,
 * because initData fills the list and adapter that releaseActivity creates.
 */
package com.fenbetor.signfamily.activity.home.drugsearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.AppContextHolder;
import com.fenbetor.library.widget.spinner.NiceSpinner;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.DrugSearchHistoryAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DrugSearchHistory;
import com.fenbetor.signfamily.util.SharedPreferencesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 药品查询
 */
public class DrugSearchActivity extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.et_search)        EditText                mEtSearch;

    @BindView(R.id.ll_search_history) LinearLayout           mLlSearchHistory;
    @BindView(R.id.spinner_type) NiceSpinner mSpinnerType;
    @BindView(R.id.rv_history)
     RecyclerView mRvHistory;

    /**
     * Backs historyAdapter directly, so every change needs notifyDataSetChanged before the grid
     * shows it.
     */
    private List<DrugSearchHistory> historyList;
    private DrugSearchHistoryAdapter historyAdapter;

    /**
     * Set from the search box when the keyboard search action fires, then read by search().
     */
    private String keyword = "";

    //Json转换器
    private ObjectMapper mapper = new ObjectMapper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout. activity_drug_search);
        ButterKnife.bind(this);
        // Order matters: initData adds saved entries to historyList and notifies historyAdapter,
        // and both are created in this call.
        releaseActivity();
        initData();
    }

    public void releaseActivity() {


        //历史记录列表
        historyList = new ArrayList<>();
        historyAdapter = new DrugSearchHistoryAdapter(historyList);
        historyAdapter.setOnRecyclerViewItemClickListener(this);

        mRvHistory.setLayoutManager(new GridLayoutManager(this,4));
        mRvHistory.setAdapter(historyAdapter);

        //配置搜索框的可见性、Hint属性
        mEtSearch.setVisibility(View.VISIBLE);
        mEtSearch.setHint(getString(R.string.hint_search_drug));

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action starts a query. It uses whatever text the box
                // holds at that moment.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){

                    keyword = mEtSearch.getText().toString();
                    search();
                    AppContextHolder.hideKeyboard(DrugSearchActivity.this);
                }

                // Returning false leaves the key event to default handling after the search has
                // started.
                return false;
            }
        });
    }

    public void initData() {

        //填充spinner内容
        List<String> list = new ArrayList<>();
        list.add( "普通药品");
        list.add("特殊药品");
        mSpinnerType.attachDataSource(list);

        //读取搜索历史
        String searchHistoryStr = SharedPreferencesUtil.getInstance().getString("DRUG_SEARCH_HISTORY", "");
        //加载搜索历史纪录
        if (!TextUtils.isEmpty(searchHistoryStr)) {
            // Jackson needs the element type spelled out. Without it, the parsed list would hold
            // plain maps instead of DrugSearchHistory objects.
            JavaType javaType = mapper.getTypeFactory().constructParametricType(ArrayList.class, DrugSearchHistory.class);
            try {
                List<DrugSearchHistory> searchHistoryList = mapper.readValue(searchHistoryStr, javaType);

                historyList.addAll(searchHistoryList);
                historyAdapter.notifyDataSetChanged();

                mLlSearchHistory.setVisibility(View.VISIBLE);

            } catch (Exception e) {

                // If the stored JSON cannot be parsed, the history section is hidden and the
                // stored string is left as it is.
                mLlSearchHistory.setVisibility(View.GONE);
            }
        }else{

            mLlSearchHistory.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_clear})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_clear:

                // Asks for confirmation before wiping every history entry, both in memory and in
                // storage.
                new MaterialDialog.Builder(this).content(
                        "确定要删除所有记录？")
                        .positiveText(R.string.agree)
                        .negativeText(R.string.cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                                clearHistory();
                            }
                        }).show();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        DrugSearchHistory DrugSearchHistory = historyList.get(position);

        // Removing and then saving the same entry moves the tapped keyword to the top of the grid
        // and keeps its stored type.
        removeHistory(DrugSearchHistory.getName());
        saveHistory(DrugSearchHistory);

        searchDrug(DrugSearchHistory.getName());
    }

    /**
     * Removes only the first entry whose name equals the keyword. Both callers here remove before
     * saving, so each name appears at most once. Returning right after the removal also keeps the
     * loop from reading past the shortened list, since size was taken before the loop.
     */
    public void  removeHistory(String keyword) {

        int size = historyList.size();

        for (int i = 0; i < size; i++) {

            if (keyword.equals(historyList.get(i).getName())) {

                historyList.remove(i);
                return;
            }
        }
    }

    public void clearHistory() {

        mLlSearchHistory.setVisibility(View.GONE);
        historyList.clear();
        historyAdapter.notifyDataSetChanged();

        // Writes an empty string rather than deleting the key, which initData treats the same as
        // having no history.
        SharedPreferencesUtil.getInstance().putString("DRUG_SEARCH_HISTORY", "");
    }


    /**
     *   按当前关键字查询药品
     */
    public void  search() {

        //将搜索词添加到历史记录中
        DrugSearchHistory DrugSearchHistory = new DrugSearchHistory();
        DrugSearchHistory.setName(keyword);
        // Entries made from the search box always get type "1", whatever the spinner shows.
        DrugSearchHistory.setTpye("1");
        removeHistory(keyword);
        saveHistory(DrugSearchHistory);

        searchDrug(keyword);
    }

    /**
     * 查询药品
     */
    public void  searchDrug(String keyword) {

        showLoading();
        // Spinner index 0 maps to type "1" and any other index to "2". For example, with the
        // second entry selected the request goes out with "2".
        MainController.getInstance().loadFirstRecordsPage(keyword, mSpinnerType.getSelectedIndex() == 0 ? "1" : "2");
    }

    /**
     * 保存搜索记录
     */
    public void saveHistory(DrugSearchHistory DrugSearchHistory) {

        // Inserting at index 0 keeps the grid ordered newest first.
        historyList.add(0,DrugSearchHistory);
        historyAdapter.notifyDataSetChanged();

        try {
            // The whole list is rewritten each time. If serialisation fails, the in-memory list is
            // still updated but storage keeps the previous JSON.
            SharedPreferencesUtil.getInstance().putString("DRUG_SEARCH_HISTORY", mapper.writeValueAsString(historyList));
        } catch (Exception e) {

            e.printStackTrace();
        }

        mLlSearchHistory.setVisibility(View.VISIBLE);
    }

    /**
     * 处理事件总线传递过来的事件
     */
    @Override
    public void onEvent(DataEvent dataEvent) {

        // Events with other codes also arrive here and are ignored.
        switch (dataEvent.getEventCode()) {
            case "SEARCH_DRUG"://药品查询结果

                dismissProgressDialog();
                if (dataEvent.isSuccess()) {

                    Map result = (Map) dataEvent.getResult();

                    //跳转搜索结果页
                    Intent intent = new Intent(this, DrugSearchResultActivity.class);
                    // The map goes as a Serializable extra. DrugSearchResultActivity reads its
                    // query, type and data keys.
                    intent.putExtra("data", (Serializable) result);
                    startActivity(intent);
                } else {

                    showToast(dataEvent.getErrMessage());
                }
                break;
        }
    }
}
