// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient (not served by any
// registry here). There is no positioning service here, so the fix is taken from settings (system
// properties): location.city (default 福州市), location.address (default the city + 鼓楼区),
// location.latitude / location.longitude (default 26.08 / 119.30, Fuzhou). An empty
// location.city gives a failed fix (code 62); a missing location permission gives code 167.
// start() reports one fix to the registered listeners on the main thread, and repeats every
// scanSpan ms when that is 1000 or more, until stop().
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation locate() {
        boolean permitted = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!permitted) {
            return new BDLocation(BDLocation.TypeServerError, 0, 0, null, null);
        }
        String city = System.getProperty("location.city", "福州市");
        if (city.isEmpty()) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, null, null);
        }
        double latitude = Double.parseDouble(System.getProperty("location.latitude", "26.08"));
        double longitude = Double.parseDouble(System.getProperty("location.longitude", "119.30"));
        String address = System.getProperty("location.address", city + "鼓楼区");
        return option.isNeedAddress
                ? new BDLocation(BDLocation.TypeNetWorkLocation, latitude, longitude, city, address)
                : new BDLocation(BDLocation.TypeNetWorkLocation, latitude, longitude, null, null);
    }
}
