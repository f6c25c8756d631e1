/*
 * Shows vaccination records grouped by date. Each row carries a date title and a nested ListView
 * whose rows come from a VaccinationRecordItemAdapter over that record's item list. Rows are
 * recycled through a tagged ViewHolder. On every bind, the nested list gets a fresh adapter and a
 * fresh ItemClickListener holding the outer position, because a recycled row may still carry those
 * of another record.
 */
package com.fenbetor.signfamily.adapter.VaccinationAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.Vaccination.VaccinationRecord;

import java.util.ArrayList;

public class VaccinationRecordAdapter extends BaseAdapterHelper<VaccinationRecord>{

    private Context context;
    private ArrayList<VaccinationRecord> records;

    public VaccinationRecordAdapter(Context context, ArrayList<VaccinationRecord> records) {
        super(records);
        this.context = context;
        this.records = records;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.layout_vaccination_record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvDateTime.setText(records.get(position).getDateTitle());
        // A new inner adapter is built on every bind instead of being updated, so the nested list
        // always shows this position's items.
        holder.mLvVaccinationRecordItem.setAdapter(new VaccinationRecordItemAdapter(context, records.get(position).getRecordList()));
        bindClickListener(position, holder);
        return convertView;
    }

    private void bindClickListener(int position, ViewHolder holder) {
        // Replacing the listener each time keeps its stored position matched to the record now
        // shown in this row.
        holder.mLvVaccinationRecordItem.setOnItemClickListener(new ItemClickListener(position));
    }

    class ViewHolder{
        @BindView(R.id.tv_date_time)
        TextView mTvDateTime;
        @BindView(R.id.lv_vaccination_recode_item)
        ListView mLvVaccinationRecordItem;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ItemClickListener implements AdapterView.OnItemClickListener{

        /**
         * Outer record position, separate from the inner row position passed to onItemClick.
         */
        private int position;

        private ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    }
}
