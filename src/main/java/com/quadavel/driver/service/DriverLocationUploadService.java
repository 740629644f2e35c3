/*
 * Runs as a started service that, given a waybill id, collects the driver's position two minutes
 * after start and then every seven minutes. Each fix comes from a single-shot AMap request, and
 * the system location utility is the fallback when AMap errors or returns nothing. Every
 * successful fix is posted at once, and the code then tries to resend a JSON backlog file kept
 * under Config.rootTXTPath. Points the server rejects or fails to receive are appended to that
 * file, which is deleted only after a backlog upload succeeds. pointList is a shared scratch
 * buffer that is filled and cleared within each backlog operation.
 */
package com.quadavel.driver.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadavel.driver.bean.DriverMarkBean;
import com.quadavel.driver.bean.ResultBean;
import com.quadavel.driver.bean.UploadLocationBean;
import com.quadavel.driver.net.ApiService;
import com.quadavel.driver.net.Config;
import com.quadavel.driver.utilities.RxTimer;
import com.quadavel.driver.utilities.SystemLocationUtils;
import com.quadavel.driver.utilities.TXTManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DriverLocationUploadService extends Service {

    /**
     * Set only in onStartCommand, which must run before any location request because the clients
     * are built from it.
     */
    private Context mContext;

    /**
     * Intent extra key; the value read under it is an int waybill id, not a file name.
     */
    public static final String FILE_NAME = "FILE_NAME";

    /**
     * Becomes "<id>location.txt", so an id of 42 gives "42location.txt"; it stays "" when no valid
     * id arrives.
     */
    private String fileName = "";

    /**
     * Sent with every upload, both for single points and for the backlog.
     */
    private int wId;

    /**
     * Overwritten when the repeating timer replaces the one-shot timer, so only the latest timer
     * is referenced.
     */
    private RxTimer rxTimer;

    private List<DriverMarkBean> pointList; // 上传网络失败时暂存的定位

    /*** 获取位置信息间隔时间:毫秒** **/

    private long intervalTime = 1 * 60 * 1000 * 2;

    /*** 维度 **/

    private String lat = "";

    /*** 经度 **/

    private String log = "";

    /**
     * Binding is not supported; the service works only through startService.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Every start resets pointList, and a start with a valid id begins a new timer chain.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mContext = this;
        pointList = new ArrayList<>();
        // A null intent leaves wId and fileName as they were and starts no timer.
        if (intent != null) {
            wId = intent.getIntExtra(FILE_NAME, -1);
            // -1 is the default returned when the extra is absent.
            if (wId != -1) {
                fileName = wId + "location.txt";
                initIntervalTime();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /*** 延时首次定位，之后按间隔定位 **/

    private void initIntervalTime() {

        // The first timer fires once after intervalTime, 1*60*1000*2 = 120000 ms, which is two
        // minutes.
        rxTimer = new RxTimer();
        Log.e("LocationTime-start","getLocation-1");
        rxTimer.timer(intervalTime, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                Log.e("LocationTime-timer","getLocation-2");
                getLocation();
                // The repeating schedule starts only after this first fix has been requested.
                intervalRun();
            }
        });
    }

    private void intervalRun() {
        rxTimer = new RxTimer();
        // Sets 1*60*1000*7 = 420000 ms, so fixes repeat every seven minutes; the field stays at
        // this value afterwards.
        intervalTime = 1 * 60 * 1000 * 7;
        rxTimer.interval(intervalTime, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                Log.e("LocationTime-intervalRun","getLocation-3");
                getLocation();
            }
        });
    }

    /**
     * Every scheduled fix goes through AMap first; the system fallback is reached only from the
     * AMap callback.
     */
    public void getLocation(){
        useAmapLocation();
    }

    /**
     * Both fields are replaced with new objects on each useAmapLocation call.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    AMapLocationListener mAMapLocationListener = new AMapLocationListener(){
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    final DecimalFormat decimalFormat = new DecimalFormat("#.000000");
                    log = decimalFormat.format(amapLocation.getLongitude());
                    lat = decimalFormat.format(amapLocation.getLatitude());
                    uploadLocation();
                    uploadLocationPosition();
                    Log.e("ZJ-JSC-AmapSuccess", "location  lat:" + amapLocation.getLatitude() + ", long:" + amapLocation.getLongitude());

                } else {
                    // 定位失败
                    Log.e("ZJ-JSC-AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Builds a high-accuracy, single-shot request with the location cache off and a 20-second
     * network timeout, then delivers the result asynchronously to the listener below.
     */
    public void useAmapLocation() {
        // 初始化定位
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否单次定位。默认是false
        mLocationOption.setOnceLocation(true);
        //可选，设置是否等待设备wifi刷新，如果设置为true,会自动变为单次定位，持续定位时不要使用
        mLocationOption.setOnceLocationLatest(true);
        //可选，是否返回逆地理地址信息。默认是false
        mLocationOption.setNeedAddress(false);
        //可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mLocationOption.setHttpTimeOut(20000);
        //可选，设置是否使用缓存定位，默认为true
        mLocationOption.setLocationCacheEnable(false);

        // The application context keeps the client from holding on to the service instance.
        mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
        // 设置回调监听
        mLocationClient.setLocationListener(new AMapLocationListener(){
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // Error code 0 means success; "#.000000" forces six decimals, so 116.4 becomes
                    // "116.400000", using the default locale's decimal symbol.
                    if (amapLocation.getErrorCode() == 0) {
                        final DecimalFormat decimalFormat = new DecimalFormat("#.000000");
                        log = decimalFormat.format(amapLocation.getLongitude());
                        lat = decimalFormat.format(amapLocation.getLatitude());
                        // The current point goes first, then the backlog; both run asynchronously,
                        // so a failure for this point is written to the file after the backlog
                        // read has already happened.
                        uploadLocation();
                        uploadLocationPosition();
                        Log.e("ZJ-JSC-AmapSuccess", "location  lat:" + amapLocation.getLatitude() + ", long:" + amapLocation.getLongitude());

                    } else {
                        // 定位失败
                        Log.e("ZJ-JSC-AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        // 高德失败时尝试系统定位
                        useSystemLocation();
                    }
                } else {
                    // A null result is handled like an error and also falls back to system
                    // location.
                    Log.e("AmapError", "高德定位返回空结果");
                    // 高德失败时尝试系统定位
                    useSystemLocation();
                }
            }
        });

        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }
    
    /**
     * 使用系统定位作为备用方案
     */
    private void useSystemLocation() {
 
        // Any exception thrown while creating or starting the utility is only logged, so that
        // interval produces no point.
        try {
            SystemLocationUtils systemLocationUtils = new SystemLocationUtils(mContext);
            systemLocationUtils.startLocation(new SystemLocationUtils.SystemLocationCallback() {
                @Override
                public void onLocationSuccess(String lat, String log, String address) {
                    // The strings from the utility are stored as given, without the six-decimal
                    // formatting used for AMap results.
                    DriverLocationUploadService.this.lat =   lat;
                    DriverLocationUploadService.this.log =   log;
                    uploadLocation();
                    uploadLocationPosition();
                    Log.d("SystemLocation", "系统定位成功 - 纬度: " + lat + ", 经度: " + log + ", 地址: " + address);
                }

                @Override
                public void onError(String error) {
                    Log.e("SystemLocation", "系统定位失败: " + error);
                }
            });
        } catch (Exception e) {
            Log.e("SystemLocation", "系统定位异常: " + e.getMessage());
        }
    }

    /***上传坐标信息**/

    private void uploadLocation() {
        // Sends one point stamped with the upload time rather than the fix time, together with the
        // current lat and log values.
        DriverMarkBean bean = new DriverMarkBean();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        bean.setApiTime(sdf.format(new Date()));
        bean.setLatitude(lat);
        bean.setLongitude(log);
        List<DriverMarkBean> beans = new ArrayList<>();
        beans.add(bean);
        UploadLocationBean uploadLocationBean = new UploadLocationBean(wId, beans);
        // The request runs on an io thread and the result is handled on the main thread.
        ApiService.service.addAppLocation(uploadLocationBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(ResultBean bean) {
                        if (bean.isSuccess()) {
                            Log.e("AppLocationSuccess", "AppLocationSuccess:" + bean.getMsg());
                        } else {
                            Log.e("AppLocationError", "AppLocationError:" + bean.getMsg());
                            // A response the server rejects still keeps the point by writing it to
                            // the backlog file.
                            savePositionInSDcard();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable != null) {
                            Log.e("AppLocationError", String.valueOf(throwable.getMessage()));
                        }
                        // Network or parse errors also keep the point locally, even when the
                        // throwable is null.
                        savePositionInSDcard();
                    }
                });
    }

    /**
     * 上传本地暂存的定位，成功后删除本地文件
     */
    private void uploadLocationPosition() {
        // Gson returns null for null or empty text, so when there is no stored backlog nothing is
        // sent.
        String localStr = TXTManager.readFromTXT(Config.rootTXTPath + fileName);
        Type type = new TypeToken<List<DriverMarkBean>>() {}.getType();
        Gson gson = new Gson();
        List<DriverMarkBean> locationBeanList = gson.fromJson(localStr, type);
        if (locationBeanList != null && locationBeanList.size() > 0) {
            pointList.clear();
            pointList.addAll(locationBeanList);
            // A copy is passed because pointList is cleared on the next line while the request is
            // still pending.
            UploadLocationBean uploadLocationBean = new UploadLocationBean(wId, new ArrayList<>(pointList));
            pointList.clear();
            ApiService.service.addAppLocation(uploadLocationBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResultBean>() {
                        @Override
                        public void accept(ResultBean bean) {
                            if (bean.isSuccess()) {
                                // The file is removed only on success; a failure leaves it for
                                // retry after the next fix.
                                File file = new File( Config.rootTXTPath+fileName);
                                if (file.exists())
                                file.delete();
                            } else {
                                Log.e("AppLocationError", "AppLocationError:" + bean.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (throwable != null) {
                                Log.e("AppLocationError", String.valueOf(throwable.getMessage()));
                            }
                        }
                    });
        }
    }

    /**
     * 把定位暂时存在sd卡里
     */
    private void savePositionInSDcard() {
        // Rewrites the whole file: stored points plus the current one, so a file holding 2 points
        // is rewritten with 3.
        String localStr = TXTManager.readFromTXT(Config.rootTXTPath + fileName);
        Type type = new TypeToken<List<DriverMarkBean>>() {}.getType();
        Gson gson = new Gson();
        List<DriverMarkBean> locationBeanList = gson.fromJson(localStr, type);
        if (locationBeanList != null)
            pointList.addAll(locationBeanList);
        DriverMarkBean basketLocationBean = new DriverMarkBean();
        basketLocationBean.setApiTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        basketLocationBean.setLatitude(lat);
        basketLocationBean.setLongitude(log);
        pointList.add(basketLocationBean);
        //把定位暂存在本地，等联网的时候上传
        TXTManager.writeToTXT(fileName, gson.toJson(pointList), Config.rootTXTPath);
        // Clearing the buffer stops the next save or backlog upload from repeating these points.
        pointList.clear();
    }

    @Override
    public void onDestroy() {
        // 定位客户端只在首次定位后才创建
        if (mLocationClient != null) {
            // Only the most recently created client is released.
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
