/*
 * Opens the camera for one photo and returns it to the caller as a one-entry uri list and path
 * list. onCreate picks a route: keep waiting for a capture already launched before recreation,
 * start the camera when permissions are held, show a guide dialog when any are permanently denied,
 * or explain and request them. A granted request, or a return to the activity with all permissions
 * held, leads to startCamera, and onActivityResult sets the result and finishes. The uri and path
 * survive recreation through onSaveInstanceState.
 */
package com.quadavel.driver.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.quadavel.driver.R;
import com.quadavel.driver.utilities.PermissionUtils;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import com.zhihu.matisse.internal.utils.SingleMediaScanner;

import java.util.ArrayList;

/**
 * 拍照Activity
 * 负责权限申请和拍照结果返回
 */
public class CaptureActivity extends AppCompatActivity {

    private static final String TAG = "CaptureActivity";
    /**
     * Request code for the camera intent; onActivityResult acts only on this code and passes the
     * rest to the superclass alone.
     */
    private static final int REQUEST_CODE_CAPTURE = 24;
    /**
     * Passed to the explanation dialog and checked in onRequestPermissionsResult; results with any
     * other code are ignored.
     */
    private static final int REQUEST_CODE_PERMISSION = 1003;

    /**
     * Created only in startCamera, so it is null after recreation; the saved uri and path fields
     * below are the fallback for that case.
     */
    private MediaStoreCompat mMediaStoreCompat;
    /**
     * Set only on the request route so onResume can start the camera when the user comes back with
     * every permission granted; it is cleared before each such start so the camera opens once.
     */
    private boolean isPermissionRequested = false;

    /**
     * The path key doubles as the marker in onCreate that a capture was already launched.
     */
    private static final String KEY_CAPTURE_URI = "capture_uri";
    private static final String KEY_CAPTURE_PATH = "capture_path";
    private Uri mCaptureUri;
    private String mCapturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);

        Log.d(TAG, "onCreate: 检查权限");

        // 检查权限状态
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CAPTURE_PATH)) {
            mCapturePath = savedInstanceState.getString(KEY_CAPTURE_PATH);
            mCaptureUri = savedInstanceState.getParcelable(KEY_CAPTURE_URI);
        } else if (PermissionUtils.hasAllPermissions(this)) {
            Log.d(TAG, "权限已授予，启动相机");
            startCamera();
        } else if (PermissionUtils.isAnyPermissionPermanentlyDenied(this)) {
            Log.d(TAG, "权限被永久拒绝，显示引导对话框");
            showPermissionPermanentlyDeniedDialog();
        } else {
            Log.d(TAG, "申请权限");
            isPermissionRequested = true;
            PermissionUtils.showPermissionExplanationDialog(
                this,
                REQUEST_CODE_PERMISSION,
                () -> {
                    Log.d(TAG, "用户取消权限申请");
                    setResult(RESULT_CANCELED);
                    finish();
                }
            );
        }
    }

    /**
     * 启动相机
     */
    private void startCamera() {
        // Any exception while preparing or launching the camera ends in the non-permanent denial
        // dialog, whose callback cancels and finishes.
        try {
            mMediaStoreCompat = new MediaStoreCompat(this);
            // The authority string must name a FileProvider the app declares, since the photo uri
            // handed to the camera is built through it.
            mMediaStoreCompat.setCaptureStrategy(
                new CaptureStrategy(true, "com.quadavel.driver.fileprovider", "test")
            );
            mMediaStoreCompat.dispatchCaptureIntent(this, REQUEST_CODE_CAPTURE);
            Log.d(TAG, "相机启动成功");
        } catch (Exception e) {
            Log.e(TAG, "启动相机失败: " + e.getMessage());
            PermissionUtils.showPermissionDeniedDialog(
                this,
                false,
                () -> {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            );
        }
    }

    /**
     * 显示权限永久被拒绝的引导对话框
     */
    private void showPermissionPermanentlyDeniedDialog() {
        PermissionUtils.showPermissionDeniedDialog(
            this,
            true,
            () -> {
                setResult(RESULT_CANCELED);
                finish();
            }
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_PERMISSION) {
            Log.d(TAG, "权限申请结果返回");

            // On grant the flag is cleared before startCamera so onResume does not start a second
            // capture; on denial the permanent flag is passed to the dialog, whose callback
            // cancels and finishes.
            PermissionUtils.handlePermissionResult(
                this,
                permissions,
                grantResults,
                // 权限授予成功
                () -> {
                    Log.d(TAG, "权限授予成功，启动相机");
                    isPermissionRequested = false;
                    startCamera();
                },
                // 权限被拒绝
                (isPermanentlyDenied) -> {
                    Log.d(TAG, "权限被拒绝，永久拒绝: " + isPermanentlyDenied);
                    PermissionUtils.showPermissionDeniedDialog(
                        this,
                        isPermanentlyDenied,
                        () -> {
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    );
                }
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode);

        if (requestCode == REQUEST_CODE_CAPTURE) {
            if (resultCode == RESULT_OK) {
                try {
                    // mMediaStoreCompat is set only in startCamera; after recreation the uri and
                    // path kept in onSaveInstanceState are used instead.
                    Uri uri = mMediaStoreCompat != null ? mMediaStoreCompat.getCurrentPhotoUri() : mCaptureUri;
                    String path = mMediaStoreCompat != null ? mMediaStoreCompat.getCurrentPhotoPath() : mCapturePath;

                    // Both values are required; if either is missing the caller gets
                    // RESULT_CANCELED instead of a result with an empty entry.
                    if (uri != null && path != null) {
                        Log.d(TAG, "拍照成功: path=" + path);

                        ArrayList<Uri> selected = new ArrayList<>();
                        selected.add(uri);
                        ArrayList<String> pathList = new ArrayList<>();
                        pathList.add(path);

                        Intent result = new Intent();
                        // Each list holds exactly one entry, so the uri at index 0 matches the
                        // path at index 0 for the caller.
                        result.putParcelableArrayListExtra("extra_result_selection", selected);
                        result.putStringArrayListExtra("extra_result_selection_path", pathList);
                        setResult(RESULT_OK, result);

                        // Below API 21 the read and write grants on the photo uri are revoked
                        // explicitly once the photo has been taken.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }

                        // The scan is given the application context because this activity finishes
                        // right after and the scan completes later.
                        new SingleMediaScanner(this.getApplicationContext(), path, () ->
                            Log.i(TAG, "媒体扫描完成")
                        );
                    } else {
                        Log.e(TAG, "拍照结果无效: uri=" + uri + ", path=" + path);
                        setResult(RESULT_CANCELED);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "处理拍照结果异常: " + e.getMessage());
                    setResult(RESULT_CANCELED);
                }
            } else {
                Log.d(TAG, "拍照取消或失败");
                setResult(RESULT_CANCELED);
            }

            // Every outcome of the capture request finishes here, after one of the setResult calls
            // above has run.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 如果是从设置页面返回，重新检查权限
        if (isPermissionRequested && PermissionUtils.hasAllPermissions(this)) {
            Log.d(TAG, "从设置返回，权限已授予，启动相机");
            isPermissionRequested = false;
            startCamera();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The live MediaStoreCompat is preferred over the fields, so a second recreation still
        // carries the values restored by the first.
        String path = mMediaStoreCompat != null ? mMediaStoreCompat.getCurrentPhotoPath() : mCapturePath;
        Uri uri = mMediaStoreCompat != null ? mMediaStoreCompat.getCurrentPhotoUri() : mCaptureUri;
        // Nothing is saved before a capture has been dispatched, so a recreated instance then goes
        // through the permission checks again.
        if (path != null) {
            outState.putString(KEY_CAPTURE_PATH, path);
            outState.putParcelable(KEY_CAPTURE_URI, uri);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
