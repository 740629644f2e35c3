/*
 * startLocation answers synchronously on the calling thread: exactly one callback method runs
 * before it returns.
 */
package com.quadavel.driver.utilities;

import android.content.Context;

import unnamed.LocationFallback;
import unnamed.LocationInfo;

/**
 * The fallback when AMap gives no fix: the best last-known fix of the system's providers (LocationFallback), as text.
 */
public class SystemLocationUtils {

    public interface SystemLocationCallback {
        void onLocationSuccess(String latitude, String longitude, String address);

        void onError(String errorMessage);
    }

    private final Context context;

    public SystemLocationUtils(Context context) {
        this.context = context;
    }

    public void startLocation(SystemLocationCallback callback) {
        LocationInfo info = LocationFallback.INSTANCE.getLastKnownLocation(context);
        if (info == null) {
            // A missing fix is reported through onError, never as empty coordinates.
            callback.onError("无法获取系统定位");
        } else {
            // Coordinates go through String.valueOf, so a latitude of 31.23 arrives as "31.23";
            // the address is passed on as LocationInfo holds it.
            callback.onLocationSuccess(String.valueOf(info.getLatitude()), String.valueOf(info.getLongitude()), info.getAddress());
        }
    }
}
