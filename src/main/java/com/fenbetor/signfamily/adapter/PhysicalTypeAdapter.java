/*
 * Shows one row per constitution type, with its name, its score and five guide buttons. Each
 * button is coloured blue and opens a tooltip on tap when its guide text is present, or gray and
 * inert when that text is empty. Rows alternate between two background colours by position.
 * createGuideTip builds the tooltip, and it is called fresh on each tap.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.PhysicalType;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.List;

/**
 * 体质适配器
 */


public class PhysicalTypeAdapter extends BaseQuickAdapter {
    /**
     * Kept for resolving colours and for building tooltips.
     */
    private Context context;

    public PhysicalTypeAdapter(Context context, List<PhysicalType> data) {
        super(R.layout.item_physical_type, data);
        this.context = context;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final Object item) {
        // Items must be PhysicalType, because the cast is not checked.
        bindItem(helper, (PhysicalType) item);
    }

    /**
     * All five guide buttons are restyled only when a guide object exists; without one, they keep
     * whatever the recycled view last showed.
     */
    protected void bindItem(final BaseViewHolder holder, final PhysicalType type) {
        holder.setText(R.id.tv_name, type.getName());
        // The score is shown after a fixed label, e.g. a code of 12 shows the label followed by
        // 12.
        holder.setText(R.id.tv_code, "得分" + type.getCode());
        if (type.getGuide() != null) {

            // the last row shows its tip above, the others below
            final int gravity = getItemCount() - 1 == holder.getLayoutPosition()
                    ? Gravity.TOP : Gravity.BOTTOM;

            // The listener is cleared in the empty branch because holders are reused, and a row
            // that once had text would otherwise keep a tooltip on the recycled view.
            if (TextUtils.isEmpty(type.getGuide().getQzts())) {
                holder.setBackgroundColor(R.id.tv_QZTS, ContextCompat.getColor(context, R.color.bg_guide_gray));
                holder.setTextColor(R.id.tv_QZTS, ContextCompat.getColor(context, R.color.text_guide_gray));
                holder.getView(R.id.tv_QZTS).setOnClickListener(null);
            } else {
                holder.setBackgroundColor(R.id.tv_QZTS, ContextCompat.getColor(context, R.color.bg_guide_blue));
                holder.setTextColor(R.id.tv_QZTS, ContextCompat.getColor(context, R.color.white));
                // The click handler reads the guide text at tap time, so it shows whatever the
                // item holds then.
                holder.setOnClickListener(R.id.tv_QZTS, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createGuideTip(holder.getView(R.id.tv_QZTS), type.getGuide().getQzts(), gravity).show();
                    }
                });
            }
            // The same gray-or-blue choice repeats for each of the remaining four guide fields,
            // each with its own view id.
            if (TextUtils.isEmpty(type.getGuide().getYsty())) {
                holder.setBackgroundColor(R.id.tv_YSTY, ContextCompat.getColor(context, R.color.bg_guide_gray));
                holder.setTextColor(R.id.tv_YSTY, ContextCompat.getColor(context, R.color.text_guide_gray));
                holder.getView(R.id.tv_YSTY).setOnClickListener(null);
            } else {
                holder.setBackgroundColor(R.id.tv_YSTY, ContextCompat.getColor(context, R.color.bg_guide_blue));
                holder.setTextColor(R.id.tv_YSTY, ContextCompat.getColor(context, R.color.white));
                holder.setOnClickListener(R.id.tv_YSTY, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createGuideTip(holder.getView(R.id.tv_YSTY), type.getGuide().getYsty(), gravity).show();
                    }
                });
            }
            // Same pattern for the third guide field: an empty value means gray and no listener.
            if (TextUtils.isEmpty(type.getGuide().getQjts())) {
                holder.setBackgroundColor(R.id.tv_QJTS, ContextCompat.getColor(context, R.color.bg_guide_gray));
                holder.setTextColor(R.id.tv_QJTS, ContextCompat.getColor(context, R.color.text_guide_gray));
                holder.getView(R.id.tv_QJTS).setOnClickListener(null);
            } else {
                holder.setBackgroundColor(R.id.tv_QJTS, ContextCompat.getColor(context, R.color.bg_guide_blue));
                holder.setTextColor(R.id.tv_QJTS, ContextCompat.getColor(context, R.color.white));
                holder.setOnClickListener(R.id.tv_QJTS, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createGuideTip(holder.getView(R.id.tv_QJTS), type.getGuide().getQjts(), gravity).show();
                    }
                });
            }
            // Same pattern for the fourth guide field.
            if (TextUtils.isEmpty(type.getGuide().getYdbj())) {
                holder.setBackgroundColor(R.id.tv_YDBJ, ContextCompat.getColor(context, R.color.bg_guide_gray));
                holder.setTextColor(R.id.tv_YDBJ, ContextCompat.getColor(context, R.color.text_guide_gray));
                holder.getView(R.id.tv_YDBJ).setOnClickListener(null);
            } else {
                holder.setBackgroundColor(R.id.tv_YDBJ, ContextCompat.getColor(context, R.color.bg_guide_blue));
                holder.setTextColor(R.id.tv_YDBJ, ContextCompat.getColor(context, R.color.white));
                holder.setOnClickListener(R.id.tv_YDBJ, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createGuideTip(holder.getView(R.id.tv_YDBJ), type.getGuide().getYdbj(), gravity).show();
                    }
                });
            }
            // Same pattern for the fifth guide field.
            if (TextUtils.isEmpty(type.getGuide().getXwbj())) {
                holder.setBackgroundColor(R.id.tv_XWBJ, ContextCompat.getColor(context, R.color.bg_guide_gray));
                holder.setTextColor(R.id.tv_XWBJ, ContextCompat.getColor(context, R.color.text_guide_gray));
                holder.getView(R.id.tv_XWBJ).setOnClickListener(null);
            } else {
                holder.setBackgroundColor(R.id.tv_XWBJ, ContextCompat.getColor(context, R.color.bg_guide_blue));
                holder.setTextColor(R.id.tv_XWBJ, ContextCompat.getColor(context, R.color.white));
                holder.setOnClickListener(R.id.tv_XWBJ, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createGuideTip(holder.getView(R.id.tv_XWBJ), type.getGuide().getXwbj(), gravity).show();
                    }
                });
            }
        }

//        隔行
        if (holder.getLayoutPosition() % 2 == 1) {
            // Odd layout positions are white and even ones light gray, e.g. position 0 is gray and
            // position 1 is white.
            holder.setBackgroundColor(R.id.ll_item, ContextCompat.getColor(context, R.color.white));
        } else {
            holder.setBackgroundColor(R.id.ll_item, ContextCompat.getColor(context, R.color.bg_gray_light));
        }

    }

    /**
     * Both colors come from text_red; the view, tip text and gravity come from bindItem, and the
     * caller finishes the tip with show().
     */
    private SimpleTooltip createGuideTip(View view, String tip, int gravity) {
        // A text colour of -1 is the ARGB value 0xFFFFFFFF, which is opaque white, so the text
        // stands out on the red bubble.
        return new SimpleTooltip.Builder(context).backgroundColor(ContextCompat.getColor(context, R.color.text_red)).arrowColor(ContextCompat.getColor(context, R.color.text_red)).textColor(-1).anchorView(view).text(tip).gravity(gravity).animated(true).transparentOverlay(false).build();
    }
}
