/*
 * Renders one plan group as a list, one row per VaccinationPlan, showing its badge, its item name
 * and the doses done out of the total. getView inflates a row only when the list offers no view to
 * recycle. It then binds a ViewHolder through ButterKnife and keeps the holder in the view's tag,
 * so recycled rows skip the view lookups.
 */
package com.fenbetor.signfamily.adapter.VaccinationAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.Vaccination.VaccinationPlan;

import java.util.ArrayList;

public class VaccinationPlanItemAdapter extends BaseAdapterHelper<VaccinationPlan>{

    /**
     * Same list handed to BaseAdapterHelper; getView reads rows from this reference.
     */
    private ArrayList<VaccinationPlan> plans;
    private Context context;

    public VaccinationPlanItemAdapter(Context context, ArrayList<VaccinationPlan> plans) {
        super(plans);
        this.context = context;
        this.plans = plans;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.layout_vaccination_plan_item_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvBadge.setText(plans.get(position).getForShort());
        holder.mTvItem.setText(plans.get(position).getItem());
        // Example: finish 1 and count 3 give "第1剂/共3剂", dose 1 of 3.
        holder.mTvCount.setText("第" + plans.get(position).getFinish() + "剂/共" + plans.get(position).getCount() + "剂");
        return convertView;
    }

    /**
     * Field names must match the binding class, which assigns them directly.
     */
    class ViewHolder {
        @BindView(R.id.tv_badge)
        TextView mTvBadge;
        @BindView(R.id.tv_item)
        TextView mTvItem;
        @BindView(R.id.tv_count)
        TextView mTvCount;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
