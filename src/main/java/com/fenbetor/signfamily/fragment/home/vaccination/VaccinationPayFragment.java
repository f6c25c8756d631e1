/*
 * Shows a fixed vaccination schedule as an expandable list, with one group per age label and one
 * child row per vaccine dose due at that age. onCreateView inflates and binds the layout once,
 * fills vaccinationGroups, and then attaches an adapter that reads both ageLabels and
 * vaccinationGroups by group index. The two must line up one to one, so the order of the lists in
 * loadVaccinationData is the schedule's order. Each group row carries an arrow ImageView whose tag
 * stores its angle, 0 or 180. The click listener and getGroupView both read and write that tag so
 * the arrow follows the group's expanded state.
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
 * Keeps the inflated view in rootView so that a repeat onCreateView call before onDestroyView
 * returns the same view instead of inflating and loading again.
 */
public class VaccinationPayFragment extends BaseFragment {

    /**
     * Non-null from the first onCreateView until onDestroyView detaches it and sets it back to
     * null.
     */
    private View rootView;
    /**
     * Set by ButterKnife.bind in onCreateView, so it is null before that call and setupList must
     * not run earlier.
     */
    @BindView(R.id.elv_vaccination) ExpandableListView mExpandableListView;

    /**
     * Group headers in display order; 24 entries, and entry i is the header for
     * vaccinationGroups.get(i), so adding or removing a label needs the matching list added or
     * removed at the same index.
     */
    private String[] ageLabels = {"0月龄","1月龄","2月龄","3月龄"
            ,"4月龄","5月龄","6月龄","7月龄","8月龄","9月龄","12月龄","13月龄","15月龄","18月龄"
            ,"24月龄","25月龄","36月龄","37月龄","48月龄","60月龄","72月龄","192月龄","193月龄","198月龄"};
    private VaccinationExpandableAdapter adapter;
    /**
     * Outer index is the group position; each inner list holds that group's child rows in display
     * order and may be empty.
     */
    private ArrayList<ArrayList<VaccinationTable>> vaccinationGroups;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds, loads and sets up; later calls that find rootView
        // still set reuse everything as it is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_vaccination_free, container, false);
            ButterKnife.bind(this, rootView);
            // Loading must come before initViews, because setupList attaches the adapter, and the
            // adapter reads vaccinationGroups as soon as the list asks for counts.
            loadVaccinationData();
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        setupList();
    }

    /**
     * Builds 24 inner lists, one per ageLabels entry and in the same order. Each entry has an item
     * name and a finish number, which getChildView shows as the dose ordinal. The same item recurs
     * across groups with a rising number, e.g. the first item appears with finish 1 in group 0, 2
     * in group 1 and 3 in group 6.
     */
    private void loadVaccinationData() {
        // A fresh outer list on each call, so calling this again replaces the schedule instead of
        // appending to it.
        vaccinationGroups = new ArrayList<>();

        ArrayList<VaccinationTable> vaccinationTables0 = new ArrayList<>();
        VaccinationTable vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("重组乙型肝炎疫苗(CHO细胞)");
        vaccinationTable.setFinish(1);
        vaccinationTables0.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("重组乙型肝炎疫苗(汉逊酵母)(二类)");
        vaccinationTable.setFinish(1);
        vaccinationTables0.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("重组乙型肝炎疫苗(酿酒酵母)");
        vaccinationTable.setFinish(1);
        vaccinationTables0.add(vaccinationTable);
        // Group 0, shown under "0月龄".
        vaccinationGroups.add(vaccinationTables0);


        ArrayList<VaccinationTable> vaccinationTables1 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("重组乙型肝炎疫苗(CHO细胞)");
        vaccinationTable.setFinish(2);
        vaccinationTables1.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("重组乙型肝炎疫苗(汉逊酵母)(二类)");
        vaccinationTable.setFinish(2);
        vaccinationTables1.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("重组乙型肝炎疫苗(酿酒酵母)");
        vaccinationTable.setFinish(2);
        vaccinationTables1.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables1);


        ArrayList<VaccinationTable> vaccinationTables2 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("脊髓灰质炎灭活疫苗");
        vaccinationTable.setFinish(1);
        vaccinationTables2.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("口服轮状病毒活疫苗");
        vaccinationTable.setFinish(1);
        vaccinationTables2.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("无细胞百白破IPV和Hib五联疫苗");
        vaccinationTable.setFinish(1);
        vaccinationTables2.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables2);


        ArrayList<VaccinationTable> vaccinationTables3 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("脊髓灰质炎灭活疫苗");
        vaccinationTable.setFinish(2);
        vaccinationTables3.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("b型流感嗜血杆菌多糖结合疫苗");
        vaccinationTable.setFinish(1);
        vaccinationTables3.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("兰菌净细菌溶解物");
        vaccinationTable.setFinish(1);
        vaccinationTables3.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("无细胞百白破IPV和Hib五联疫苗");
        vaccinationTable.setFinish(2);
        vaccinationTables3.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables3);


        ArrayList<VaccinationTable> vaccinationTables4 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("脊髓灰质炎灭活疫苗");
        vaccinationTable.setFinish(3);
        vaccinationTables4.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("b型流感嗜血杆菌多糖结合疫苗");
        vaccinationTable.setFinish(2);
        vaccinationTables4.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("无细胞百白破IPV和Hib五联疫苗");
        vaccinationTable.setFinish(3);
        vaccinationTables4.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables4);

        // Group 5 holds a single dose.
        ArrayList<VaccinationTable> vaccinationTables5 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("b型流感嗜血杆菌多糖结合疫苗");
        vaccinationTable.setFinish(3);
        vaccinationTables5.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables5);


        ArrayList<VaccinationTable> vaccinationTables6 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("重组乙型肝炎疫苗(CHO细胞)");
        vaccinationTable.setFinish(3);
        vaccinationTables6.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("重组乙型肝炎疫苗(汉逊酵母)(二类)");
        vaccinationTable.setFinish(3);
        vaccinationTables6.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("重组乙型肝炎疫苗(酿酒酵母)");
        vaccinationTable.setFinish(3);
        vaccinationTables6.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("A+C群脑膜炎球菌多糖疫苗");
        vaccinationTable.setFinish(1);
        vaccinationTables6.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("流行性感冒裂解疫苗");
        vaccinationTable.setFinish(1);
        vaccinationTables6.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables6);


        ArrayList<VaccinationTable> vaccinationTables7 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("流行性感冒裂解疫苗");
        vaccinationTable.setFinish(2);
        vaccinationTables7.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables7);


        ArrayList<VaccinationTable> vaccinationTables8 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("乙型脑炎灭活疫苗");
        vaccinationTable.setFinish(1);
        vaccinationTables8.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("乙型脑炎灭活疫苗(与第一针间隔7天)");
        vaccinationTable.setFinish(2);
        vaccinationTables8.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables8);


        ArrayList<VaccinationTable> vaccinationTables9 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("A+C群脑膜炎球菌多糖疫苗");
        vaccinationTable.setFinish(2);
        vaccinationTables9.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables9);


        ArrayList<VaccinationTable> vaccinationTables10 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("甲型肝炎灭活疫苗");
        vaccinationTable.setFinish(1);
        vaccinationTables10.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("流行性感冒裂解疫苗");
        vaccinationTable.setFinish(3);
        vaccinationTables10.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("冻干水痘减毒活疫苗");
        vaccinationTable.setFinish(1);
        vaccinationTables10.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables10);


        ArrayList<VaccinationTable> vaccinationTables11 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("口服轮状病毒活疫苗");
        vaccinationTable.setFinish(2);
        vaccinationTables11.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables11);


        // Group 12 ("15月龄") is left empty: the header still shows, getChildrenCount returns 0 and
        // expanding it shows no rows. It must still be added so that every later list stays at the
        // index of its label.
        ArrayList<VaccinationTable> vaccinationTables12 = new ArrayList<>();
        vaccinationGroups.add(vaccinationTables12);



        // Group 13, paired with "18月龄" because the empty group above keeps the count aligned.
        ArrayList<VaccinationTable> vaccinationTables13 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("脊髓灰质炎灭活疫苗");
        vaccinationTable.setFinish(4);
        vaccinationTables13.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("甲型肝炎灭活疫苗");
        vaccinationTable.setFinish(2);
        vaccinationTables13.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("b型流感嗜血杆菌多糖结合疫苗");
        vaccinationTable.setFinish(4);
        vaccinationTables13.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("无细胞百白破IPV和Hib五联疫苗");
        vaccinationTable.setFinish(1);
        vaccinationTables13.add(vaccinationTable);

        vaccinationGroups.add(vaccinationTables13);


        ArrayList<VaccinationTable> vaccinationTables14 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("乙型脑炎灭活疫苗");
        vaccinationTable.setFinish(3);
        vaccinationTables14.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("流行性感冒裂解疫苗");
        vaccinationTable.setFinish(4);
        vaccinationTables14.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("23价肺炎球菌多糖疫苗");
        vaccinationTable.setFinish(1);
        vaccinationTables14.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables14);


        ArrayList<VaccinationTable> vaccinationTables15 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("口服轮状病毒活疫苗");
        vaccinationTable.setFinish(3);
        vaccinationTables15.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables15);


        ArrayList<VaccinationTable> vaccinationTables16 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("A+C群脑膜炎球菌多糖疫苗");
        vaccinationTable.setFinish(3);
        vaccinationTables16.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("ACYW135群脑膜炎球菌多糖疫苗");
        vaccinationTable.setFinish(1);
        vaccinationTables16.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("流行性感冒裂解疫苗");
        vaccinationTable.setFinish(5);
        vaccinationTables16.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables16);


        ArrayList<VaccinationTable> vaccinationTables17 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("口服轮状病毒活疫苗");
        vaccinationTable.setFinish(4);
        vaccinationTables17.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables17);


        ArrayList<VaccinationTable> vaccinationTables18 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("流行性感冒裂解疫苗");
        vaccinationTable.setFinish(6);
        vaccinationTables18.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables18);


        ArrayList<VaccinationTable> vaccinationTables19 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("流行性感冒裂解疫苗");
        vaccinationTable.setFinish(7);
        vaccinationTables19.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables19);




        ArrayList<VaccinationTable> vaccinationTables20 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("A+C群脑膜炎球菌多糖疫苗");
        vaccinationTable.setFinish(4);
        vaccinationTables20.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("ACYW135群脑膜炎球菌多糖疫苗");
        vaccinationTable.setFinish(2);
        vaccinationTables20.add(vaccinationTable);
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("流行性感冒裂解疫苗");
        vaccinationTable.setFinish(8);
        vaccinationTables20.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables20);


        ArrayList<VaccinationTable> vaccinationTables21 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("重组戊型肝炎疫苗(大肠埃希菌)");
        vaccinationTable.setFinish(1);
        vaccinationTables21.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables21);


        ArrayList<VaccinationTable> vaccinationTables22 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("重组戊型肝炎疫苗(大肠埃希菌)");
        vaccinationTable.setFinish(2);
        vaccinationTables22.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables22);

        // Group 23, the last, paired with "198月龄"; after this line vaccinationGroups has 24
        // entries, the same as ageLabels.length.
        ArrayList<VaccinationTable> vaccinationTables23 = new ArrayList<>();
        vaccinationTable = new VaccinationTable();
        vaccinationTable.setItem("重组戊型肝炎疫苗(大肠埃希菌)");
        vaccinationTable.setFinish(3);
        vaccinationTables23.add(vaccinationTable);
        vaccinationGroups.add(vaccinationTables23);

    }

    /**
     * Wires the click listeners and attaches the adapter; it needs mExpandableListView bound and
     * vaccinationGroups loaded first.
     */
    public void setupList() {
        // Hides the list's own expand indicator, because each group row draws its own arrow
        // ImageView.
        mExpandableListView.setGroupIndicator(null);

        //group 被选中时触发的事件

        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent,
                                        View v, int groupPosition, long id) {
                // The tag unboxes as an int, so it depends on getGroupView having set an Integer
                // tag on this ImageView when it made the row.
                ImageView iv = (ImageView) v.findViewById(R.id.img);
                // The tag holds the arrow's last angle: 180 gets rotateView with true and goes
                // back to 0, anything else gets rotateView with false and becomes 180. The tag
                // changes here before the list redraws the row.
                if ((int) iv.getTag() == 180) {
                    UIUtil.rotateView(activity, iv, true);
                    iv.setTag(0);
                } else {
                    UIUtil.rotateView(activity, iv, false);
                    iv.setTag(180);
                }
                // Returning false leaves the expand or collapse to the list. The list then calls
                // getGroupView, which finds the tag already equal to the new angle, e.g. 180 on
                // expand, and so does not rotate the arrow a second time.
                return false;
            }
        });

        //child 被选中时触发的事件
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Returning false does nothing with child clicks and leaves them to the list's
                // default handling.
                return false;
            }
        });

        // The host activity serves as the adapter's inflation context and is also the one passed
        // to UIUtil.rotateView.
        adapter = new VaccinationExpandableAdapter(activity);
        //为 mExpandableListView 绑定 adapter

        mExpandableListView.setAdapter(adapter);
    }

    /**
     * Reads the fragment's ageLabels and vaccinationGroups directly and copies neither, so it
     * always shows whatever lists those fields hold.
     */
    class VaccinationExpandableAdapter extends BaseExpandableListAdapter {


        private Context context;
        public VaccinationExpandableAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getGroupCount() {
            // The group count comes from the labels alone, so vaccinationGroups needs at least
            // this many entries, or getChildrenCount fails for the missing indices.
            return ageLabels.length;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Returns 0 for an empty group such as group 12, so that header expands to nothing.
            return vaccinationGroups.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return (Object)getGroupTitle(groupPosition);
        }

        /**
         * Looks up the header by position, e.g. group 10 gives "12月龄" because the labels skip 10
         * and 11 months.
         */
        public String getGroupTitle(int groupPosition) {
            return ageLabels[groupPosition];
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return (Object) getChildItem(groupPosition, childPosition);
        }

        /**
         * Both indices must be in range; the list only asks for children below getChildrenCount
         * for that group.
         */
        public VaccinationTable getChildItem(int groupPosition, int childPosition) {
            return vaccinationGroups.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Group ids are the positions themselves, so group 7 has id 7.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids are the position within the group only, so child 0 of every group shares
            // id 0; they are unique only within one group.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Position-based ids are stable because this class builds the lists once in
            // onCreateView and never changes them afterwards.
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Group rows are recycled, so a reused row may still show the arrow state of whichever
            // group it last displayed.
            GroupViewHolder groupHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_team_group, null);
                groupHolder = new GroupViewHolder();
                groupHolder.titleView = (TextView)convertView.findViewById(R.id.tv_name);
                groupHolder.arrowView = (ImageView)convertView.findViewById(R.id.img);
                // A new row starts with the down arrow and tag 0, meaning it has not been rotated.
                groupHolder.arrowView.setImageResource(R.drawable.icon_arrow_down);
                groupHolder.arrowView.setTag(0);
                convertView.setTag(groupHolder);
            }else {
                groupHolder = (GroupViewHolder)convertView.getTag();
            }
            // Brings the arrow in line with this group's expansion state, since the row may have
            // been showing another group.
            int angle = isExpanded ? 180 : 0;
            // Example: a recycled row whose tag is 0 now shows an expanded group, so angle is 180.
            // It gets rotateView with false and tag 180, the same pairing the click listener uses.
            // A row already at the right angle is left alone.
            if ((int) groupHolder.arrowView.getTag() != angle) {
                UIUtil.rotateView(activity, groupHolder.arrowView, !isExpanded);
                groupHolder.arrowView.setTag(angle);
            }
            // The title is set on every call, because a recycled row still carries the previous
            // group's text.
            groupHolder.titleView.setText(getGroupTitle(groupPosition));
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder childViewHolder;
            // New child rows are inflated only when there is no recycled row; their two TextViews
            // are cached in a ChildViewHolder stored as the view tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_vaccination_free, null);
                childViewHolder = new ChildViewHolder();
                childViewHolder.titleView = (TextView)convertView
                        .findViewById(R.id.tv_name);
                childViewHolder.numberView = (TextView)convertView
                        .findViewById(R.id.tv_number);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder)convertView.getTag();
            }
            // Both texts are set on every call, so a recycled child row never keeps the previous
            // item's values.
            childViewHolder.titleView.setText(getChildItem(groupPosition, childPosition).getItem());
            getChildItem(groupPosition, childPosition);
            // The finish number sits between "第" and "针", so finish 3 shows as "第3针".
            childViewHolder.numberView.setText("第" + getChildItem(groupPosition, childPosition).getFinish()+"针");
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Every child row can be selected, so child clicks reach the listener set in
            // setupList.
            return true;
        }


    }
    /**
     * Caches one group row's header text and arrow so that getGroupView does not look them up
     * again on reuse.
     */
    class GroupViewHolder{
        public TextView titleView;
        public ImageView arrowView;
    }
    /**
     * Caches one child row's name and dose-number TextViews.
     */
    class ChildViewHolder {
        public TextView titleView;
        public TextView numberView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
            rootView = null;
        }
    }
}
