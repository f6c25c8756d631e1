/*
 * Feeds an expandable list with reports grouped by a string key. The constructor and
 * notifyDataSetChanged copy the map's keys into groups and its values into children, so index i in
 * both lists refers to the same map entry. Group rows show the type of the group's first report.
 * Child rows show a title and a shortened time for "examination" and "observation" groups, hide
 * the divider under the last child, and pass row clicks to an optional listener. Both lists are
 * snapshots, so changes to the map appear only after notifyDataSetChanged runs.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.ExaminationReport;
import com.fenbetor.signfamily.entity.ObservationReport;
import com.fenbetor.signfamily.entity.Report;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReportAdapter extends BaseExpandableListAdapter implements ExpandableListAdapter {

    private Context context;
    /**
     * The caller's map is kept so notifyDataSetChanged can rebuild the position lists from its
     * current contents.
     */
    private Map<String, List<Report>> reports;
    private LayoutInflater inflater;

    /**
     * The groups and children lists run in parallel: they are filled from keySet and values of one
     * map in a single pass each and rely on those two views iterating in the same order.
     */
    private List<String> groups;
    private List<List<Report>> children;

    /**
     * This is null until setChildClickListener is called, and child clicks are ignored while it is
     * null.
     */
    private onChildClickListener childClickListener;

    public ReportAdapter(Context context, Map<String, List<Report>> reports) {
        this.context=context;
        this.reports=reports;

        groups= new ArrayList<String>();
        // Each map key becomes one group, in the map's iteration order.
        for (String type : reports.keySet()
                ) {
            groups.add(type);
        }

        children=new ArrayList<List<Report>>();
        for (List<Report> reportList: reports.values()
                ) {
            children.add(reportList);
        }
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the child position, so children at the same position in different groups
        // share an id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returns false because child clicks are handled by the click listener that getChildView
        // attaches to each row's layout.
        return false;
    }

    @Override
    public void notifyDataSetChanged() {
        // Both lists are rebuilt before super.notifyDataSetChanged so the list redraws against the
        // new positions.
        groups.clear();
        for (String type : reports.keySet()
                ) {
            groups.add(type);
        }

        children.clear();
        for (List<Report> reportList: reports.values()
                ) {
            children.add(reportList);
        }

        super.notifyDataSetChanged();

    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if(convertView==null){
            // A view is inflated only when none is recycled. Its holder is stored in the view's
            // tag so later binds skip findViewById.
            inflater=LayoutInflater.from(parent.getContext());
            convertView=inflater.inflate(R.layout.item_report_group, null);
            holder=new GroupHolder();
            holder.groupNameView=(TextView) convertView.findViewById(R.id.tv_group);
            holder.layout=(LinearLayout) convertView.findViewById(R.id.ll_group);
            convertView.setTag(holder);
        }else{
            holder=(GroupHolder) convertView.getTag();
        }
        // The title comes from the first child's type, not from the group key. An empty report
        // list in the map would make this get(0) throw.
        Report tempReport= (Report) getChild(groupPosition,0);
        holder.groupNameView.setText(tempReport.getType());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder=null;
        if(convertView==null){
            inflater=LayoutInflater.from(parent.getContext());
            convertView=inflater.inflate(R.layout.item_report_child, null);
            holder=new ChildHolder();
            holder.layout=(LinearLayout) convertView.findViewById(R.id.rl_child);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.timeView=(TextView) convertView.findViewById(R.id.tv_time);
            holder.dividingLine=convertView.findViewById(R.id.view_dividing_line);
            convertView.setTag(holder);
        }else{
            holder=(ChildHolder) convertView.getTag();
        }



        // The group key picks the concrete report class to cast to. Other keys leave the title and
        // time from whatever row was recycled.
        String type= groups.get(groupPosition);
        if("examination".equals(type)){
            ExaminationReport temp= (ExaminationReport) getChild(groupPosition,childPosition);
            holder.titleView.setText(temp.getTitle());
            String showTime= temp.getPerformer().get("time").toString();
            // Drops the last 8 characters of the time string. For example, a 19-character string
            // keeps its first 11. A string shorter than 8 characters would throw.
            showTime=showTime.substring(0,showTime.length()-8);
            holder.timeView.setText(showTime);
        }else if("observation".equals(type)){
            ObservationReport temp= (ObservationReport) getChild(groupPosition,childPosition);
            holder.titleView.setText(temp.getTitle());
            String showTime= temp.getPerformer().get("time").toString();
            showTime=showTime.substring(0,showTime.length()-8);
            holder.timeView.setText(showTime);
        }

        // Hides the divider only under a group's last child. It is reset to VISIBLE otherwise
        // because the row may be recycled from a last position.
        if (childPosition==(children.get(groupPosition).size()-1)){
            holder.dividingLine.setVisibility(View.GONE);
        }else {
            holder.dividingLine.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on each bind so it captures this bind's positions rather than
        // those of the row's earlier use.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(childClickListener!=null){
                    childClickListener.onChildClicked(groupPosition,childPosition);
                }
            }
        });

        return convertView;
    }

    public void setChildClickListener(onChildClickListener listener){
        childClickListener=listener;
    }

    static class GroupHolder {
        public LinearLayout layout;
        public TextView groupNameView;
    }

    static class ChildHolder {
        public LinearLayout layout;
        public TextView titleView;
        public TextView timeView;
        public View dividingLine;
    }



    /**
     * Receives the group and child positions of the clicked row, which the caller can resolve
     * through getChild.
     */
    public interface onChildClickListener{
        void onChildClicked(int groupPosition,int childPosition);

    }



}
