/*
 * One Function0 type that bundles several click actions sharing a Context and MutableStates,
 * chosen by variant. Variant 0 sets the flag and delegates to PhotoSourceActions.takePhoto.
 * Variants 1 and 2 check the camera or media permission, then either fill the rationale states or
 * launch capture or picking directly. The default variant submits a password change. textState
 * holds the message, actionState holds the follow-up action, and shownState turns the prompt on.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import com.quadavel.driver.ui.fragments.ModifyPasswordFragmentKt;
import com.quadavel.driver.ui.viewmodels.AccountSettingsViewModel;
import com.quadavel.driver.utils.LogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionRequestAction
implements Function0 {
    // Selects which action invoke() runs.
    public final int variant;
    public final Context context;
    /**
     * A launcher for variants 0–2 and an AccountSettingsViewModel for the default variant; invoke
     * casts by variant.
     */
    public final Object primary;
    /**
     * A TempPhotoManager for variants 0–2 and a String for the default variant.
     */
    public final Object extra;
    /**
     * Set to true by variant 0 and to false by variants 1 and 2; the default variant passes it
     * through.
     */
    public final MutableState flagState;
    public final MutableState textState;
    /**
     * The permission launcher for variants 0–2 and a String for the default variant.
     */
    public final Object secondary;
    public final MutableState actionState;
    public final MutableState shownState;

    /**
     * Always builds the password-change variant, storing the view model and both strings in the
     * shared slots.
     */
    public PermissionRequestAction(Context context, AccountSettingsViewModel viewModel, String secondary, String extra, MutableState flagState, MutableState textState, MutableState actionState, MutableState shownState) {
        this.variant = 3;
        this.context = context;
        this.primary = viewModel;
        this.secondary = secondary;
        this.extra = extra;
        this.flagState = flagState;
        this.textState = textState;
        this.actionState = actionState;
        this.shownState = shownState;
    }

    @Override
    public final Object invoke() {
        // Only variant 1 can clear this.
        boolean granted = true;
        switch (this.variant) {
            case 0: {
                ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.primary;
                ManagedActivityResultLauncher permissionLauncher = (ManagedActivityResultLauncher) this.secondary;
                TempPhotoManager photoManager = (TempPhotoManager) this.extra;
                this.flagState.setValue(Boolean.TRUE);
                PhotoSourceActions.takePhoto(this.context, launcher, photoManager, permissionLauncher, this.textState, this.actionState, this.shownState);
                return Unit.INSTANCE;
            }
            case 1: {
                ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.primary;
                TempPhotoManager photoManager = (TempPhotoManager) this.extra;
                ManagedActivityResultLauncher permissionLauncher = (ManagedActivityResultLauncher) this.secondary;
                this.flagState.setValue(Boolean.FALSE);
                // Any result other than 0 (PERMISSION_GRANTED) counts as not granted.
                if (ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") != 0) {
                    granted = false;
                }
                LogUtils.d("Camera permission check result: " + granted + ", SDK: " + Build.VERSION.SDK_INT);
                if (!granted) {
                    // Show the rationale dialog that requests the camera permission.
                    this.textState.setValue("\u5e94\u7528\u9700\u8981\u8bbf\u95ee\u6444\u50cf\u5934\u6765\u62cd\u6444\u7167\u7247\u3002\u6444\u50cf\u5934\u4ec5\u7528\u4e8e\u62cd\u7167\u529f\u80fd\uff0c\u4e0d\u4f1a\u7528\u4e8e\u5176\u4ed6\u7528\u9014\u3002");
                    // Rationale action variant 0 is used for the camera and variant 1 for media,
                    // each given the permission launcher.
                    this.actionState.setValue(new PermissionRationaleAction(this.context, permissionLauncher, 0));
                    // The message and action are filled in before shownState turns true, so the
                    // prompt finds them ready.
                    this.shownState.setValue(Boolean.TRUE);
                } else {
                    // Creates a fresh image URI from the photo manager for each capture.
                    CameraIntents.launchCapture(this.context, launcher, photoManager.createImageUri());
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.primary;
                TempPhotoManager photoManager = (TempPhotoManager) this.extra;
                ManagedActivityResultLauncher permissionLauncher = (ManagedActivityResultLauncher) this.secondary;
                this.flagState.setValue(Boolean.FALSE);
                if (AppHelper2.needsMediaPermission(this.context)) {
                    this.textState.setValue(AppHelper2.mediaPermissionMessage());
                    this.actionState.setValue(new PermissionRationaleAction(this.context, permissionLauncher, 1));
                    this.shownState.setValue(Boolean.TRUE);
                } else {
                    MediaPickRequests pickRequests = photoManager.pickRequests;
                    // Launches the picker with a newly created request.
                    launcher.launch(MediaPickRequests.createRequest());
                }
                return Unit.INSTANCE;
            }
            default: {
                AccountSettingsViewModel viewModel = (AccountSettingsViewModel) this.primary;
                String first = (String) this.secondary;
                String second = (String) this.extra;
                // Returns the password-change result directly instead of Unit.
                return ModifyPasswordFragmentKt.submitPasswordChange(this.context, viewModel, first, second, this.flagState, this.textState, this.actionState, this.shownState);
            }
        }
    }

    /**
     * Takes the variant explicitly; the argument order here differs from the variant-0 constructor
     * below.
     */
    public PermissionRequestAction(Context context, ManagedActivityResultLauncher launcher, TempPhotoManager photoManager, MutableState flagState, MutableState textState, ManagedActivityResultLauncher permissionLauncher, MutableState actionState, MutableState shownState, int variant) {
        this.variant = variant;
        this.context = context;
        this.primary = launcher;
        this.extra = photoManager;
        this.flagState = flagState;
        this.textState = textState;
        this.secondary = permissionLauncher;
        this.actionState = actionState;
        this.shownState = shownState;
    }

    /**
     * Always builds variant 0.
     */
    public PermissionRequestAction(MutableState flagState, Context context, ManagedActivityResultLauncher launcher, ManagedActivityResultLauncher permissionLauncher, TempPhotoManager photoManager, MutableState textState, MutableState actionState, MutableState shownState) {
        this.variant = 0;
        this.flagState = flagState;
        this.context = context;
        this.primary = launcher;
        this.secondary = permissionLauncher;
        this.extra = photoManager;
        this.textState = textState;
        this.actionState = actionState;
        this.shownState = shownState;
    }
}
