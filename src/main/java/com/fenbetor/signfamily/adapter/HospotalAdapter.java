package com.fenbetor.signfamily.adapter;

import android.content.Context;

import com.b.a.a.a.a_2;
import com.b.a.a.a.b_2;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.Hospital;

import java.util.List;

public class HospotalAdapter extends a_2
{

	public HospotalAdapter(Context context, List<Hospital> data)
	{
		super(R.layout.item_hospital, data);
	}

	@Override
	protected void b(b_2 helper, Object object)
	{
		// The cast requires every list element to be a Hospital; only its org name is shown.
		fillHospitalItem(helper, (Hospital) object);
	}

	protected void fillHospitalItem(b_2 helper, Hospital item)
	{
		helper.a(R.id.tv_hospital, item.getOrgName());
	}
}
