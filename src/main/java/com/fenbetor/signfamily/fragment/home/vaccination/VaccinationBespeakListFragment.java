/*
 * Lists vaccination bookings for the child whose id arrives in the fragment arguments under
 * "childId". onCreateView builds the pull-to-refresh list, reads the id and asks MainController
 * for the list. Results come back later through onEvent, which fills the list for the get-list
 * code and reloads it after a successful cancel. onDestroyView unregisters from the default
 * EventBus before dropping the cached view.
 */
package com.fenbetor.signfamily.fragment.home.vaccination;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.adapter.VaccinationAdapter.VaccineBespeakAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.BabyBespeak;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VaccinationBespeakListFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;

    private View rootView;
    private String childId;
    private List<BabyBespeak> bespeaks;
    private VaccineBespeakAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView==null) {
            rootView = inflater.inflate(R.layout.fragment_vaccination_recode_respeak, container, false);
            ButterKnife.bind(this, rootView);
            // setupRecyclerView creates the bespeaks list that showBespeaks fills later, so it
            // must run before any result arrives. The id must be read before the request uses it.
            setupRecyclerView();
            readArguments();
            requestBespeakList();
        }
        return rootView;
    }

    /**
     * 启动RecyclerView
     */
    public void setupRecyclerView(){
        bespeaks= new ArrayList<>();
        adapter=new VaccineBespeakAdapter(activity, bespeaks);
        mRvSuper.setLayoutManager(new LinearLayoutManager(activity));
        mRvSuper.addItemDecoration(new DividerItemDecoration(activity, R.drawable.line_solid));
        mRvSuper.setAdapterWithProgress(adapter);
        mRvSuper.setRefreshListener(this);
    }

    /**
     * 获取Arguments数据
     */
    private void readArguments(){
        // getArguments must be non-null here. A missing key leaves childId null, and that null is
        // passed on to the request as it is.
        childId=getArguments().getString("childId");
    }

    /**
     * 获取预约列表数据
     */
    private void requestBespeakList(){
        MainController.getInstance().getVaccineBespeakList(childId);
    }

    /**
     * 处理数据事件
     * @param dataEvent 数据事件
     */
    @Override
    public void onEvent(DataEvent dataEvent) {
        // Runs for every event code, including codes this switch ignores.
        dismissProgressDialog();
        switch (dataEvent.getEventCode()){
            case "BABY_VACCINE_APPOINTMENT_GET_BESPEAK_LIST":
                // Ends the refresh indicator whether the list request succeeded or failed.
                mRvSuper.setRefreshing(false);
                if(dataEvent.isSuccess()){
                    // A null result makes showBespeaks throw at addAll.
                    List<BabyBespeak> bespeaks= (List<BabyBespeak>) dataEvent.getResult();
                    showBespeaks(bespeaks);
                }else{
                    showToast(dataEvent.getErrMessage());
                }
                break;
            case "BABY_VACCINE_APPOINTMENT_CANCEL_BESPEAK":
                if(dataEvent.isSuccess()){
                    showToast("取消成功");
                    // After a cancel the list shows as loading and is requested again. The rows
                    // change only when the matching get-list event arrives in the case above.
                    mRvSuper.showProgress();
                    requestBespeakList();
                }else{
                    showToast(dataEvent.getErrMessage());
                }
                break;
        }
    }

    /**
     * 显示预约列表数据
     * @param bespeaks 预约列表数据
     */
    public void showBespeaks(List<BabyBespeak> bespeaks){
        // Clears and refills the field's own list instead of reassigning it, because the adapter
        // was built with that list object. notifyDataSetChanged then redraws all rows.
        this.bespeaks.clear();
        this.bespeaks.addAll(bespeaks);
        adapter .notifyDataSetChanged();
    }

    /**
     * 销毁Fragment
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(rootView!=null) {
            // Unregistering stops onEvent from being called for a fragment whose view is gone.
            EventBus.getDefault().unregister(this);
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
    }

    @Override
    public void onRefresh() {
        requestBespeakList();
    }
}
