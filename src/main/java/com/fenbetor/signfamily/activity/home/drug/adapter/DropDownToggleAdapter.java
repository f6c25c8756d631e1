/*
 * Supplies rows for a multi-select filter list, where each row has a label and a toggle button
 * whose on/off state is kept per position. getView recycles rows through a tagged ViewHolder.
 * bindItem restores the saved state and then attaches a fresh listener. That listener records each
 * change in checkedStates and then forwards it to the listener given through
 * setOncheckChangeListener. The outside listener is read when a row is bound, so rows bound before
 * it is set will not forward changes.
 */
package com.fenbetor.signfamily.activity.home.drug.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.signfamily.R;

import java.util.List;

/**
 * 下拉菜单筛选器
 */

public class DropDownToggleAdapter extends BaseAdapter {

    private Context context;//上下文
    private List<String> items;//项目内容
    private CompoundButton.OnCheckedChangeListener checkListener;
    /**
     * Positions never toggled read as false from get, so every row starts unchecked.
     */
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();//每个位置的选中状态

    public DropDownToggleAdapter(Context context, List<String> items){
        this.context = context;
        this.items = items;
    }

    public void setOncheckChangeListener(CompoundButton.OnCheckedChangeListener checkListener){

        this.checkListener = checkListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView != null) {

            holder = (ViewHolder) convertView.getTag();
        } else {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_drop_down_toggle,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        bindItem(position, holder);

        return convertView;
    }

    /**
     * 绑定数据 item中的控件
     */
    private void bindItem(int position, ViewHolder holder) {

        holder.mText.setText(items.get(position));

        // The position travels on the button's tag, so the change listener can tell which entry
        // the button currently shows.
        holder.mTbFilter.setTag(position);
        // Detaching the previous listener first keeps setChecked below from reporting a restored
        // state as if the user had toggled it.
        holder.mTbFilter.setOnCheckedChangeListener(null);
        holder.mTbFilter.setChecked(checkedStates.get(position));
        // Copied into a final local for the anonymous class. A later setOncheckChangeListener call
        // only reaches rows bound after it.
        final CompoundButton.OnCheckedChangeListener listener = checkListener;
        holder.mTbFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedStates.put((Integer) buttonView.getTag(), isChecked);
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }

    /**
     * 复用的ViewHolder
     */
    static class ViewHolder {

        @BindView(R.id.text) TextView mText;

        @BindView(R.id.tb_filter) ToggleButton mTbFilter;

        ViewHolder(View view) {

            ButterKnife.bind(this,view);
        }
    }
}
