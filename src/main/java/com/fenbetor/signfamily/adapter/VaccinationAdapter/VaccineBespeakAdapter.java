/*
 * Lists a baby's vaccine bookings and lets the user cancel the ones still ahead. bindBespeak fills
 * the getDeptSname value and the booking time for every row, then chooses the flag view's state.
 * Bookings with status 1 dated after today get a red "取消预约" button. Any other booking gets plain
 * text: "预约成功" for status 1, or "已取消" for any other status. Tapping the button opens a
 * confirmation dialog from cancelBespeak, and only its positive button passes the booking id to
 * MainController.cancelVaccineBespeak.
 */
package com.fenbetor.signfamily.adapter.VaccinationAdapter;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.library.util.DateUtils;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.BabyBespeak;

import java.util.List;

public class VaccineBespeakAdapter extends BaseQuickAdapter{

    /**
     * Flag text colours: white on the red cancel button and black for plain status text. Both are
     * resolved once in the constructor so each bind reuses them.
     */
    private int normalTextColor;
    private int selectedTextColor;
    private Context context;

    public VaccineBespeakAdapter(Context context, List<BabyBespeak> data) {
        super(R.layout.item_vaccine_bespeak, data);
        this.context = context;
        selectedTextColor = this.context.getResources().getColor(R.color.white);
        normalTextColor = this.context.getResources().getColor(R.color.text_black);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        BabyBespeak bespeak = (BabyBespeak)item;
        bindBespeak(helper, bespeak);
    }

    protected void bindBespeak(BaseViewHolder helper, final BabyBespeak bespeak) {
        helper.itemView.setBackgroundResource(R.drawable.ripple_bg);
        helper.setText(R.id.tv_org, bespeak.getDeptSname());
        // Booking date and time slot are joined with one space after a fixed "预约时间: " prefix.
        helper.setText(R.id.tv_time, "预约时间: " + bespeak.getYyrq()+ " " + bespeak.getSjd());
        // Today is formatted as yyyy-MM-dd, the same shape the comparison below expects of booking
        // dates.
        final String today = DateUtils.formatDate(DateUtils.today(), "yyyy-MM-dd");

        // String compareTo orders zero-padded yyyy-MM-dd dates correctly. A result greater than
        // zero means strictly after today, so a booking for today itself is not offered for
        // cancelling. The booking date must be non-null.
        if(bespeak.getYyrq().compareTo(today) > 0 &&
                bespeak.getBespeakStatus() == 1) {
            helper.setTextColor(R.id.tv_flag, selectedTextColor);
            helper.setText(R.id.tv_flag, "取消预约");
            helper.setBackgroundRes(R.id.tv_flag, R.drawable.border_corner_bg_red);
            helper.setOnClickListener(R.id.tv_flag, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelBespeak(bespeak);
                }
            });
        }
        else {
            if(bespeak.getBespeakStatus() == 1)
                helper.setText(R.id.tv_flag, "预约成功");
            else
                helper.setText(R.id.tv_flag, "已取消");
            helper.setTextColor(R.id.tv_flag, normalTextColor);
            helper.setBackgroundRes(R.id.tv_flag, R.drawable.md_transparent);
            // Colour, background and listener are all reset in this branch because a recycled row
            // may have been a cancel button before. Clearing the listener stops a tap from
            // cancelling another booking.
            helper.setOnClickListener(R.id.tv_flag, null);
        }
    }

    /**
     * autoDismiss(false) keeps the dialog open after a button press, which is why each callback
     * dismisses it. cancelable(false) blocks closing by back press or outside touch, so the user
     * must choose a button.
     */
    public void cancelBespeak(final BabyBespeak bespeak) {
        new MaterialDialog.Builder(context)
                .content("确定取消预约吗?")
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Only the booking id is passed on; this adapter's data and views are not
                        // changed here.
                        MainController.getInstance().cancelVaccineBespeak(bespeak.get_id());
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .cancelable(false)
                .autoDismiss(false)
                .show();
    }
}
