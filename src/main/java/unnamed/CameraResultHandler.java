/*
 * Turns an activity result into a ProcessResult, stores it in resultState, and sets hasPhotoState
 * to true when that result carries an original Uri. The kind fixed at construction picks where the
 * result comes from. Kinds 0 and 2 ask the TempPhotoManager through clearTempPhoto. Kind 1 and
 * every other value build it from the returned Intent through the static
 * TempPhotoManager.resultFromIntent. Only kind 0 logs along the way.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.MutableState;

import com.quadavel.driver.utils.LogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameraResultHandler implements Function1 {
    public final int kind;
    public final TempPhotoManager cameraHelper;
    public final MutableState resultState;
    public final MutableState hasPhotoState;

    public CameraResultHandler(TempPhotoManager tempPhotoManager, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.cameraHelper = tempPhotoManager;
        this.resultState = mutableState;
        this.hasPhotoState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        MutableState mutableState = this.hasPhotoState;
        MutableState mutableState2 = this.resultState;
        TempPhotoManager tempPhotoManager = this.cameraHelper;
        // The argument must be an ActivityResult; anything else throws ClassCastException before
        // any kind runs.
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                // The result code is only logged, never tested, so the outcome comes from
                // clearTempPhoto whatever the code is.
                LogUtils.d("相机返回结果: resultCode=" + activityResult.getResultCode());
                ProcessResult clearTempPhoto = tempPhotoManager.clearTempPhoto();
                Uri originalUri = clearTempPhoto.originalUri;
                String error = clearTempPhoto.error;
                LogUtils.d("处理相机结果: originalUri=" + originalUri + ", error=" + error);
                // resultState is set even when originalUri is null, so a result carrying only an
                // error is still stored.
                mutableState2.setValue(clearTempPhoto);
                // hasPhotoState is only ever raised here, never reset, so an earlier true survives
                // a later result without a Uri.
                if (originalUri != null) {
                    mutableState.setValue(true);
                }
                return Unit.INSTANCE;
            case 1:
                ProcessResult processResultFromIntent = TempPhotoManager.resultFromIntent(activityResult.getData());
                mutableState2.setValue(processResultFromIntent);
                if (processResultFromIntent.originalUri != null) {
                    mutableState.setValue(true);
                }
                return Unit.INSTANCE;
            case 2:
                ProcessResult clearTempPhoto2 = tempPhotoManager.clearTempPhoto();
                mutableState2.setValue(clearTempPhoto2);
                if (clearTempPhoto2.originalUri != null) {
                    mutableState.setValue(true);
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0, 1 and 2 behaves exactly like kind 1.
                ProcessResult processResultFromIntent2 = TempPhotoManager.resultFromIntent(activityResult.getData());
                mutableState2.setValue(processResultFromIntent2);
                if (processResultFromIntent2.originalUri != null) {
                    mutableState.setValue(true);
                }
                return Unit.INSTANCE;
        }
    }
}
