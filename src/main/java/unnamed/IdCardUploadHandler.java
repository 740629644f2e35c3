/*
 * Handles an ID-card image picked by the user. It stores the Uri in imageUriState, converts it to
 * a File, and asks the view model to upload it. kind 0 uploads the portrait side and any other
 * kind uploads the emblem side. Before uploading it sets the uploading flag. It then passes the
 * same shared states to the success callback and gives the uploading state, together with the
 * Context, to the error callback. When conversion yields no file, a toast is shown and no upload
 * starts.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import com.quadavel.driver.ui.viewmodels.DriverCertificationViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IdCardUploadHandler implements Function1 {
    public final int kind;
    public final Context context;
    public final MutableState imageUriState;
    public final MutableState resultState;
    public final MutableState errorState;
    public final MutableState dialogState;
    public final MutableState progressState;
    public final MutableState uploadingState;
    public final DriverCertificationViewModel viewModel;

    /**
     * Parameter order differs from field order. The second state argument becomes uploadingState,
     * and the rest become result, error, dialog and progress in that order.
     */
    public IdCardUploadHandler(Context context, DriverCertificationViewModel driverCertificationViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, int i) {
        this.kind = i;
        this.context = context;
        this.viewModel = driverCertificationViewModel;
        this.imageUriState = mutableState;
        this.uploadingState = mutableState2;
        this.resultState = mutableState3;
        this.errorState = mutableState4;
        this.dialogState = mutableState5;
        this.progressState = mutableState6;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        MutableState mutableState = this.imageUriState;
        DriverCertificationViewModel driverCertificationViewModel = this.viewModel;
        Context context = this.context;
        Uri uri = (Uri) obj;
        switch (i) {
            case 0:
                // A null Uri throws NullPointerException here, before imageUriState changes.
                uri.getClass();
                mutableState.setValue(uri);
                File portraitFile = FlowFactory.uriToFile(context, uri);
                // When uriToFile returns null, the uploading flag is left unchanged and only a
                // failure toast appears.
                if (portraitFile != null) {
                    MutableState mutableState2 = this.uploadingState;
                    DriverCertificationScreenKt.setBooleanState(mutableState2, true);
                    // The upload callbacks get the trailing numbers 1 and 18, where the emblem
                    // branch passes 0 and 16.
                    driverCertificationViewModel.uploadIdCardPortrait(portraitFile, new OcrFieldsUpdater(mutableState2, this.resultState, this.errorState, this.dialogState, this.progressState, 1), new ErrorToastCallback(context, mutableState2, 18));
                } else {
                    ToastUtils.show("图片处理失败");
                }
                return Unit.INSTANCE;
            // Every kind except 0 lands here and calls uploadIdCardEmblem, with the same state
            // wiring as the portrait branch.
            default:
                uri.getClass();
                mutableState.setValue(uri);
                File emblemFile = FlowFactory.uriToFile(context, uri);
                if (emblemFile != null) {
                    MutableState mutableState3 = this.uploadingState;
                    DriverCertificationScreenKt.setBooleanState(mutableState3, true);
                    driverCertificationViewModel.uploadIdCardEmblem(emblemFile, new OcrFieldsUpdater(mutableState3, this.resultState, this.errorState, this.dialogState, this.progressState, 0), new ErrorToastCallback(context, mutableState3, 16));
                } else {
                    ToastUtils.show("图片处理失败");
                }
                return Unit.INSTANCE;
        }
    }
}
