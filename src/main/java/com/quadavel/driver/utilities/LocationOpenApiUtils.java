/*
 * Wraps the location-reporting SDK's auth, send, start, stop, pause and restart calls, records
 * each outcome through LocationOpenApiVerifyUtils.save with status 1 on success and 2 on failure,
 * and passes failure codes to an optional ErrCodeCallback. auth either runs once or starts a
 * background loop that re-authenticates when a first-run flag is set or the last success is at
 * least 100 minutes old. send starts a loop that reports the waybills held in auth_list at an
 * interval learned from the last successful send. start and stop set static success flags and
 * start a watcher thread that waits for the flag and then runs a one-off auth, which clears both
 * flags. State is shared through these static fields, the "LocationOpenApiData" preferences
 * (auth_first_run, auth_time, send_interval, send_first_run) and the "driver" preference is_send.
 */
package com.quadavel.driver.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.quadavel.driver.R;
import unnamed.DetailDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 基于开放api进行位置上报，位置盖章工具类
 */

public class LocationOpenApiUtils {

    /**
     * Waybills the send loop reports; it sends only while this is non-null and non-empty, taking
     * the vehicle number and driver name of element 0 for the whole batch. This class only reads
     * it.
     */
    public static List<ShippingNoteInfo> auth_list = null;
    /**
     * Latest looping auth thread; each looping auth call interrupts the thread held here before
     * storing its own, so the earlier loop returns from its sleep and ends.
     */
    public static Thread auth_Thread = null;
    /**
     * Latest send loop thread, replaced the same way by each send call after interrupting the
     * previous one.
     */
    public static Thread send_Thread = null;
    /**
     * Set true by start's success callback; read by start's watcher thread, the send loop and the
     * one-off auth success handler, which resets it to false.
     */
    private static boolean start_success = false;
    /**
     * Set true by stop's success callback and cleared together with start_success by the one-off
     * auth success handler.
     */
    private static boolean stop_success = false;

    /**
     * Receives the SDK's error code and message from every operation's failure callback, only when
     * a non-null callback was passed in.
     */
    public interface ErrCodeCallback {
        void returnErrCode(String code, String message);
    }

    /**
     * 上报鉴权信息
     */
    public static void auth(Context context, boolean once_run, ErrCodeCallback mErrCodeCallback) {
        // Same preference file the send loop reads; locationOpenApiFlag defaults to false, so
        // nothing happens unless it was stored as true.
        SharedPreferences sharedPreferences = context.getSharedPreferences("LocationOpenApiData", Context.MODE_PRIVATE);
        boolean locationOpenApiFlag = sharedPreferences.getBoolean("locationOpenApiFlag", false);
        Log.e("ZJ@@lyd", "locationOpenApiFlag:" + locationOpenApiFlag);
        if (locationOpenApiFlag) {
            // once_run false starts the repeating loop; true makes a single auth call with no
            // scheduling and no preference updates.
            if (!once_run) {
                // Interrupting wakes the old loop's sleep with InterruptedException, whose handler
                // returns, so only the new loop keeps polling.
                if (auth_Thread != null) {
                    auth_Thread.interrupt();
                }
                auth_Thread = new Thread(() -> {
                    while (!Thread.currentThread().isInterrupted()) {
                        // Both values are re-read on every pass, so the success handler's updates
                        // to auth_time and auth_first_run take effect on later passes.
                        boolean auth_first_run = sharedPreferences.getBoolean("auth_first_run", false);
                        long auth_time = sharedPreferences.getLong("auth_time", 0);
                        // 6000000 ms is 100 minutes. With auth_time still 0 the difference is the
                        // whole current epoch time, so a device that never succeeded authenticates
                        // on every pass even when the first-run flag is off.
                        if (auth_first_run || (System.currentTimeMillis() - auth_time) >= 6000000) {
                            // 鉴权初始化，进行API调用
                            LocationOpenApi.auth(context, context.getString(R.string.key), context.getString(R.string.secret), context.getString(R.string.enterpriseSenderCode), context.getString(R.string.environment), new OnResultListener() {
                                @Override
                                public void onFailure(String errCode, String errMsg) {
                                    Log.e("ZJ", "ZJ-auth-onFailure,errCode=" + errCode + ",errMsg=" + errMsg);
                                    LocationOpenApiVerifyUtils.save("errCode=" + errCode + ",errMsg=" + errMsg, "appId=" + context.getString(R.string.key) + ",appSecurity=" + "******" + ",enterpriseSenderCode=" + context.getString(R.string.enterpriseSenderCode) + ",environment=" + context.getString(R.string.environment), "auth", 2, "");
                                    if (mErrCodeCallback != null) {
                                        mErrCodeCallback.returnErrCode(errCode, errMsg);
                                    }
                                }

                                @Override
                                public void onSuccess(List<ShippingNoteInfo> list) { // list 成功返回的运单列表
                                    Log.e("ZJ", "ZJ-auth-onSuccess");
                                    // The returned list goes to setDataToAuthList before the
                                    // waybill numbers are collected from it.
                                    LocationOpenApiVerifyUtils.setDataToAuthList(list);
                                    List<String> waybillNum_list = new ArrayList<String>();
                                    // A null or empty result leaves waybillNum_list empty, and the
                                    // empty list is still passed on below.
                                    if (list != null && list.size() > 0) {
                                        for (int i = 0; i < list.size(); i++) {
                                            Log.e("ZJ", "ZJ-auth-onSuccess-list[" + i + "]=" + list.get(i).getShippingNoteNumber());
                                            waybillNum_list.add(list.get(i).getShippingNoteNumber());
                                        }
                                    }
                                    // The looping variant refreshes waybills after every
                                    // successful auth, while the one-off variant does so only when
                                    // a start or stop succeeded.
                                    LocationOpenApiVerifyUtils.findWayBillByCarDriver(context, waybillNum_list);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    // Restarts the 100-minute window checked at the top of the
                                    // loop.
                                    editor.putLong("auth_time", System.currentTimeMillis());
                                    // auth_first_run is the value captured on the pass that issued
                                    // this call; clearing it makes later passes decide by
                                    // auth_time alone.
                                    if (auth_first_run) {
                                        editor.putBoolean("auth_first_run", false);
                                    }
                                    editor.apply();
                                    // The secret is written as a mask, so the saved arguments
                                    // never contain the secret resource.
                                    LocationOpenApiVerifyUtils.save("json=" + LocationOpenApiVerifyUtils.getListString(list), "appId=" + context.getString(R.string.key) + ",appSecurity=" + "******" + ",enterpriseSenderCode=" + context.getString(R.string.enterpriseSenderCode) + ",environment=" + context.getString(R.string.environment), "auth", 1, LocationOpenApiVerifyUtils.getListIDString(waybillNum_list));
                                }
                            });
                        } else {
                            Log.e("ZJ", "自检了一次,未更新auth");
                        }
                        Log.e("ZJ", "auth_first_run=" + auth_first_run);
                        // Sleep length: 5 minutes while first-run is set, 100 minutes once a
                        // success has stored auth_time, otherwise 5 minutes. For example, after
                        // one success with first-run cleared, auth_time > 0 gives a 100-minute
                        // wait.
                        try {
                            if (auth_first_run) { // 首次运行时，无论auth成功失败，每5分钟轮询一次
                                Thread.sleep(300000);
                            } else {
                                // When auth_time is still 0 and the first-run flag is off, the
                                // loop polls every 5 minutes.
                                if (auth_time > 0) { // auth_time > 0 说明曾经成功过，间隔后再检查
                                    Thread.sleep(6000000);
                                } else {
                                    Thread.sleep(300000);
                                }
                            }
                        } catch (InterruptedException ignored) {
                            return;
                        }
                    }
                });
                auth_Thread.start();
            } else {
                // Single call used by the send loop and the start/stop watcher threads; it writes
                // neither auth_time nor auth_first_run.
                LocationOpenApi.auth(context, context.getString(R.string.key), context.getString(R.string.secret), context.getString(R.string.enterpriseSenderCode), context.getString(R.string.environment), new OnResultListener() {
                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        Log.e("ZJ", "ZJ-auth-onFailure,errCode=" + errCode + ",errMsg=" + errMsg);
                        LocationOpenApiVerifyUtils.save("errCode=" + errCode + ",errMsg=" + errMsg, "appId=" + context.getString(R.string.key) + ",appSecurity=" + "******" + ",enterpriseSenderCode=" + context.getString(R.string.enterpriseSenderCode) + ",environment=" + context.getString(R.string.environment), "auth", 2, "");
                        if (mErrCodeCallback != null) {
                            mErrCodeCallback.returnErrCode(errCode, errMsg);
                        }
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) { // list 成功返回的运单列表
                        Log.e("ZJ", "ZJ-auth-onSuccess");
                        LocationOpenApiVerifyUtils.setDataToAuthList(list);
                        List<String> waybillNum_list = new ArrayList<String>();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                Log.e("ZJ", "ZJ-auth-onSuccess-list[" + i + "]=" + list.get(i).getShippingNoteNumber());
                                waybillNum_list.add(list.get(i).getShippingNoteNumber());
                            }
                        }
                        // Only after a successful start or stop are the waybills refreshed;
                        // clearing both flags stops the send loop from requesting another one-off
                        // auth on each pass.
                        if (start_success || stop_success) {
                            start_success = false;
                            stop_success = false;
                            LocationOpenApiVerifyUtils.findWayBillByCarDriver(context, waybillNum_list);
                        }
                        LocationOpenApiVerifyUtils.save("json=" + LocationOpenApiVerifyUtils.getListString(list), "appId=" + context.getString(R.string.key) + ",appSecurity=" + "******" + ",enterpriseSenderCode=" + context.getString(R.string.enterpriseSenderCode) + ",environment=" + context.getString(R.string.environment), "auth", 1, LocationOpenApiVerifyUtils.getListIDString(waybillNum_list));
                    }
                });
            }
        }
    }

    /**
     * 上报各种位置信息
     */
    public static void send(Context context, ErrCodeCallback mErrCodeCallback) {
        // Ends any earlier send loop so that only the newest one keeps sending.
        if (send_Thread != null) {
            send_Thread.interrupt();
        }
        send_Thread = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                // While auth has not completed its first run, each pass first waits 10 seconds
                // before doing anything else.
                boolean auth_first_run = context.getSharedPreferences("LocationOpenApiData", Context.MODE_PRIVATE).getBoolean("auth_first_run", false);
                if (auth_first_run) {
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException ignored) {
                        return;
                    }
                }
                Log.e("ZJ", "ZJ-send-start_success=" + start_success + ",stop_success=" + stop_success);
                // After a successful start or stop, a one-off auth runs and the loop waits 10
                // seconds before sending; the flags stay set until that auth succeeds, so this
                // repeats each pass until then.
                if (start_success || stop_success) {
                    auth(context, true, mErrCodeCallback);
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException ignored) {
                        return;
                    }
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("LocationOpenApiData", Context.MODE_PRIVATE);
                // One-element array so the anonymous callbacks can change the value the final
                // sleep uses; the default 600000 ms is 10 minutes. The sleep uses whatever the
                // element holds when it starts.
                final long[] send_interval = {sharedPreferences.getLong("send_interval", 600000)};
                if (auth_list != null && auth_list.size() > 0) {
                    // is_send is "1" while there are waybills to report and "0" otherwise.
                    context.getSharedPreferences("driver", Context.MODE_PRIVATE).edit().putString("is_send", "1").apply();
                    // Every entry of auth_list is sent as one array under the first entry's
                    // vehicle and driver, with a fixed remark.
                    LocationOpenApi.send(context, auth_list.get(0).getVehicleNumber(), auth_list.get(0).getDriverName(), "定时send", auth_list.toArray(new ShippingNoteInfo[auth_list.size()]), new OnSendResultListener() {
                        @Override
                        public void onFailure(String errCode, String errMsg, List<ShippingNoteInfo> list) {
                            Log.e("ZJ", "ZJ-send-onFailure,errCode=" + errCode + ",errMsg=" + errMsg);
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    Log.e("ZJ", "ZJ-send-onFailure-list[" + i + "]=" + list.get(i).getShippingNoteNumber() + ",list[" + i + "].getInterval()=" + list.get(i).getInterval());
                                }
                            }
                            // A failure shortens the wait to 5 minutes for this pass only; it is
                            // not stored, so the next pass reads the saved send_interval again.
                            send_interval[0] = 5 * 60000;
                            String description = LocationOpenApiVerifyUtils.getIntervalMsg(send_interval[0]) + ",errCode=" + errCode + ",errMsg=" + errMsg + ",json=" + LocationOpenApiVerifyUtils.getListString(list);
                            String api_args = "vehicleNumber=" + auth_list.get(0).getVehicleNumber() + ",driverName=" + auth_list.get(0).getDriverName() + ",remark=" + "定时send" + ",shippingNoteInfos=" + LocationOpenApiVerifyUtils.getListString(auth_list);
                            // send_first_run selects the record type: "authSend" for the first
                            // recorded result, "autoSend" afterwards. It is cleared after that
                            // first result, whether success or failure.
                            boolean send_first_run = context.getSharedPreferences("LocationOpenApiData", Context.MODE_PRIVATE).getBoolean("send_first_run", false);
                            if (send_first_run) { // 首次进入
                                LocationOpenApiVerifyUtils.save(description, api_args, "authSend", 2, LocationOpenApiVerifyUtils.getShippingNoteInfoString(list));
                                context.getSharedPreferences("LocationOpenApiData", Context.MODE_PRIVATE).edit().putBoolean("send_first_run", false).apply();
                            } else {
                                LocationOpenApiVerifyUtils.save(description, api_args, "autoSend", 2, LocationOpenApiVerifyUtils.getShippingNoteInfoString(list));
                            }
                            if (mErrCodeCallback != null) {
                                mErrCodeCallback.returnErrCode(errCode, errMsg);
                            }
                        }

                        @Override
                        public void onSuccess(List<ShippingNoteInfo> list) { // list 成功返回的运单列表
                            Log.e("ZJ", "ZJ-send-onSuccess");
                            for (int i = 0; i < list.size(); i++) {
                                Log.e("ZJ", "ZJ-send-onSuccess-list[" + i + "]=" + list.get(i).getShippingNoteNumber() + ",list[" + i + "].getInterval()=" + list.get(i).getInterval());
                            }
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // The next interval is the last returned entry's interval plus 100000
                            // ms; for example, an interval of 300000 gives 400000 ms, stored so
                            // later passes start from it.
                            editor.putLong("send_interval", list.get(list.size() - 1).getInterval() + 100000L);
                            editor.apply();
                            send_interval[0] = list.get(list.size() - 1).getInterval() + 100000L;
                            String description = LocationOpenApiVerifyUtils.getIntervalMsg(send_interval[0]) + ",json=" + LocationOpenApiVerifyUtils.getListString(list);
                            String api_args = "vehicleNumber=" + auth_list.get(0).getVehicleNumber() + ",driverName=" + auth_list.get(0).getDriverName() + ",remark=" + "定时send" + ",shippingNoteInfos=" + LocationOpenApiVerifyUtils.getListString(auth_list);
                            boolean send_first_run = context.getSharedPreferences("LocationOpenApiData", Context.MODE_PRIVATE).getBoolean("send_first_run", false);
                            if (send_first_run) { // 首次进入
                                LocationOpenApiVerifyUtils.save(description, api_args, "authSend", 1, LocationOpenApiVerifyUtils.getShippingNoteInfoString(list));
                                context.getSharedPreferences("LocationOpenApiData", Context.MODE_PRIVATE).edit().putBoolean("send_first_run", false).apply();
                            } else {
                                LocationOpenApiVerifyUtils.save(description, api_args, "autoSend", 1, LocationOpenApiVerifyUtils.getShippingNoteInfoString(list));
                            }
                        }
                    });
                } else {
                    // No waybills: mark is_send "0" and wait the stored interval before checking
                    // again.
                    context.getSharedPreferences("driver", Context.MODE_PRIVATE).edit().putString("is_send", "0").apply();
                }
                try {
                    // Interruption from a newer send call ends this loop by returning.
                    Thread.sleep(send_interval[0]);
                } catch (InterruptedException ignored) {
                    return;
                }
            }
        });
        send_Thread.start();
    }

    /**
     * 上报开始运输
     */
    public static void start(Context context, String remark, DetailDto detailInfo, ErrCodeCallback mErrCodeCallback) {
        // Wraps the single DetailDto in an array because getShippingNoteInfo converts arrays.
        DetailDto[] detailBeans = new DetailDto[1];
        detailBeans[0] = detailInfo;
        ShippingNoteInfo[] shippingNoteInfos = LocationOpenApiVerifyUtils.getShippingNoteInfo(detailBeans);
        // Vehicle number and driver name come from the DetailDto; the converted array supplies the
        // waybill data.
        LocationOpenApi.start(context, detailInfo.getCarNum(), detailInfo.getDriverName(), remark, shippingNoteInfos, new OnResultListener() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                Log.e("ZJ", "ZJ-start-onFailure,errCode=" + errCode + ",errMsg=" + errMsg);
                LocationOpenApiVerifyUtils.save("errCode=" + errCode + ",errMsg=" + errMsg, "vehicleNumber=" + detailInfo.getCarNum() + ",driverName=" + detailInfo.getDriverName() + ",remark=" + remark + ",shippingNoteInfos=" + LocationOpenApiVerifyUtils.getListString(Arrays.asList(shippingNoteInfos)), "start", 2, detailInfo.getWaybillNum());
                if (mErrCodeCallback != null) {
                    mErrCodeCallback.returnErrCode(errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) { // list 成功返回的运单列表
                Log.e("ZJ", "ZJ-start-onSuccess");
                LocationOpenApiVerifyUtils.setDataToAuthList(list);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Log.e("ZJ", "ZJ-start-onSuccess-list[" + i + "]=" + list.get(i).getShippingNoteNumber());
                    }
                }
                // Set only after the result has been passed to setDataToAuthList; the watcher
                // thread below and the send loop react to it.
                start_success = true;
                LocationOpenApiVerifyUtils.save("json=" + LocationOpenApiVerifyUtils.getListString(list), "vehicleNumber=" + detailInfo.getCarNum() + ",driverName=" + detailInfo.getDriverName() + ",remark=" + remark + ",shippingNoteInfos=" + LocationOpenApiVerifyUtils.getListString(Arrays.asList(shippingNoteInfos)), "start", 1, detailInfo.getWaybillNum());
            }
        });
        // Polls every 3 seconds until start_success is true, then runs one one-off auth and exits
        // after one more sleep. A flag left set by an earlier start that was never cleared also
        // satisfies it.
        new Thread(() -> {
            boolean flag = true;
            while (flag) {
                if (start_success) {
                    auth(context, true, mErrCodeCallback);
                    flag = false;
                }
                // Interruption is ignored, so the thread keeps polling until the flag is seen.
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException ignored) {
                }
            }
        }).start();
    }

    /**
     * 上报结束运输
     */
    public static void stop(Context context, String remark, DetailDto[] detailInfo, ErrCodeCallback mErrCodeCallback) {
        // All DetailDto entries are converted, but vehicle number and driver name come from
        // element 0, so the array needs at least one entry.
        ShippingNoteInfo[] shippingNoteInfos = LocationOpenApiVerifyUtils.getShippingNoteInfo(detailInfo);
        LocationOpenApi.stop(context, detailInfo[0].getCarNum(), detailInfo[0].getDriverName(), remark, shippingNoteInfos, new OnResultListener() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                Log.e("ZJ", "ZJ-stop-onFailure,errCode=" + errCode + ",errMsg=" + errMsg);
                LocationOpenApiVerifyUtils.save("errCode=" + errCode + ",errMsg=" + errMsg, "vehicleNumber=" + detailInfo[0].getCarNum() + ",driverName=" + detailInfo[0].getDriverName() + ",remark=" + remark + ",shippingNoteInfos=" + LocationOpenApiVerifyUtils.getListString(Arrays.asList(shippingNoteInfos)), "stop", 2, LocationOpenApiVerifyUtils.getDetailBeanListString(detailInfo));
                if (mErrCodeCallback != null) {
                    mErrCodeCallback.returnErrCode(errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) { // list 成功返回的运单列表
                Log.e("ZJ", "ZJ-stop-onSuccess");
                LocationOpenApiVerifyUtils.setDataToAuthList(list);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Log.e("ZJ", "ZJ-stop-onSuccess-list[" + i + "]=" + list.get(i).getShippingNoteNumber());
                    }
                }
                // Triggers this call's watcher thread and the send loop, just as start_success
                // does for start.
                stop_success = true;
                LocationOpenApiVerifyUtils.save("json=" + LocationOpenApiVerifyUtils.getListString(list), "vehicleNumber=" + detailInfo[0].getCarNum() + ",driverName=" + detailInfo[0].getDriverName() + ",remark=" + remark + ",shippingNoteInfos=" + LocationOpenApiVerifyUtils.getListString(Arrays.asList(shippingNoteInfos)), "stop", 1, LocationOpenApiVerifyUtils.getDetailBeanListString(detailInfo));
            }
        });
        // Same 3-second watcher as in start, waiting on stop_success instead.
        new Thread(() -> {
            boolean flag = true;
            while (flag) {
                if (stop_success) {
                    auth(context, true, mErrCodeCallback);
                    flag = false;
                }
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException ignored) {
                }
            }
        }).start();
    }

    /**
     * 上报暂停运输
     */
    public static void pause(Context context, String remark, DetailDto[] detailInfo, ErrCodeCallback mErrCodeCallback) {
        // Same conversion as stop; the result is logged before the call.
        ShippingNoteInfo[] shippingNoteInfos = LocationOpenApiVerifyUtils.getShippingNoteInfo(detailInfo);
        Log.e("ZJ", "ZJ-pause-shippingNoteInfos=" + LocationOpenApiVerifyUtils.getListString(Arrays.asList(shippingNoteInfos)));
        // Unlike start and stop, pause sets no flag and triggers no follow-up auth; it only
        // records the result.
        LocationOpenApi.pause(context, detailInfo[0].getCarNum(), detailInfo[0].getDriverName(), remark, shippingNoteInfos, new OnResultListener() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                Log.e("ZJ", "ZJ-pause-onFailure,errCode=" + errCode + ",errMsg=" + errMsg);
                LocationOpenApiVerifyUtils.save("errCode=" + errCode + ",errMsg=" + errMsg, "vehicleNumber=" + detailInfo[0].getCarNum() + ",driverName=" + detailInfo[0].getDriverName() + ",remark=" + remark + ",shippingNoteInfos=" + LocationOpenApiVerifyUtils.getListString(Arrays.asList(shippingNoteInfos)), "pause", 2, LocationOpenApiVerifyUtils.getDetailBeanListString(detailInfo));
                if (mErrCodeCallback != null) {
                    mErrCodeCallback.returnErrCode(errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) { // list 成功返回的运单列表
                Log.e("ZJ", "ZJ-pause-onSuccess");
                LocationOpenApiVerifyUtils.setDataToAuthList(list);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Log.e("ZJ", "ZJ-pause-onSuccess-list[" + i + "]=" + list.get(i).getShippingNoteNumber());
                    }
                }
                LocationOpenApiVerifyUtils.save("json=" + LocationOpenApiVerifyUtils.getListString(list), "vehicleNumber=" + detailInfo[0].getCarNum() + ",driverName=" + detailInfo[0].getDriverName() + ",remark=" + remark + ",shippingNoteInfos=" + LocationOpenApiVerifyUtils.getListString(Arrays.asList(shippingNoteInfos)), "pause", 1, LocationOpenApiVerifyUtils.getDetailBeanListString(detailInfo));
            }
        });
    }

    /**
     * 上报恢复运输
     */
    public static void restart(Context context, String remark, DetailDto[] detailInfo, ErrCodeCallback mErrCodeCallback) {
        ShippingNoteInfo[] shippingNoteInfos = LocationOpenApiVerifyUtils.getShippingNoteInfo(detailInfo);
        // Like pause, restart only records its outcome and sets no flag.
        LocationOpenApi.restart(context, detailInfo[0].getCarNum(), detailInfo[0].getDriverName(), remark, shippingNoteInfos, new OnResultListener() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                Log.e("ZJ", "ZJ-restart-onFailure,errCode=" + errCode + ",s1=" + errMsg);
                LocationOpenApiVerifyUtils.save("errCode=" + errCode + ",errMsg=" + errMsg, "vehicleNumber=" + detailInfo[0].getCarNum() + ",driverName=" + detailInfo[0].getDriverName() + ",remark=" + remark + ",shippingNoteInfos=" + LocationOpenApiVerifyUtils.getListString(Arrays.asList(shippingNoteInfos)), "restart", 2, LocationOpenApiVerifyUtils.getDetailBeanListString(detailInfo));
                if (mErrCodeCallback != null) {
                    mErrCodeCallback.returnErrCode(errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) { // list 成功返回的运单列表
                Log.e("ZJ", "ZJ-restart-onSuccess");
                LocationOpenApiVerifyUtils.setDataToAuthList(list);
                for (int i = 0; i < list.size(); i++) {
                    Log.e("ZJ", "ZJ-restart-onSuccess-list[" + i + "]=" + list.get(i).getShippingNoteNumber());
                }
                // Saved with the "restart" type and the waybill string built from every DetailDto
                // passed in.
                LocationOpenApiVerifyUtils.save("json=" + LocationOpenApiVerifyUtils.getListString(list), "vehicleNumber=" + detailInfo[0].getCarNum() + ",driverName=" + detailInfo[0].getDriverName() + ",remark=" + remark + ",shippingNoteInfos=" + LocationOpenApiVerifyUtils.getListString(Arrays.asList(shippingNoteInfos)), "restart", 1, LocationOpenApiVerifyUtils.getDetailBeanListString(detailInfo));
            }
        });
    }

}
