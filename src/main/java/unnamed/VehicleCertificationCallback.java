/*
 * Turns a single-argument callback into one of twenty-two view-model actions chosen by kind. Kinds
 * 0 to 18 cast the argument to String, wrap it in a CertificationStateUpdate or a
 * CertificationStatus with a fixed numeric tag and pass that to updateState; kinds 10 to 17 then
 * also call dismissDialog. Kinds 19, 20 and every other value cast the argument to Map and
 * delegate to a static apply method on the view model. The String branches return Unit.INSTANCE
 * and the Map branches return whatever their helper returns.
 */
package unnamed;

import com.quadavel.driver.ui.viewmodels.VehicleCertificationViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VehicleCertificationCallback implements Function1<Object, Object> {
    /**
     * Set once in the constructor; every value outside 0 to 20 falls to the default branch.
     */
    public final int kind;
    public final VehicleCertificationViewModel viewModel;

    public VehicleCertificationCallback(VehicleCertificationViewModel vehicleCertificationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = vehicleCertificationViewModel;
    }

    @Override
    public Object invoke(Object path) {
        Object unit;
        VehicleCertificationViewModel viewModel = this.viewModel;
        // Across the String branches CertificationStateUpdate gets each tag from 0 to 10 exactly
        // once and CertificationStatus each tag from 22 to 29 exactly once; for example kind 3
        // sends tag 9 to CertificationStateUpdate and kind 1 sends tag 26 to CertificationStatus.
        switch (this.kind) {
            case 0:
                // A non-String argument throws ClassCastException here before updateState runs,
                // while a null argument passes the cast.
                viewModel.updateState(new CertificationStateUpdate((String) path, 3));
                unit = Unit.INSTANCE;
                break;
            case 1:
                viewModel.updateState(new CertificationStatus((String) path, 26));
                unit = Unit.INSTANCE;
                break;
            case 2:
                viewModel.updateState(new CertificationStateUpdate((String) path, 2));
                unit = Unit.INSTANCE;
                break;
            case 3:
                viewModel.updateState(new CertificationStateUpdate((String) path, 9));
                unit = Unit.INSTANCE;
                break;
            case 4:
                viewModel.updateState(new CertificationStateUpdate((String) path, 6));
                unit = Unit.INSTANCE;
                break;
            case 5:
                viewModel.updateState(new CertificationStatus((String) path, 28));
                unit = Unit.INSTANCE;
                break;
            case 6:
                viewModel.updateState(new CertificationStateUpdate((String) path, 8));
                unit = Unit.INSTANCE;
                break;
            case 7:
                viewModel.updateState(new CertificationStatus((String) path, 29));
                unit = Unit.INSTANCE;
                break;
            case 8:
                viewModel.updateState(new CertificationStatus((String) path, 25));
                unit = Unit.INSTANCE;
                break;
            case 9:
                viewModel.updateState(new CertificationStatus((String) path, 24));
                unit = Unit.INSTANCE;
                break;
            case 10:
                // From this kind through 17, dismissDialog is called after updateState, so the
                // update is issued before the dialog is dismissed.
                viewModel.updateState(new CertificationStateUpdate((String) path, 4));
                viewModel.dismissDialog();
                unit = Unit.INSTANCE;
                break;
            case 11:
                viewModel.updateState(new CertificationStatus((String) path, 27));
                viewModel.dismissDialog();
                unit = Unit.INSTANCE;
                break;
            case 12:
                viewModel.updateState(new CertificationStatus((String) path, 22));
                viewModel.dismissDialog();
                unit = Unit.INSTANCE;
                break;
            case 13:
                viewModel.updateState(new CertificationStateUpdate((String) path, 10));
                viewModel.dismissDialog();
                unit = Unit.INSTANCE;
                break;
            case 14:
                viewModel.updateState(new CertificationStateUpdate((String) path, 5));
                viewModel.dismissDialog();
                unit = Unit.INSTANCE;
                break;
            case 15:
                viewModel.updateState(new CertificationStateUpdate((String) path, 7));
                viewModel.dismissDialog();
                unit = Unit.INSTANCE;
                break;
            case 16:
                viewModel.updateState(new CertificationStateUpdate((String) path, 1));
                viewModel.dismissDialog();
                unit = Unit.INSTANCE;
                break;
            case 17:
                viewModel.updateState(new CertificationStateUpdate((String) path, 0));
                viewModel.dismissDialog();
                unit = Unit.INSTANCE;
                break;
            case 18:
                // Kind 18 updates state the same way but, unlike kinds 10 to 17, leaves the dialog
                // open.
                viewModel.updateState(new CertificationStatus((String) path, 23));
                unit = Unit.INSTANCE;
                break;
            case 19:
                // The Map branches pass the view model as an explicit first argument to static
                // helpers and return their result directly instead of Unit.INSTANCE.
                unit = VehicleCertificationViewModel.applyTrailerRoadTransportLicenseResult(viewModel, (Map) path);
                break;
            case 20:
                unit = VehicleCertificationViewModel.applyRoadTransportLicenseResult(viewModel, (Map) path);
                break;
            default:
                unit = VehicleCertificationViewModel.applyTrailerVehicleLicenseFrontResult(viewModel, (Map) path);
                break;
        }
        return unit;
    }
}
