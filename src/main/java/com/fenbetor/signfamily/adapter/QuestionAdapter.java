/*
 * Shows a questionnaire as numbered questions, each with its answers built at runtime.
 * Multiple-choice questions get a CheckBox per answer, and single-choice ones get RadioButtons
 * inside a new RadioGroup. The chosen state is written back into each answer map as an "isChecked"
 * flag of "1" or "0", so the data list itself holds the user's choices. setWarnPositions marks the
 * questions whose warning label should show.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 问题列表适配器
 */


public class QuestionAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * Pixel size of the grid_10 dimension, applied as padding on every side of each answer button.
     */
    private int padding;
    /**
     * When false, the answer buttons are built non-clickable, so the list is read-only.
     */
    private boolean clickable;
    /**
     * Adapter positions of the questions whose warning text is visible.
     */
    private List<Integer> warnPositions;

    public QuestionAdapter(Context context, List data) {
        // Defaults to an answerable list.
        this(context, data, true);
    }

    public QuestionAdapter(Context context, List data, boolean clickable) {
        super(R.layout.item_question, data);
        this.context = context;
        this.clickable = clickable;
        padding = this.context.getResources().getDimensionPixelSize(R.dimen.grid_10);
        warnPositions = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (Map) item);
    }

    protected void bindItem(BaseViewHolder holder, Map item) {
        holder.itemView.setBackgroundResource(R.drawable.ripple_bg);
        List<Map> answers = (List<Map>) item.get("answers");
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        // isMultiple must be stored as an Integer; any other type makes this cast throw.
        boolean isMultiple = (int) item.get("isMultiple") == 1;
        String isMultipleStr = isMultiple == true ? "（多选）" : "（单选）";
        // The int addition runs before the string concatenation, e.g. position 0 shows "1."
        // followed by the name and the single- or multiple-choice marker.
        tv_name.setText(holder.getAdapterPosition() + 1 + "." + item.get("name") + isMultipleStr);
        TextView tv_warn = (TextView) holder.getView(R.id.tv_warn);
        if (warnPositions.contains(holder.getAdapterPosition())) {
            tv_warn.setVisibility(View.VISIBLE);
        } else {
            tv_warn.setVisibility(View.GONE);
        }
        LinearLayout ll_answer = (LinearLayout) holder.getView(R.id.ll_answer);
        addAnswers(ll_answer, isMultiple, answers);
    }
    /**
     * 添加答案
     */
    public void addAnswers(final LinearLayout layout, boolean isMultiple, final List<Map> answers) {
        // Clears the answer views the recycled holder already holds before building new ones.
        layout.removeAllViews();
        if (isMultiple) {
            for (final Map answer : answers) {
                addCheckBox(layout, answers, answer);
            }
        }
        else {
            // The listener is attached before the buttons are added, so restoring a checked answer
            // in addRadioButton also runs it and sets the flags of the sibling answers.
            final RadioGroup rg = new RadioGroup(context);
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton radio = (RadioButton) rg.findViewById(checkedId);
                    for (Map map : answers) {
                        // The tag holds answerId.toString(), so a match needs answerId stored as a
                        // String equal to that text.
                        if (map.get("answerId").equals(radio.getTag()))
                            map.put("isChecked", "1");
                        else
                            map.put("isChecked", "0");
                    }
                }
            });
            layout.addView(rg);

            for (Map answer : answers) {
                addRadioButton(rg, answer);
            }
        }
    }

    public void addCheckBox(final LinearLayout layout,final List<Map> answers, final Map answer) {
        CheckBox checkBox = new CheckBox(context);
        checkBox.setTag(answer.get("answerId").toString());
        checkBox.setText(answer.get("content").toString());
        checkBox.setButtonDrawable(R.drawable.check_button_selector);
        checkBox.setTextColor(context.getResources().getColor(R.color.text_black));
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        checkBox.setPadding(padding, padding, padding, padding);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String tag = buttonView.getTag().toString();

                // An answer id ending in "-0" is exclusive: checking it leaves only it checked,
                // and unchecking it clears every answer.
                if (tag.endsWith("-0")) {//选中此项时，其他全部反选
                    for (int i = 0; i < answers.size(); i++) {
                        // Child index i is taken to be answer i, which holds because addAnswers
                        // empties the layout and adds one checkbox per answer in list order.
                        CheckBox checkBox = (CheckBox) layout.getChildAt(i);
                        Map tempBean = answers.get(i);
                        if (isChecked
                                && tempBean.get("answerId").equals(tag)) {
                            tempBean.put("isChecked", "1");
                            checkBox.setChecked(true);
                        } else {
                            tempBean.put("isChecked", "0");
                            checkBox.setChecked(false);
                        }
                    }
                }
                else {
                    // Any other answer unchecks the last answer in the list, so the exclusive
                    // option is expected to come last, e.g. with A, B and a "-0" option, checking
                    // A unchecks that option.
                    CheckBox checkBox1 = (CheckBox) layout.getChildAt(answers.size() - 1);
                    if (checkBox1 != null) {
                        answers.get(answers.size() - 1).put("isChecked", "0");
                        checkBox1.setChecked(false);
                    }
                    buttonView.setChecked(isChecked);
                    answer.put("isChecked", isChecked ? "1" : "0");
                }
            }
        });
        layout.addView(checkBox);
        // Missing flags start at "0", so later reads always find a value; a stored "1" restores
        // the checked state after the view is rebuilt.
        if (answer.containsKey("isChecked") == false) {
            answer.put("isChecked", "0");
        } else if ("1".equals(answer.get("isChecked"))) {
            checkBox.setChecked(true);
        }
        checkBox.setClickable(clickable);
    }

    public void addRadioButton(RadioGroup rg, Map answer) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setTag(answer.get("answerId").toString());
        radioButton.setButtonDrawable(R.drawable.radio_selector);
        radioButton.setText(answer.get("content").toString());
        radioButton.setTextColor(context.getResources().getColor(R.color.text_black));
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        radioButton.setPadding(padding, padding, padding, padding);
        rg.addView(radioButton);
        // Same flag setup as for checkboxes, done after adding the button so that the group sees
        // the restored check.
        if (answer.containsKey("isChecked") == false) {
            answer.put("isChecked", "0");
        } else if ("1".equals(answer.get("isChecked"))) {
            radioButton.setChecked(true);
        }
        radioButton.setClickable(clickable);
    }

    /**
     * Replaces the list instead of copying it, and rebinds every row so each warning label
     * reflects the new positions.
     */
    public void setWarnPositions(List<Integer> warnPositions) {
        this.warnPositions = warnPositions;
        notifyDataSetChanged();
    }

}
