/*
 * Wraps an ImagePicker for choosing and taking photos and turns the outcomes into ProcessResult
 * objects. prepareCaptureIntent builds the camera intent and saves the pending photo path and URI
 * in SharedPreferences. clearTempPhoto later removes those entries and reports the URI still held
 * in memory. resultFromIntent turns a gallery result Intent into a ProcessResult.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.quadavel.driver.utils.LogUtils;

public final class TempPhotoManager {
    public final ImagePicker state;

    public TempPhotoManager(Context context, ImagePickerConfig imagePickerConfig) {
        context.getClass();
        this.state = new ImagePicker(context, imagePickerConfig);
    }

    public static ProcessResult resultFromIntent(Intent intent) {
        Uri uri = null;
        if (intent != null) {
            uri = intent.getData();
        }
        // A null Intent, or one without data, gives a ProcessResult that carries only a fixed
        // failure message in its last field.
        return uri != null ? new ProcessResult(uri, null, null, 0L, 0L, null, null) : new ProcessResult(null, null, null, 0L, 0L, null, "相册选择失败，未获取到图片URI");
    }

    public final ProcessResult clearTempPhoto() {
        ImagePicker imagePicker = this.state;
        // The URI is read before the saved keys are removed, so the result comes from the picker's
        // in-memory state; apply writes the removals asynchronously.
        Uri tempPhotoUri = imagePicker.tempPhotoUri;
        LogUtils.d("清除保存的状态");
        SharedPreferences.Editor edit = imagePicker.prefs.edit();
        edit.remove("temp_photo_path");
        edit.remove("temp_photo_uri");
        edit.apply();
        return tempPhotoUri != null ? new ProcessResult(tempPhotoUri, null, null, 0L, 0L, null, null) : new ProcessResult(null, null, null, 0L, 0L, null, "拍照失败，未获取到图片URI");
    }

    public final Intent prepareCaptureIntent() {
        ImagePicker imagePicker = this.state;
        Intent createCaptureIntent = imagePicker.createCaptureIntent();
        // The path and URI are read after createCaptureIntent runs, so they reflect any values it
        // sets; a null URI is stored as a null string.
        LogUtils.d("保存状态: tempPhotoPath=" + imagePicker.tempPhotoPath + ", tempPhotoUri=" + imagePicker.tempPhotoUri);
        SharedPreferences.Editor edit = imagePicker.prefs.edit();
        edit.putString("temp_photo_path", imagePicker.tempPhotoPath);
        Uri uri = imagePicker.tempPhotoUri;
        edit.putString("temp_photo_uri", uri != null ? uri.toString() : null);
        edit.apply();
        return createCaptureIntent;
    }
}
