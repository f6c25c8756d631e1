/*
 * Binds TeamInfo items into item_doctor_sign rows with a ripple background and the team name. It
 * shares that layout with TeamGridAdapter.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.TeamInfo;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter {
    private Context context;
    public TeamAdapter(Context context,List data) {
        super(R.layout.item_doctor_sign, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillTeam(helper, (TeamInfo) item);
    }

    protected void fillTeam(BaseViewHolder helper, TeamInfo team) {
        // Sets the ripple background on each bind so every recycled row keeps the same touch
        // feedback.
        helper.itemView.setBackgroundResource(R.drawable.ripple_bg);

        helper.setText(R.id.tv_name, team.getTeamName());
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);

    }

}
