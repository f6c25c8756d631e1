/*
 * Feeds an ExpandableListView with one group per medicine map, where each group holds exactly one
 * child. The group row shows a running number, the common name and an arrow for its state. The
 * child row shows the dose, frequency and type details from the same map. Both view kinds reuse
 * their inflated views through tag-stored holders.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbetor.library.util.FreqCodeUtils;
import com.fenbetor.signfamily.R;

import java.util.List;
import java.util.Map;

/**
 * 处方明细适配器
 */


public class PrescriptionDetailAdapter extends BaseExpandableListAdapter implements ExpandableListAdapter {
    private Context context;
    /**
     * Each map stands for both a group and its single child. The keys read below must be present
     * in it.
     */
    private List<Map> groups;
    /**
     * Recreated from the parent's context whenever a new view is inflated.
     */
    private LayoutInflater inflater;

    public PrescriptionDetailAdapter(Context context, List<Map> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Always 1, because all the details of a medicine fit in one child view.
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // The child's data is the group's own map, so the child index is ignored.
        return groups.get(i);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are simply the positions: a group's id is its index, and a child's id is its index
        // within the group.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        GroupViewHolder holder;
        if (view == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied.
            view = inflater.inflate(R.layout.item_prescription_detail_group, null);
            holder = new GroupViewHolder();
            holder.name = (TextView) view.findViewById(R.id.tv_name);
            holder.arrow = (ImageView) view.findViewById(R.id.iv_arrow);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }
        Map group = groups.get(i);
        // Numbering starts at 1, e.g. the group at index 0 shows "(1)  " followed by its
        // commonName.
        holder.name.setText("(" + (i+1) + ")  " + group.get("commonName"));
        // The arrow points up while the group is expanded and down while it is collapsed.
        holder.arrow.setImageResource(b ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder holder;
        if (view == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.item_prescription_detail_child, null);
            holder = new ChildViewHolder();
            holder.form = (TextView) view.findViewById(R.id.tv_form);
            holder.spec = (TextView) view.findViewById(R.id.tv_spec);
            holder.count = (TextView) view.findViewById(R.id.tv_count);
            holder.days = (TextView) view.findViewById(R.id.tv_days);
            holder.method = (TextView) view.findViewById(R.id.tv_method);
            holder.freq = (TextView) view.findViewById(R.id.tv_freq);
            holder.type = (TextView) view.findViewById(R.id.tv_type);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        Map group = groups.get(i);
        // Calling toString() on a missing key throws a NullPointerException, so every map must
        // carry dosageForm, specification and the other keys read here.
        holder.form.setText(group.get("dosageForm").toString());
        holder.spec.setText(group.get("specification").toString());
        // Quantity and unit are joined with no space, e.g. 2 and "box" give "2box".
        holder.count.setText(group.get("totalQuantity").toString()+group.get("totalUnit").toString());
        // totalDay uses string concatenation rather than toString(), so a missing value shows as
        // "null" instead of throwing.
        holder.days.setText(group.get("totalDay")+"天");
        holder.method.setText(group.get("methodDetail").toString());
        // The frequency code is turned into a display name by FreqCodeUtils, then followed by the
        // per-dose quantity and unit.
        holder.freq.setText(FreqCodeUtils.getFreqName(group.get("freqCode").toString())+" 每次"+group.get("doseQuantity").toString()+group.get("doseUnit").toString());
        holder.type.setText(group.get("medicineTypeName").toString());
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Child rows are display-only and cannot be selected.
        return false;
    }

    static class GroupViewHolder {
        public TextView name;
        public ImageView arrow;
    }

    static class ChildViewHolder {
        public TextView form;
        public TextView spec;
        public TextView count;
        public TextView days;
        public TextView method;
        public TextView freq;
        public TextView type;
    }
}
