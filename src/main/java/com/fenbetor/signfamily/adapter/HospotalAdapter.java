/*
 * Binds a list of Hospital entities to rows of the item_hospital layout, putting each item's
 * organization name into the tv_hospital text view.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.Hospital;

import java.util.List;

public class HospotalAdapter extends BaseQuickAdapter
{

	public HospotalAdapter(Context context, List<Hospital> data)
	{
		super(R.layout.item_hospital, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Object object)
	{
		// Items arrive typed as Object, so each one is cast to Hospital; an item of any other type
		// throws ClassCastException here.
		fillHospitalItem(helper, (Hospital) object);
	}

	protected void fillHospitalItem(BaseViewHolder helper, Hospital item)
	{
		helper.setText(R.id.tv_hospital, item.getOrgName());
	}
}
