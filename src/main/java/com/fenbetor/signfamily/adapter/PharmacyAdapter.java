/*
 * Binds each pharmacy row from a raw Map and turns the phone field into a tap-to-call action. For
 * each row, convert casts the item and hands it to bindItem, which fills the name, phone, address
 * and logo, then picks a lit or unlit icon for each of five service flags. Tapping the phone asks
 * for the call permission first and only places the call once it is granted.
 */
package com.fenbetor.signfamily.adapter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.library.util.PermissionUtils;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.home.drug.PharmacyListActivity;
import com.fenbetor.signfamily.util.ImgUtil;

import java.util.List;
import java.util.Map;

/**
 * 药店适配器
 */


public class PharmacyAdapter extends BaseQuickAdapter {
    /**
     * Items must be Map instances, because convert casts each one without checking.
     */
    public PharmacyAdapter(List data) {
        super(R.layout.item_pharmacy, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (Map) item);
    }

    protected void bindItem(BaseViewHolder holder, Map item) {
        holder.setText(R.id.tv_name, "" + item.get("shopName"));
        // A missing fixnumber becomes an empty string rather than the text "null", so the
        // emptiness checks below can see it.
        final String phone = item.get("fixnumber") == null ? "" : "" + item.get("fixnumber");
        if (!TextUtils.isEmpty(phone)) {
            // The parentheses are added only when there is a number, e.g. 12345 shows as
            // "(12345)".
            holder.setText(R.id.tv_phone, "(" + phone + ")");
        }
        holder.setOnClickListener(R.id.tv_phone, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to PharmacyListActivity, so this adapter works only inside
                // that activity; anywhere else the cast throws on the first tap.
                PermissionUtils.requestPermissions((PharmacyListActivity) mContext, new String[]{Manifest.permission.CALL_PHONE},
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                if (!TextUtils.isEmpty(phone)) {
                                    try {
                                        // ACTION_CALL dials at once without opening the dialer,
                                        // which is why CALL_PHONE must be granted before this
                                        // runs.
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                        mContext.startActivity(intent);
                                    } catch (SecurityException s) {
                                        // If the permission is revoked between the grant and the
                                        // call, the SecurityException is only printed and nothing
                                        // is dialed.
                                        s.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
            }
        });
        // The "" + value idiom turns a missing key into the text "null" instead of throwing.
        holder.setText(R.id.tv_place, "" + item.get("address"));
        ImgUtil.loadPharmacyImage(mContext, (ImageView) holder.getView(R.id.iv_logo), "" + item.get("logoImg"));
        // Both the number 1 and the string "1" become "1" after concatenation, so either form
        // shows the lit icon; null, 0 or any other value shows the "_un" icon.
        holder.setImageResource(R.id.iv_bank_card, "1".equals("" + item.get("isbankcard")) ? R.drawable.icon_bank_card : R.drawable.icon_bank_card_un);
        holder.setImageResource(R.id.iv_medicne_card, "1".equals("" + item.get("ismedicnecard")) ? R.drawable.icon_medicne_card : R.drawable.icon_medicne_card_un);
        holder.setImageResource(R.id.iv_all_day_open, "1".equals("" + item.get("isAlldayopen")) ? R.drawable.icon_all_day_open : R.drawable.icon_all_day_open_un);
        holder.setImageResource(R.id.iv_delivery, "1".equals("" + item.get("isdelivery")) ? R.drawable.icon_delivery : R.drawable.icon_delivery_un);
        holder.setImageResource(R.id.iv_decoction, "1".equals("" + item.get("isDecoction")) ? R.drawable.icon_decoction : R.drawable.icon_decoction_un);
    }
}
