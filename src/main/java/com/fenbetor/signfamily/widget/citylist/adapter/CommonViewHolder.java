/*
 * Holds one inflated row and a cache of its child views. The holder is stored as the row's tag, so
 * it comes back whenever the adapter reuses that row.
 */
package com.fenbetor.signfamily.widget.citylist.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CommonViewHolder {
    private final SparseArray<View> views;
    private View convertView;
    private Context context;
    /**
     * Row position at creation; it stays the same when the row is reused.
     */
    private int position;

    private int mCurrentPosition;

    private CommonViewHolder(Context context, ViewGroup parent,int layoutId,int position) {
        this.context = context;
        this.position = position;
        this.views = new SparseArray<View>();
        // Inflating against the parent without attaching gives the row the parent's layout
        // parameters and leaves adding it to the list.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent,false);
        convertView.setTag(this);
    }

    public int getmCurrentPosition() {
        return mCurrentPosition;
    }

    public void setmCurrentPosition(int mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
    }

    public static CommonViewHolder get( Context context, View convertView,
                                       ViewGroup parent, int layoutId,
                                       int position) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent,layoutId,position);
        }
        // A non-null convertView is taken to be a row this class inflated, with the holder as its
        // tag.
        return (CommonViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // Each id is looked up in the view tree once, and later calls read the cache.
        View view = views.get(viewId);
        if( view == null ){
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setText(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    public int getPosition() {
        return position;
    }

}
