/*
 * Takes a picked image Uri, converts it to a File through FlowFactory.uriToFile using the stored
 * Context, and passes both to one VehicleCertificationViewModel upload method chosen by kind. The
 * targets are the trailer and vehicle licence front and back sides and the vehicle and trailer
 * road transport licences. The back-side uploads also take a boolean. If conversion gives no file,
 * a fixed failure toast is shown and nothing is uploaded.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.quadavel.driver.ui.viewmodels.VehicleCertificationViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VehicleLicenseUploadAction implements Function1 {
    public final Context context;
    public final VehicleCertificationViewModel viewModel;
    public final int kind;

    public VehicleLicenseUploadAction(Context context, VehicleCertificationViewModel vehicleCertificationViewModel, int i) {
        this.kind = i;
        this.context = context;
        this.viewModel = vehicleCertificationViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        VehicleCertificationViewModel vehicleCertificationViewModel = this.viewModel;
        Context context = this.context;
        // The cast comes before the switch, so a non-Uri argument fails for every kind.
        Uri uri = (Uri) obj;
        switch (i) {
            case 0: {
                // getClass forces a NullPointerException on a null Uri before conversion is tried.
                uri.getClass();
                File file = FlowFactory.uriToFile(context, uri);
                // A null file means conversion failed; the toast replaces the upload and the
                // callback still returns Unit normally.
                if (file != null) {
                    vehicleCertificationViewModel.uploadTrailerVehicleLicenseFront(uri, file);
                } else {
                    ToastUtils.showToast("图片处理失败");
                }
                return Unit.INSTANCE;
            }
            case 1: {
                uri.getClass();
                File file = FlowFactory.uriToFile(context, uri);
                if (file != null) {
                    // Kinds 1 and 2 both upload the trailer back side and differ only in the
                    // boolean: false for 1, true for 2.
                    vehicleCertificationViewModel.uploadTrailerVehicleLicenseBack(uri, file, false);
                } else {
                    ToastUtils.showToast("图片处理失败");
                }
                return Unit.INSTANCE;
            }
            case 2: {
                uri.getClass();
                File file = FlowFactory.uriToFile(context, uri);
                if (file != null) {
                    vehicleCertificationViewModel.uploadTrailerVehicleLicenseBack(uri, file, true);
                } else {
                    ToastUtils.showToast("图片处理失败");
                }
                return Unit.INSTANCE;
            }
            case 3: {
                uri.getClass();
                File file = FlowFactory.uriToFile(context, uri);
                if (file != null) {
                    vehicleCertificationViewModel.uploadVehicleLicenseFront(uri, file);
                } else {
                    ToastUtils.showToast("图片处理失败");
                }
                return Unit.INSTANCE;
            }
            case 4: {
                uri.getClass();
                File file = FlowFactory.uriToFile(context, uri);
                if (file != null) {
                    // Kinds 4 and 5 do the same for the vehicle licence back side: true for 4,
                    // false for 5.
                    vehicleCertificationViewModel.uploadVehicleLicenseBack(uri, file, true);
                } else {
                    ToastUtils.showToast("图片处理失败");
                }
                return Unit.INSTANCE;
            }
            case 5: {
                uri.getClass();
                File file = FlowFactory.uriToFile(context, uri);
                if (file != null) {
                    vehicleCertificationViewModel.uploadVehicleLicenseBack(uri, file, false);
                } else {
                    ToastUtils.showToast("图片处理失败");
                }
                return Unit.INSTANCE;
            }
            case 6: {
                uri.getClass();
                File file = FlowFactory.uriToFile(context, uri);
                if (file != null) {
                    vehicleCertificationViewModel.uploadRoadTransportLicense(uri, file);
                } else {
                    ToastUtils.showToast("图片处理失败");
                }
                return Unit.INSTANCE;
            }
            // Kind 7 and every value outside 0 to 6 upload the trailer road transport licence.
            default: {
                uri.getClass();
                File file = FlowFactory.uriToFile(context, uri);
                if (file != null) {
                    vehicleCertificationViewModel.uploadTrailerRoadTransportLicense(uri, file);
                } else {
                    ToastUtils.showToast("图片处理失败");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
