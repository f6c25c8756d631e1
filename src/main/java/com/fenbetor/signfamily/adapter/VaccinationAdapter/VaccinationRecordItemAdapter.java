/*
 * Lists the single vaccination entries of one record, one row each. getView recycles rows through
 * a tagged ViewHolder and always fills the item, time, bracketed type and address. It shows
 * producer, batch and area only when their text is non-empty. These rows form the nested list
 * inside VaccinationRecordAdapter, which creates one of these adapters per outer row.
 */
package com.fenbetor.signfamily.adapter.VaccinationAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.Vaccination.VaccinationRecordItem;

import java.util.ArrayList;

public class VaccinationRecordItemAdapter extends BaseAdapterHelper<VaccinationRecordItem>{

    private ArrayList<VaccinationRecordItem> items;
    private Context context;

    public VaccinationRecordItemAdapter(Context context, ArrayList<VaccinationRecordItem> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.layout_vaccination_record_item_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        VaccinationRecordItem item = items.get(position);
        holder.mTvVaccinationItem.setText(item.getHR53_03_001_01());
        holder.mTvVaccinationTime.setText(item.getHR42_02_065());
        // The type is wrapped in parentheses, so a value X shows as "(X)", and a null type shows
        // as "(null)".
        holder.mTvVaccinationType.setText(String.format("(%1$s)", item.getHR52_01_020()));
        holder.mTvVaccinationAddress.setText(item.getHR21_01_016());

        String producer = item.getHR53_99_001();
        String batch = item.getHR53_03_001_02();
        String area = item.getLrs();
        // Visibility is reset to VISIBLE before each check because a recycled row may have had
        // this view hidden for an earlier item. Without the reset, a view that was once GONE would
        // stay hidden.
        holder.mTvVaccinationProducer.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the view; the old text
        // is left in place but unseen.
        if (TextUtils.isEmpty(producer))
            holder.mTvVaccinationProducer.setVisibility(View.GONE);
        else
            holder.mTvVaccinationProducer.setText(producer);

        // Batch follows the same reset-then-hide order as producer.
        holder.mTvVaccinationBatch.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(batch))
            holder.mTvVaccinationBatch.setVisibility(View.GONE);
        else
            holder.mTvVaccinationBatch.setText(batch);

        // Area, read from getLrs, follows the same pattern.
        holder.mTvVaccinationArea.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(area))
            holder.mTvVaccinationArea.setVisibility(View.GONE);
        else
            holder.mTvVaccinationArea.setText(area);
        return convertView;
    }

    class ViewHolder{
        @BindView(R.id.tv_vaccination_time)
        TextView mTvVaccinationTime;
        @BindView(R.id.tv_vaccination_type)
        TextView mTvVaccinationType;
        @BindView(R.id.tv_vaccination_item)
        TextView mTvVaccinationItem;
        @BindView(R.id.tv_vaccination_address)
        TextView mTvVaccinationAddress;
        @BindView(R.id.tv_vaccination_producer)
        TextView mTvVaccinationProducer;
        @BindView(R.id.tv_vaccination_batch)
        TextView mTvVaccinationBatch;
        @BindView(R.id.tv_vaccination_area)
        TextView mTvVaccinationArea;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
