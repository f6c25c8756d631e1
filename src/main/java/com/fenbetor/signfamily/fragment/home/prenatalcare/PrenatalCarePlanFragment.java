/*
 * Shows a fixed prenatal care plan whose dates come from the pregnant user's record. A bundled raw
 * JSON resource is read into one string and parsed into plan objects. The first ten plans then get
 * date ranges counted in whole weeks from the date in the first check record. Only after that is
 * the adapter built over the list. The root view is inflated once and cached until onDestroyView
 * detaches and clears it.
 */
package com.fenbetor.signfamily.fragment.home.prenatalcare;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.adapter.prenatalcare.PrenatalPlanAdapter;
import com.fenbetor.signfamily.controller.MineController;
import com.fenbetor.signfamily.entity.prenatalcare.PrenatalCarePlan;
import com.fenbetor.signfamily.entity.prenatalcare.PrenatalCareRecord;
import com.fenbetor.signfamily.util.DateUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 孕期保健计划
 */
public class PrenatalCarePlanFragment extends BaseFragment {

    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;

    private View rootView;
    private List<PrenatalCarePlan> plans = new ArrayList<>();
    private PrenatalPlanAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_prenatal_care_plan,container,false);
            ButterKnife.bind(this,rootView);
            // This must run before setupRecyclerView, because loadPlans replaces the plans field;
            // building the adapter first would hand it the original empty list.
            loadPlans();
            setupRecyclerView();
        }
        return rootView;
    }

    /**
     * 初始化RecyclerView
     */
    private void setupRecyclerView(){
        adapter=new PrenatalPlanAdapter(plans);
        mRvSuper.setLayoutManager(new LinearLayoutManager(activity));
        mRvSuper.addItemDecoration(new DividerItemDecoration(activity,R.drawable.line_solid));
        mRvSuper.setAdapterWithProgress(adapter);
    }

    /**
     * 加载孕期保健计划数据
     */
    private void loadPlans(){
        String planJson=readStream(getResources().openRawResource(R.raw.prnatalcare_plan));
        plans=parsePlans(planJson);
        // Dates are set after parsing, so any date values in the JSON are overwritten for the
        // first ten plans.
        setPlanDates(plans);
    }

    /**
     * 为孕期保健计划设置日期
     */
    private void setPlanDates(List<PrenatalCarePlan> plans) {
        // A null or empty list is left alone. Any other list needs at least ten plans, because
        // indices 0 to 9 are set and a shorter list throws IndexOutOfBoundsException.
        if (plans == null || plans.isEmpty()) return;
        List<PrenatalCareRecord> checkInfo = MineController.getInstance().getPregnantInfo().getCheckInfo();
        // Every range counts from the first check record's HYSJ value. After
        // DateUtil.normalizeDate it must parse as yyyy-MM-dd, or calculateDateRange returns null
        // for each plan.
        String lastMenstrualPeriod = DateUtil.normalizeDate(checkInfo.get( 0 ).getHYSJ());
        // The pairs are pregnancy weeks. Equal numbers give a single date, so plan 0 gets the date
        // 12 weeks (84 days) after the start.
        plans.get( 0 ).setDate( calculateDateRange( lastMenstrualPeriod , 12 , 12 ) );
        // Plan 1 spans weeks 16 to 20, from 112 to 140 days after the start, with the R.string.to
        // text between the two dates.
        plans.get( 1 ).setDate( calculateDateRange( lastMenstrualPeriod , 16 , 20 ) );
        plans.get( 2 ).setDate( calculateDateRange( lastMenstrualPeriod , 20 , 24 ) );
        plans.get( 3 ).setDate( calculateDateRange( lastMenstrualPeriod , 28 , 30 ) );
        plans.get( 4 ).setDate( calculateDateRange( lastMenstrualPeriod , 32 , 34 ) );
        plans.get( 5 ).setDate( calculateDateRange( lastMenstrualPeriod , 36 , 36 ) );
        plans.get( 6 ).setDate( calculateDateRange( lastMenstrualPeriod , 37 , 37 ) );
        plans.get( 7 ).setDate( calculateDateRange( lastMenstrualPeriod , 38 , 38 ) );
        plans.get( 8 ).setDate( calculateDateRange( lastMenstrualPeriod , 39 , 39 ) );
        plans.get( 9 ).setDate( calculateDateRange( lastMenstrualPeriod , 40 , 40 ) );
    }

    /**
     * 销毁页面
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached view and nulling it makes the next onCreateView inflate, parse and
        // date the plans again.
        if(rootView!=null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
    }

    /**
     * 解析孕期保健计划JSON数据
     * @param planJson 孕期保健计划JSON数据
     * @return 孕期保健计划列表
     */
    public List<PrenatalCarePlan> parsePlans(String planJson){
        List<PrenatalCarePlan> plans=new ArrayList<>();
        try{
            // Malformed JSON, or a plan missing any of the four string keys, throws JSONException.
            // That ends parsing and returns only the plans read before it, possibly none.
            JSONArray planArray=new JSONArray(planJson);
            for(int i=0;i<planArray.length();++i){
                JSONObject planJsonObject=planArray.getJSONObject(i);
                String order=planJsonObject.getString("order");
                String date=planJsonObject.getString("date");
                String prenatalDate=planJsonObject.getString("prenatalDate");
                String item=planJsonObject.getString("item");
                PrenatalCarePlan plan=new PrenatalCarePlan(order,date,prenatalDate,item);
                plans.add(plan);
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
        return plans;
    }

    /**
     * 读出孕期保健计划流文件，转换成字符串
     * @param is 读出孕期保健计划流文件
     * @return 孕期保健计划字符串
     */
    private String readStream(InputStream is) {
        // Uses the platform default charset. Lines are joined without separators, which JSON text
        // tolerates.
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader reader = new BufferedReader(isr);
        StringBuilder builder = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // On a read error the text read so far is returned, and parsePlans may then reject it
            // as malformed.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    /**
     * 根据起始日期计算具体孕周对应的日期范围
     * @param menstrualPeriod 起始日期，格式为“yyyy-MM-dd”
     * @param start 范围开始的孕周
     * @param end 范围结束的孕周
     * @return 具体孕周对应的日期范围字符串。
     * 如果开始与结束孕周相同，只返回一个“yyyy-MM-dd”格式的日期；
     * 否则返回两个日期，中间以R.string.to的文字连接；
     * 日期解析失败时返回null
     */
    private String calculateDateRange(String menstrualPeriod,int start,int end){
        // Zero weeks passes this check; only negative values or a start after the end throw.
        if (start < 0 || end < 0 || start > end) {
            throw new IllegalArgumentException("rangFrom must > 0 and rangTo must > 0 or rangFrom can't more than rangTo");
        }
        String result = null;
        try {
            StringBuilder builder = new StringBuilder();
            // A new formatter is made on each call, and its own calendar is used, so the week
            // additions and the formatting share one calendar.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = dateFormat.getCalendar();
            //解析并设置起始日期
            calendar.setTime(dateFormat.parse(menstrualPeriod));
            if (start == end) {
                // Adding to WEEK_OF_MONTH moves the date by whole seven-day weeks and carries over
                // into later months and years.
                calendar.add(Calendar.WEEK_OF_MONTH,start);
                builder.append(dateFormat.format(calendar.getTime()));
            } else {
                calendar.add(Calendar.WEEK_OF_MONTH,start);
                builder.append(dateFormat.format(calendar.getTime()));
                builder.append(activity.getString( R.string.to ));

                // The calendar already sits at the start week, so only the difference is added.
                // For 28 to 30 that is 2 more weeks, ending 210 days after the start.
                calendar.add(Calendar.WEEK_OF_MONTH,end-start);
                builder.append(dateFormat.format(calendar.getTime()));
            }
            result = builder.toString();
        } catch (ParseException e) {
            // On a parse failure the result stays null, and the caller stores that null as the
            // plan's date.
            e.printStackTrace();
        }
        return result;
    }
}
