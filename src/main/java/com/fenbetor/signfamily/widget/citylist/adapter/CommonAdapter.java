/*
 * Base list adapter that holds the items and one row layout, and leaves binding an item to
 * subclasses through convert. getView gets a holder that is either newly inflated or recycled,
 * records the row position on it, then lets convert fill its views.
 */
package com.fenbetor.signfamily.widget.citylist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
	protected List<T> items;
	protected LayoutInflater inflater;
	protected Context context;
	protected final int layoutId;

	public CommonAdapter(Context context, List<T> items, int layoutId) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		// A null list reads as empty.
		return (items == null) ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an item's id changes when it moves in the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonViewHolder holder = createViewHolder(position, convertView, parent);
		// A recycled holder keeps its creation position, so the row now being bound is stored
		// separately.
		holder.setmCurrentPosition(position);
		convert(holder, getItem(position));
		return holder.getConvertView();
	}

	private CommonViewHolder createViewHolder(int position, View convertView,
			ViewGroup parent) {
		CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent,
				layoutId, position);
		return holder;
	}

	public abstract void convert(CommonViewHolder holder, T item);

}
