/*
 * Builds a dropdown from a text view: the text shows the selected item, and a click opens a modal
 * ListPopupWindow anchored below it. attachDataSource copies the caller's list into the shared
 * items list, which backs both the popup adapter and the displayed text. A popup pick runs
 * setSelectedIndex, closes the popup and then calls the caller's listener. Only one caller
 * listener is held at a time.
 */
package com.fenbetor.library.widget.spinner;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框: 显示选中项, 点击弹出列表选择
 */
public class NiceSpinner extends AppCompatTextView {

    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private ListPopupWindow popup;
    private AdapterView.OnItemClickListener onItemClickListener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        // The selection is updated before the caller's listener runs, so getSelectedIndex inside
        // that listener already returns the picked position.
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
                popup.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before data is attached, or after an empty list was attached, open
                // nothing.
                if (!items.isEmpty()) {
                    popup.show();
                }
            }
        });
    }

    /**
     * Replaces the items and selects the first one.
     */
    public <T> void attachDataSource(List<T> dataset) {
        items.clear();
        items.addAll(dataset);
        // The adapter wraps the items field itself, not the caller's list. Changing the caller's
        // list afterwards does not change what the popup shows.
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        setSelectedIndex(0);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
        // The position must not be negative. Any position at or beyond the item count clears the
        // text but is still stored. For example, 5 with three items stores 5 and shows "".
        setText(position < items.size() ? String.valueOf(items.get(position)) : "");
    }

    /**
     * Called after the picked item has become the selected one.
     */
    public void addOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
