/*
 * Shows a grid of photo tiles followed by an optional add tile, and handles adding and deleting
 * photos. Tiles are drawn from photoPaths, while fileBeans decides the three-photo cap: once it
 * holds three entries the add tile disappears and add clicks are refused. Tapping add checks
 * permissions, then opens either an album/camera picker or a camera screen, both started for a
 * result on the host activity with resultType as the request code. Tapping a tile's delete icon
 * asks for confirmation, removes the entry from fileBeans, refreshes, and asks the server to
 * delete the file while a progress overlay is shown.
 */
package com.quadavel.driver.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quadavel.driver.R;
import com.quadavel.driver.net.ApiService;
import com.quadavel.driver.ui.activity.CaptureActivity;
import com.quadavel.driver.ui.base.BaseViewHolder;
import com.quadavel.driver.utilities.PermissionUtils;
import com.quadavel.driver.utilities.ProgressUtils;
import com.quadavel.driver.utilities.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import unnamed.BaseResponse;
import unnamed.ResourceFileVo;

public class PhotoEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;
    private LayoutInflater inflater;
    /**
     * Holds the last value computed by getItemCount.
     */
    private int count;
    private ArrayList<ResourceFileVo> photoPaths;
    /**
     * Only this list's size is compared with 3 for the cap, and deleteImage removes entries from
     * this list, not from photoPaths.
     */
    private ArrayList<ResourceFileVo> fileBeans;
    private Fragment fragment;
    private Activity mContext;
    private KProgressHUD progressHUD;
    /**
     * Serves both as the mode switch in the add-tile click (REQUEST_CODE_CHOOSE2 opens the picker,
     * anything else opens the camera screen) and as the request code for the launched screen, so
     * the host activity must handle results under this same value.
     */
    public int resultType;

    /**
     * Each kind of tap keeps its own timestamp, so a fast tap on one kind never blocks another.
     * The timestamps are shared by every tile, though, so two different photo tiles tapped within
     * 500 ms count as a fast click.
     */
    private long lastClickTime = 0;
    private long lastClickTime2 = 0;
    private long lastClickTime3 = 0;
    public static final int REQUEST_CODE_CHOOSE = 23;
    public static final int REQUEST_CODE_CHOOSE2 = 24;
    public static final int REQUEST_CODE_CHOOSE_LOADING = 25;

    /**
     * Both lists are stored as given, so removals in deleteImage also change the caller's
     * fileBeans list. One progress overlay is built here and reused for every delete request.
     */
    public PhotoEditAdapter(ArrayList<ResourceFileVo> photoPaths, ArrayList<ResourceFileVo> fileBeans, Fragment fragment, Activity mContext, int type) {
        this.photoPaths = photoPaths;
        this.fileBeans = fileBeans;
        this.fragment = fragment;
        this.mContext = mContext;
        this.resultType = type;
        this.progressHUD = ProgressUtils.getProgressHUD(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder photoViewHolder = null;

        switch (viewType) {
            case TYPE_PHOTO:
                View photoView = inflater.inflate(R.layout.__picker_item_photo, parent, false);
                photoViewHolder = new PhotoViewHolder(photoView);
                break;
            case TYPE_ADD:
                View itemAdd = inflater.inflate(R.layout.item_add, parent, false);

                // The listener is attached once, when the add tile is created, because that tile
                // is never bound in onBindViewHolder.
                itemAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       //防连点
                        if (isFastClick()) {
                            Toast.makeText(mContext, "点击过快,请稍后重试", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // 校验图片数量上限
                        Log.d("PhotoEditAdapter", "点击添加图片按钮, resultType=" + resultType);
                        // The cap is enforced here only for the three known result codes. For
                        // example, with resultType 24 and three fileBeans the click only toasts,
                        // while any other resultType reaches the handlers regardless of count.
                        // getItemCount still hides the tile at three.
                        if ((resultType == REQUEST_CODE_CHOOSE || resultType == REQUEST_CODE_CHOOSE2 || resultType == REQUEST_CODE_CHOOSE_LOADING)
                                && fileBeans.size() == 3) {
                            Toast.makeText(mContext, "超过3张图片，不可继续选择", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // 根据resultType分发逻辑
                        if(resultType==REQUEST_CODE_CHOOSE2){
                            // 直接处理相册或拍照选择
                            handleAlbumOrCaptureClick();
                        }  else{
                            // 直接处理仅拍照选择
                            handleCaptureOnlyClick();
                        }
                    }
                });

                // A plain holder is enough because onBindViewHolder does nothing for TYPE_ADD.
                photoViewHolder = new BaseViewHolder(itemAdd);
                break;
            default:
                photoViewHolder = new PhotoViewHolder(null);
                break;
        }

        return photoViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_PHOTO) {
            PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
            // The position and item are stored on the holder because its click listeners were
            // created once in the constructor and must act on whatever item the holder shows now.
            holder.position = position;
            holder.fileBean = photoPaths.get(position);
            String url = photoPaths.get(position).getUrl();
            // 创建一个Uri对象
            Uri uri = null;
            // Any value beginning with "http" (including "https") is loaded as a remote URI, and
            // everything else is treated as a local file path.
            if(url.startsWith("http")){
                uri = Uri.parse(url);
            }else{
                uri = Uri.fromFile(new File(url));
            }

            holder.vSelected.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_delete5));

            // The check uses the image view's own context, so loading is skipped when that context
            // is an activity that is finishing or destroyed.
            if (canLoadImage(holder.ivPhoto.getContext())) {
                RequestBuilder<Drawable> thumbnail = Glide.with(mContext)
                            .load(uri)
                        .centerCrop();
                // A copy at one tenth of the size is shown first, then the center-cropped full
                // image replaces it.
                thumbnail.thumbnail(0.1f).into(holder.ivPhoto);
            }
        }
    }

    /**
     * Adds one slot for the add tile unless fileBeans is full. For example, 2 photos and 2
     * fileBeans give 3 items, with position 2 as the add tile, while 3 photos and 3 fileBeans give
     * 3 items and no add tile.
     */
    @Override
    public int getItemCount() {
        // 当达到最大选中数时，将无法继续添加
        if (fileBeans.size() == 3) {
            count = photoPaths.size();
        } else {
            count = photoPaths.size() + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is always the slot right after the last photo. When getItemCount leaves
        // that slot out, this position is never requested.
        return position == photoPaths.size() ? TYPE_ADD : TYPE_PHOTO;
    }

    /**
     * Replaces the list reference and redraws everything. fileBeans is not touched, so the cap
     * follows whatever that list holds.
     */
    public void setPhotoPaths(ArrayList<ResourceFileVo> photoPaths) {
        this.photoPaths = photoPaths;
        notifyDataSetChanged();
    }

    /**
     * Returns true for a null or non-activity context and only blocks loading for an activity that
     * is going away.
     */
    public boolean canLoadImage(Context context) {
        if (context == null) {
            return true;
        }

        if (context instanceof Activity) {
            return canLoadImage_((Activity) context);
        }

        return true;
    }

    public boolean canLoadImage_(Activity activity) {
        if (activity == null) {
            return true;
        }

        boolean destroyed = false;
        // Activity.isDestroyed exists only from API 17, so on older devices only isFinishing is
        // checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            destroyed = activity.isDestroyed();
        }

        if (destroyed || activity.isFinishing()) {
            return false;
        }
        return true;
    }

    /**
     * The entry leaves the list and the grid before the request is sent, so it stays removed on
     * screen even when the server call fails. The failure is reported only by a toast.
     */
    public void deleteImage(ResourceFileVo fileBean) {
        fileBeans.remove(fileBean);
        notifyDataSetChanged();

        progressHUD.show();

        // The request runs on the IO scheduler and both callbacks run on the main thread, which is
        // required because they dismiss the overlay and show toasts.
        ApiService.service.deleteImageFile(fileBean.getId())
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程更新UI
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse result) {
                        progressHUD.dismiss();
                        // On a non-success response the message is built from the response by
                        // ToastUtils instead of a fixed text.
                        if (result.isSuccess()) {
                            ToastUtils.showShort(mContext, "图片删除成功");
                        } else {
                            String msg = ToastUtils.getToastStr(result);
                            ToastUtils.showShort(mContext, msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {//网络请求异常信息
                        progressHUD.dismiss();
                        // String.valueOf keeps a null message from breaking the log call.
                        if (throwable != null) {
                            Log.e("loadOnlineTask", String.valueOf(throwable.getMessage()));
                        }
                        String msg = "图片删除失败，请重试！";
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Inner class, so its listeners can reach the adapter's lists, context and fast-click
     * timestamps.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private ImageView vSelected;
        private ResourceFileVo fileBean;
        private int position;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            vSelected = (ImageView) itemView.findViewById(R.id.v_selected);

            // 收集图片地址
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFastClick2()) {
                        Toast.makeText(mContext, "点击过快,请稍后重试", Toast.LENGTH_LONG).show();
                    }else{
                        ArrayList<String> photoList = new ArrayList<>();
                        for (ResourceFileVo fileBean : fileBeans) {
                            String url = fileBean.getUrl();
                            photoList.add(url);
                        }
                    }
                }
            });

            // 删除图片
            vSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFastClick3()) {
                        Toast.makeText(mContext, "点击过快,请稍后重试", Toast.LENGTH_LONG).show();
                    } else {

                        // The dialog is built from the delete icon's context, which is the hosting
                        // screen's context.
                        new AlertDialog.Builder(vSelected.getContext())
                                .setTitle("删除")
                                .setMessage("是否删除该图片？")
                                .setNegativeButton("不删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Reads the holder's fileBean field at confirmation time,
                                        // so it deletes the item the holder is bound to when the
                                        // user presses the button.
                                        deleteImage(fileBean);
                                    }
                                })
                                .show();
                    }
                }
            });
        }
    }

    /**
     * A tap counts as fast when it comes within 500 ms of the last accepted tap. Rejected taps do
     * not move the timestamp. For example, an accepted tap at 1000 ms means a tap at 1300 ms is
     * rejected (300 < 500) and a tap at 1600 ms is accepted (600). The initial 0 lets the first
     * tap through.
     */
    private boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime;
        if (timeInterval < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * Same rule as isFastClick, but with its own timestamp, for taps on a photo tile.
     */
    private boolean isFastClick2() {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime2;
        if (timeInterval < 500) {
            return true;
        }
        lastClickTime2 = currentTime;
        return false;
    }

    /**
     * Same rule again, for taps on a tile's delete icon.
     */
    private boolean isFastClick3() {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime3;
        if (timeInterval < 500) {
            return true;
        }
        lastClickTime3 = currentTime;
        return false;
    }


    /**
     * 处理相册或拍照选择的点击逻辑
     */
    private void handleAlbumOrCaptureClick() {
        Log.d("PhotoEditAdapter", "处理相册或拍照点击");

        // 检查权限
        if (!PermissionUtils.hasAllPermissions(mContext)) {
            Log.d("PhotoEditAdapter", "权限不足，检查是否永久拒绝");
            // 权限不足，检查是否永久拒绝
            if (PermissionUtils.isAnyPermissionPermanentlyDenied(mContext)) {
                Log.d("PhotoEditAdapter", "权限被永久拒绝，显示引导对话框");
                // 权限被永久拒绝，显示引导对话框
                PermissionUtils.showPermissionDeniedDialog(mContext, true, null);
            } else {
                Log.d("PhotoEditAdapter", "申请权限");
                // 申请权限
                PermissionUtils.showPermissionExplanationDialog(mContext, 1001, null);
            }
            // Nothing opens after a permission prompt. The user has to tap the add tile again once
            // permissions are granted.
            return;
        }

        Log.d("PhotoEditAdapter", "权限已授予，打开相册选择器");

        // 权限已授予，打开相册选择器
        try {
            // Opens the picker for images only, with one selectable item and an in-picker camera
            // that saves through the app's file provider. The result is delivered to mContext
            // under request code resultType. The selection and check listeners only log.
            Matisse.from(mContext)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, "com.quadavel.driver.fileprovider", "test"))
                    .maxSelectable(1)
                    .addFilter(new GifSizeFilter(320, 320, 5242880))
                    .gridExpectedSize(mContext.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .setOnSelectedListener((uriList, pathList) -> {
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                    })
                    .showSingleMediaType(true)
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .autoHideToolbarOnSingleTap(true)
                    .setOnCheckedListener(isChecked -> {
                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                    })
                    .forResult(resultType);
        } catch (Exception e) {
            // Any failure to build or start the picker is treated as a permission problem and ends
            // with the denied-permission dialog.
            Log.e("PhotoEditAdapter", "打开相册选择器失败: " + e.getMessage());
            Toast.makeText(mContext, "打开相册失败，请检查权限设置", Toast.LENGTH_LONG).show();
            PermissionUtils.showPermissionDeniedDialog(mContext, false, null);
        }
    }

    /**
     * 处理仅拍照选择的点击逻辑
     */
    private void handleCaptureOnlyClick() {
        Log.d("PhotoEditAdapter", "处理仅拍照点击");

        // 检查权限
        if (!PermissionUtils.hasAllPermissions(mContext)) {
            Log.d("PhotoEditAdapter", "权限不足，检查是否永久拒绝");
            // 权限不足，检查是否永久拒绝
            if (PermissionUtils.isAnyPermissionPermanentlyDenied(mContext)) {
                Log.d("PhotoEditAdapter", "权限被永久拒绝，显示引导对话框");
                // 权限被永久拒绝，显示引导对话框
                PermissionUtils.showPermissionDeniedDialog(mContext, true, null);
            } else {
                Log.d("PhotoEditAdapter", "申请权限");
                // 申请权限
                PermissionUtils.showPermissionExplanationDialog(mContext, 1002, null);
            }
            // The camera path passes its own code (1002) to the explanation dialog, distinct from
            // the album path's 1001.
            return;
        }

        Log.d("PhotoEditAdapter", "权限已授予，启动拍照");

        // 权限已授予，启动拍照
        try {
            Intent intent = new Intent(mContext, CaptureActivity.class);
            // Started on the activity, not on the stored fragment, so the result arrives in the
            // activity's result callback under resultType.
            mContext.startActivityForResult(intent, resultType);
        } catch (Exception e) {
            Log.e("PhotoEditAdapter", "启动拍照失败: " + e.getMessage());
            Toast.makeText(mContext, "启动相机失败，请检查权限设置", Toast.LENGTH_LONG).show();
            PermissionUtils.showPermissionDeniedDialog(mContext, false, null);
        }
    }


}
