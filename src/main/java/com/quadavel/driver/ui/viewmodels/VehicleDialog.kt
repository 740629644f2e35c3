/*
 * Lists the dialogs, date pickers, selectors, sample-image views and keyboards the vehicle
 * certification state can show through its currentDialog field, with None meaning nothing is open.
 */
package com.quadavel.driver.ui.viewmodels

/**
 * Every case is a stateless singleton, so the cases compare by identity and a when over all of
 * them needs no else branch.
 */
sealed class VehicleDialog {
    object None : VehicleDialog()
    object RegistrationDatePicker : VehicleDialog()
    object IssueDatePicker : VehicleDialog()
    object ValidUntilPicker : VehicleDialog()
    object ForceScrapDatePicker : VehicleDialog()
    object RoadTransportValidUntilPicker : VehicleDialog()
    object TrailerRoadTransportValidUntilPicker : VehicleDialog()
    object PlateColorSelector : VehicleDialog()
    object EnergyTypeSelector : VehicleDialog()
    object VehicleTypeSelector : VehicleDialog()
    object VehicleIdentificationSelector : VehicleDialog()
    object RoadTransportCertificateExample : VehicleDialog()
    object TrailerRoadTransportCertificateExample : VehicleDialog()
    object TrailerSubPageExample : VehicleDialog()
    object VehicleRegistrationCertificateFrontExample : VehicleDialog()
    object VehicleRegistrationCertificateBackExample : VehicleDialog()
    object VehicleRegistrationCertificateSubPageExample : VehicleDialog()
    object TrailerFrontExample : VehicleDialog()
    object TrailerBackExample : VehicleDialog()
    object ApprovedLoadKeyboard : VehicleDialog()
    object TotalMassKeyboard : VehicleDialog()
    object LicensePlateKeyboard : VehicleDialog()
    object TrailerPlateNumberKeyboard : VehicleDialog()
    /**
     * The front-license upload opens this dialog when the server reports a nonzero existCarId, and
     * skips applying the OCR fields in that case.
     */
    object ExistCarConfirmDialog : VehicleDialog()
}
