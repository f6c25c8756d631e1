/*
 * Pages through a fixed schedule of fifteen age stages, one VaccinationPlanItemFragment per stage,
 * starting from the baby's current stage instead of from birth. The constructor turns the current
 * stage index into an offset, and getItem, getPageTitle and getCount all shift by it. As a result,
 * page 0 is the current stage and earlier stages are not paged. Each fragment gets that stage's
 * plan group, plus a date that formatPretendDate derives from the baby's birthday by mapping the
 * stage index to a month offset through dateOffsetFromBirth.
 */
package com.fenbetor.signfamily.adapter.VaccinationAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenbetor.signfamily.entity.Baby;
import com.fenbetor.signfamily.entity.Vaccination.VaccinationPlan;
import com.fenbetor.signfamily.fragment.home.vaccination.VaccinationPlanItemFragment;
import com.fenbetor.signfamily.util.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;

public class VaccinationPlanAdapter extends FragmentPagerAdapter{

    /**
     * Indexed by stage, in step with monthAgeLabels; it needs an entry for every stage from the
     * offset up to index 14.
     */
    private ArrayList<ArrayList<VaccinationPlan>> planGroups;
    /**
     * Fifteen labels, so stage indices run 0 to 14. The gaps in this list (no 7-month stage, two
     * entries at one and a half years) are mirrored in formatPretendDate.
     */
    private String []monthAgeLabels={"0月龄","1月龄","2月龄","3月龄","4月龄","5月龄","6月龄","8月龄","9月龄","1岁半(1次)",
            "1岁半(2次)","2周岁","3周岁","4周岁","6周岁"};
    /**
     * Index of the first stage shown; -1 from the caller means start at stage 0, and any other
     * value must lie in 0 to 14.
     */
    private int offset;
    private final Baby baby;

    public VaccinationPlanAdapter(FragmentManager fm, ArrayList<ArrayList<VaccinationPlan>> groups, int curMonthAge, Baby baby) {
        super(fm);
        planGroups = groups;
        offset = curMonthAge == -1 ? 0 : curMonthAge;
        // A missing baby is replaced by an empty Baby, so getChildBirthDay can be called without a
        // null check.
        this.baby = baby == null ? new Baby() : baby;
    }

    @Override
    public Fragment getItem(int position) {
        // Example: offset 3 and page 2 give stage 5, which is the label "5月龄", plan group 5 and a
        // date five months after birth.
        final int realPosition = position + offset;
        VaccinationPlanItemFragment fragment = new VaccinationPlanItemFragment();
        fragment.setPlanData(planGroups.get(realPosition));
        fragment.setPretendDate(formatPretendDate(realPosition));
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return monthAgeLabels[offset + position];
    }

    @Override
    public int getCount() {
        // With offset 3 the pager shows 12 pages, covering stages 3 through 14.
        return monthAgeLabels.length - offset;
    }

    /**
     * Takes a stage index, not a page position. Indices 0 to 6 map to the same number of months,
     * then 7 to 8, 8 to 9, 9 to 18, 11 to 24, 12 to 36, 13 to 48 and 14 to 72 months. Any other
     * index returns null.
     */
    public String formatPretendDate(int position) {
        String date = null;
        switch (position) {
            case 0:
                date = dateOffsetFromBirth(0);
                break;
            case 1:
                date = dateOffsetFromBirth(1);
                break;
            case 2:
                date = dateOffsetFromBirth(2);
                break;
            case 3:
                date = dateOffsetFromBirth(3);
                break;
            case 4:
                date = dateOffsetFromBirth(4);
                break;
            case 5:
                date = dateOffsetFromBirth(5);
                break;
            case 6:
                date = dateOffsetFromBirth(6);
                break;
            case 7:
                date = dateOffsetFromBirth(8);
                break;
            case 8:
                date = dateOffsetFromBirth(9);
                break;
            case 9:
                date = dateOffsetFromBirth(18);
                break;
            case 10:
                // The second one-and-a-half-year stage falls 18 months after birth plus 15 days.
                date = DateUtil.addDaysToDate(dateOffsetFromBirth(18), 15);
                break;
            case 11:
                date = dateOffsetFromBirth(24);
                break;
            case 12:
                date = dateOffsetFromBirth(36);
                break;
            case 13:
                date = dateOffsetFromBirth(48);
                break;
            case 14:
                date = dateOffsetFromBirth(72);
        }

        return date;
    }

    /**
     * The parameter offset shadows the field of the same name and is a month count. A
     * ParseException from reading the birthday is printed and yields null.
     */
    private String dateOffsetFromBirth(int offset) {
        String date = null;
        try {
            date = DateUtil.addMonthsToDate(DateUtil.getYear(baby.getChildBirthDay()),
                    DateUtil.getMonth(baby.getChildBirthDay()),
                    DateUtil.getDayOfMonth(baby.getChildBirthDay()), offset);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

}
