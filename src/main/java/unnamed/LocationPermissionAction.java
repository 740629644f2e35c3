/*
 * Zero-argument action behind the location and approval dialogs, chosen by mode. Modes 0 and 3
 * hide a dialog or clear completion and open a system settings screen; if the launch throws, they
 * log the error and show a toast. Mode 1 and any unlisted value show an exit warning and post a
 * ContextAction to the main thread after 1.5 seconds. Mode 2 reads the stored approval status,
 * hides the approval dialog and marks the state completed. Every branch returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.quadavel.driver.utils.LogUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationPermissionAction implements Function0 {
    public final int mode;
    public final Context context;
    public final LocationPermissionState state;

    public LocationPermissionAction(Context context, LocationPermissionState state) {
        // This constructor always uses mode 2, the approval-dialog branch.
        this.mode = 2;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                LocationPermissionState locationPermissionState = this.state;
                locationPermissionState.locationDialogVisible.setValue(Boolean.FALSE);
                try {
                    // Opens the system location source settings. Any exception is logged, and a
                    // toast asks the user to open the settings and turn it on manually.
                    this.context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                } catch (Exception e) {
                    LogUtils.e("自动捕获异常", e);
                    ToastUtil.show("无法打开位置服务设置页面，请手动进入系统设置中开启");
                }
                return Unit.INSTANCE;
            case 1:
                this.state.locationDialogVisible.setValue(Boolean.FALSE);
                ToastUtil.show("未开启定位权限，应用即将退出");
                // The ContextAction built with code 4 runs on the main thread 1500 ms after the
                // toast is shown.
                new Handler(Looper.getMainLooper()).postDelayed(new ContextAction(context, 4), 1500L);
                return Unit.INSTANCE;
            case 2:
                // Touches the lazy preference holder before reading the value.
                Lazy store = PreferenceUtils.lazyStore;
                // Reads approval_status from the app_prefs store, with 1 as the default when
                // nothing is saved.
                Object data = PreferenceUtils.getPreferenceValue(this.context, "app_prefs", "approval_status", Integer.valueOf(1));
                Integer status = (Integer) data;
                this.state.approvalDialogVisible.setValue(Boolean.FALSE);
                this.state.setCompleted(true);
                return Unit.INSTANCE;
            case 3:
                this.state.setCompleted(false);
                try {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package URI points the application details screen at this app's own
                    // entry.
                    intent.setData(Uri.fromParts("package", this.context.getPackageName(), null));
                    this.context.startActivity(intent);
                } catch (Exception e) {
                    LogUtils.e("自动捕获异常", e);
                    ToastUtil.show("无法打开设置页面，请手动进入系统设置中开启权限");
                }
                return Unit.INSTANCE;
            // Same exit path as mode 1, but it clears completion instead of hiding the location
            // dialog.
            default:
                this.state.setCompleted(false);
                ToastUtil.show("未开启定位权限，应用即将退出");
                new Handler(Looper.getMainLooper()).postDelayed(new ContextAction(context, 4), 1500L);
                return Unit.INSTANCE;
        }
    }

    public LocationPermissionAction(LocationPermissionState state, Context context, int mode) {
        this.mode = mode;
        this.state = state;
        this.context = context;
    }
}
