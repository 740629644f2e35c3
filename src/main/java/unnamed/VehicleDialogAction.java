/*
 * No-argument action bound to a VehicleCertificationViewModel and an index that picks what
 * invoking it does. Each index either opens one VehicleDialog singleton through showDialog,
 * submits the certification, or closes the current dialog through dismissDialog, and invoke always
 * returns Unit. Indices 0 to 13, 19 and 24 open dialogs, 14 submits, and 15 to 18, 20 to 23, 25 to
 * 28 and any value outside 0 to 28 dismiss.
 */
package unnamed;

import com.quadavel.driver.ui.viewmodels.VehicleCertificationViewModel;
import com.quadavel.driver.ui.viewmodels.VehicleDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VehicleDialogAction implements Function0 {
    public final VehicleCertificationViewModel viewModel;
    /**
     * Negative values and values above 28 reach the default branch and dismiss, the same as 25 to
     * 28.
     */
    public final int index;

    public VehicleDialogAction(final VehicleCertificationViewModel viewModel, final int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Dialogs opened by index: 0 the registration certificate sub-page example, 1 the
        // identification selector, 2 the total mass keyboard, 3 the approved load keyboard, 4 the
        // road transport certificate example, 5 the valid-until picker, 6 the road transport
        // valid-until picker, 7 to 9 the trailer front, back and sub-page examples, 10 the trailer
        // plate keyboard, 11 the trailer road transport certificate example, 12 its valid-until
        // picker, 13 the registration date picker, 19 the issue date picker and 24 the force-scrap
        // date picker.
        switch (this.index) {
            default: {
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            }
            case 28: {
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            }
            case 27: {
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            }
            case 26: {
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            }
            case 25: {
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            }
            case 24: {
                // Indices 24 and 19 sit between runs of dismissing indices, so moving a caller's
                // index by one turns this opener into a dismiss.
                this.viewModel.showDialog(VehicleDialog.ForceScrapDatePicker.INSTANCE);
                return Unit.INSTANCE;
            }
            case 23: {
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            }
            case 22: {
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            }
            case 21: {
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            }
            case 20: {
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            }
            case 19: {
                this.viewModel.showDialog(VehicleDialog.IssueDatePicker.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            }
            case 17: {
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            }
            case 16: {
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            }
            case 15: {
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            }
            case 14: {
                // Index 14 is the only one that submits instead of changing which dialog is shown.
                this.viewModel.submitVehicleCertification();
                return Unit.INSTANCE;
            }
            case 13: {
                this.viewModel.showDialog(VehicleDialog.RegistrationDatePicker.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                this.viewModel.showDialog(VehicleDialog.TrailerRoadTransportValidUntilPicker.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                this.viewModel.showDialog(VehicleDialog.TrailerRoadTransportCertificateExample.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                this.viewModel.showDialog(VehicleDialog.TrailerPlateNumberKeyboard.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                this.viewModel.showDialog(VehicleDialog.TrailerSubPageExample.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                this.viewModel.showDialog(VehicleDialog.TrailerBackExample.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                this.viewModel.showDialog(VehicleDialog.TrailerFrontExample.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                this.viewModel.showDialog(VehicleDialog.RoadTransportValidUntilPicker.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                this.viewModel.showDialog(VehicleDialog.ValidUntilPicker.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                this.viewModel.showDialog(VehicleDialog.RoadTransportCertificateExample.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.viewModel.showDialog(VehicleDialog.ApprovedLoadKeyboard.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.viewModel.showDialog(VehicleDialog.TotalMassKeyboard.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.viewModel.showDialog(VehicleDialog.VehicleIdentificationSelector.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0: {
                this.viewModel.showDialog(VehicleDialog.VehicleRegistrationCertificateSubPageExample.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
