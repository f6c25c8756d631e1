/*
 * Shows a paged, age-ordered schedule of vaccine groups for one baby, or a completion message once
 * the baby's age in months passes the last listed age. onCreateView inflates and binds the layout
 * once per view. It then builds the fixed plan table, reads the baby from the arguments, picks a
 * starting age index from the birthday, and wires the pager, tab indicator and page listener. The
 * order matters: setupViewPager reads both planList and baby, so initPlanData and initBaby must
 * run before it. onDestroyView detaches and drops the cached root, so the next view creation
 * repeats the whole setup.
 */
package com.fenbetor.signfamily.fragment.home.vaccination;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.util.LogUtils;
import com.fenbetor.library.widget.indicator.ViewpageTabPageIndicator;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.adapter.VaccinationAdapter.VaccinationPlanAdapter;
import com.fenbetor.signfamily.entity.Baby;
import com.fenbetor.signfamily.entity.Vaccination.VaccinationPlan;
import com.fenbetor.signfamily.util.DateUtil;

import java.util.ArrayList;

public class VaccinationPlanFragment extends Fragment {

    /**
     * One inner list per age group, in page order; filled only by initPlanData, which clears it
     * first so a repeat call does not append duplicate groups.
     */
    private ArrayList<ArrayList<VaccinationPlan>> planList = new ArrayList<>();
    /**
     * Created only when the age index is not -2; it stays null when just the completion text is
     * shown.
     */
    private VaccinationPlanAdapter adapter;

    @BindView(R.id.vp_vaccination_plan)
    ViewPager mVpVaccinationPlan;
    @BindView(R.id.tabs)
    ViewpageTabPageIndicator mTabPageIndicator;
    @BindView(R.id.tv_vaccination_completed)
    TextView mTvVaccinationCompleted;
    @BindView(R.id.ll_vaccination_plan)
    LinearLayout mLlVaccinationPlan;
    private View rootView;
    /**
     * Read from the "intent_baby" argument; its birthday string drives the starting index chosen
     * in setupViewPager.
     */
    private Baby baby;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is cached; while it is set, a later call returns it without binding
        // views or rebuilding data again.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_vaccination_plan, container, false);
            ButterKnife.bind(this, rootView);

            initPlanData();

            initBaby();

            setupViewPager();

            bindPageListener();
        }
        return rootView;
    }

    private void initBaby() {
        Bundle args = getArguments();
        // getArguments() returns null when no arguments were set, and this line then throws a
        // NullPointerException, so the caller must supply a Bundle holding a Baby under this key.
        baby = (Baby) args.getSerializable("intent_baby");

        LogUtils.logInfo(baby.getChildBirthDay());
    }

    /**
     * Builds fifteen fixed age groups. In each entry the first trailing int climbs across groups
     * for the same short name up to the second, matching the pairs noted beside them. For example,
     * the "脊灰" entries run 1, 2, 3 and 4 of 4 across the 2-month, 3-month, 4-month and 6-year
     * groups.
     */
    private void initPlanData() {

        //            乙肝 ,3
        //            卡介苗,1
        VaccinationPlan zero_vaccinPlan11 = new VaccinationPlan("乙肝疫苗", "乙肝", 1, 3);
        VaccinationPlan zero_vaccinPlan12 = new VaccinationPlan("卡介苗", "卡介苗", 1, 1);
        ArrayList<VaccinationPlan> zero = new ArrayList<>();
        zero.add(zero_vaccinPlan11);
        zero.add(zero_vaccinPlan12);


        //1月龄
        // 乙肝 ,3
        VaccinationPlan month1_vaccinPlan11 = new VaccinationPlan("乙肝疫苗", "乙肝", 2, 3);
        ArrayList<VaccinationPlan> month1 = new ArrayList<>();
        month1.add(month1_vaccinPlan11);

        //2月龄
        //脊灰,4
        VaccinationPlan month2_vaccinPlan1 = new VaccinationPlan("脊灰疫苗", "脊灰", 1, 4);
        ArrayList<VaccinationPlan> month2 = new ArrayList<>();
        month2.add(month2_vaccinPlan1);

        //3个月
        //脊灰，4
        //百白破，4
        VaccinationPlan month3_vaccinPlan1 = new VaccinationPlan("脊灰疫苗", "脊灰", 2, 4);
        VaccinationPlan month3_vaccinPlan2 = new VaccinationPlan("百白破疫苗", "百白破", 1, 4);
        ArrayList<VaccinationPlan> month3 = new ArrayList<>();
        month3.add(month3_vaccinPlan1);
        month3.add(month3_vaccinPlan2);

        //4个月
        //脊灰，4
        //百白破，4
        VaccinationPlan month4_vaccinPlan1 = new VaccinationPlan("脊灰疫苗", "脊灰", 3, 4);
        VaccinationPlan month4_vaccinPlan2 = new VaccinationPlan("百白破疫苗", "百白破", 2, 4);
        ArrayList<VaccinationPlan> month4 = new ArrayList<>();
        month4.add(month4_vaccinPlan1);
        month4.add(month4_vaccinPlan2);

        //5个月
        VaccinationPlan month5_vaccinPlan1 = new VaccinationPlan("百白破疫苗", "百白破", 3, 4);
        ArrayList<VaccinationPlan> month5 = new ArrayList<>();
        month5.add(month5_vaccinPlan1);


        //6个月
        //乙肝 3,3
        //流脑 a群 1,2        
        VaccinationPlan month6_vaccinPlan1 = new VaccinationPlan("乙肝疫苗", "乙肝", 3, 3);
        VaccinationPlan month6_vaccinPlan2 = new VaccinationPlan("A群流脑疫苗", "A群流脑", 1, 2);
        ArrayList<VaccinationPlan> month6 = new ArrayList<>();
        month6.add(month6_vaccinPlan1);
        month6.add(month6_vaccinPlan2);


        //8个月
        //麻风1,1
        //乙脑1,2
        VaccinationPlan month8_vaccinPlan1 = new VaccinationPlan("麻风疫苗", "麻风", 1, 1);
        VaccinationPlan month8_vaccinPlan2 = new VaccinationPlan("乙脑减毒活疫苗", "乙脑", 1, 2);
        ArrayList<VaccinationPlan> month8 = new ArrayList<>();
        month8.add(month8_vaccinPlan1);
        month8.add(month8_vaccinPlan2);

        //9月龄
        //a群流脑2个
        VaccinationPlan month9_vaccinPlan1 = new VaccinationPlan("A群流脑疫苗", "A群流脑", 2, 2);
        ArrayList<VaccinationPlan> month9 = new ArrayList<>();
        month9.add(month9_vaccinPlan1);


        //1岁半
        //甲肝一针
        //麻腮风疫苗一针
        VaccinationPlan year1_5_vaccinPlan1 = new VaccinationPlan("甲肝减毒活疫苗", "甲肝", 1, 1);
        VaccinationPlan year1_5_vaccinPlan2 = new VaccinationPlan("麻腮风疫苗", "麻腮风", 1, 1);
        ArrayList<VaccinationPlan> year1_5 = new ArrayList<>();
        year1_5.add(year1_5_vaccinPlan1);
        year1_5.add(year1_5_vaccinPlan2);

        //2周岁
        //百白破第4针，4
        VaccinationPlan year2_vaccinPlan1 = new VaccinationPlan("百白破疫苗", "百白破", 4, 4);
        ArrayList<VaccinationPlan> year2 = new ArrayList<>();
        year2.add(year2_vaccinPlan1);

        //3周岁
        //乙脑减毒活2针
        VaccinationPlan year3_vaccinPlan1 = new VaccinationPlan("乙脑减毒活疫苗", "乙脑", 2, 2);
        ArrayList<VaccinationPlan> year3= new ArrayList<>();
        year3.add(year3_vaccinPlan1);

        //4周岁
        //A+C群流脑2针
        VaccinationPlan year4_vaccinPlan1 = new VaccinationPlan("A+C群流脑疫苗", "A+C", 1, 2);
        ArrayList<VaccinationPlan> year4 = new ArrayList<>();
        year4.add(year4_vaccinPlan1);

        //6周岁
        //脊灰疫苗4针
        VaccinationPlan year6_vaccinPlan1 = new VaccinationPlan("脊灰疫苗", "脊灰", 4, 4);
        ArrayList<VaccinationPlan> year6 = new ArrayList<>();
        year6.add(year6_vaccinPlan1);

        //白破一针
        //A+C群流脑2针
        VaccinationPlan year12_vaccinPlan1 = new VaccinationPlan("白破疫苗", "白破", 1, 1);
        VaccinationPlan year12_vaccinPlan2 = new VaccinationPlan("A+C群流脑疫苗", "A+C", 2, 2);
        ArrayList<VaccinationPlan> year12 = new ArrayList<>();
        year12.add(year12_vaccinPlan1);
        year12.add(year12_vaccinPlan2);


        // The add order defines the page order handed to the adapter: index 0 is the newborn group
        // and index 14 is the last group.
        planList.clear();
        planList.add(zero);
        planList.add(month1);
        planList.add(month2);
        planList.add(month3);
        planList.add(month4);
        planList.add(month5);
        planList.add(month6);
        planList.add(month8);
        planList.add(month9);
        planList.add(year1_5);
        planList.add(year2);
        planList.add(year3);
        planList.add(year4);
        planList.add(year6);
        planList.add(year12);
    }


    /**
     * Turns the birthday into a fractional month count and maps it to an index with
     * findMonthIndex. It then either sets up the pager and indicator or shows only the completion
     * text.
     */
    private void setupViewPager() {

        String birthdate = baby.getChildBirthDay();

        // 小孩出生到现在的月数
        float monthCount = DateUtil.getMonthsSince(birthdate);

        //小孩出生到现在的月龄，找到月龄在月龄列表的下标
        int firstIndex = findMonthIndex(monthCount);

        // 若返回的月数不在月龄列表范围，则，已完成疫苗接种
        if (firstIndex != -2) {

            // firstIndex may be -1 here (a negative count, or exactly 72 months) as well as a
            // table position. It is passed unchanged to the adapter together with the full plan
            // list and the baby.
            adapter = new VaccinationPlanAdapter(getFragmentManager(), planList, firstIndex ,baby);
            // Keeps one page on each side of the current one alive in the pager.
            mVpVaccinationPlan.setOffscreenPageLimit(1);
            mVpVaccinationPlan.setAdapter(adapter);
            mTabPageIndicator.setViewPager(mVpVaccinationPlan);

            // Turns off the pager's overscroll edge effect.
            mVpVaccinationPlan.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mTvVaccinationCompleted.setVisibility(View.GONE);
        } else {

            // Only -2 reaches here: the whole plan layout is hidden and the completion text is
            // shown instead.
            mLlVaccinationPlan.setVisibility(View.GONE);
            mTvVaccinationCompleted.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Runs after setupViewPager, also when the pager got no adapter; setOnPageChangeListener
     * replaces any single listener previously set on the pager.
     */
    private void bindPageListener() {
        mVpVaccinationPlan.setOnPageChangeListener(new PageSelectionListener());
    }

    /**
     * Only page selection acts; the scroll and scroll-state callbacks do nothing.
     */
    class PageSelectionListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the tab indicator's highlight on the page the user swiped to.
            mTabPageIndicator.setCurrentItem(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    //根据月龄，从数组中找到下标
    private int findMonthIndex(float monthCount) {

        // Maps a month count to a group index. Negative counts give -1, and counts above 72 give
        // -2. An exact match returns that position, and a value strictly between two neighbours
        // returns the higher one's position. For example, 7.5 lies between 6 and 8, so i = 6
        // returns 7, and 12 lies between 9 and 18, returning 9. Exactly 72 meets no branch and
        // stays -1. Because 18 appears twice, 18 returns 9 and values between 18 and 24 return 11,
        // so 10 never comes back.
        int findex = -1;

        float[] monthAges = {
                0, 1, 2, 3, 4, 5, 6, 8, 9, 18, 18, 24, 36, 48, 72
        };

        int len = monthAges.length;

        if (monthAges[0] > monthCount) {
            findex = -1;
        } else {
            // Stops one short of the end because the between test reads monthAges[i + 1].
            for (int i = 0; i < len - 1; i++) {

                if (monthAges[i] == monthCount) {

                    findex = i;

                    break;
                } else if (monthAges[len - 1] < monthCount) {

                    // No break here: once the count exceeds 72, nothing later in the loop can
                    // match, so -2 survives to the return.
                    findex = -2;
                } else if (monthAges[i] < monthCount && monthCount < monthAges[i + 1]) {

                    findex = i + 1;

                    break;
                }
            }
        }
        return findex;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached root is removed from its container and cleared, so the next onCreateView
        // inflates and binds a fresh view and reruns all setup.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
    }
}
