/*
 * Starts the health-archive request through RetrofitUtil and reports the outcome as events instead
 * of a return value. requestHealthRecord subscribes on the IO scheduler; success posts
 * "REQUEST_HEALTH_RECORD" through ResultEvents, and failures go to an ErrorSubscriber built with
 * the same key, so listeners match both outcomes by that one string.
 */
package com.fenbetor.signfamily.model;

import com.fenbetor.library.entity.ResponseData;
import com.fenbetor.library.subscriber.ErrorSubscriber;
import com.fenbetor.library.subscriber.ResponseSubscriber;
import com.fenbetor.library.util.LogUtils;
import com.fenbetor.library.util.ResultEvents;
import com.fenbetor.signfamily.retrofit.RetrofitUtil;

import rx.schedulers.Schedulers;

public class HealthRecordModel {

    public static HealthRecordModel getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final HealthRecordModel instance = new HealthRecordModel();
    }

    private HealthRecordModel() {
    }

    public void requestHealthRecord() {
        LogUtils.logObject("requestHealthRecord");
        RetrofitUtil.getInstance()
                .getHealthArchiveApplication().subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // The ResponseData body is not read; only the fact of success is posted.
                        ResultEvents.postSuccess("REQUEST_HEALTH_RECORD");
                    }
                }, new ErrorSubscriber("REQUEST_HEALTH_RECORD"));
    }

}
