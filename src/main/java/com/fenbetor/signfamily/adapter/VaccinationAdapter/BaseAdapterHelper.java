package com.fenbetor.signfamily.adapter.VaccinationAdapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list: count, items and ids come from the list; subclasses build the rows
 * in getView.
 */
public abstract class BaseAdapterHelper<T> extends BaseAdapter {

    protected List<T> data;

    public BaseAdapterHelper(List<T> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
