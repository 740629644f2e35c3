/*
 * Reacts to an activity result: only on success does it call clearTempPhoto, then read the photo
 * path from settings.state and, when that path is non-empty, pass it with the manager, client and
 * context to WaybillComplaintUi.processSelectedImage.
 */
package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityResultHandler implements Function1 {
    public final TempPhotoManager settings;
    public final gn manager;
    public final ApiClient client;
    public final Context context;
    public final MutableState pathState;
    public final MutableState errorState;

    public ActivityResultHandler(TempPhotoManager settings, gn manager, ApiClient client, Context context, MutableState pathState, MutableState errorState) {
        this.settings = settings;
        this.manager = manager;
        this.client = client;
        this.context = context;
        this.pathState = pathState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // Dereferences the result, so a null argument fails here with a NullPointerException.
        result.getClass();
        // -1 is Activity.RESULT_OK; any other code returns Unit with no side effects.
        if (result.getResultCode() == -1) {
            this.settings.clearTempPhoto();
            String str = this.settings.state.photoPath;
            // A missing path becomes empty, so the length check below skips it.
            if (str == null) {
                str = "";
            }
            if (str.length() > 0) {
                WaybillComplaintUi.processSelectedImage(this.manager, this.client, this.context, str, new StateUpdater(this.pathState, 9), new StateUpdater(this.errorState, 10));
            }
        }
        return Unit.INSTANCE;
    }
}
