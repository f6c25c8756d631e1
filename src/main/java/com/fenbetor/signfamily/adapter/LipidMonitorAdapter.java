/*
 * Feeds an ExpandableListView with lipid measurements grouped by test key (TG, TC, HDL, LDL). The
 * constructor flattens the map into two parallel lists, groupNames and childLists, and their
 * shared index is the group position used by every getter and view method. Group rows show a
 * Chinese title, a top margin for all but the first group, and an arrow rotated while expanded.
 * Child rows show date, time, value with unit and a low, normal or high label colored by per-test
 * thresholds, and forward taps to an optional onChildClickListener. After changing the backing
 * map, callers must call notifyDataSetChanged so the lists are rebuilt.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.util.DensityUtil;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.LipidRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LipidMonitorAdapter extends BaseExpandableListAdapter implements ExpandableListAdapter {
    /**
     * Re-fetched from the parent's context each time a row view is inflated.
     */
    private LayoutInflater inflater;
    /**
     * Backing data, kept so notifyDataSetChanged can rebuild the two lists below; childLists holds
     * the map's own list objects, not copies.
     */
    private Map<String, List<LipidRecord>> recordMap;
    /**
     * Group keys in map iteration order; index i here pairs with index i of childLists.
     */
    private List<String> groupNames;
    private List<List<LipidRecord>> childLists;
    /**
     * Used to resolve text colors and to convert the 20dp group margin to pixels.
     */
    private Context context;
    /**
     * Optional; while null, child taps are ignored.
     */
    private onChildClickListener childClickListener;

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the cached list, so a key added to recordMap is not counted until
        // notifyDataSetChanged runs.
        return childLists.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childLists.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; taps reach callers only through the container listener set
        // in getChildView.
        return false;
    }

    public LipidMonitorAdapter(Context context, Map<String, List<LipidRecord>> recordMap) {
        this.context = context;
        this.recordMap = recordMap;
        this.groupNames = new ArrayList<>();
        // Keys and values are read in two passes; the map must not change between them, or group
        // position i would pair one key with another entry's records.
        for (String groupName : recordMap.keySet()) {
            this.groupNames.add(groupName);
        }
        this.childLists = new ArrayList<>();
        for (List<LipidRecord> child : recordMap.values()) {
            this.childLists.add(child);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Both lists are rebuilt before super notifies observers, so the list redraws from the
        // refreshed data.
        this.groupNames.clear();
        for (String groupName : recordMap.keySet()) {
            this.groupNames.add(groupName);
        }
        this.childLists.clear();
        for (List<LipidRecord> child : recordMap.values()) {
            this.childLists.add(child);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LipidGroupViewHolder holder;
        if (convertView == null) {
            inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_lipid_group, null);
            holder = new LipidGroupViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_group);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_group);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_group);
            // The tag lets a recycled view skip the findViewById lookups on later binds.
            convertView.setTag(holder);
        } else {
            holder = (LipidGroupViewHolder) convertView.getTag();
        }
        // Maps the group key to its Chinese display title; a key other than these four leaves the
        // title text as it was.
        switch (groupNames.get(groupPosition)) {
            case "TG":
                holder.titleText.setText("甘油三酯");
                break;
            case "TC":
                holder.titleText.setText("总胆固醇");
                break;
            case "HDL":
                holder.titleText.setText("高密度脂蛋白");
                break;
            case "LDL":
                holder.titleText.setText("低密度脂蛋白");
                break;
        }
        // The cast requires the container's parent in item_lipid_group to be a FrameLayout; both
        // branches set the margin because the view may come recycled from another position.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.container.getLayoutParams();
        if (groupPosition == 0) {
            params.setMargins(0, 0, 0, 0);
            holder.container.setLayoutParams(params);
        } else {
            // Every group after the first gets a 20dp top gap, converted to pixels for the screen
            // density.
            params.setMargins(0, DensityUtil.dip2px(context, 20), 0, 0);
            holder.container.setLayoutParams(params);
        }
        // Rotates the arrow about its center: 90 degrees while expanded, 0 while collapsed.
        if (isExpanded) {
            holder.arrowImage.setPivotX(holder.arrowImage.getWidth() / 2);
            holder.arrowImage.setPivotY(holder.arrowImage.getHeight() / 2);
            holder.arrowImage.setRotation(90);
        } else {
            holder.arrowImage.setPivotX(holder.arrowImage.getWidth() / 2);
            holder.arrowImage.setPivotY(holder.arrowImage.getHeight() / 2);
            holder.arrowImage.setRotation(0);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LipidChildViewHolder holder;
        if (convertView == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
            convertView = this.inflater.inflate(R.layout.item_lipid_child, null);
            holder = new LipidChildViewHolder();
            holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_child);
            holder.dayText = (TextView) convertView.findViewById(R.id.tv_day);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.valueText = (TextView) convertView.findViewById(R.id.tv_value);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
            holder.dividingLine = convertView.findViewById(R.id.view_dividing_line);
            convertView.setTag(holder);
        } else {
            holder = (LipidChildViewHolder) convertView.getTag();
        }
        // Final so the click listener below captures this row's record.
        final LipidRecord record = (LipidRecord) this.getChild(groupPosition, childPosition);
        holder.valueText.setText(record.getValue() + record.getUnite());
        String tempDate = record.getMeasureDate();
        // measureDate must hold at least 12 characters laid out as year(4) month(2) day(2) hour(2)
        // minute(2); for example "201903051430" shows "2019-03-05" and "14:30", while a shorter
        // string throws StringIndexOutOfBoundsException, which is not caught here.
        holder.dayText.setText(tempDate.substring(0, 4) + "-" + tempDate.substring(4, 6) + "-" + tempDate.substring(6, 8));
        holder.timeText.setText(tempDate.substring(8, 10) + ":" + tempDate.substring(10, 12));
        updateStatus(groupPosition, record, holder);
        // Hides the divider under the last child of the group; the else branch restores it on
        // recycled rows.
        if (childPosition == childLists.get(groupPosition).size() - 1) {
            holder.dividingLine.setVisibility(View.GONE);
        } else {
            holder.dividingLine.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind so a recycled row never reports the record it showed
        // earlier.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childClickListener != null) {
                    childClickListener.onChildClick(record);
                }
            }
        });
        return convertView;
    }

    /**
     * Picks a label and color from the group's thresholds: below the lower bound gives 偏低 in red,
     * up to and including the upper bound gives 正常 in black, and above it gives 偏高 in red. For TC,
     * "5.2" is above 5.17 and shows 偏高; for HDL, "1.04" is neither below 1.04 nor above 1.54, so
     * it shows 正常.
     */
    public void updateStatus(int groupPosition, LipidRecord record, LipidChildViewHolder holder) {
        try {
            String group = groupNames.get(groupPosition);
            // Parsing happens before the switch, so an unparsable value skips every threshold
            // check.
            float value = Float.parseFloat(record.getValue());
            switch (group) {
                case "TG":
                    if (value < 0.08) {
                        holder.statusText.setText("偏低");
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.text_red));
                        holder.valueText.setTextColor(context.getResources().getColor(R.color.text_red));
                    } else if (value <= 1.69) {
                        holder.statusText.setText("正常");
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.text_black));
                        holder.valueText.setTextColor(context.getResources().getColor(R.color.text_black));
                    } else {
                        holder.statusText.setText("偏高");
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.text_red));
                        holder.valueText.setTextColor(context.getResources().getColor(R.color.text_red));
                    }
                    break;
                case "TC":
                    if (value < 2.1f) {
                        holder.statusText.setText("偏低");
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.text_red));
                        holder.valueText.setTextColor(context.getResources().getColor(R.color.text_red));
                    } else if (value <= 5.17f) {
                        holder.statusText.setText("正常");
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.text_black));
                        holder.valueText.setTextColor(context.getResources().getColor(R.color.text_black));
                    } else {
                        holder.statusText.setText("偏高");
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.text_red));
                        holder.valueText.setTextColor(context.getResources().getColor(R.color.text_red));
                    }
                    break;
                case "HDL":
                    if (value < 1.04f) {
                        holder.statusText.setText("偏低");
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.text_red));
                        holder.valueText.setTextColor(context.getResources().getColor(R.color.text_red));
                    } else if (value <= 1.54f) {
                        holder.statusText.setText("正常");
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.text_black));
                        holder.valueText.setTextColor(context.getResources().getColor(R.color.text_black));
                    } else {
                        holder.statusText.setText("偏高");
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.text_red));
                        holder.valueText.setTextColor(context.getResources().getColor(R.color.text_red));
                    }
                    break;
                case "LDL":
                    if (value < 2.6f) {
                        holder.statusText.setText("偏低");
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.text_red));
                        holder.valueText.setTextColor(context.getResources().getColor(R.color.text_red));
                    } else if (value <= 3.36f) {
                        holder.statusText.setText("正常");
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.text_black));
                        holder.valueText.setTextColor(context.getResources().getColor(R.color.text_black));
                    } else {
                        holder.statusText.setText("偏高");
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.text_red));
                        holder.valueText.setTextColor(context.getResources().getColor(R.color.text_red));
                    }
                    break;
            }
        } catch (Exception e) {
            // Any failure, including a null value or one that Float.parseFloat rejects, falls back
            // to 正常 with black text in both views.
            holder.statusText.setText("正常");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.valueText.setTextColor(context.getResources().getColor(R.color.text_black));
        }
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported.
     */
    public void setChildClickListener(onChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    static class LipidGroupViewHolder {
        public LinearLayout container;
        public TextView titleText;
        public ImageView arrowImage;
    }

    /**
     * Caches the child row's views; container is private but still reachable from the enclosing
     * adapter.
     */
    static class LipidChildViewHolder {
        private RelativeLayout container;
        public TextView dayText;
        public TextView timeText;
        public TextView valueText;
        public TextView statusText;
        public View dividingLine;
    }

    /**
     * Receives the LipidRecord of the tapped child row.
     */
    public interface onChildClickListener {
        void onChildClick(LipidRecord record);
    }
}
