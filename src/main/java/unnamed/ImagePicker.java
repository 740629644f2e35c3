/*
 * Builds intents for picking a gallery image or taking a camera photo, and remembers where the
 * camera should write. The target path and content Uri live in fields and are mirrored to
 * SharedPreferences, which the constructor reads back, so a new instance can still find the photo.
 * Processing is delegated to an ImageProcessor built from the same config.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.quadavel.driver.utils.LogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ImagePicker {
    public final Context context;
    public final ImageProcessor processor;
    public final SharedPreferences prefs;
    public String tempPhotoPath;
    public Uri tempPhotoUri;

    public ImagePicker(Context context, ImagePickerConfig config) {
        this.context = context;
        this.processor = new ImageProcessor(context, config);
        // Either stored value may be absent, in which case tempPhotoPath or tempPhotoUri stays
        // null until createCaptureIntent runs.
        this.prefs = context.getSharedPreferences("image_picker_state", Context.MODE_PRIVATE);
        Uri uri = null;
        this.tempPhotoPath = this.prefs.getString("temp_photo_path", null);
        String savedUri = this.prefs.getString("temp_photo_uri", null);
        if (savedUri != null) {
            uri = Uri.parse(savedUri);
        }
        this.tempPhotoUri = uri;
        LogUtils.d("\u6062\u590d\u72b6\u6001: tempPhotoPath=" + this.tempPhotoPath + ", tempPhotoUri=" + uri);
    }

    /** Watermarks and compresses the photo at uri as the config says; see ImageProcessor. */
    public ProcessResult processImage(Uri uri) {
        return processor.processImage(uri);
    }

    public static Intent createPickIntent() {
        // On API 33 and above a GET_CONTENT intent with the openable category is used, and below
        // that a PICK intent on external image media; for example, API 34 takes the first branch
        // and API 30 the second.
        if (Build.VERSION.SDK_INT >= 33) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            intent.addCategory("android.intent.category.OPENABLE");
            return intent;
        }
        Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent2.setType("image/*");
        return intent2;
    }
    public final Intent createCaptureIntent() {
        try {
            String str = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String str2 = Environment.DIRECTORY_PICTURES;
            Context context = this.context;
            // createTempFile adds random characters between prefix and suffix, so two calls in the
            // same second still get distinct files. A null external files directory falls back to
            // the system temp directory.
            File file = File.createTempFile("JPEG_" + str + "_", ".jpg", context.getExternalFilesDir(str2));
            file.getClass();
            this.tempPhotoPath = file.getAbsolutePath();
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws and sneakyThrow passes the exception on.
            this.tempPhotoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            this.prefs.edit().putString("temp_photo_path", this.tempPhotoPath).putString("temp_photo_uri", this.tempPhotoUri.toString()).apply();
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", this.tempPhotoUri);
            intent.addFlags(1);
            return intent;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the IOException of createTempFile) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
