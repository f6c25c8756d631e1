/*
 * Shows one age group's vaccines in a list under an expected-date heading. The owner must call
 * setPlanData and setPretendDate before the view is created, because refreshView reads both just
 * once when onCreateView first inflates and binds the layout. Setter calls made after that do not
 * change a view already built. onDestroyView detaches and clears the cached root, so the next view
 * creation rebuilds the list from whatever the fields then hold.
 */
package com.fenbetor.signfamily.fragment.home.vaccination;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.adapter.VaccinationAdapter.VaccinationPlanItemAdapter;
import com.fenbetor.signfamily.entity.Vaccination.VaccinationPlan;

import java.util.ArrayList;

public class VaccinationPlanItemFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ArrayList<VaccinationPlan> planData;
    private String pretendDate;
    private VaccinationPlanItemAdapter adapter;
    private View rootView;

    @BindView(R.id.lv_vaccination_plan_item)
    ListView mLvVaccinationPlanItem;
    @BindView(R.id.tv_pretend_date)
    TextView mTvPretendDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null){
            rootView = inflater.inflate(R.layout.layout_vaccination_plan_item, container, false);
            ButterKnife.bind(this,rootView);

            refreshView();
            bindItemClick();
        }

        return rootView;
    }

    private void refreshView() {

        // A null pretendDate is concatenated as the text "null" after the label.
        mTvPretendDate.setText("预计："+pretendDate);
        adapter = new VaccinationPlanItemAdapter(getActivity(),planData);
        mLvVaccinationPlanItem.setAdapter(adapter);
    }

    private void bindItemClick() {

        // The fragment itself serves as the row click listener.
        mLvVaccinationPlanItem.setOnItemClickListener(this);
    }

    /**
     * 传递疫苗数组
     * */
    public void setPlanData(ArrayList<VaccinationPlan> planData) {
        this.planData = planData;
    }

    /**
     * 传递预计时间
     * */
    public void setPretendDate(String pretendDate) {
        this.pretendDate = pretendDate;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
    }
}
