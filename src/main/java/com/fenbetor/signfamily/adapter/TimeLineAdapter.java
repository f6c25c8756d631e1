/*
 * Binds TimeLine items into item_timeline rows that show a month and year, each holding a nested
 * RecyclerView of that entry's health records. On each bind, a new HealthRecordAdapter is built
 * over the entry's record list and its item clicks are translated into the clicked HealthRecord.
 * That record is then passed to the optional onChildClickListener.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.HealthRecord;
import com.fenbetor.signfamily.entity.TimeLine;

import java.util.List;

public class TimeLineAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * This is null until setOnChildClickListener is called. Record clicks are dropped while it is
     * null, and the field is read at click time, so a listener set later still applies to rows
     * already bound.
     */
    private onChildClickListener childClickListener;
    public TimeLineAdapter(Context context,List<TimeLine> data) {
        super(R.layout.item_timeline, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillTimeLine(helper,(TimeLine) item);
    }

    protected void fillTimeLine(BaseViewHolder helper, final TimeLine timeLine) {
        helper.setText(R.id.tv_month,timeLine.getMonth());
        helper.setText(R.id.tv_year,timeLine.getYear());

        // The nested list belongs to the recycled row view, so it receives a fresh layout manager
        // and adapter on every bind.
        RecyclerView recyclerView=helper.getView(R.id.rv_record);

        // A new adapter per bind replaces whatever record list the recycled row showed before.
        HealthRecordAdapter recordAdapter=new HealthRecordAdapter(context,timeLine.getRecords());
        recordAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if(childClickListener!=null){
                    // The position i indexes the same list handed to HealthRecordAdapter, so it
                    // resolves to the record that was shown at that position.
                    childClickListener.onRecordClicked(timeLine.getRecords().get(i));
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(recordAdapter);
    }

    public void setOnChildClickListener(onChildClickListener listener){
        childClickListener=listener;
    }

    /**
     * Receives the HealthRecord object itself rather than its timeline and record positions.
     */
    public interface onChildClickListener{
        void onRecordClicked(HealthRecord record);
    }
}
