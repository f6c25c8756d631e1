/*
 * Shows a list of Baby records in a RecyclerView, one item_baby row each, with the name, a sex
 * label, the age and an avatar chosen by sex. onCreateViewHolder inflates the row and wraps it in
 * a BabyViewHolder that carries the adapter's context. onBindViewHolder fills that holder from the
 * list and hands it the current item click listener, so a listener set later reaches rows as they
 * are rebound. Tapping a row reports its adapter position to that listener. The appointment button
 * opens ReservationDialogActivity with the baby's id, wgEtmykh and compact birthday.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.home.vaccine.ReservationDialogActivity;
import com.fenbetor.signfamily.entity.Baby;
import com.fenbetor.signfamily.util.AppUtil;
import com.fenbetor.signfamily.util.ImgUtil;

import java.util.List;

public class BabyAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Baby> babies;
    private OnItemClickListener itemClickListener;

    // SwipeMenuRecyclerView wraps this adapter's rows in its swipe-menu layout itself.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed along, but every row uses the same item_baby layout.
        return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
    }

    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return createBabyViewHolder(realContentView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createBabyViewHolder builds every holder this adapter returns.
        bindBabyViewHolder((BabyViewHolder) holder, position);
    }

    public BabyAdapter(Context context, List<Baby> babies) {
        this.context = context;
        this.babies = babies;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks bindBabyViewHolder to read from
        // it.
        return babies == null ? 0 : babies.size();
    }

    public View onCreateContentView(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baby, parent, false);
    }

    public BabyViewHolder createBabyViewHolder(View realContentView, int viewType) {
        return new BabyViewHolder(context, realContentView);
    }

    public void bindBabyViewHolder(BabyViewHolder holder, int position) {
        holder.bindBaby(babies.get(position));
        // The listener is reassigned on every bind because holders are recycled; a null listener
        // makes taps do nothing.
        holder.setItemClickListener(itemClickListener);
    }

    static class BabyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;
        TextView sexView;
        TextView ageView;
        ImageView avatarView;
        Button appointmentButton;

        OnItemClickListener itemClickListener;

        Context context;

        /**
         * The ripple background and the row click listener are set once per holder, at creation,
         * and stay with it through recycling.
         */
        public BabyViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            itemView.setBackgroundResource(R.drawable.ripple_bg);
            itemView.setOnClickListener(this);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
            this.sexView = (TextView) itemView.findViewById(R.id.tv_sex);
            this.ageView = (TextView) itemView.findViewById(R.id.tv_age);
            this.avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            this.appointmentButton = (Button) itemView.findViewById(R.id.btn_appointment);
        }

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void bindBaby(final Baby baby) {
            nameView.setText(baby.getChildName());
            sexView.setText(baby.getChildsex());
            // The birthday goes through AppUtil.toCompactDate before calculateAge, and the result
            // gets the suffix 岁.
            ageView.setText(AppUtil.calculateAge(AppUtil.toCompactDate(baby.getChildBirthDay()))  + "岁");

            ImgUtil.loadBabyAvatarBySex(context, avatarView, baby.getChildsex());

            // The raw sex code written above is replaced by a label: "2" shows 女, and any other
            // code shows 男.
            if (baby.getChildsex().equals("2")) {
                sexView.setText("女");
            } else {
                sexView.setText("男");
            }

            // A new listener is set on each bind, so the button always uses the baby most recently
            // bound to this holder.
            appointmentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ReservationDialogActivity.class);
                    intent.putExtra("childId", baby.get_id());
                    intent.putExtra("wgEtmykh", baby.getWgEtmykh());
                    // The birthday is sent in the same compact form that is used for the age
                    // calculation.
                    intent.putExtra("birthday", AppUtil.toCompactDate(baby.getChildBirthDay()));
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();
            if (itemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // removed, and that value is passed on as it is.
                itemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
