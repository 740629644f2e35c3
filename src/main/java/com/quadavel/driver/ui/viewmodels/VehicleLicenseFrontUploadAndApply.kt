package com.quadavel.driver.ui.viewmodels

import kotlinx.coroutines.flow.update
import okhttp3.MultipartBody
import unnamed.MapDataUtils
import unnamed.VehicleDictionary

internal suspend fun VehicleCertificationViewModel.vehicleLicenseFrontUploadAndApply(userId: Long, carIdStr: String, body: MultipartBody.Part) {
    // carIdStr is captured here because the shared helper passes only the user id and the file
    // part.
    uploadDocumentAndApply({ id, part -> driverCertRepository.uploadVehicleLicenseFront(id, carIdStr, part) }, userId, body) { data ->
        val ocrResult = MapDataUtils.unwrapOcrResult(data)
        val fileResourceId = MapDataUtils.getFileResourceId(data)
        // A missing or non-numeric existCarId yields null, which takes the same path as 0.
        val existCarId = (data["existCarId"] as? Number)?.toLong()

        val carNum = MapDataUtils.getStringValue(ocrResult, "carNum")
        val carPlateColor = MapDataUtils.getIntegerValue(ocrResult, "carPlateColor")
        val carType = MapDataUtils.getIntegerValue(ocrResult, "carType")
        val carEnergyType = MapDataUtils.getIntegerValue(ocrResult, "carEnergyType")
        val outsideSize = MapDataUtils.getIntegerValue(ocrResult, "outsideSize")
        val drivingOverallDimension = MapDataUtils.getStringValue(ocrResult, "drivingOverallDimension")
        val totalWeight = MapDataUtils.getNumberAsString(ocrResult, "totalWeight")
        val approvedLoad = MapDataUtils.getNumberAsString(ocrResult, "approvedLoad")
        val vinNo = MapDataUtils.getStringValue(ocrResult, "vinNo")
        val engineNo = MapDataUtils.getStringValue(ocrResult, "engineNo")
        val carOwner = MapDataUtils.getStringValue(ocrResult, "carOwner")
        val carUseCharacter = MapDataUtils.getStringValue(ocrResult, "carUseCharacter")
        val carIssuingOrg = MapDataUtils.getStringValue(ocrResult, "carIssuingOrg")
        val drivingLicense = MapDataUtils.getStringValue(ocrResult, "drivingLicense")
        val drivingLicenseRegisterDate = MapDataUtils.getTimestamp(ocrResult, "drivingLicenseRegisterDate")
        val drivingLicenseIssueDate = MapDataUtils.getTimestamp(ocrResult, "drivingLicenseIssueDate")
        val drivingLicenseValidity = MapDataUtils.getTimestamp(ocrResult, "drivingLicenseValidity")
        val yearlyInspection = MapDataUtils.getTimestamp(ocrResult, "yearlyInspection")

        // Every OCR field that comes back null keeps the current state value, so a partial read
        // never erases what was already filled in.
        _uiState.update { state ->
            if (existCarId != null && existCarId != 0L) {
                state.copy(
                    vehicleRegCertFrontPhotoId = if (fileResourceId != 0) fileResourceId else state.vehicleRegCertFrontPhotoId,
                    dialog = VehicleDialog.ExistCarConfirmDialog,
                    plateNumber = carNum ?: state.plateNumber,
                    existCarId = existCarId
                )
            } else {
                state.copy(
                    vehicleRegCertFrontPhotoId = if (fileResourceId != 0) fileResourceId else state.vehicleRegCertFrontPhotoId,
                    plateNumber = carNum ?: state.plateNumber,
                    plateColor = carPlateColor?.takeIf { it.toInt() != 0 }?.let { VehicleDictionary.plateColorName(it.toInt()) } ?: state.plateColor,
                    vehicleType = carType?.takeIf { it.toInt() != 0 }?.let { VehicleDictionary.vehicleTypeName(it.toInt()) } ?: state.vehicleType,
                    energyType = carEnergyType?.takeIf { it.toInt() != 0 }?.let { VehicleDictionary.energyTypeName(it.toInt()) } ?: state.energyType,
                    vehicleIdentification = outsideSize?.takeIf { it.toInt() != 0 }?.let { VehicleDictionary.vehicleIdentificationName(it.toInt()) } ?: state.vehicleIdentification,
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
