/*
 * Serves two callbacks sharing one set of fields, with kind set by the constructor that ran. Kind
 * 0 takes a picked image Uri, stores it, and converts it to a File. On success it sets the
 * uploading state and calls the view model's uploadDriverLicenseFront with a ScanActionHandler
 * holding the form states and an ErrorToastCallback. Kind 1 takes a Context and returns what
 * createConfiguredWebView builds from every stored field plus that Context.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import com.quadavel.driver.ui.fragments.RealNameAuthWebViewFragmentKt;
import com.quadavel.driver.ui.viewmodels.DriverCertificationViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DriverCertificationCallback implements Function1 {
    public final int kind;
    /**
     * Holds a DriverCertificationViewModel for kind 0 or an AuthScope for kind 1, and invoke casts
     * it back by kind.
     */
    public final Object source;
    public final MutableState imageUriState;
    public final MutableState uploadingState;
    public final MutableState nameState;
    public final MutableState idNumberState;
    public final MutableState startDateState;
    public final MutableState endDateState;
    public final MutableState addressState;
    public final MutableState errorState;
    /**
     * Kind 0 keeps a ninth MutableState here for the ScanActionHandler; kind 1 keeps a Function0.
     */
    public final Object state;
    public final Context context;

    /**
     * Here the named state fields are only slots, passed unchanged and in the same order to
     * createConfiguredWebView, so their names do not describe their contents.
     */
    public DriverCertificationCallback(MutableState mutableState, AuthScope authScope, MutableState mutableState2, Function0 function0, Context context, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.kind = 1;
        this.imageUriState = mutableState;
        this.source = authScope;
        this.uploadingState = mutableState2;
        this.state = function0;
        this.context = context;
        this.nameState = mutableState3;
        this.idNumberState = mutableState4;
        this.startDateState = mutableState5;
        this.endDateState = mutableState6;
        this.addressState = mutableState7;
        this.errorState = mutableState8;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object state = this.state;
        Object source = this.source;
        switch (i) {
            case 0:
                DriverCertificationViewModel driverCertificationViewModel = (DriverCertificationViewModel) source;
                MutableState mutableState = (MutableState) state;
                Uri uri = (Uri) obj;
                // The Uri is stored before conversion, so it is kept even when the file conversion
                // fails.
                this.imageUriState.setValue(uri);
                Context context = this.context;
                File uriToFile = FlowFactory.uriToFile(context, uri);
                // A null File means conversion failed, so no upload starts and the uploading state
                // is left unchanged.
                if (uriToFile != null) {
                    MutableState uploading = this.uploadingState;
                    // Uploading is set to true before the request, and both handlers below receive
                    // this same state.
                    DriverCertificationScreenKt.setBooleanState(uploading, true);
                    driverCertificationViewModel.uploadDriverLicenseFront(uriToFile, new ScanActionHandler(uploading, this.nameState, this.idNumberState, this.startDateState, this.endDateState, this.addressState, this.errorState, mutableState), new ErrorToastCallback(context, uploading, 17));
                } else {
                    // Only a fixed toast reports the failure; no state is touched.
                    ToastUtils.show("图片处理失败");
                }
                return Unit.INSTANCE;
            default:
                Context webViewContext = (Context) obj;
                // The argument is the Context the view is created in, separate from the stored
                // context; both are passed on.
                return RealNameAuthWebViewFragmentKt.createConfiguredWebView(this.imageUriState, (AuthScope) source, this.uploadingState, (Function0) state, this.context, this.nameState, this.idNumberState, this.startDateState, this.endDateState, this.addressState, this.errorState, webViewContext);
        }
    }

    /**
     * Kind 0 constructor; its last state goes into the state field, not a named one.
     */
    public DriverCertificationCallback(Context context, DriverCertificationViewModel viewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9) {
        this.kind = 0;
        this.context = context;
        this.source = viewModel;
        this.imageUriState = mutableState;
        this.uploadingState = mutableState2;
        this.nameState = mutableState3;
        this.idNumberState = mutableState4;
        this.startDateState = mutableState5;
        this.endDateState = mutableState6;
        this.addressState = mutableState7;
        this.errorState = mutableState8;
        this.state = mutableState9;
    }
}
