/*
 * Runs one location SDK action for a waybill without a screen of its own. onCreate reads the
 * function name and waybill fields from the intent, starts runFun, posts a BackEvent and finishes
 * at once. runFun fetches the waybill on an io thread and, on the main thread, passes a non-null
 * result to runSdk, which calls the LocationOpenApiUtils method matching the name and shows a
 * toast. Of the intent values, only the waybill id, the function name and the remark reach the
 * request and the SDK call.
 */
package com.quadavel.driver.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.quadavel.driver.eventbus.BackEvent;
import com.quadavel.driver.net.ApiService;
import com.quadavel.driver.net.Config;
import com.quadavel.driver.utilities.LocationOpenApiUtils;
import com.quadavel.driver.utilities.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseResponse;
import unnamed.DetailDto;

public class SDKOperateActivity extends BaseActivity {

    /**
     * Assigned from each successful response in runFun and then handed to runSdk.
     */
    private DetailDto detailInfo;

    private int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("ZJ-JSC-onCreate", "onCreate");
        super.onCreate(savedInstanceState);
        if (null != getIntent()) {
            String funcName = getIntent().getStringExtra(Config.FUNCNAME);
            Log.e("ZJ-JSC-getIntent", "funcName=" + funcName);

            // This only starts the request; its callbacks run later, after the finish call below.
            runFun(funcName, getIntent().getStringExtra(Config.WAYBILLID), getIntent().getStringExtra(Config.SHIPPINGNO), getIntent().getStringExtra(Config.DRIVERNAME), getIntent().getStringExtra(Config.CARNUM), getIntent().getStringExtra(Config.REMARK));
        } else {
            ToastUtils.showShort(this, "操作失败，参数非法！");
        }
        // Posted at once, before the waybill request completes, so subscribers are told to go back
        // whatever the outcome.
        EventBus.getDefault().post(new BackEvent(""));
        finish();

    }


    /**
     * 查询运单后运行sdk
     *
     * @param funcName  功能名
     * @param waybillId 运单号的id
     * @param carNum    车牌号
     */
    public void runFun(String funcName, String waybillId, String ShippingNo, String driverName, String carNum, String remark) {
        // subscribeOn moves the network call to an io thread and observeOn brings both callbacks
        // back to the main thread, where the toasts and SDK calls run.
        ApiService.service.getWayBillById(waybillId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<DetailDto>>() {
                    @Override
                    public void accept(BaseResponse<DetailDto> result) {
                        Log.e("ZJ-JSC", "result=" + result);
                        Log.e("ZJ-JSC", "result.data=" + result.getData());
                        // A response without data means the waybill can't be used for this action,
                        // so only the failure toast is shown and runSdk is not called.
                        if (result.getData() != null) {
                            detailInfo = result.getData();
                            runSdk(funcName, remark, detailInfo);
                        } else {
                            ToastUtils.showShort(SDKOperateActivity.this, "操作失败，该运单不可进行该操作！");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed request shows a generic failure toast and logs the throwable
                        // with its message.
                        if (null != throwable) {
                            ToastUtils.showShort(SDKOperateActivity.this, "操作失败，未知错误！");
                            Log.e("ZJ-JSC-loadOnlineTask", String.valueOf(throwable.getMessage()), throwable);
                        }
                    }
                });
    }

    /**
     * 运行sdk
     *
     * @param funcName   功能名
     * @param detailBean 运单详情
     */
    public void runSdk(String funcName, String remark, DetailDto detailBean) {
        Log.e("ZJ-JSC-runSDK", "funcName=" + funcName);
        if (null != detailBean) {
            // Only these four names do anything; start takes the waybill itself, while stop,
            // restart and pause take it wrapped in a one-element array. An unmatched name still
            // reaches the log and completion toast below.
            switch (funcName) {
                case "sdkStart":
                    LocationOpenApiUtils.start(this, remark,  detailBean, null);
                    break;
                case "sdkStop":
                    LocationOpenApiUtils.stop(this, remark,  new DetailDto[]{detailBean}, null);
                    break;
                case "sdkRestart":
                    LocationOpenApiUtils.restart(this, remark,  new DetailDto[]{detailBean}, null);
                    break;
                case "sdkPause":
                    LocationOpenApiUtils.pause(this,  remark, new DetailDto[]{detailBean}, null);
                    break;
            }
            Log.e("ZJ-JSC", "detailInfo.getCarNum()=" + detailBean.getCarNum() + ",detailInfo.getLatitudeStart()=" + detailBean.getLatitudeStart() + ",detailInfo.getLatitudeEnd()=" + detailBean.getLatitudeEnd()
                    + ",detailInfo.getLongitudeStart()=" + detailBean.getLongitudeStart() + ",detailInfo.getLongitudeEnd()=" + detailBean.getLongitudeEnd());
            ToastUtils.showShort(this, "操作完成！");
        } else {
            ToastUtils.showShort(this, "操作失败，该运单已不存在！");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and consumes the key event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
