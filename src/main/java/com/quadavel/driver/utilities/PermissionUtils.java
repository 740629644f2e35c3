/*
 * The calls fit in this order. First, hasAllPermissions decides whether to ask. Next, confirming
 * the explanation dialog records in the permission_utils preferences that a request was made, and
 * asks for the missing permissions under the caller's requestCode. The activity then passes the
 * system's answer to handlePermissionResult, whose onDenied can open the denied dialog. The stored
 * flag is what lets isAnyPermissionPermanentlyDenied tell a never-asked permission from a blocked
 * one, since the system shows no rationale for either.
 */
package com.quadavel.driver.utilities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera and storage permissions that taking a photo needs: the check, the explanation before
 * asking, the answer, and the dialog after a refusal.
 */
public final class PermissionUtils {
    /**
     * A preferences file of its own, which keeps the requested flag across launches.
     */
    private static final String PREFS = "permission_utils";
    private static final String KEY_REQUESTED = "requested";

    private PermissionUtils() {
    }

    /** Camera always; below Android 10 also the storage the photo is written to. */
    private static String[] requiredPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.CAMERA};
    }

    /**
     * Keeps the order of requiredPermissions; an empty array means all are granted. On Android 9
     * with only the camera granted, it gives the two storage permissions.
     */
    private static String[] missingPermissions(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : requiredPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    public static boolean hasAllPermissions(Context context) {
        return missingPermissions(context).length == 0;
    }

    /**
     * True when a missing permission was asked for before and the system no longer shows its prompt
     * ("don't ask again"). Before the first request the rationale flag is false as well, so that
     * case counts as not denied.
     */
    public static boolean isAnyPermissionPermanentlyDenied(Activity activity) {
        // Nothing in this class clears the flag, so once set it holds for every later check.
        if (!activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_REQUESTED, false)) {
            return false;
        }
        for (String permission : missingPermissions(activity)) {
            // One missing permission without a rationale is enough, even when another missing one
            // still shows a rationale.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** Says why the permissions are needed; confirming asks for the missing ones under requestCode. */
    public static void showPermissionExplanationDialog(Activity activity, int requestCode, Runnable onCancel) {
        new AlertDialog.Builder(activity)
                .setTitle("权限说明")
                .setMessage("拍照需要相机和存储权限，用于拍摄并保存照片。")
                .setCancelable(false)
                .setPositiveButton("授权", (dialog, which) -> {
                    // Written before the request so that later checks treat the answer as
                    // following a request. apply updates the in-memory value at once and writes to
                    // disk later.
                    activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_REQUESTED, true).apply();
                    // Recomputed at the tap, so permissions granted in the meantime are not asked
                    // for again.
                    ActivityCompat.requestPermissions(activity, missingPermissions(activity), requestCode);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    // onCancel may be null; the button still closes the dialog.
                    if (onCancel != null) {
                        onCancel.run();
                    }
                })
                .show();
    }

    /**
     * Tells that the permissions were refused; when permanently refused it offers the app's settings
     * page. Either way onClose runs when the dialog ends.
     */
    public static void showPermissionDeniedDialog(Activity activity, boolean isPermanentlyDenied, Runnable onClose) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("权限提示")
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> {
                    if (onClose != null) {
                        onClose.run();
                    }
                });
        if (isPermanentlyDenied) {
            builder.setMessage("您已拒绝或永久禁止了相机权限，无法拍照。\n\n请前往系统设置手动开启相机权限。")
                    .setPositiveButton("前往设置", (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Points the settings screen at this app's own details page.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                        // Runs right after settings is opened, not when the user comes back.
                        if (onClose != null) {
                            onClose.run();
                        }
                    });
        } else {
            // Here only the cancel button is offered.
            builder.setMessage("未获得相机权限，无法拍照。");
        }
        builder.show();
    }

    /** Sorts the answer to a request: all granted runs onGranted, else onDenied gets whether any is permanently refused. */
    public static void handlePermissionResult(Activity activity, String[] permissions, int[] grantResults, Runnable onGranted, Consumer<Boolean> onDenied) {
        // False on an empty result, which the system gives when the request was interrupted; that
        // case reaches onDenied(false).
        boolean allGranted = grantResults.length > 0;
        boolean permanentlyDenied = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                // Checked right after a refusal: no rationale at that point means "don't ask
                // again" was chosen, so the refusal counts as permanent.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    permanentlyDenied = true;
                }
            }
        }
        if (allGranted) {
            onGranted.run();
        } else {
            onDenied.accept(permanentlyDenied);
        }
    }
}
