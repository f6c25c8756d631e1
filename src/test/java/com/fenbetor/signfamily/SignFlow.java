package com.fenbetor.signfamily;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

/** Steps the Home-area signing tests share. */
final class SignFlow {
    private SignFlow() {
    }

    /** The list of page `page` of SignDoctorListActivity's pager (0 teams, 1 doctors). */
    static RecyclerView page(Activity list, int page) {
        ViewGroup pager = list.findViewById(R.id.vp_doctor);
        return ((SuperRecyclerView) pager.getChildAt(page).findViewById(R.id.recycle_view_super)).getRecyclerView();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps row `position` of a list as a person would. */
    static void tap(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " shown", holder != null);
        holder.itemView.performClick();
        AppRun.idle();
    }
}
