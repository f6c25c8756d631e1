/*
 * Supplies rows for a single-choice drop-down from a list of strings and highlights one position
 * as checked. getView reuses a recycled row when one is passed in, reading its ViewHolder from the
 * view tag, or inflates a new row and tags it. bindItem then sets the text and colours.
 * setCheckItem changes the highlighted row and asks the list to redraw.
 */
package com.fenbetor.signfamily.activity.home.drug.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.signfamily.R;

import java.util.List;

/**
 * 下拉菜单适配器
 */
public class DropDownAdapter extends BaseAdapter {

    private Context context;
    /**
     * Position of the highlighted row, 0 by default so the first row starts selected. A value of
     * -1 leaves row colours untouched.
     */
    private int checkedIndex = 0;
    private List<String> items;
    public DropDownAdapter(Context context, List<String> items){
        this.context = context;
        this.items = items;
    }

    public void setCheckItem(int checkedIndex){
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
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

            convertView = LayoutInflater.from(context).inflate(R.layout.item_drop_down_default,null);
            holder = new ViewHolder(convertView);
            // Storing the holder as the tag lets the convertView branch above skip the view lookup
            // on reused rows.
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

        // With -1 no colours are set, so a recycled row keeps whatever colours its previous
        // position gave it.
        if(checkedIndex != -1){

            // Both branches set text colour and background, because a reused row may have been the
            // checked one before.
            if(checkedIndex == position){

                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
                holder.mText.setBackgroundResource(R.color.check_bg);
            }else{

                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                holder.mText.setBackgroundResource(R.color.white);
            }
        }
    }
    /**
     * 复用的ViewHolder
     */
    static class ViewHolder {

        @BindView(R.id.text) TextView mText;

        ViewHolder(View view) {

            ButterKnife.bind(this,view);
        }
    }
}
