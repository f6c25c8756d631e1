/*
 * Shows a fixed free-vaccination schedule as a two-level list, where each group is an age in
 * months and each child is a vaccine with the dose number given at that age. onCreateView binds
 * the view, fills groupList in initData, then attaches the inner adapter. The adapter reads
 * groupNames for group titles and groupList for children, matching them by index. Each group row's
 * arrow keeps its angle, 0 or 180, in the ImageView's tag. The group click handler and
 * getGroupView both read and update that tag so the arrow follows the expanded state.
 */
package com.fenbetor.signfamily.fragment.home.vaccination;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.Vaccination.VaccinationTable;
import com.fenbetor.signfamily.util.UIUtil;

import java.util.ArrayList;

/**
 * 主页----免费疫苗
 *
 */

public class VaccinationFreeFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView and null before that; the binding's unbind sets
     * it back to null.
     */
    @BindView(R.id.elv_vaccination)
    ExpandableListView mExpandableListView;

    /**
     * Group titles, where index i labels groupList.get(i). This array and the order of the
     * groupList.add calls in initData must stay in step, with 14 entries each. getGroupCount uses
     * this length while getChildrenCount indexes groupList, so the two sizes must match.
     */
    private String[] groupNames = {"0月龄","1月龄","2月龄","3月龄","4月龄","5月龄",
                        "6月龄","8月龄","9月龄","18月龄","24月龄","36月龄","48月龄","72月龄"};
    /**
     * One list of rows per age group, in groupNames order; initData replaces it with a new list
     * each time it runs.
     */
    private ArrayList<ArrayList<VaccinationTable>> groupList;
    private VaccinationExpandableAdapter adapter;

    /**
     * Cached layout: while it is non-null, onCreateView returns it without inflating, binding or
     * rebuilding the data again.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_vaccination_free, container, false);
            // Binding must come first, because setupExpandableList calls methods on
            // mExpandableListView.
            ButterKnife.bind(this, rootView);

            // initData runs before initView because the adapter attached there reads groupList for
            // its child counts.
            initData();
            initView();
        }
        return rootView;
    }

    private void initView() {
        setupExpandableList();
    }

    /**
     * Builds groupList by hand. Each VaccinationTable holds a vaccine name and, through setFinish,
     * the dose number that getChildView prints. The same vaccine reappears in later groups with a
     * rising number: the first hepatitis B entry is dose 1 at 0 months, 2 at 1 month and 3 at 6
     * months. tableDate is reused as a variable, but each row is a new object added before the
     * variable is reassigned.
     */
    private void initData() {
        //0月龄
        groupList = new ArrayList<>();
        ArrayList<VaccinationTable> list0 = new ArrayList<>();

        VaccinationTable tableDate = new VaccinationTable();
        tableDate.setItem("皮内注射用卡介苗");
        tableDate.setFinish(1);
        list0.add(tableDate);

        tableDate = new VaccinationTable();
        tableDate.setItem("重组乙型肝炎疫苗(酿酒酵母)");
        tableDate.setFinish(1);
        list0.add(tableDate);


        tableDate = new VaccinationTable();
        tableDate.setItem("重组乙型肝炎疫苗(汉逊酵母)(一类)");
        tableDate.setFinish(1);
        list0.add(tableDate);
        // Each groupList.add closes one age group; this first add becomes index 0, paired with
        // groupNames[0].
        groupList.add(list0);


//1月龄
        ArrayList<VaccinationTable> list1 = new ArrayList<>();

        tableDate = new VaccinationTable();
        tableDate.setItem("重组乙型肝炎疫苗(酿酒酵母)");
        tableDate.setFinish(2);
        list1.add(tableDate);


        tableDate = new VaccinationTable();
        tableDate.setItem("重组乙型肝炎疫苗(汉逊酵母)(一类)");
        tableDate.setFinish(2);
        list1.add(tableDate);
        groupList.add(list1);

//2月龄
        ArrayList<VaccinationTable> list2 = new ArrayList<>();


        tableDate = new VaccinationTable();
        tableDate.setItem("脊髓灰质炎减毒活疫苗(人二倍体细胞)");
        tableDate.setFinish(1);
        list2.add(tableDate);


        tableDate = new VaccinationTable();
        tableDate.setItem("脊髓灰质炎减毒活疫苗(猴肾细胞)");
        tableDate.setFinish(1);
        list2.add(tableDate);


        tableDate = new VaccinationTable();
        tableDate.setItem("脊髓灰质炎减毒活疫苗(液体)");
        tableDate.setFinish(1);
        list2.add(tableDate);
        groupList.add(list2);

//3月龄
        ArrayList<VaccinationTable> list3 = new ArrayList<>();


        tableDate = new VaccinationTable();
        tableDate.setItem("脊髓灰质炎减毒活疫苗(人二倍体细胞)");
        tableDate.setFinish(2);
        list3.add(tableDate);


        tableDate = new VaccinationTable();
        tableDate.setItem("脊髓灰质炎减毒活疫苗(猴肾细胞)");
        tableDate.setFinish(2);
        list3.add(tableDate);


        tableDate = new VaccinationTable();
        tableDate.setItem("脊髓灰质炎减毒活疫苗(液体)");
        tableDate.setFinish(2);
        list3.add(tableDate);


        tableDate = new VaccinationTable();
        tableDate.setItem("吸附百白破联合疫苗");
        tableDate.setFinish(1);
        list3.add(tableDate);

        tableDate = new VaccinationTable();
        tableDate.setItem("吸附无细胞百白破疫苗");
        tableDate.setFinish(1);
        list3.add(tableDate);
        groupList.add(list3);

//4月龄
        ArrayList<VaccinationTable> list4 = new ArrayList<>();


        tableDate = new VaccinationTable();
        tableDate.setItem("脊髓灰质炎减毒活疫苗(人二倍体细胞)");
        tableDate.setFinish(3);
        list4.add(tableDate);


        tableDate = new VaccinationTable();
        tableDate.setItem("脊髓灰质炎减毒活疫苗(猴肾细胞)");
        tableDate.setFinish(3);
        list4.add(tableDate);


        tableDate = new VaccinationTable();
        tableDate.setItem("脊髓灰质炎减毒活疫苗(液体)");
        tableDate.setFinish(3);
        list4.add(tableDate);


        tableDate = new VaccinationTable();
        tableDate.setItem("吸附百白破联合疫苗");
        tableDate.setFinish(2);
        list4.add(tableDate);

        tableDate = new VaccinationTable();
        tableDate.setItem("吸附无细胞百白破疫苗");
        tableDate.setFinish(2);
        list4.add(tableDate);
        groupList.add(list4);

//5月龄
        ArrayList<VaccinationTable> list5 = new ArrayList<>();


        tableDate = new VaccinationTable();
        tableDate.setItem("吸附百白破联合疫苗");
        tableDate.setFinish(3);
        list5.add(tableDate);

        tableDate = new VaccinationTable();
        tableDate.setItem("吸附无细胞百白破疫苗");
        tableDate.setFinish(3);
        list5.add(tableDate);
        groupList.add(list5);

//6月龄
        ArrayList<VaccinationTable> list6 = new ArrayList<>();


        tableDate = new VaccinationTable();
        tableDate.setItem("重组乙型肝炎疫苗(酿酒酵母)");
        tableDate.setFinish(3);
        list6.add(tableDate);


        tableDate = new VaccinationTable();
        tableDate.setItem("重组乙型肝炎疫苗(汉逊酵母)(一类)");
        tableDate.setFinish(3);
        list6.add(tableDate);



        tableDate = new VaccinationTable();
        tableDate.setItem("A群脑膜炎球菌多糖疫苗");
        tableDate.setFinish(1);
        list6.add(tableDate);
        groupList.add(list6);

//8月龄
        ArrayList<VaccinationTable> list8 = new ArrayList<>();


        tableDate = new VaccinationTable();
        tableDate.setItem("麻疹减毒活疫苗");
        tableDate.setFinish(1);
        list8.add(tableDate);

        tableDate = new VaccinationTable();
        tableDate.setItem("麻疹风疹联合减毒活疫苗");
        tableDate.setFinish(1);
        list8.add(tableDate);

        tableDate = new VaccinationTable();
        tableDate.setItem("乙型脑炎减毒活疫苗");
        tableDate.setFinish(1);
        list8.add(tableDate);
        groupList.add(list8);

//9月龄
        ArrayList<VaccinationTable> list9 = new ArrayList<>();


        tableDate = new VaccinationTable();
        tableDate.setItem("A群脑膜炎球菌多糖疫苗");
        tableDate.setFinish(2);
        list9.add(tableDate);
        groupList.add(list9);

//18月龄
        ArrayList<VaccinationTable> list18 = new ArrayList<>();


        tableDate = new VaccinationTable();
        tableDate.setItem("吸附百白破联合疫苗");
        tableDate.setFinish(4);
        list18.add(tableDate);

        tableDate = new VaccinationTable();
        tableDate.setItem("吸附无细胞百白破联合疫苗");
        tableDate.setFinish(4);
        list18.add(tableDate);

        tableDate = new VaccinationTable();
        tableDate.setItem("麻疹减毒活疫苗");
        tableDate.setFinish(2);
        list18.add(tableDate);

        tableDate = new VaccinationTable();
        tableDate.setItem("麻疹腮腺炎风疹联合减毒活疫苗");
        tableDate.setFinish(1);
        list18.add(tableDate);

        tableDate = new VaccinationTable();
        tableDate.setItem("甲型肝炎减毒活疫苗");
        tableDate.setFinish(1);
        list18.add(tableDate);
        groupList.add(list18);

//24月龄
        ArrayList<VaccinationTable> list24 = new ArrayList<>();


        tableDate = new VaccinationTable();
        tableDate.setItem("乙型脑炎减毒活疫苗");
        tableDate.setFinish(2);
        list24.add(tableDate);
        groupList.add(list24);

//36月龄
        ArrayList<VaccinationTable> list36 = new ArrayList<>();


        tableDate = new VaccinationTable();
        tableDate.setItem("A+C群脑膜炎球菌多糖疫苗");
        tableDate.setFinish(1);
        list36.add(tableDate);
        groupList.add(list36);

//48月龄
        ArrayList<VaccinationTable> list48 = new ArrayList<>();


        tableDate = new VaccinationTable();
        tableDate.setItem("脊髓灰质炎减毒活疫苗(人二倍体细胞)");
        tableDate.setFinish(4);
        list48.add(tableDate);

        tableDate = new VaccinationTable();
        tableDate.setItem("脊髓灰质炎减毒活疫苗(猴肾细胞)");
        tableDate.setFinish(4);
        list48.add(tableDate);

        tableDate = new VaccinationTable();
        tableDate.setItem("脊髓灰质炎减毒活疫苗(液体)");
        tableDate.setFinish(4);
        list48.add(tableDate);
        groupList.add(list48);

//72月龄
        ArrayList<VaccinationTable> list72 = new ArrayList<>();


        tableDate = new VaccinationTable();
        tableDate.setItem("吸附白喉破伤风联合疫苗");
        tableDate.setFinish(1);
        list72.add(tableDate);

        tableDate = new VaccinationTable();
        tableDate.setItem("A+C群脑膜炎球菌多糖疫苗");
        tableDate.setFinish(2);
        list72.add(tableDate);


        // Fourteenth and last add, matching the fourteen entries of groupNames.
        groupList.add(list72);

    }

    public void setupExpandableList() {
        // Removes the built-in indicator, since the arrow ImageView in each group row takes its
        // place.
        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Turns the arrow before the list changes state. For example, a collapsed row has
                // tag 0, so rotateView gets false and the tag becomes 180. When the row is then
                // redrawn as expanded, getGroupView finds tag 180 equal to its angle and does not
                // turn it again.
                ImageView imgArrow = (ImageView) v.findViewById(R.id.img);
                if ((int) imgArrow.getTag() == 180) {
                    UIUtil.rotateView(activity, imgArrow, true);
                    imgArrow.setTag(0);
                } else {
                    UIUtil.rotateView(activity, imgArrow, false);
                    imgArrow.setTag(180);
                }
                // Returning false lets ExpandableListView go on to expand or collapse the group
                // itself.
                return false;
            }
        });
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Child taps are not consumed and do nothing else.
                return false;
            }
        });
        // Uses the fragment's activity as the context for inflating every row.
        adapter = new VaccinationExpandableAdapter(activity);
        mExpandableListView.setAdapter(adapter);

    }

    /**
     * Holds no data of its own; it reads groupNames and groupList from the enclosing fragment on
     * every call.
     */
    class VaccinationExpandableAdapter extends BaseExpandableListAdapter {
        private Context context;

        public VaccinationExpandableAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getGroupCount() {
            return groupNames.length;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Throws if groupList has no list at groupPosition, which is why it must have as many
            // entries as groupNames.
            return groupList.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int i) {
            return getGroupTitle(i);
        }

        public String getGroupTitle(int groupPosition) {
            return groupNames[groupPosition];
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildItem(groupPosition, childPosition);
        }

        public VaccinationTable getChildItem(int groupPosition, int childPosition) {
            return groupList.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int i) {
            // Ids are plain positions. hasStableIds can answer true because the groups and rows
            // are fixed once initData has run.
            return i;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
            GroupViewHolder holder = null;
            if (convertView == null) {
                // New row: its views are looked up once and kept in a GroupViewHolder stored as
                // the row's tag, so reused rows skip findViewById.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_team_group, null);
                holder = new GroupViewHolder();
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.imgArrow = (ImageView) convertView.findViewById(R.id.img);
                // A newly inflated row starts pointing down with tag 0, the state the click
                // handler reads as not rotated. Every row's arrow is then matched to isExpanded
                // below.
                holder.imgArrow.setImageResource(R.drawable.icon_arrow_down);

                holder.imgArrow.setTag(0);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }

            // The title is rebound on reuse, and the arrow and its tag are turned to match
            // isExpanded.
            holder.tvName.setText(getGroupTitle(groupPosition));
            // A recycled row keeps the arrow angle it last had. For example, a row last drawn
            // expanded (tag 180) that is now shown for a collapsed group gets angle 0, so it is
            // turned with true and retagged 0.
            int angle = isExpanded ? 180 : 0;
            if ((int) holder.imgArrow.getTag() != angle) {
                UIUtil.rotateView(activity, holder.imgArrow, !isExpanded);
                holder.imgArrow.setTag(angle);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
            ChildViewHolder holder = null;
            if (convertView == null) {
                // Same holder pattern as the group rows, with a ChildViewHolder for the name and
                // the dose number.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_vaccination_free, null);
                holder = new ChildViewHolder();
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tvNumber = (TextView) convertView.findViewById(R.id.tv_number);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }

            holder.tvName.setText(getChildItem(groupPosition, childPosition).getItem());
            getChildItem(groupPosition, childPosition);
            // Wraps the setFinish value in the 第…针 label, so 2 gives 第2针.
            holder.tvNumber.setText("第"+getChildItem(groupPosition, childPosition).getFinish()+"针");
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows report as selectable, so the list passes child taps to the click
            // listener.
            return true;
        }
    }

    /**
     * Stored as a group row's tag; the arrow ImageView's own tag holds the angle, not this holder.
     */
    class GroupViewHolder {
        public TextView tvName;

        public ImageView imgArrow;
    }

    class ChildViewHolder {
        public TextView tvName;
        public TextView tvNumber;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view from its container and drops it. The next onCreateView then
        // inflates and binds afresh instead of returning a view that still has a parent.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
    }
}
