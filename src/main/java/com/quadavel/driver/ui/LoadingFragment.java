/*
 * Lets a driver record the loading of one waybill: it shows up to three goods rows fetched from
 * the server, collects a typed quantity for each, and gathers two photo sets (loading photos and
 * delivery-note photos) plus the current position. Picked images arrive as EventBus MessageEvents,
 * are compressed with Luban, uploaded one by one, and the returned ResourceFileVo records are kept
 * in fileBeans or signFileBeans. The position comes from the AMap client, falling back to
 * SystemLocationUtils, and both write the shared lat, log and address fields. The submit button
 * checks every input, then sends a WaybillLoadingReqVo holding those fields and the uploaded file
 * ids.
 */
package com.quadavel.driver.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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

public class LoadingFragment extends Fragment {
    /**
     * The three quantity inputs line up with goodsBean entries 0, 1 and 2, and are sent as qty1 to
     * qty3 on submit.
     */
    private EditText loadNum, loadNum2, loadNum3;
    private TextView loadGoodName, loadGoodName2, loadGoodName3;
    private TextView loadGoodsUnit, loadGoodsUnit2, loadGoodsUnit3;
    /**
     * Set to VISIBLE only when the goods list has at least two or three entries. Row one has no
     * layout toggle.
     */
    private RelativeLayout goodsLayout2, goodsLayout3;
    private TextView waybillNumber, loadTimeTV, locationTV;
    private RecyclerView loadRC, signRC;
    private Button loadBT;
    private PhotoEditAdapter adapter, signAdapter;
    /**
     * Hold the files the server returned after upload, not local paths. Submit needs both lists
     * non-empty and sends their ids. Each adapter gets the same list instance, which addImage
     * appends to.
     */
    private ArrayList<ResourceFileVo> fileBeans, signFileBeans;
    private RelativeLayout locationRL;
    /**
     * Given to the adapters as their first list at construction. addImage later hands them
     * fileBeans and signFileBeans through setPhotoPaths instead.
     */
    private ArrayList<ResourceFileVo> photoPaths = new ArrayList<>();
    private ArrayList<ResourceFileVo> signPhotoPaths = new ArrayList<>();
    /**
     * Start empty and are overwritten by whichever location callback last succeeds. Submit sends
     * whatever they hold at that moment, so an empty string goes out if no position was obtained.
     */
    private String lat = "", log = "", address = "";
    /**
     * Stays empty when the fragment has no arguments. Submit refuses to send while it is empty.
     */
    private String waybillId = "";
    private KProgressHUD progressHUD;
    /**
     * Last code passed to errCodeCallback. The retry thread clears it after its delay.
     */
    private String errCodeStr;
    /**
     * Replaced with a new option object on each useAmapLocation call.
     */
    public AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    /**
     * Filled only by a non-empty goods-detail response. While null or empty, submit stops with a
     * toast.
     */
    private List<WayBillGoodsBean> goodsBean;
    /**
     * Result of getWayBillById. It is passed to LocationOpenApiUtils.start and may still be null
     * if that request has not returned or failed.
     */
    private DetailDto detailInfo;
    private LocationOpenApiUtils.ErrCodeCallback errCodeCallback;


    /**
     * The order of steps matters. The goods views are bound before getWayBillGoodsDetail because
     * its response writes into them. initView runs before getWayBillById because both of that
     * request's callbacks dismiss progressHUD, which initView creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loading, container, false);
        WatermarkTextView watermarkTextView = view.findViewById(R.id.watermarkTextView);
        // The flag defaults to "true", so only an exact stored "false" hides the watermark.
        String watermark = SharedpreferenceUtil.INSTANCE.getSharedPref().getString("watermark", "true");
        if ("false".equals(watermark)) {
            watermarkTextView.setVisibility(View.GONE);
        } else {
            watermarkTextView.setVisibility(View.VISIBLE);
        }
        Bundle arguments = getArguments();
        if (null != arguments) {
            waybillId = arguments.getString(Config.PARAM);
        }
        loadNum = view.findViewById(R.id.loadNum);
        loadGoodName = view.findViewById(R.id.loadGoodName);
        loadGoodsUnit = view.findViewById(R.id.loadGoodsUnit);
        goodsLayout2 = view.findViewById(R.id.goodsLayout2);
        loadNum2 = view.findViewById(R.id.loadNum2);
        loadGoodName2 = view.findViewById(R.id.loadGoodName2);
        loadGoodsUnit2 = view.findViewById(R.id.loadGoodsUnit2);
        goodsLayout3 = view.findViewById(R.id.goodsLayout3);
        loadNum3 = view.findViewById(R.id.loadNum3);
        loadGoodName3 = view.findViewById(R.id.loadGoodName3);
        loadGoodsUnit3 = view.findViewById(R.id.loadGoodsUnit3);
        // Runs before waybillNumber and the photo grids are bound, which is fine: its callbacks
        // touch only the goods views already found above, or the error dialog.
        getWayBillGoodsDetail();
        waybillNumber = view.findViewById(R.id.waybillNumber);
        if (null != arguments) {
            waybillNumber.setText(arguments.getString(Config.SHIPPINGNO));
        }
        loadTimeTV = view.findViewById(R.id.loadTimeTV);
        // Shows the time the view was created, to the minute. The submit request does not read
        // this field.
        loadTimeTV.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        locationTV = view.findViewById(R.id.locationTV);
        loadRC = view.findViewById(R.id.loadRC);

        fileBeans = new ArrayList<>();
        // The adapter gets the same fileBeans instance this fragment fills in addImage. The two
        // grids differ only in their lists and in the last argument, 25 here and 24 for the sign
        // grid.
        adapter = new PhotoEditAdapter(photoPaths, fileBeans, this, this.getActivity(), 25);
        // Three columns per grid row.
        loadRC.setLayoutManager(new GridLayoutManager(getContext(), 3));
        loadRC.setAdapter(adapter);

        signRC = view.findViewById(R.id.signRC);

        signFileBeans = new ArrayList<>();
        signAdapter = new PhotoEditAdapter(signPhotoPaths, signFileBeans, this, this.getActivity(), 24);
        signRC.setLayoutManager(new GridLayoutManager(getContext(), 3));
        signRC.setAdapter(signAdapter);

        locationRL = view.findViewById(R.id.locationRL);
        loadBT = view.findViewById(R.id.loadBT);
        // The guard avoids registering twice when the view is rebuilt while the fragment instance
        // lives on. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
        // Flag 0 means that cancelling the permission dialog here closes the whole activity,
        // because the page cannot work without location.
        getPermission(0);
        // Only fills detailInfo and logs it. A failure is just logged, so detailInfo stays null
        // and later LocationOpenApiUtils.start calls receive null.
        ApiService.service.getWayBillById(waybillId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<DetailDto>>() {
            @Override
            public void accept(BaseResponse<DetailDto> result) {
                progressHUD.dismiss();
                Log.e("ZJ", "result=" + result);
                Log.e("ZJ", "result.data=" + result.getData());
                if (result.getData() != null) {
                    detailInfo = result.getData();
                    Log.e("ZJ", "detailInfo.getCarNum()=" + detailInfo.getCarNum() +
                            ",detailInfo.getLatitudeStart()=" + detailInfo.getLatitudeStart() +
                            ",detailInfo.getLatitudeEnd()=" + detailInfo.getLatitudeEnd() +
                            ",detailInfo.getLongitudeStart()=" + detailInfo.getLongitudeStart() +
                            ",detailInfo.getLongitudeEnd()=" + detailInfo.getLongitudeEnd()
                    );
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                progressHUD.dismiss();
                if (e != null && e.getMessage() != null) {
                    Log.e("loadOnlineTask", e.getMessage());
                }
            }
        });
        // Handed to every LocationOpenApiUtils.start call. When the reported code equals "888889",
        // it rechecks permission with flag 1, so cancelling does not close the page. A plain
        // background thread then waits five seconds and repeats auth, send and start, passing this
        // same callback, so the retry repeats each time that code comes back.
        errCodeCallback = (errCode, errMsg) -> {
            errCodeStr = errCode;
            Log.e("ZJ", "errCodeCallback: errCode=" + errCode + ",errMsg=" + errMsg);
            if (errCodeStr.equals("888889")) {
                getPermission(1);
                new Thread(() -> {
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        Log.e("ZJ", "exception: " + e.getMessage());
                    }
                    // Cleared before restarting, so a later report starts from an empty value.
                    errCodeStr = "";
                    FragmentActivity activity = getActivity();
                    // The fragment may have been detached during the five-second sleep. In that
                    // case the retry stops.
                    if (activity == null) return;
                    LocationOpenApiUtils.auth(activity, true, null);
                    LocationOpenApiUtils.send(activity, null);
                    LocationOpenApiUtils.start(activity,
                            "",
                            detailInfo,
                            errCodeCallback);
                }).start();
            }
        };
        return view;
    }

    /**
     * Resolves a token before asking for the goods list. The user map in the main preferences
     * supplies the id (used only in error toasts) and the token. If that token is missing or
     * empty, the backup store's user map is copied into the main store, its token is set on App,
     * and ApiService is rebuilt. Example: main map {id=42}, backup map has a token, so the backup
     * map replaces the main one, while the toast id stays "42". With no token in either store, it
     * shows the retry dialog and toast and sends no request.
     */
    private void getWayBillGoodsDetail() {
        Map carInfo = SharedpreferenceUtil.INSTANCE.getObjectValue("user", Map.class);
        // An empty map lets the id and token lookups below run without a null check.
        if (carInfo == null) carInfo = new java.util.HashMap(); // no user in the main file: the backup is tried below
        Object user_id = carInfo.get("id");
        String user_id_str = "";
        if (user_id != null && !user_id.toString().isEmpty()) {
            user_id_str = user_id.toString();
        }
        Object t = carInfo.get("token");
        if (t == null || t.toString().isEmpty()) {
            Map carInfo2 = SharedpreferenceBackupUtil.INSTANCE.getObjectValue("user", Map.class);
            t = carInfo2 != null ? carInfo2.get("token") : null;
            if (t == null || t.toString().isEmpty()) {
                errDialog();
                CustomToast.showToast(this.getActivity(), "未获取到订单信息，请返回重试！token都为空");
                return;
            }
            SharedpreferenceUtil.INSTANCE.putValue("user", carInfo2);
            App.setTokenKey(t.toString());
            ApiService.updateService();
        }
        // Effectively-final copies, because the anonymous callbacks below read them.
        Object finalT = t;
        String finalUser_id_str = user_id_str;
        ApiService.service.getWayBillGoodsDetail(waybillId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<List<WayBillGoodsBean>>>() {
            @Override
            public void accept(BaseResponse<List<WayBillGoodsBean>> result) {
                // Only a non-null response with a non-empty list counts as success. Every other
                // case goes to the retry dialog plus a diagnostic toast.
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    List<WayBillGoodsBean> data = result.getData();
                    goodsBean = data;
                    // 按货物数量依次向下填充各行
                    switch (data.size()) {
                        case 3:
                            WayBillGoodsBean bean3 = data.get(2);
                            loadGoodName3.setText("装货数量（" + bean3.getGoodsName() + ")");
                            loadGoodsUnit3.setText(bean3.getUnitName());
                            goodsLayout3.setVisibility(View.VISIBLE);
                        case 2:
                            WayBillGoodsBean bean2 = data.get(1);
                            loadGoodName2.setText("装货数量（" + bean2.getGoodsName() + ")");
                            loadGoodsUnit2.setText(bean2.getUnitName());
                            goodsLayout2.setVisibility(View.VISIBLE);
                        case 1:
                            WayBillGoodsBean bean1 = data.get(0);
                            loadGoodName.setText("装货数量（" + bean1.getGoodsName() + ")");
                            loadGoodsUnit.setText(bean1.getUnitName());
                    }
                } else {
                    // The toast text shows which of these cases happened: data empty, data null,
                    // or response null. It includes StringUtil's shortened token text and the user
                    // id.
                    errDialog();
                    if (result != null) {
                        if (result.getData() != null)
                            CustomToast.showToast(getActivity(), "未获取到订单信息，请返回重试！t=" + StringUtil.INSTANCE.getFirstTenChars(finalT.toString()) + ",id=" + finalUser_id_str + ",result.data.size=" + result.getData().size() + ",result.code=" + result.getCode() + ",result.msg=" + result.getMessage() + ",result.res=" + result.getRes());
                        else
                            CustomToast.showToast(getActivity(), "未获取到订单信息，请返回重试！t=" + StringUtil.INSTANCE.getFirstTenChars(finalT.toString()) + ",id=" + finalUser_id_str + ",result.data为空,result.code=" + result.getCode() + ",result.msg=" + result.getMessage() + ",result.res=" + result.getRes());
                    } else {
                        CustomToast.showToast(getActivity(), "未获取到订单信息，请返回重试！t=" + StringUtil.INSTANCE.getFirstTenChars(finalT.toString()) + ",id=" + finalUser_id_str + ",result为空");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                // A network or parse error takes the same path: dialog plus toast, with the
                // throwable's message when present.
                errDialog();
                if (e != null && e.getMessage() != null)
                    CustomToast.showToast(getActivity(), "未获取到订单信息，请返回重试！t=" + StringUtil.INSTANCE.getFirstTenChars(finalT.toString()) + ",id=" + finalUser_id_str + ",e=" + e.getMessage());
                else
                    CustomToast.showToast(getActivity(), "未获取到订单信息，请返回重试！t=" + StringUtil.INSTANCE.getFirstTenChars(finalT.toString()) + ",id=" + finalUser_id_str + ",e为空");
            }
        });
    }

    /**
     * Cancel finishes the host activity. Retry reruns getWayBillGoodsDetail, which can open this
     * dialog again on another failure, so the user loops until success or cancel.
     */
    private void errDialog() {
        new DialogUtil(requireActivity(), "系统提示", "未获取到货物信息,是否重试?", "取消", "重试", new DialogUtil.BtnClickListener() {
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
     * Must run before any callback uses progressHUD, which is created here first.
     */
    private void initView() {
        progressHUD = ProgressUtils.getProgressHUD(this.getContext());

        locationRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap builds and starts a client. Later taps restart the existing
                // client, which keeps its once-only, latest-position options.
                if (mLocationClient == null) {
                    getLocation();
                } else
                    mLocationClient.startLocation();
            }
        });
        // Checks run in a fixed order and the first failure stops with a toast: double tap, goods
        // list, each required quantity, loading photos, delivery-note photos, then location
        // permission.
        loadBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (goodsBean == null || goodsBean.size() == 0) {
                    ToastUtils.showShort(getActivity(), "未获取到货物信息！");
                    return;
                }
                // A row is required only if the goods list reaches it. Example: with two goods,
                // loadNum and loadNum2 must be filled, and loadNum3 may stay empty and is still
                // sent as an empty qty3. The replace removes the label prefix so the toast names
                // just the goods.
                if (loadNum.getText().toString().equals("") && goodsBean.size() >= 1) {
                    ToastUtils.showShort(getActivity(), "请填写装货数量：" + loadGoodName.getText().toString().replace("装货数量", "") + "！");
                    return;
                }
                if (loadNum2.getText().toString().equals("") && goodsBean.size() >= 2) {
                    ToastUtils.showShort(getActivity(), "请填写装货数量：" + loadGoodName2.getText().toString().replace("装货数量", "") + "！");
                    return;
                }
                if (loadNum3.getText().toString().equals("") && goodsBean.size() >= 3) {
                    ToastUtils.showShort(getActivity(), "请填写装货数量：" + loadGoodName3.getText().toString().replace("装货数量", "") + "！");
                    return;
                }
                if (fileBeans.size() == 0) {
                    ToastUtils.showShort(getActivity(), "请选择装货照片！");
                    return;
                }
                if (signFileBeans.size() == 0) {
                    ToastUtils.showShort(getActivity(), "请选择发货单照片！");
                    return;
                }
                // When permission is granted this also calls getLocation, which starts a new
                // position request in the background. The request below uses lat, log and address
                // as they are now, not the result of that new request. When permission is missing,
                // the dialog appears and nothing is sent.
                if (!getPermission(1)) {
                    return;
                }
                WaybillLoadingReqVo bean = new WaybillLoadingReqVo();
                bean.setLongitude(log);
                bean.setLatitude(lat);
                bean.setAddress(address);
                bean.setQty1(loadNum.getText().toString());
                bean.setQty2(loadNum2.getText().toString());
                bean.setQty3(loadNum3.getText().toString());
                // An empty waybillId skips building and sending the request and shows the same
                // message as the else branch.
                if (!"".equals(waybillId)) {
                    try {
                        bean.setWaybillId(Integer.parseInt(waybillId));
                    } catch (Exception e) {
                        ToastUtils.showShort(getActivity(), "运单号获取失败，请重试！");
                    }
                    // Ids are joined with commas and the trailing comma is cut off. Example: ids 7
                    // and 9 build "7,9," and then "7,9". An empty list would stay "", though the
                    // checks above already rule that out.
                    String photoStr = "";
                    for (ResourceFileVo fileBean : fileBeans) {
                        photoStr += (fileBean.getId() + ",");
                    }
                    bean.setSceneImages(photoStr.length() > 0 ? photoStr.substring(0, photoStr.length() - 1) : photoStr);

                    String signPhotoStr = "";
                    for (ResourceFileVo fileBean : signFileBeans) {
                        signPhotoStr += (fileBean.getId() + ",");
                    }
                    bean.setReceiptImages(signPhotoStr.length() > 0 ? signPhotoStr.substring(0, signPhotoStr.length() - 1) : signPhotoStr);
                    bean.setCargoType(1);
                    // Called once before the request, whatever its outcome, and again after a
                    // successful reply.
                    LocationOpenApiUtils.start(getActivity(), "", detailInfo, errCodeCallback);
                    progressHUD.show();
                    // On success, a BackEvent is posted before the activity finishes, so
                    // subscribers learn about the finished loading. On a server-side failure the
                    // page stays open, with the text from ToastUtils.getToastStr.
                    ApiService.service.loading(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                        progressHUD.dismiss();
                        if (result.isSuccess()) {
                            LocationOpenApiUtils.start(getActivity(), "", detailInfo, errCodeCallback);
                            ToastUtils.showShort(getActivity(), "装货信息提交成功！");
                            EventBus.getDefault().post(new BackEvent(""));
                            requireActivity().finish();
                        } else {
                            String error = ToastUtils.getToastStr(result);
                            CustomToast.showToast(getContext(), "装货出错5！原因：" + error);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            // The progress overlay is dismissed on every outcome of the request,
                            // so the user can tap again after a failure.
                            progressHUD.dismiss();
                            if (e != null && e.getMessage() != null) {
                                Log.e("loadOnlineTask", e.getMessage());
                            }
                            CustomToast.showToast(getContext(), "装货信息提交失败，请重试！原因：" + e.getMessage());
                        }
                    });
                } else {
                    ToastUtils.showShort(getActivity(), "运单号获取失败，请重试！");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded register in onCreateView.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Picker results reach this fragment as MessageEvents carrying an Intent, delivered on the
     * main thread. Matisse turns the Intent into file paths, and each path is uploaded on its own.
     * GET_LOADING_PICTURE maps to "one" and fileBeans, GET_SIGN_PICTURE to "two" and
     * signFileBeans. Data that is not an Intent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getType() == MessageEvent.GET_LOADING_PICTURE) {
            if (event.getData() instanceof Intent) {
                Intent data = (Intent) event.getData();
                List<String> mSelected = Matisse.obtainPathResult(data);
                for (String path : mSelected) {
                    addImage(path, "one");
                }
            }
        } else if (event.getType() == MessageEvent.GET_SIGN_PICTURE) {
            if (event.getData() instanceof Intent) {
                Intent data = (Intent) event.getData();
                List<String> mSelected = Matisse.obtainPathResult(data);
                for (String path : mSelected) {
                    addImage(path, "two");
                }
            }
        }
    }

    /**
     * Returns true only when fine location is already granted, and then starts a position request.
     * Otherwise it shows an explanation dialog and returns false. Confirm asks the system with
     * request code 200. Cancel finishes the activity only when flag is 0, and just closes the
     * dialog for any other flag.
     */
    private boolean getPermission(int flag) {
        if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            new DialogUtil(requireActivity(), "权限提示", "该功能需要访问您的位置权限，用于获取您当前的位置", "取消", "确定", new DialogUtil.BtnClickListener() {
                @Override
                public void negativeBtnClickListener() {
                    if (flag == 0)
                        requireActivity().finish();
                }

                @Override
                public void positiveBtnClickListener() {
                    ActivityCompat.requestPermissions(requireActivity(), new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                }
            });
            return false;
        } else {
            getLocation();
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 200 is the request code used in getPermission. A grant starts getLocation at once. A
        // denial only shows a long toast.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            } else {
                Toast.makeText(getActivity(), "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * A path whose file no longer exists is skipped without any message. Otherwise the file is
     * compressed, uploaded, and the returned ResourceFileVo is added to the list chosen by type.
     */
    private void addImage(String photoPath, String type) {
        // Any type other than "one" lands in signFileBeans. Each selected path shows and dismisses
        // the shared progressHUD on its own, so with several images the overlay can close while
        // others are still uploading.
        File file = new File(photoPath);
        if (!file.exists()) {
            return;
        }
        // Luban's ignoreBy is in kilobytes, so files up to about 600 KB skip compression and the
        // rest are shrunk before upload.
        Luban.with(requireContext())
                .load(file)                     //传入要压缩的图片
                .ignoreBy(600)                  //忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，启动 loading UI
                        progressHUD.show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，上传压缩后的图片文件

                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // The multipart field name is "file", and the compressed file keeps its
                        // own name.
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        // Both photo sets are uploaded under the same label string. Only the type
                        // argument decides which list gets the result.
                        ApiService.service.addFiles("装货图片上传", body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<ResourceFileVo>>() {
                            @Override
                            public void accept(BaseResponse<ResourceFileVo> result) {
                                progressHUD.dismiss();
                                // On success the server's ResourceFileVo is appended and the whole
                                // list is handed back to the adapter to redraw. On failure nothing
                                // is added, so the photo does not count toward the submit checks.
                                if (result.isSuccess()) {
                                    if (type.equals("one")) {
                                        fileBeans.add(result.getData());
                                        adapter.setPhotoPaths(fileBeans);
                                    } else {
                                        signFileBeans.add(result.getData());
                                        signAdapter.setPhotoPaths(signFileBeans);
                                    }
                                } else {
                                    String error = ToastUtils.getToastStr(result);
                                    ToastUtils.showShort(getActivity(), error);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                progressHUD.dismiss();
                                if (e != null && e.getMessage() != null) {
                                    Log.e("loadOnlineTask", e.getMessage());
                                    CustomToast.showToast(getContext(), "装货图片上传失败，请重试！" + e.getMessage());
                                } else {
                                    CustomToast.showToast(getContext(), "装货图片上传失败，请重试！e为空");
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressHUD.dismiss();
                        // 压缩过程出现问题时调用
                        if (e != null && e.getMessage() != null) {
                            Log.e("unloadOnlineTask", e.getMessage());
                            CustomToast.showToast(getContext(), "装货图片上传失败，请重试！" + e.getMessage());
                        } else {
                            CustomToast.showToast(getContext(), "装货图片上传失败，请重试！e为空");
                        }
                    }
                }).launch();    //启动压缩
    }

    /**
     * 获取当前定位信息
     */
    public void getLocation() {
        // The only entry point for a new position. It always tries AMap first, and useAmapLocation
        // falls back to system location.
        useAmapLocation();
    }

    /**
     * Builds a fresh option and a fresh client on each call, asking for one high-accuracy position
     * with address, a 20-second network timeout and no cache. System location takes over in three
     * cases: the client constructor throws, a result has a non-zero error code, or the result is
     * null.
     */
    private void useAmapLocation() {
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 获取一次定位结果
        mLocationOption.setOnceLocation(true);
        // 获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        // 是否开启缓存机制
        mLocationOption.setLocationCacheEnable(false);
        // The client refuses to start before the privacy consent; the system fix stands in then.
        try {
            mLocationClient = new AMapLocationClient(requireContext().getApplicationContext());
        } catch (Exception e) {
            Log.e("AmapError", "高德定位初始化失败: " + e.getMessage());
            useSystemLocation();
            return;
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (null != amapLocation) {
                    int errCode = amapLocation.getErrorCode();
                    if (errCode == 0) {
                        // Six fixed decimals. Example: 116.3971284 becomes "116.397128", and 39.9
                        // becomes "39.900000".
                        DecimalFormat df = new DecimalFormat("#.000000");
                        log = df.format(amapLocation.getLongitude());
                        lat = df.format(amapLocation.getLatitude());
                        // The address is the plain concatenation from province down to POI name,
                        // with no separators, and it is also what gets submitted.
                        address = amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum() + amapLocation.getPoiName();
                        locationTV.setText("当前位置：" + address + "(" + log + ", " + lat + ")");
                        Log.e("AmapSuccess", "location  lat:" + amapLocation.getLatitude() + ", long:" + amapLocation.getLongitude());
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                        useSystemLocation();
                    }
                } else {
                    Log.e("AmapError", "高德定位返回空结果");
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
     * Fallback that writes the same lat, log and address fields as the AMap path. A failure leaves
     * the last stored position untouched and only shows the retry hint. Tapping locationRL then
     * retries through AMap.
     */
    private void useSystemLocation() {
        try {
            SystemLocationUtils systemLocationUtils = new SystemLocationUtils(requireContext());
            systemLocationUtils.startLocation(new SystemLocationUtils.SystemLocationCallback() {
                @Override
                public void onLocationSuccess(String latitude, String longitude, String address) {
                    // The view may no longer be bound by the time the system callback arrives,
                    // hence the null check.
                    if (locationTV != null) {
                        locationTV.setText("当前位置：" + address + "(" + longitude + ", " + latitude + ")");
                    }

                    // Stored exactly as SystemLocationUtils returns them, without the six-decimal
                    // formatting the AMap path applies.
                    lat = latitude;
                    log = longitude;

                    // 更新地址信息
                    LoadingFragment.this.address = address;

                    Log.d("SystemLocation", "系统定位成功 - 纬度: " + latitude + ", 经度: " + longitude + ", 地址: " + address);
                }

                @Override
                public void onError(String errorMessage) {
                    Log.e("SystemLocation", "系统定位失败: " + errorMessage);
                    // 显示定位失败提示
                    if (locationTV != null) {
                        locationTV.setText("定位失败，请点击此处重试");
                    }
                }
            });
        } catch (Exception e) {
            // Catches a failure while creating SystemLocationUtils or starting it, and shows the
            // same retry hint as onError.
            Log.e("SystemLocation", "系统定位异常: " + e.getMessage());
            if (locationTV != null) {
                locationTV.setText("定位失败，请点击此处重试");
            }
        }
    }
}
