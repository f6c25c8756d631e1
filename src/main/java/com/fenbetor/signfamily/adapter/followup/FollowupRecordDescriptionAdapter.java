/*
 * Supplies the tab pages for one follow-up record's detail screen. The constructor reads the
 * selected MultiData from the MineController singleton, so it must be set before this adapter is
 * created. Its type picks one of two fixed page sets, built once. Types "1" and "3" get seven
 * pages: shared base-info, sign, lifestyle, medication and comment pages, plus hypertension or
 * diabetes symptom and assist-check pages. Every other type gets the five pregnancy pages. Titles
 * come from the array matching the same type, so title indexes line up with the page list.
 */
package com.fenbetor.signfamily.adapter.followup;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.signfamily.controller.MineController;
import com.fenbetor.signfamily.entity.followup.MultiData;
import com.fenbetor.signfamily.fragment.mine.followup.AntenatalFirstFragment;
import com.fenbetor.signfamily.fragment.mine.followup.AntenatalNextFragment;
import com.fenbetor.signfamily.fragment.mine.followup.BaseInfoFragment;
import com.fenbetor.signfamily.fragment.mine.followup.CommentFragment;
import com.fenbetor.signfamily.fragment.mine.followup.DiabetesAssistCheckFragment;
import com.fenbetor.signfamily.fragment.mine.followup.DiabetesSymptomFragment;
import com.fenbetor.signfamily.fragment.mine.followup.HypertensionAssistCheckFragment;
import com.fenbetor.signfamily.fragment.mine.followup.HypertensionSymptomFragment;
import com.fenbetor.signfamily.fragment.mine.followup.LiveMethodFragment;
import com.fenbetor.signfamily.fragment.mine.followup.MedicationFragment;
import com.fenbetor.signfamily.fragment.mine.followup.PhysicalSignFragment;
import com.fenbetor.signfamily.fragment.mine.followup.PostpartumFirstFragment;
import com.fenbetor.signfamily.fragment.mine.followup.PostpartumNextFragment;
import com.fenbetor.signfamily.fragment.mine.followup.PregnantBaseInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class FollowupRecordDescriptionAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    /**
     * Seven titles, in the same order as the pages added for types "1" and "3".
     */
    private String[] symptomTabTitles = {"基本信息", "症状", "体征", "生活方式", "辅助检查", "用药情况", "结果评价"};//高血压和糖尿病的tab
    /**
     * Five titles, in the order of the pregnancy pages.
     */
    private String[] pregnancyTabTitles = {"基本信息", "第1次产前随访", "第2-5次产前随访", "产后访视", "产后42天访视"};
    private final MultiData multiData;
    private String type;

    public FollowupRecordDescriptionAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        multiData = MineController.getInstance().getMultiData();
        type = multiData.getType();
        setupFragments(type);
    }

    private void setupFragments(String suffix) {
        if ("1".equals(suffix) || "3".equals(suffix)) {//高血压和糖尿病
            BaseFragment symptomFragment;
            BaseFragment assistFragment;
            PhysicalSignFragment signFragment = new PhysicalSignFragment();
            LiveMethodFragment lifeFragment = new LiveMethodFragment();
            CommentFragment commentFragment = new CommentFragment();
            // The comment, sign and lifestyle pages receive the type string itself. Only the
            // symptom and assist-check pages differ by class.
            commentFragment.setType(suffix);
            if ("1".equals(suffix)) {
                symptomFragment = new HypertensionSymptomFragment();
                assistFragment = new HypertensionAssistCheckFragment();
            } else {
                symptomFragment = new DiabetesSymptomFragment();
                assistFragment = new DiabetesAssistCheckFragment();
            }
            signFragment.setType(suffix);
            lifeFragment.setType(suffix);
            fragments.add(new BaseInfoFragment());
            fragments.add(symptomFragment);
            fragments.add(signFragment);
            fragments.add(lifeFragment);
            fragments.add(assistFragment);
            fragments.add(new MedicationFragment());
            fragments.add(commentFragment);
        } else {
            fragments.add(new PregnantBaseInfoFragment());
            fragments.add(new AntenatalFirstFragment());
            fragments.add(new AntenatalNextFragment());
            fragments.add(new PostpartumFirstFragment());
            fragments.add(new PostpartumNextFragment());
        }
    }


    @Override
    public Fragment getItem(int position) {
        // Pages are created once in the constructor and reused. The position must lie within 0 to
        // getCount() - 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Tests the same type as setupFragments, so any position valid for getCount is also valid
        // for the chosen title array.
        if ("1".equals(type) || "3".equals(type)) {//高血压和糖尿病
            return symptomTabTitles[position];
        } else {
            return pregnancyTabTitles[position];
        }
    }
}
