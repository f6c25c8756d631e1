/*
 * Shows a fixed vaccination schedule as a scrolling list. On the first onCreateView it inflates
 * the layout, binds mRvSuper, builds the schedule rows in memory and attaches a
 * VaccinationTableAdapter over them. The inflated view is cached in rootView, so later
 * onCreateView calls return it unchanged without rebuilding anything. onDestroyView detaches the
 * view from its parent and clears the cache, so the next onCreateView starts over.
 */
package com.fenbetor.signfamily.fragment.home.vaccination;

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
import com.fenbetor.signfamily.adapter.VaccinationAdapter.VaccinationTableAdapter;
import com.fenbetor.signfamily.entity.Vaccination.VaccinationTable;

import java.util.ArrayList;

public class VaccinationTableFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind through the generated binding class; it stays null until bind
     * runs.
     */
    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;

    private VaccinationTableAdapter adapter;
    /**
     * Schedule rows in display order, one entry per dose.
     */
    private ArrayList<VaccinationTable> tables;
    /**
     * Cached inflated view; non-null means the fragment's UI is already built.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the first call after creation, or after onDestroyView nulls the cache, inflates,
        // binds and fills the list; otherwise the existing view is reused as is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_vaccination_table, container, false);
            // Binding must come before initRecyclerView, which dereferences mRvSuper.
            ButterKnife.bind(this, rootView);

            // initData must run first because the adapter is constructed with the tables list,
            // which is null before initData.
            initData();
            initRecyclerView();
        }
        return rootView;
    }

    private void initRecyclerView() {
        // The adapter receives the tables reference built by initData, so the rows it shows are
        // exactly those entries.
        adapter = new VaccinationTableAdapter(tables);

        // activity is not declared here, so it comes from BaseFragment.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mRvSuper.setLayoutManager(mLayoutManager);
        // Draws the line_solid drawable as a divider between rows.
        mRvSuper.addItemDecoration(new DividerItemDecoration(activity, R.drawable.line_solid));
        mRvSuper.setAdapter(adapter);
    }

    private void initData() {
        tables = new ArrayList<>();

        // The variable is reassigned to a new object before each add. Reusing one instance would
        // put the same object in the list repeatedly, and every row would show the last values
        // set.
        VaccinationTable table = new VaccinationTable();
        table.setItem("卡介苗");
        table.setFinish(1);
        table.setAge("0月龄");
        tables.add(table);

        table = new VaccinationTable();
        table.setItem("乙肝疫苗");
        table.setFinish(1);
        table.setAge("0月龄");
        tables.add(table);
        table = new VaccinationTable();
        table.setItem("乙肝疫苗");
        table.setFinish(2);
        table.setAge("1月龄");
        tables.add(table);
        table = new VaccinationTable();
        table.setItem("乙肝疫苗");
        table.setFinish(3);
        table.setAge("6月龄");
        tables.add(table);

        table = new VaccinationTable();
        table.setItem("脊髓灰质炎减毒活疫苗");
        table.setFinish(1);
        table.setAge("2月龄");
        tables.add(table);
        table = new VaccinationTable();
        table.setItem("脊髓灰质炎减毒活疫苗");
        table.setFinish(2);
        table.setAge("3月龄");
        tables.add(table);
        table = new VaccinationTable();
        table.setItem("脊髓灰质炎减毒活疫苗");
        table.setFinish(3);
        table.setAge("4月龄");
        tables.add(table);
        table = new VaccinationTable();
        table.setItem("脊髓灰质炎减毒活疫苗");
        table.setFinish(4);
        table.setAge("4岁");
        tables.add(table);

        table = new VaccinationTable();
        table.setItem("无细胞百白破疫苗");
        table.setFinish(1);
        table.setAge("3月龄");
        tables.add(table);
        table = new VaccinationTable();
        table.setItem("无细胞百白破疫苗");
        table.setFinish(2);
        table.setAge("4月龄");
        tables.add(table);
        table = new VaccinationTable();
        table.setItem("无细胞百白破疫苗");
        table.setFinish(3);
        table.setAge("5月龄");
        tables.add(table);
        table = new VaccinationTable();
        table.setItem("无细胞百白破疫苗");
        table.setFinish(4);
        table.setAge("18-24月龄");
        tables.add(table);

        table = new VaccinationTable();
        table.setItem("白破二联疫苗");
        table.setFinish(1);
        table.setAge("6岁");
        tables.add(table);

        table = new VaccinationTable();
        table.setItem("麻风二联疫苗");
        table.setFinish(1);
        table.setAge("8月龄");
        tables.add(table);

        table = new VaccinationTable();
        table.setItem("麻腮风三联疫苗");
        table.setFinish(1);
        table.setAge("18-24月龄");
        tables.add(table);

        table = new VaccinationTable();
        table.setItem("乙脑减毒活疫苗");
        table.setFinish(1);
        table.setAge("8月龄");
        tables.add(table);
        table = new VaccinationTable();
        table.setItem("乙脑减毒活疫苗");
        table.setFinish(2);
        table.setAge("2岁");
        tables.add(table);

        table = new VaccinationTable();
        table.setItem("A群流脑疫苗");
        table.setFinish(1);
        table.setAge("6月龄");
        tables.add(table);
        table = new VaccinationTable();
        table.setItem("A群流脑疫苗");
        table.setFinish(2);
        table.setAge("9月龄");
        tables.add(table);

        table = new VaccinationTable();
        table.setItem("A+C群流脑疫苗");
        table.setFinish(1);
        table.setAge("3岁");
        tables.add(table);
        table = new VaccinationTable();
        table.setItem("A+C群流脑疫苗");
        table.setFinish(2);
        table.setAge("6岁");
        tables.add(table);

        table = new VaccinationTable();
        table.setItem("甲肝减毒活疫苗");
        table.setFinish(1);
        table.setAge("18月龄");
        tables.add(table);

    }

    @Override
    public void onDestroyView() {
        // After super, the cached view is removed from its parent so a rebuilt one can be attached
        // later.
        super.onDestroyView();
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            // Clearing the cache makes the next onCreateView inflate, bind and build the list
            // afresh.
            rootView = null;
        }
    }
}
