/*
 * Uploads the front of a vehicle license and merges the server's OCR result into the view model's
 * UI state. The request, the recognizing-flag reset and the error toast are handled by
 * uploadDocumentAndApply, and the mapping below runs only on success. If the response has a
 * nonzero existCarId, only the photo id, plate number and car id are stored and the existing-car
 * confirmation dialog opens. Otherwise each recognized field overwrites its matching state field.
 */
package com.quadavel.driver.ui.viewmodels

import kotlinx.coroutines.flow.update
import okhttp3.MultipartBody
import unnamed.MapDataUtils
import unnamed.VehicleDictionary

internal suspend fun VehicleCertificationViewModel.vehicleLicenseFrontUploadAndApply(userId: Long, carIdStr: String, body: MultipartBody.Part) {
    // carIdStr is captured by the lambda, while uploadDocumentAndApply supplies the user id and
    // file part.
    uploadDocumentAndApply({ id, part -> driverCertRepository.uploadVehicleLicenseFront(id, carIdStr, part) }, userId, body) { data ->
        val ocrResult = MapDataUtils.extractOcrData(data)
        val fileResourceId = MapDataUtils.getFileResourceId(data)
        // Any numeric JSON type is accepted, so 12.0 becomes 12L. A missing or non-numeric value
        // gives null.
        val existCarId = (data["existCarId"] as? Number)?.toLong()

        // Each value is nullable, and null later means "keep the current state value", so a
        // partial recognition never clears a field the user already filled.
        val carNum = MapDataUtils.getNonEmptyString(ocrResult, "carNum")
        val carPlateColor = MapDataUtils.getInt(ocrResult, "carPlateColor")
        val carType = MapDataUtils.getInt(ocrResult, "carType")
        val carEnergyType = MapDataUtils.getInt(ocrResult, "carEnergyType")
        val outsideSize = MapDataUtils.getInt(ocrResult, "outsideSize")
        val drivingOverallDimension = MapDataUtils.getNonEmptyString(ocrResult, "drivingOverallDimension")
        val totalWeight = MapDataUtils.getPositiveNumberText(ocrResult, "totalWeight")
        val approvedLoad = MapDataUtils.getPositiveNumberText(ocrResult, "approvedLoad")
        val vinNo = MapDataUtils.getNonEmptyString(ocrResult, "vinNo")
        val engineNo = MapDataUtils.getNonEmptyString(ocrResult, "engineNo")
        val carOwner = MapDataUtils.getNonEmptyString(ocrResult, "carOwner")
        val carUseCharacter = MapDataUtils.getNonEmptyString(ocrResult, "carUseCharacter")
        val carIssuingOrg = MapDataUtils.getNonEmptyString(ocrResult, "carIssuingOrg")
        val drivingLicense = MapDataUtils.getNonEmptyString(ocrResult, "drivingLicense")
        val drivingLicenseRegisterDate = MapDataUtils.getDateMillis(ocrResult, "drivingLicenseRegisterDate")
        val drivingLicenseIssueDate = MapDataUtils.getDateMillis(ocrResult, "drivingLicenseIssueDate")
        val drivingLicenseValidity = MapDataUtils.getDateMillis(ocrResult, "drivingLicenseValidity")
        val yearlyInspection = MapDataUtils.getDateMillis(ocrResult, "yearlyInspection")

        // update applies the copy to the latest state, so a concurrent state change is not lost.
        _uiState.update { state ->
            if (existCarId != null && existCarId != 0L) {
                // On a duplicate car, the other OCR fields are dropped and plate and dialog state
                // change only.
                state.copy(
                    vehicleRegCertFrontPhotoId = if (fileResourceId != 0) fileResourceId else state.vehicleRegCertFrontPhotoId,
                    currentDialog = VehicleDialog.ExistCarConfirmDialog,
                    plateNumber = carNum ?: state.plateNumber,
                    existCarId = existCarId
                )
            } else {
                state.copy(
                    vehicleRegCertFrontPhotoId = if (fileResourceId != 0) fileResourceId else state.vehicleRegCertFrontPhotoId,
                    plateNumber = carNum ?: state.plateNumber,
                    plateColor = carPlateColor?.takeIf { it.toInt() != 0 }?.let { VehicleDictionary.plateColorName(it.toInt()) } ?: state.plateColor,
                    vehicleType = carType?.takeIf { it.toInt() != 0 }?.let { VehicleDictionary.carTypeName(it.toInt()) } ?: state.vehicleType,
                    energyType = carEnergyType?.takeIf { it.toInt() != 0 }?.let { VehicleDictionary.energyTypeName(it.toInt()) } ?: state.energyType,
                    vehicleIdentification = outsideSize?.takeIf { it.toInt() != 0 }?.let { VehicleDictionary.outsideSizeName(it.toInt()) } ?: state.vehicleIdentification,
                    outsideDimension = drivingOverallDimension ?: state.outsideDimension,
                    totalMass = totalWeight ?: state.totalMass,
                    approvedLoad = approvedLoad ?: state.approvedLoad,
                    vinNo = vinNo ?: state.vinNo,
                    engineNo = engineNo ?: state.engineNo,
                    carOwner = carOwner ?: state.carOwner,
                    carUseCharacter = carUseCharacter ?: state.carUseCharacter,
                    carIssuingOrg = carIssuingOrg ?: state.carIssuingOrg,
                    drivingLicense = drivingLicense ?: state.drivingLicense,
                    registrationDate = drivingLicenseRegisterDate ?: state.registrationDate,
                    issueDate = drivingLicenseIssueDate ?: state.issueDate,
                    validUntil = drivingLicenseValidity ?: state.validUntil,
                    forceScrapDate = yearlyInspection ?: state.forceScrapDate
                )
            }
        }
    }
}
