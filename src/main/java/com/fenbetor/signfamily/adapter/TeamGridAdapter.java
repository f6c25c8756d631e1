/*
 * Binds TeamInfo items into the same item_doctor_sign layout as TeamAdapter, showing the team name
 * and loading a fixed avatar drawable through Glide with the context passed to the constructor.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.TeamInfo;

import java.util.List;

public class TeamGridAdapter extends BaseQuickAdapter {
    /**
     * The context is needed by Glide.with in fillGrid, so it must be non-null when the adapter is
     * built.
     */
    private Context context;

    public TeamGridAdapter(Context context, List data) {
        super(R.layout.item_doctor_sign, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillGrid(helper, (TeamInfo) item);
    }

    protected void fillGrid(BaseViewHolder helper, TeamInfo team) {
        helper.itemView.setBackgroundResource(R.drawable.ripple_bg);

        helper.setText(R.id.tv_name, team.getTeamName());
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // The same bundled drawable is loaded for every team, regardless of the team's data.
        Glide.with(context).load(Integer.valueOf(R.drawable.icon_doctor_male_avatar) ).into(ivAvatar);

    }

}
