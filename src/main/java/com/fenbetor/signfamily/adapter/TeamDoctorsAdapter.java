/*
 * Binds TeamDoctor items into item_team_doctor rows with the doctor's name, department, job title
 * and introduction. A fixed placeholder text is shown when the introduction is absent.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.TeamDoctor;

import java.util.List;

public class TeamDoctorsAdapter extends BaseQuickAdapter {
    private Context context;
    public TeamDoctorsAdapter(Context context, List data) {
        super(R.layout.item_team_doctor, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillDoctor(helper, (TeamDoctor) item);
    }

    protected void fillDoctor(BaseViewHolder helper, TeamDoctor doctor) {
        helper.itemView.setBackgroundResource(R.drawable.ripple_bg);
        helper.setText(R.id.tv_name, doctor.getName());
        // The department value goes into the view with id tv_hospital.
        helper.setText(R.id.tv_hospital, doctor.getDepartment());
        helper.setText(R.id.tv_title, doctor.getJobTitle());
        // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder
        // text instead.
        if (!TextUtils.isEmpty(doctor.getIntroduce()))
        helper.setText(R.id.tv_introduce, doctor.getIntroduce());
        else
            helper.setText(R.id.tv_introduce, "无");
    }

}
