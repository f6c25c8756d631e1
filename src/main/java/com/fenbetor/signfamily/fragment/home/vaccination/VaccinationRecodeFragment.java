/*
 * Loads a baby's vaccination history and shows it as a list of records grouped by age in months.
 * On first view creation it registers with the EventBus, shows a blocking loading dialog, takes
 * the baby from the arguments and asks HomeController to fetch the history by the baby's id. The
 * reply arrives as a DataEvent on the main thread. A successful GET_VACCINE_HISTORY result is
 * regrouped into recordList and the adapter is notified, while a failure reveals the empty-record
 * layout. onDestroyView closes the dialog, unregisters and drops the cached view.
 */
package com.fenbetor.signfamily.fragment.home.vaccination;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.adapter.VaccinationAdapter.VaccinationRecordAdapter;
import com.fenbetor.signfamily.controller.HomeController;
import com.fenbetor.signfamily.entity.Baby;
import com.fenbetor.signfamily.entity.Vaccination.VaccinationRecord;
import com.fenbetor.signfamily.entity.Vaccination.VaccinationRecordItem;
import com.fenbetor.signfamily.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VaccinationRecodeFragment extends Fragment {

    private VaccinationRecordAdapter adapter;
    private Baby baby;
    private MaterialDialog dialog;
    private View rootView;

    @BindView(R.id.lv_vaccination_recode)
    ListView mLvVaccintionRecoder;
    @BindView(R.id.ll_no_vaccination_record)
    LinearLayout mLlNoRecord;

    //记录按照月龄的预防接种记录
    private ArrayList<VaccinationRecord> recordList = new ArrayList<>();
    /**
     * Labels line up index by index with the ages table in findAgeIndex, fourteen each, so its
     * result is used directly as an index into this array.
     */
    private String[] ageLabels = {"0月龄","1月龄","2月龄","3月龄","4月龄","5月龄",
                                    "6月龄","8月龄", "9月龄","1岁半", "2周岁","3周岁","4周岁","6周岁"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null){
            // Registered only when a new view is built; onDestroyView unregisters under the
            // matching rootView check, keeping one registration per view.
            EventBus.getDefault().register(this);

            rootView = inflater.inflate(R.layout.fragment_vaccination_recode, container, false);
            ButterKnife.bind(this,rootView);

            loadRecords();
            setupAdapter(rootView);
        }

        return rootView;

    }

    /**
     * The adapter must exist before a GET_VACCINE_HISTORY event is handled, since onEvent calls
     * notifyDataSetChanged on it.
     */
    private void setupAdapter(View rootView) {

        adapter = new VaccinationRecordAdapter(getActivity(),recordList);
        mLvVaccintionRecoder.setAdapter(adapter);

        mLvVaccintionRecoder.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    // 加载记录数据
    private void loadRecords() {
        showLoading("加载中...");
        mLlNoRecord.setVisibility(View.GONE);
        Bundle args = getArguments();
        // Throws a NullPointerException if no arguments were set; the Baby must be stored under
        // this key.
        baby = (Baby) args.getSerializable("intent_vaccination_record");
        HomeController.getInstance().getVaccinationRecord(baby.get_id());
    }

    /**
     * 接收数据
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOnMainThread(DataEvent event){

            onEvent(event);
    }

    private void onEvent(DataEvent event) {
        // The dialog is hidden before the event code is checked, so any DataEvent posted on the
        // bus closes it.
        hideLoading();

        switch (event.getEventCode()) {
            case "GET_VACCINE_HISTORY":

                if (event.isSuccess()) {
                    // Unchecked cast: the result is taken to be a list of VaccinationRecordItem.
                    groupRecordsByAge((List<VaccinationRecordItem>)event.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    // Only a failed request shows the empty layout; a successful but empty result
                    // leaves it hidden over an empty list.
                    mLlNoRecord.setVisibility(View.VISIBLE);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 将预防接种记录，按照月龄分组
     * */
    private void groupRecordsByAge(List<VaccinationRecordItem> list){

        // recordList is cleared and refilled in place. Items are sorted by their natural order and
        // then reversed. Consecutive items with the same month age at vaccination form one record,
        // labelled through findAgeIndex. For example, ages 0, 0, 2 give one record at index 0
        // holding two items and one at index 2 holding one item. Equal ages that are not adjacent
        // after sorting become separate records, and a null list leaves recordList empty.
        recordList.clear();

        if (list != null){

            Collections.sort(list);
            Collections.reverse(list);

            ArrayList<VaccinationRecordItem> sublist = null;

            // -1 means no group is open yet, so the first item never flushes a previous group.
            int currentAge = -1, age;

            for (int i = 0; i < list.size(); i++) {
                //获取某一次接种时的年龄，并与records表所列出的年龄段比较
                age = DateUtil.getMonthsBetween(list.get(i).getHR42_02_065(),baby.getChildBirthDay());



                if (age == currentAge) {  //年龄相同，表示为同一组，同一个tap中的adapter
                    sublist.add(list.get(i));

                    //若为最后一次，此时可将这组接种记录添加到记录列表中了
                    if (i == list.size() - 1){

                        int recordCount = findAgeIndex(currentAge);
                        VaccinationRecord vacRecord = new VaccinationRecord(ageLabels[recordCount],sublist);//设置年龄段
                        recordList.add(vacRecord);
                    }
                } else {
                    // Closes the previous group when the age changes; skipped for the first item.
                    if (currentAge != -1){

                        int recordCount = findAgeIndex(currentAge);
                        VaccinationRecord vacRecord = new VaccinationRecord(ageLabels[recordCount],sublist);//设置年龄段
                        recordList.add(vacRecord);
                    }

                    //年龄不同，开始新的一组
                    sublist = new ArrayList<>();
                    sublist.add(list.get(i));

                    if (i == list.size() - 1){

                        int recordCount = findAgeIndex(age);
                        VaccinationRecord vacRecord = new VaccinationRecord(ageLabels[recordCount],sublist);//设置年龄段
                        recordList.add(vacRecord);
                    }
                }
                currentAge = age;
            }

        }

    }

    /**
     * Posts to the UI thread. It builds a new non-cancelable, indeterminate progress dialog only
     * when none is showing, so repeated calls do not stack dialogs.
     */
    public void showLoading(final String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog == null || !dialog.isShowing()) {
                    dialog = new MaterialDialog.Builder(getActivity())
                            .content(message)
                            .contentGravity(GravityEnum.CENTER)
                            .cancelable(false)
                            .canceledOnTouchOutside(false)
                            .progressIndeterminateStyle(false)
                            .progress(true, 0)
                            .show();
                }
            }
        });
    }

    public void hideLoading() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed directly here rather than through hideLoading.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (rootView != null) {
            EventBus.getDefault().unregister(this);
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
    }

    //根据月龄，从月龄数组中找到对应的下标
    private int findAgeIndex(int currentAge){

        // Maps a whole month age to a label index. An exact match gives that position, and a value
        // strictly between two entries gives the higher one's position. 72 or more gives 13, and
        // negatives give -1. For example, 7 falls between 6 and 8, returning 7, and 12 falls
        // between 9 and 18, returning 9. 100 fails the first two tests at i = 0 and returns 13 at
        // once.
        int ages[] = {0,1,2,3,4,5,6,8,9,18,24,36,48,72};
        int index = -1;

        if (ages[0] > currentAge){

            index = -1;
        }else {

            for (int i = 0; i < ages.length - 1; i++) {

                if (ages[i] == currentAge){
                    index = i;
                    break;
                }else if (ages[i] < currentAge && currentAge < ages[i+1]){

                    index = i + 1;
                    break;
                }else if (currentAge >= ages[ages.length -1]){

                    index = ages.length - 1;
                    break;
                }
            }
        }

        return index;
    }
}
