/*
 * Builds the follow-up record list, with one row per MultiData entry. Rows of type "8" are
 * pregnancy follow-ups. Their label is postpartum or antenatal, depending on whether any
 * postpartum records exist. Their date is the newest one found by getLatestCheckDate, normalised
 * through DateUtil. Other rows read their chronic-disease Followup. They are labelled by its
 * getMxbzl code and show its method and date text as given.
 */
package com.fenbetor.signfamily.adapter.followup;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.followup.Followup;
import com.fenbetor.signfamily.entity.followup.FollowupPregnantInfo;
import com.fenbetor.signfamily.entity.followup.MultiData;
import com.fenbetor.signfamily.util.BeanUtil;
import com.fenbetor.signfamily.util.DateUtil;

import java.util.List;
import java.util.Map;

public class FollowupRecordAdapter extends BaseQuickAdapter<MultiData, BaseViewHolder> {

    public FollowupRecordAdapter(List<MultiData> list) {
        super(R.layout.item_followup_records, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiData item) {
        bindData(helper, item);
    }

    protected void bindData(BaseViewHolder helper, MultiData mutilData) {
        helper.itemView.setBackgroundResource(R.drawable.ripple_bg);
        if ("8".equals(mutilData.getType())) {
            FollowupPregnantInfo pregnantInfo = mutilData.getPregnantInfo();
            // A null or empty postpartum list counts as antenatal.
            if (pregnantInfo.getChsfjl() != null && pregnantInfo.getChsfjl().size() > 0) {//有产后随访记录
                helper.setText(R.id.tv_follow_type, "产后");
            } else {
                helper.setText(R.id.tv_follow_type, "产前");
            }
            helper.setText(R.id.tv_followup_date, DateUtil.normalizeDate(getLatestCheckDate(pregnantInfo)));
        } else {
            Followup followup = mutilData.getFollowup();
            // Code "1" shows the hypertension label and "3" shows the diabetes label. Any other
            // code leaves the label text untouched.
            if ("1".equals(followup.getMxbzl())) {
                helper.setText(R.id.tv_follow_type, mContext.getString(R.string.hypertension));
            } else if ("3".equals(followup.getMxbzl())) {
                helper.setText(R.id.tv_follow_type, mContext.getString(R.string.diabetes));
            }
            helper.setText(R.id.tv_followup_method, followup.getSffs());
            helper.setText(R.id.tv_followup_date, followup.getSfrq());
        }
    }

    /**
     * Finds the latest follow-up date for a pregnancy by trying the postpartum records first, then
     * the getEdwcsf records, then getTbrq(). Each list is scanned from its last map to its first.
     * Each map is copied into a bean through BeanUtil.populateFromMap, and the first non-empty
     * date wins. For example, if there are three postpartum maps and the last one's date is empty
     * but the middle one's is set, the middle date is returned. A null pinfo, or any exception
     * during copying, gives null.
     */
    private String getLatestCheckDate(FollowupPregnantInfo pinfo) {
        if (pinfo != null) {
            try {
                List<Map> mapList = pinfo.getChsfjl();
                // A null list starts the index at -1, so the loop body never runs.
                for (int i = mapList == null ? -1 : mapList.size() - 1; i >= 0; i--) {
                    FollowupPregnantInfo.CHSFJLBean bean = new FollowupPregnantInfo.CHSFJLBean();
                    BeanUtil.populateFromMap(mapList.get(i), bean);
                    String sfrqch = bean.getSfrqch();
                    if (!TextUtils.isEmpty(sfrqch)) {
                        return sfrqch;
                    }
                }
                mapList = pinfo.getEdwcsf();
                for (int i = mapList == null ? -1 : mapList.size() - 1; i >= 0; i--) {
                    FollowupPregnantInfo.EDWCSFBean bean = new FollowupPregnantInfo.EDWCSFBean();
                    BeanUtil.populateFromMap(mapList.get(i), bean);
                    String sfrqedw = bean.getSfrqedw();
                    if (!TextUtils.isEmpty(sfrqedw)) {
                        return sfrqedw;
                    }
                }
                // Reached only when neither list holds a non-empty date.
                return pinfo.getTbrq();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
