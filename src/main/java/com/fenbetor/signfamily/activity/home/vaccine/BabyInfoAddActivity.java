/*
 * Collects a name, a birthday and, for a baby, a sex, checks them against the age range allowed
 * for the requested type, and returns them to the caller with result code 1000. The "type" extra,
 * read once in initType, decides the hints, whether the sex picker is shown, the default sex and
 * which checks submit applies. The birthday comes from a date picker popup that writes its choice
 * into mTvBirth, where submit reads it back.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.util.AppUtil;

import java.util.Calendar;
import java.util.Date;

public class BabyInfoAddActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText mEtRealname;
    @BindView(R.id.ll_sex_picker)
    LinearLayout mLlSex;
    @BindView(R.id.tv_birth)
    TextView mTvBirth;
    @BindView(R.id.ck_boy)
    CheckedTextView mCkBoy;
    @BindView(R.id.ck_girl)
    CheckedTextView mCkGirl;

    /**
     * mother--妈妈  baby--宝宝
     */
    private String type;
    /**
     * 1--男  2--女
     */
    private String sex;

    private DatePicker datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_baby_info_add);
        ButterKnife.bind(this);
        releaseActivity();
        initType();
    }

    public void releaseActivity() {
        // Today's date bounds the picker: years run from 1950 to the current year, and today
        // starts selected.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        datePicker = new DatePicker(this);
        datePicker.setTitleText("请选择生日");
        datePicker.setSubmitTextColor(ContextCompat.getColor(this, R.color.text_red));
        datePicker.setRange(1950, c.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, hence the +1; in March it gives 3.
        datePicker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
        datePicker.setAnimationStyle(R.style.AnimBottom);
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The chosen date is written as year-month-day, and submit later strips the
                // dashes.
                mTvBirth.setText(year + "-" + month + "-" + day);
            }
        });
    }

    public void initType() {
        // The type extra must be present. Any value other than "mother" or "baby" leaves sex null
        // and the hints unchanged.
        type = getIntent().getStringExtra("type");
        if (type.equals("mother")) {
            mEtRealname.setHint(getString(R.string.baby_mother_name));
            mTvBirth.setHint(getString(R.string.baby_mother_birthday));
            mLlSex.setVisibility(View.GONE);
            // Mothers are female, so the sex picker is hidden and sex is fixed at "2".
            sex = "2";
        } else if (type.equals("baby")) {
            mEtRealname.setHint(getString(R.string.baby_name));
            mTvBirth.setHint(getString(R.string.baby_birthday));
            mLlSex.setVisibility(View.VISIBLE);
            // Babies start as "1" until a sex row is tapped.
            sex = "1";
        }
    }

    @OnClick({R.id.tv_birth, R.id.ll_boy, R.id.ll_girl, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_boy:
                mCkBoy.setChecked(true);
                mCkGirl.setChecked(false);
                sex = "1";
                break;
            case R.id.ll_girl:
                mCkBoy.setChecked(false);
                mCkGirl.setChecked(true);
                sex = "2";
                break;
            case R.id.tv_birth:
                datePicker.show();
                break;
            case R.id.btn_ok:
                submit();
                break;
        }
    }

    private void submit() {
        String name = mEtRealname.getText().toString();
        // Removing the dashes turns 2020-03-05 into 20200305; this dashless string is both the age
        // input and the returned birth.
        String birth = mTvBirth.getText().toString().replace("-", "");
        // The age is worked out before the checks, but it is only looked at after name and birth
        // are known to be non-empty.
        int age = AppUtil.calculateAge(birth);

        if (type.equals("mother")) {
            if (TextUtils.isEmpty(name)) {
                showToast("请输入宝宝母亲名字");
                return;
            } else if (TextUtils.isEmpty(birth)) {
                showToast("请输入选择宝宝母亲生日");
                return;
            } else if (age < 15 || age > 49) {
                showToast("宝宝母亲年龄须为15-49周岁,请重新选择");
                return;
            }
        } else if (type.equals("baby")) {
            if (TextUtils.isEmpty(name)) {
                showToast("请输入宝宝名字");
                return;
            } else if (TextUtils.isEmpty(birth)) {
                showToast("请输入选择宝宝生日");
                return;
            } else if (age < 0 || age > 6) {
                showToast("宝宝年龄须小于或等于6周岁,请重新选择");
                return;
            }
        }

        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("birth", birth);
        intent.putExtra("sex", sex);
        // BabyAddActivity checks for result code 1000 before it reads the extras.
        setResult(1000, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the popup if it is still open, so it is not left over a destroyed activity.
        if (datePicker != null && datePicker.isShowing()) {
            datePicker.dismiss();
        }
    }
}
