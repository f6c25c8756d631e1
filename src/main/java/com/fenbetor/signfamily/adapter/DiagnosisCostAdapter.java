/*
 * Backs an ExpandableListView of diagnosis costs. Each DiagnosisCost is a group showing its type
 * and fee. Each entry in its item list is a child showing the map's "value" text and "total"
 * amount, with amounts prefixed by ￥. Group and child views are reused through the holder stored
 * in their tag, and the divider line is hidden only above the first group.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.DiagnosisCost;

import java.util.List;
import java.util.Map;

public class DiagnosisCostAdapter extends BaseExpandableListAdapter implements ExpandableListAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<DiagnosisCost> costs;
    public DiagnosisCostAdapter(Context context, List<DiagnosisCost> costs) {
        super();
        this.context = context;
        this.costs = costs;
    }

    @Override
    public int getGroupCount() {
        // costs and each group's item list must be non-null, because sizes are read without
        // checks.
        return costs.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return costs.get(i).getItems().size();
    }

    @Override
    public Object getGroup(int i) {
        return costs.get(i);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return costs.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are the positions themselves, so even with hasStableIds true an id names a position,
        // not a particular cost; reordering the list changes which cost an id refers to.
        return i;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (the first child of every group has id 0), so they only
        // identify a child together with its group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // A new view stores its holder as the tag, and a recycled convertView gives it back, so
        // the findViewById lookups run once per view.
        if(convertView==null){
            inflater=LayoutInflater.from(parent.getContext());
            // With a null root, the layout_ attributes on the row's root element are ignored.
            convertView=inflater.inflate(R.layout.item_diagnosis_cost_group,null);
            holder = new GroupViewHolder();
            holder.lineView=convertView.findViewById(R.id.view_line);
            holder.typeView=(TextView)convertView.findViewById(R.id.tv_type);
            holder.priceView=(TextView)convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        }else{
            holder = (GroupViewHolder)convertView.getTag();
        }
        DiagnosisCost cost=costs.get(groupPosition);
        holder.typeView.setText(cost.getType());
        holder.priceView.setText("￥"+cost.getFee());
        // Visibility is set for every position because a recycled convertView may have belonged to
        // another group.
        if(groupPosition==0){
            holder.lineView.setVisibility(View.GONE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if(convertView==null){
            inflater=LayoutInflater.from(parent.getContext());
            convertView=inflater.inflate(R.layout.item_diagnosis_cost_child,null);
            holder = new ChildViewHolder();
            holder.valueView=(TextView)convertView.findViewById(R.id.tv_name);
            holder.totalView=(TextView)convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        }else{
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Each child item must be a Map, or the cast throws ClassCastException. A missing "value"
        // key leaves the name blank, and a missing "total" key shows ￥null.
        Map<String,String> info=(Map<String, String>) costs.get(groupPosition).getItems().get(childPosition);
        holder.valueView.setText(info.get("value"));
        holder.totalView.setText("￥"+info.get("total"));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is reported to the list as not selectable.
        return false;
    }

    static class GroupViewHolder {
        public View lineView;
        public TextView typeView;
        public TextView priceView;
    }

    static class ChildViewHolder {
        public TextView valueView;
        public TextView totalView;
    }
}
