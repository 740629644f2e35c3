/*
 * A screen that records the unloading of one waybill. The arguments supply the waybill id and
 * shipping number, and a goods request fills up to three quantity rows and `goodsBean`. Photo
 * picks arrive as EventBus `MessageEvent`s; each one is compressed, uploaded and its returned
 * `ResourceFileVo` appended to `fileBeans` or `signFileBeans`. Location callbacks fill `lat`,
 * `log` and `address`. The unload button checks all of this, posts a `WaybillLoadingReqVo`, and on
 * success passes `detailInfo` to `LocationOpenApiUtils.stop`, posts a `BackEvent` and finishes the
 * host activity.
 */
package com.quadavel.driver.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quadavel.driver.App;
import com.quadavel.driver.R;
import com.quadavel.driver.bean.WayBillGoodsBean;
import com.quadavel.driver.eventbus.BackEvent;
import com.quadavel.driver.net.ApiService;
import com.quadavel.driver.net.Config;
import com.quadavel.driver.ui.adapter.PhotoEditAdapter;
import com.quadavel.driver.ui.widge.WatermarkTextView;
import com.quadavel.driver.utilities.DialogUtil;
import com.quadavel.driver.utilities.LocationOpenApiUtils;
import com.quadavel.driver.utilities.MessageEvent;
import com.quadavel.driver.utilities.NoDoubleClickUtils;
import com.quadavel.driver.utilities.ProgressUtils;
import com.quadavel.driver.utilities.SharedpreferenceBackupUtil;
import com.quadavel.driver.utilities.SharedpreferenceUtil;
import com.quadavel.driver.utilities.StringUtil;
import com.quadavel.driver.utilities.SystemLocationUtils;
import com.quadavel.driver.utilities.ToastUtils;
import com.quadavel.driver.view.CustomToast;
import com.zhihu.matisse.Matisse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import unnamed.BaseResponse;
import unnamed.DetailDto;
import unnamed.ResourceFileVo;
import unnamed.WaybillLoadingReqVo;
import top.zibin.luban.OnCompressListener;

/**
 * The three quantity rows are fixed in the layout, so a waybill can show at most three goods lines
 * here; the submit logic and the goods switch both assume that limit.
 */
public class UnloadFragment extends Fragment {

    /**
     * Row 1 is always used, while rows 2 and 3 are only made visible by the goods callback when
     * the list has at least two or three entries.
     */
    private EditText unloadNum, unloadNum2, unloadNum3;
    private TextView unloadGoodName, unloadGoodsUnit, unloadGoodName2, unloadGoodsUnit2, unloadGoodName3, unloadGoodsUnit3;
    private RelativeLayout goodsLayout2, goodsLayout3;
    private PhotoEditAdapter adapter;
    private PhotoEditAdapter signAdapter;
    /**
     * Handed to the adapters together with the matching upload lists below.
     */
    private final ArrayList<ResourceFileVo> photoPaths = new ArrayList<>();
    private final ArrayList<ResourceFileVo> signPhotoPaths = new ArrayList<>();
    /**
     * Server records for uploaded unload-scene photos; their ids are joined into `sceneImages` on
     * submit, and submit refuses to proceed while this list is empty.
     */
    private ArrayList<ResourceFileVo> fileBeans;
    /**
     * Same role as `fileBeans` for receipt photos, feeding `receiptImages`.
     */
    private ArrayList<ResourceFileVo> signFileBeans;
    private TextView unloadTimeTV;
    private TextView waybillNumber;
    /**
     * All four start as empty strings; the location fields are sent exactly as they stand when the
     * button is pressed, so they go out empty if no fix has arrived yet.
     */
    private String lat = "", log = "", address = "", waybillId = "";
    /**
     * Stays null until the goods request succeeds; the unload button uses it both to decide which
     * rows need a quantity and to trigger a reload.
     */
    private List<WayBillGoodsBean> goodsBean;

    private RelativeLayout locationRL;
    private TextView locationTV;
    private Button unloadBT;

    private RecyclerView unloadRC, signRC;
    private KProgressHUD progressHUD;

	/**
	 * Set only when `getWayBillById` returns data, and passed to `LocationOpenApiUtils.stop` after
	 * a successful unload, so it may still be null at that point.
	 */
	private DetailDto detailInfo;


    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;


    /**
     * The goods row views are looked up before `getWayBillGoodsDetail` starts, because its
     * callback writes into them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_unload, container, false);
        WatermarkTextView watermarkTextView = root.findViewById(R.id.watermarkTextView);
        // The preference defaults to "true", so only the exact string "false" hides the watermark.
        String watermark= SharedpreferenceUtil.INSTANCE.getSharedPref().getString("watermark", "true");
        if("false".equals(watermark)){
            watermarkTextView.setVisibility(View.GONE);
        }else{
            watermarkTextView.setVisibility(View.VISIBLE);
        }
        // Without arguments `waybillId` stays "", and the submit button then refuses to send
        // anything.
        Bundle bundle = getArguments();
        if (bundle != null) {
            waybillId = bundle.getString(Config.PARAM);
        }
        unloadNum = root.findViewById(R.id.unloadNum);
        unloadGoodName = root.findViewById(R.id.unloadGoodName);
        unloadGoodsUnit = root.findViewById(R.id.unloadGoodsUnit);

        goodsLayout2 = root.findViewById(R.id.goodsLayout2);
        unloadNum2 = root.findViewById(R.id.unloadNum2);
        unloadGoodName2 = root.findViewById(R.id.unloadGoodName2);
        unloadGoodsUnit2 = root.findViewById(R.id.unloadGoodsUnit2);

        goodsLayout3 = root.findViewById(R.id.goodsLayout3);
        unloadNum3 = root.findViewById(R.id.unloadNum3);
        unloadGoodName3 = root.findViewById(R.id.unloadGoodName3);
        unloadGoodsUnit3 = root.findViewById(R.id.unloadGoodsUnit3);
        // Relies on `waybillId` having been read from the arguments above.
        getWayBillGoodsDetail();

        waybillNumber = root.findViewById(R.id.waybillNumber);
        if (bundle != null) {
            waybillNumber.setText(bundle.getString(Config.SHIPPINGNO));
        }
        unloadTimeTV = root.findViewById(R.id.unloadTimeTV);
        // The time is captured once, when the view is created, and is only displayed; the request
        // built on submit does not carry it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
        String date = sdf.format(new Date());
        unloadTimeTV.setText(date);
        locationTV = root.findViewById(R.id.locationTV);
        unloadRC = root.findViewById(R.id.unloadRC);
        fileBeans = new ArrayList<>();
        // The adapter receives the same `fileBeans` instance that `addImage` appends to and then
        // passes back through `setPhotoPaths`.
        adapter = new PhotoEditAdapter(photoPaths, fileBeans, this, getActivity(), 23);
        // The photos are laid out in a grid three columns wide.
        unloadRC.setLayoutManager(new GridLayoutManager(getContext(), 3));
        unloadRC.setAdapter(adapter);

        signRC = root.findViewById(R.id.signRC);
        signFileBeans = new ArrayList<>();
        signAdapter = new PhotoEditAdapter(signPhotoPaths, signFileBeans, this, getActivity(), 24);
        signRC.setLayoutManager(new GridLayoutManager(getContext(), 3));
        signRC.setAdapter(signAdapter);

        locationRL = root.findViewById(R.id.locationRL);
        unloadBT = root.findViewById(R.id.unloadBT);
        // The guard avoids registering twice if the view is created again for the same fragment
        // instance, since unregistering only happens in `onDestroy`.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // `initView` attaches listeners to `locationRL` and `unloadBT`, so it must run after those
        // are assigned.
        initView();
        // Index 0 means that cancelling the permission dialog closes the activity; when the
        // permission is already granted, a location fix starts immediately.
        getPermission(0);

        //请求运单详情
        ApiService.service.getWayBillById(waybillId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<BaseResponse<DetailDto>>) result -> {
                    // A missing body or a failed request leaves `detailInfo` unchanged; the
                    // failure is only logged.
                    if(result.getData()!=null){
                        detailInfo=result.getData();
					}
                }, throwable -> {
                    if (throwable != null && throwable.getMessage() != null) {
                        Log.e("loadOnlineTask", throwable.getMessage());
                    }
                });
        return root;
    }
    //获取运单货物信息
    private void getWayBillGoodsDetail() {

        // Resolves a token before requesting goods. If the main store has a non-empty token it is
        // used as is. If the token is missing or empty, the backup store is read, its user map is
        // copied into the main store, the app token key is set and the service is rebuilt. The
        // user id is read only from the main map.
        Map<String, Object> userMap = (Map<String, Object>) SharedpreferenceUtil.INSTANCE.getObjectValue("user", Map.class);
        if (userMap == null) userMap = new java.util.HashMap<>(); // no user in the main file: the backup is tried below
        Object id = userMap.get("id");
        // Stays "" when the main map has no id; it only appears in the diagnostic toasts.
        String user_id_str="";
        if (id != null) {
            if (!id.toString().isEmpty()) {
                user_id_str=id.toString();
            }
        }
        // The null branch and the empty branch below perform the same backup lookup.
        Object t = userMap.get("token");
        if (t != null) {
            if (t.toString().isEmpty()) {
                Map<String, Object> userMap2 = (Map<String, Object>) SharedpreferenceBackupUtil.INSTANCE.getObjectValue("user", Map.class);
                if (userMap2 == null) userMap2 = new java.util.HashMap<>(); // no user in the backup either: the token check below fails
                t = userMap2.get("token");
                if (t == null || t.toString().isEmpty()) {
                    // With no usable token anywhere, the retry dialog is shown and no goods
                    // request is made.
                    errDialog();
                    CustomToast.showToast(getActivity(), "未获取到订单信息，请返回重试！token都为空");
                    return;
                }else{
                    SharedpreferenceUtil.INSTANCE.putValue("user", userMap2);
                    App.setTokenKey(t.toString());
                    // `updateService` runs after the new key has been set, so the request below is
                    // made through the rebuilt service.
                    ApiService.updateService();
                }
            }
        }else{
            // 如果 为null 的话 也从备份 userMap2 里面取缓存
            Map<String, Object> userMap2 = (Map<String, Object>) SharedpreferenceBackupUtil.INSTANCE.getObjectValue("user", Map.class);
            if (userMap2 == null) userMap2 = new java.util.HashMap<>(); // no user in the backup either: the token check below fails
            t = userMap2.get("token");
            if (t == null || t.toString().isEmpty()) {
                errDialog();
                CustomToast.showToast(getActivity(), "未获取到订单信息，请返回重试！token都为空");
                return;
            }else{
                SharedpreferenceUtil.INSTANCE.putValue("user", userMap2);
                App.setTokenKey(t.toString());
                ApiService.updateService();
            }
        }

        // Effectively final copies are needed for use inside the lambdas; only the first ten
        // characters of the token reach the toasts.
        Object finalT = t;
        String finalUser_id_str = user_id_str;

        ApiService.service.getWayBillGoodsDetail(waybillId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<BaseResponse<List<WayBillGoodsBean>>>) result -> {
                    // An empty list is handled like a missing one and takes the error path.
                    if(result!=null&&result.getData()!=null&& result.getData().size()>0){
                        List<WayBillGoodsBean> goodsLists=result.getData();
                        goodsBean=result.getData();
                        // The cases fall through on purpose. With size 3, row 3 is filled, then
                        // row 2, then row 1; with size 2, rows 2 and 1 are filled. A size above 3
                        // matches no case, so no row is labelled even though `goodsBean` holds the
                        // list.
                        switch (goodsLists.size()) {
                            case 3: {
                                WayBillGoodsBean wayBillGoodsBean = goodsLists.get(2);
                                // The label is "卸货数量(name)". The submit check strips the "卸货数量"
                                // prefix to show "(name)" in its prompt.
                                unloadGoodName3.setText("卸货数量("+wayBillGoodsBean.getGoodsName()+")");//第3个货物名称
                                unloadGoodsUnit3.setText(wayBillGoodsBean.getUnitName());//第3个货物单位名称
                                goodsLayout3.setVisibility(View.VISIBLE);
                            }
                            case 2: {
                                WayBillGoodsBean wayBillGoodsBean = goodsLists.get(1);
                                unloadGoodName2.setText("卸货数量("+wayBillGoodsBean.getGoodsName()+")");//第2个货物名称
                                unloadGoodsUnit2.setText(wayBillGoodsBean.getUnitName());//第2个货物单位名称
                                goodsLayout2.setVisibility(View.VISIBLE);

                            }
                            case 1: {
                                WayBillGoodsBean wayBillGoodsBean = goodsLists.get(0);
                                unloadGoodName.setText("卸货数量("+wayBillGoodsBean.getGoodsName()+")");//第1个货物名称
                                unloadGoodsUnit.setText(wayBillGoodsBean.getUnitName());//第1个货物单位名称
                            }
                        }
                    }else{
                        // Every failure path shows the retry dialog plus a toast with the token
                        // prefix, the user id and the response fields.
                        errDialog();
                        if(result!=null){
                            if(result.getData()!=null){
                                // This branch means the data is non-null but empty, so the
                                // reported size is 0.
                                CustomToast.showToast(getActivity(), "未获取到订单信息，请返回重试！t="+ StringUtil.INSTANCE.getFirstTenChars(finalT.toString())+",id="+ finalUser_id_str+",result.data.size="+result.getData().size()+",result.code="+result.getCode()+",result.msg="+result.getMessage()+",result.res="+result.getRes());
                            }else{
                                CustomToast.showToast(getActivity(), "未获取到订单信息，请返回重试！t="+ StringUtil.INSTANCE.getFirstTenChars(finalT.toString())+",id="+ finalUser_id_str+",result.data为空,result.code="+result.getCode()+",result.msg="+result.getMessage()+",result.res="+result.getRes());
                            }
                        }else{
                            CustomToast.showToast(getActivity(), "未获取到订单信息，请返回重试！t="+ StringUtil.INSTANCE.getFirstTenChars(finalT.toString())+",id="+ finalUser_id_str+",result为空");
                        }
                    }

                }, throwable -> {
                    // Network or parse errors also open the retry dialog.
                    errDialog();
                    if (throwable != null && throwable.getMessage() != null) {
                        CustomToast.showToast(getActivity(), "未获取到订单信息，请返回重试！t="+ StringUtil.INSTANCE.getFirstTenChars(finalT.toString())+",id="+ finalUser_id_str+",e="+throwable.getMessage());
                    }
                    else {
                        CustomToast.showToast(getActivity(), "未获取到订单信息，请返回重试！t="+ StringUtil.INSTANCE.getFirstTenChars(finalT.toString())+",id="+ finalUser_id_str+",e为空");
                    }
                });
    }

    /**
     * "取消" (cancel) finishes the host activity. "重试" (retry) reruns the whole token and goods
     * sequence, which can open this dialog again if it fails.
     */
    private void errDialog(){
        new DialogUtil(requireActivity(), "系统提示", "未获取到货物信息,是否重试?","取消", "重试", new DialogUtil.BtnClickListener() {
            @Override
            public void negativeBtnClickListener() {
                requireActivity().finish();
            }

            @Override
            public void positiveBtnClickListener() {
                getWayBillGoodsDetail();
            }
        });
    }
    /**
     * Also creates the progress HUD that `addImage` and the submit request show and dismiss.
     */
    private void initView() {
        progressHUD = ProgressUtils.getProgressHUD(getContext());
        // The first tap creates a client through `getLocation`, and later taps restart the
        // existing one. If client creation threw, the field stays null, so the next tap tries
        // creation again.
        locationRL.setOnClickListener(v -> {
            if (mLocationClient == null) {
                getLocation();
            } else {
                mLocationClient.startLocation();
            }
        });
        unloadBT.setOnClickListener(v -> {
            //防止重复点击
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }

            //判断有无货物
            if(goodsBean==null||goodsBean.size()==0){
                ToastUtils.showShort(getActivity(), "未获取到货物信息！请重试");
                getWayBillGoodsDetail();
                return;
            }
            // A row's quantity is required only when the goods list reaches that row. For example,
            // with two goods, a blank row 2 shows "请填写卸货数量：(name)！". The check compares with "",
            // so whitespace-only text passes.
            if (unloadNum.getText().toString().equals("")&&goodsBean.size()>=1) {
                ToastUtils.showShort(getActivity(), "请填写卸货数量："+unloadGoodName.getText().toString().replace("卸货数量","")+"！");
                return;
            }
            if (unloadNum2.getText().toString().equals("")&&goodsBean.size()>=2) {
                ToastUtils.showShort(getActivity(), "请填写卸货数量："+unloadGoodName2.getText().toString().replace("卸货数量","")+"！");
                return;
            }
            if (unloadNum3.getText().toString().equals("")&&goodsBean.size()>=3) {
                ToastUtils.showShort(getActivity(), "请填写卸货数量："+unloadGoodName3.getText().toString().replace("卸货数量","")+"！");
                return;
            }

            // At least one uploaded scene photo and one uploaded receipt photo are required.
            if (fileBeans.size() == 0) {
                ToastUtils.showShort(getActivity(), "请选择卸货照片！");
                return;
            }
            if (signFileBeans.size() == 0) {
                ToastUtils.showShort(getActivity(), "请选择签收单照片！");
                return;
            }
            // Without the permission, this shows the dialog and aborts; with index 1, cancelling
            // does not close the activity. With the permission, a new fix is started, but it
            // arrives asynchronously, so the request carries whatever values `lat`, `log` and
            // `address` hold right now.
            if (!getPermission(1)) return;
            WaybillLoadingReqVo bean = new WaybillLoadingReqVo();
            bean.setLongitude(log);
            bean.setLatitude(lat);
            bean.setAddress(address);
            // All three quantities are always sent; a row that was never shown sends "".
            bean.setQty1(unloadNum.getText().toString());
            bean.setQty2(unloadNum2.getText().toString());
            bean.setQty3(unloadNum3.getText().toString());

            // 获取 waybillId
            if (!"".equals(waybillId)) {
                try {
                    bean.setWaybillId(Integer.parseInt(waybillId));
                } catch (Exception e) {
                    ToastUtils.showShort(getActivity(), "运单号获取失败，请重试！");
                }
            } else {
                // An empty `waybillId` aborts the submission.
                ToastUtils.showShort(getActivity(), "运单号获取失败，请重试！");
                return;
            }

            // The ids are joined with commas and the trailing comma removed; for example, ids 5
            // and 9 give "5,9". The checks above guarantee the list is not empty here.
            String str = "";
            for (ResourceFileVo fileBean : fileBeans) {
                str += fileBean.getId() + ",";
            }
            if (str.length() > 0) {
                str = str.substring(0, str.length() - 1);
            }
            bean.setSceneImages(str);//卸货存 photos 字段

            str = "";
            for (ResourceFileVo file : signFileBeans) {
                str += file.getId() + ",";
            }
            if (str.length() > 0) {
                str = str.substring(0, str.length() - 1);
            }
            bean.setReceiptImages(str);//卸货存 receiptPhotos 字段


            bean.setCargoType(2);

            // The HUD is dismissed in both the result and the error callback.
            progressHUD.show();
            ApiService.service.unload(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<BaseResponse>) result -> {
                        progressHUD.dismiss();
                        // `print` collects step markers so that the catch toast shows how far the
                        // success path got. For example, an exception in the success toast yields
                        // "2-3-4-5-6-13-".
                        String print="";
                        Log.e("jsc-xh-result.isSuccess()", result.isSuccess()+"");
                        try {
                            print+="2-";
                            String resultStr="";
                            if (result.isSuccess()) {
                                Log.e("jsc-xh-result.isSuccess()--2","isSuccess()--2");
                                print+="3-";
                                print+="4-";
                                print+="5-";
                                // `detailInfo` is wrapped in a one-element array and may be null
                                // if the detail request failed.
                                LocationOpenApiUtils.stop(getActivity(),"",new DetailDto[]{detailInfo},null);
                                print+="6-";
								ToastUtils.showShort(getActivity(), "卸货信息提交成功！");
                                print+="7-";
                                // `BackEvent` is posted before the host activity is finished.
                                EventBus.getDefault().post(new BackEvent(""));

                                print+="8-";
                                getActivity().finish();
                                print+="9-";
                            } else {
                                Log.e("jsc-xh-result.isSuccess()--3","isSuccess()--3");
                                print+="10-";
                                // A failed response leaves the screen open and shows the message
                                // derived from the result.
                                resultStr=ToastUtils.getToastStr(result);
                                print+="11-";
                                ToastUtils.showShort(getActivity(), resultStr);

                                print+="12-";
                            }
                        } catch (Exception e) {
                            Log.e("jsc-xh-Exception--4",e.getMessage());
                            print+="13-";
                            ToastUtils.showLong(getActivity(), "卸货出错！"+print+",原因："+e.getMessage());
                        }
                    }, throwable -> {
                        progressHUD.dismiss();
                        Log.e("jsc-xh-throwable--15","throwable--15");
                        String resultStr="";
                        if (throwable != null && throwable.getMessage() != null) {
                            resultStr=throwable.getMessage();
                            Log.e("jsc-xh-loadOnlineTask", throwable.getMessage());
                        }
                        Log.e("jsc-xh-throwable--16","throwable--16");
                        // Shows the error message, or an empty reason when the throwable has none.
                        ToastUtils.showLong(getActivity(), "卸货信息提交失败，请重试！原因："+resultStr);

                    });
        });

    }


    /**
     * Unregisters the EventBus subscription made in `onCreateView`.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. Picker results of type `GET_PICTURE` go to the scene list ("one")
     * and `GET_SIGN_PICTURE` to the receipt list ("two"). Data that is not an `Intent` is ignored,
     * and each selected path is compressed and uploaded separately.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getType() == MessageEvent.GET_PICTURE) {
            if (event.getData() instanceof Intent) {
                Intent data = (Intent) event.getData();
                List<String> result = Matisse.obtainPathResult(data);
                for (String photoPath : result) {
                    addImage(photoPath, "one");
                }
            }
        } else if (event.getType() == MessageEvent.GET_SIGN_PICTURE) {
            if (event.getData() instanceof Intent) {
                Intent data = (Intent) event.getData();
                List<String> result = Matisse.obtainPathResult(data);
                for (String photoPath : result) {
                    addImage(photoPath, "two");
                }
            }
        }
    }

    /**
     * Returns true only when the permission is already granted, and then starts location.
     * Otherwise it shows an explanation dialog and returns false, so a grant made through the
     * system dialog does not resume the caller and the user must act again. Only index 0 closes
     * the activity on cancel.
     */
    private boolean getPermission(int index) {
        String[] permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        if (ContextCompat.checkSelfPermission(requireActivity(), permission[0]) != PackageManager.PERMISSION_GRANTED) {
            new DialogUtil(requireActivity(), "权限提示", "该功能需要访问您的位置权限，用于获取您当前的位置", "取消", "确定", new DialogUtil.BtnClickListener() {
                @Override
                public void negativeBtnClickListener() {
                    if (index == 0) {
                        requireActivity().finish();
                    }
                }

                @Override
                public void positiveBtnClickListener() {
                    // Request code 200 is the value `onRequestPermissionsResult` checks.
                    ActivityCompat.requestPermissions(requireActivity(), permission, 200);
                }
            });
            return false;
        } else {
            getLocation();
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // An empty result array, as when the request is interrupted, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            } else {
                Toast.makeText(getActivity(), "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * A path with no file is skipped silently. Each picked image runs its own compress-and-upload
     * chain, so uploaded records are appended in the order the uploads finish, not the order they
     * were picked. Any `type` other than "one" goes to the receipt list.
     */
    private void addImage(String photoPath, String type) {
        File imgFile = new File(photoPath);
        if (!imgFile.exists()) {
            return;
        }
        Luban.with(requireContext())
                .load(imgFile)
                .ignoreBy(600)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        progressHUD.show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is sent as the single multipart part named "file".
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        // Scene and receipt photos are uploaded under the same description label;
                        // only `type` decides which list receives the result.
                        ApiService.service.addFiles("卸货图片上传", body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((Consumer<BaseResponse<ResourceFileVo>>) result -> {
                                    progressHUD.dismiss();
                                    // On a failed response nothing is appended and the server
                                    // message is shown.
                                    if (result.isSuccess()) {
                                        if (type.equals("one")) {
                                            fileBeans.add(result.getData());
                                            adapter.setPhotoPaths(fileBeans);
                                        } else {
                                            signFileBeans.add(result.getData());
                                            signAdapter.setPhotoPaths(signFileBeans);
                                        }
                                    } else {
                                        String msg = ToastUtils.getToastStr(result);
                                        ToastUtils.showShort(getActivity(), msg);
                                    }
                                }, throwable -> {
                                    progressHUD.dismiss();
                                    if (throwable != null && throwable.getMessage() != null) {
                                        Log.e("loadOnlineTask", throwable.getMessage());
                                        CustomToast.showToast(getContext(), "卸货图片上传失败，请重试！" + throwable.getMessage());
                                    } else {
                                        CustomToast.showToast(getContext(), "卸货图片上传失败，请重试！e为空" );
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure shows the upload-failure toast, and nothing is
                        // uploaded.
                        progressHUD.dismiss();
                        if (e != null && e.getMessage() != null) {
                            Log.e("unloadOnlineTask", e.getMessage());
                            CustomToast.showToast(getContext(), "卸货图片上传失败，请重试！" + e.getMessage());
                        } else {
                            CustomToast.showToast(getContext(), "卸货图片上传失败，请重试！e为空" );
                        }

                    }
                }).launch();
    }

    /**
     * Location always starts with the AMap client; the system provider is used only as a fallback
     * from `useAmapLocation`.
     */
    public void getLocation() {
        useAmapLocation();
    }

    /**
     * 使用高德定位
     */
    private void useAmapLocation() {
        // 初始化高德定位
        mLocationOption = new AMapLocationClientOption();
        // A single high-accuracy fix is requested, taking the latest result, with the address
        // resolved, a 20-second HTTP timeout and no cached position.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setInterval(1000);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(20000);
        mLocationOption.setLocationCacheEnable(false);
        // The client refuses to start before the privacy consent; the system fix stands in then.
        try {
            // The application context is used so the client does not hold this fragment's
            // activity.
            mLocationClient = new AMapLocationClient(requireContext().getApplicationContext());
        } catch (Exception e) {
            Log.e("AmapError", "高德定位初始化失败: " + e.getMessage());
            useSystemLocation();
            return;
        }
        // Every AMap failure, whether a null result or a non-zero error code, falls back to system
        // location; the client is not restarted.
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                //检查是否定位成功
                if (null != aMapLocation) {
                    if (aMapLocation.getErrorCode() == 0) {

                        // Coordinates are formatted to six decimals; for example, 116.4 becomes
                        // "116.400000".
                        DecimalFormat df = new DecimalFormat("#.000000");
                        log = df.format(aMapLocation.getLongitude());
                        lat = df.format(aMapLocation.getLatitude());
                        // The address parts are joined with no separators, from province down to
                        // POI name.
                        address = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum() + aMapLocation.getPoiName();
                        locationTV.setText("当前位置：" + address + "(" + log + ", " + lat + ")");
                        Log.e("AmapSuccess", "location  lat:" + aMapLocation.getLatitude() + ", long:" + aMapLocation.getLongitude());
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        // 高德定位失败后尝试使用系统定位
                        useSystemLocation();
                    }
                } else {
                    Log.e("AmapError", "高德定位返回空结果");
                    // 高德定位返回空结果后尝试使用系统定位
                    useSystemLocation();
                }
            }
        });
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 使用系统定位
     */
    private void useSystemLocation() {
        // System results are stored as the strings the utility returns, with no reformatting to
        // six decimals. On failure, the label invites a tap, which restarts location through
        // `locationRL`.
        try {
            SystemLocationUtils systemLocationUtils = new SystemLocationUtils(requireContext());
            systemLocationUtils.startLocation(new SystemLocationUtils.SystemLocationCallback() {
                @Override
                public void onLocationSuccess(String latitude, String longitude, String address) {
                    // 更新界面显示
                    if (locationTV != null) {
                        locationTV.setText("当前位置：" + address + "(" + longitude + ", " + latitude + ")");
                    }
                    // 更新成员变量
                    lat = latitude;
                    log = longitude;
                    // The qualified name is needed because the callback parameter `address`
                    // shadows the field.
                    UnloadFragment.this.address = address;

                    Log.d("SystemLocation", "系统定位成功 - 纬度: " + latitude + ", 经度: " + longitude + ", 地址: " + address);
                }

                @Override
                public void onError(String errorMessage) {
                    Log.e("SystemLocation", "系统定位失败: " + errorMessage);
                    if (locationTV != null) {
                        locationTV.setText("定位失败，请点击此处重试");
                    }
                }
            });
        } catch (Exception e) {
            Log.e("SystemLocation", "系统定位异常: " + e.getMessage());
            if (locationTV != null) {
                locationTV.setText("定位失败，请点击此处重试");
            }
        }
    }

    /**
     * The key listener and focus request are reinstalled on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        monitor();
    }

    /**
     * Back key presses are forwarded to the activity and consumed, and all other keys pass
     * through. Key events only reach this listener while the root view holds focus; a focused
     * `EditText` receives them instead.
     */
    private void monitor() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only `ACTION_DOWN` triggers the back action, so each press is handled once
                // rather than again on key-up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getActivity().onBackPressed();
                        return true;
                    }
                }
                return false;
            }
        });
    }


}
