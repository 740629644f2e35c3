package com.quadavel.driver.ui.viewmodels

import android.net.Uri

/**
 * 车辆认证界面的状态类。
 * @param isRecognizing 是否正在进行图片识别。
 * @param isSubmitting 是否正在提交数据。
 * @param currentDialog 当前显示的对话框类型。
 * @param vehicleRegistrationCertificateFrontUri 行驶证正面图片URI。
 * @param vehicleRegistrationCertificateBackUri 行驶证背面图片URI。
 * @param vehicleRegistrationCertificateSubPageUri 行驶证副页图片URI。
 * @param roadTransportCertificateUri 道路运输证图片URI。
 * @param trailerRoadTransportCertificateUri 挂车道路运输证图片URI。
 * @param trailerFrontUri 挂车行驶证正面图片URI。
 * @param trailerBackUri 挂车行驶证背面图片URI。
 * @param trailerSubPageUri 挂车行驶证副页图片URI。
 * @param vehicleRegCertFrontPhotoId 行驶证正面图片ID。
 * @param vehicleRegCertBackPhotoId 行驶证背面图片ID。
 * @param vehicleRegCertSubPagePhotoId 行驶证副页图片ID。
 * @param roadTransportCertPhotoId 道路运输证图片ID。
 * @param trailerRoadTransportCertPhotoId 挂车道路运输证图片ID。
 * @param trailerFrontPhotoId 挂车行驶证正面图片ID。
 * @param trailerBackPhotoId 挂车行驶证背面图片ID。
 * @param trailerSubPagePhotoId 挂车行驶证副页图片ID。
 * @param validUntil 行驶证有效期限。
 * @param registrationDate 注册日期。
 * @param issueDate 领证日期。
 * @param forceScrapDate 强制报废期。
 * @param roadTransportValidUntil 道路运输证有效期。
 * @param trailerRoadTransportValidUntil 挂车道路运输证有效期。
 * @param plateNumber 车牌号。
 * @param trailerPlateNumber 挂车牌号。
 * @param plateColor 车牌颜色。
 * @param vehicleType 车辆类型。
 * @param energyType 能源类型。
 * @param outsideDimension 外廓尺寸。
 * @param vehicleIdentification 车辆识别代号。
 * @param totalMass 总质量。
 * @param approvedLoad 核定载质量。
 * @param vinNo VIN码。
 * @param engineNo 发动机号。
 * @param carOwner 所有人。
 * @param carUseCharacter 使用性质。
 * @param carIssuingOrg 发证机构。
 * @param drivingLicense 行驶证号。
 * @param roadLicense 道路运输证号。
 * @param licenseCar 经营证号。
 * @param belongCompanyCar 所属公司。
 * @param businessLicenseCar 营业许可证号。
 * @param trailerRoadLicense 挂车道路运输证号。
 * @param trailerLicenseCar 挂车经营证号。
 * @param existCarId 已存在车辆ID。
 * @param carId 车辆ID。
 * @param auditStatus 审核状态。
 * @param driverId 司机ID。
 * @param isPlatform 是否平台车。
 * @param motorcadeId 车队ID。
 * @param simpleMode 简单模式。
 * @param driverNames 司机姓名。
 * @param etcCard ETC卡号。
 * @param insuranceCompany 保险公司。
 * @param oilCard 油卡号。
 * @param policyNo 保单号。
 * @param reason 原因。
 * @param roadTicket 路单号。
 * @param trailerId 挂车ID。
 * @param trailerDrivingLicense 挂车行驶证号。
 * @param trailerDrivingLicenseValidity 挂车行驶证有效期。
 * @param trailerApprovedLoad 挂车核定载质量。
 * @param trailerTotalWeight 挂车总重。
 */
data class VehicleCertificationUiState(
    // UI状态
    val isRecognizing: Boolean = false,
    val isSubmitting: Boolean = false,
    val currentDialog: VehicleDialog = VehicleDialog.None,

    // URI
    val vehicleRegistrationCertificateFrontUri: Uri? = null,
    val vehicleRegistrationCertificateBackUri: Uri? = null,
    val vehicleRegistrationCertificateSubPageUri: Uri? = null,
    val roadTransportCertificateUri: Uri? = null,
    val trailerRoadTransportCertificateUri: Uri? = null,
    val trailerFrontUri: Uri? = null,
    val trailerBackUri: Uri? = null,
    val trailerSubPageUri: Uri? = null,

    // 照片ID
    val vehicleRegCertFrontPhotoId: Int = 0,
    val vehicleRegCertBackPhotoId: Int = 0,
    val vehicleRegCertSubPagePhotoId: Int = 0,
    val roadTransportCertPhotoId: Int = 0,
    val trailerRoadTransportCertPhotoId: Int = 0,
    val trailerFrontPhotoId: Int = 0,
    val trailerBackPhotoId: Int = 0,
    val trailerSubPagePhotoId: Int = 0,

    // 日期
    val validUntil: Long? = null,
    val registrationDate: Long? = null,
    val issueDate: Long? = null,
    val forceScrapDate: Long? = null,
    val roadTransportValidUntil: Long? = null,
    val trailerRoadTransportValidUntil: Long? = null,

    // 车辆信息
    val plateNumber: String = "",
    val trailerPlateNumber: String = "",
    val plateColor: String = "",
    val vehicleType: String = "",
    val energyType: String = "",
    val outsideDimension: String = "",
    val vehicleIdentification: String = "",
    val vehicleLength: String = "",
    val vehicleWidth: String = "",
    val vehicleHeight: String = "",
    val totalMass: String = "",
    val approvedLoad: String = "",
    val vinNo: String = "",
    val engineNo: String = "",
    val carOwner: String = "",
    val carUseCharacter: String = "",
    val carIssuingOrg: String = "",
    val drivingLicense: String = "",
    val roadLicense: String = "",
    val licenseCar: String = "",
    val belongCompanyCar: String = "",
    val businessLicenseCar: String = "",
    val trailerRoadLicense: String = "",
    val trailerLicenseCar: String = "",

    // 其他信息
    val existCarId: Long? = null,
    val carId: Long = 0L,
    val auditStatus: Int = 0,
    val driverId: Long = 0L,
    val isPlatform: Int = 0,
    val motorcadeId: Long = 0L,
    val simpleMode: Int = 0,
    val driverNames: String = "",
    val etcCard: String = "",
    val insuranceCompany: String = "",
    val oilCard: String = "",
    val policyNo: String = "",
    val reason: String = "",
    val roadTicket: String = "",
    val trailerId: Long = 0L,
    val trailerDrivingLicense: String = "",
    val trailerDrivingLicenseValidity: Long? = null,
    val trailerApprovedLoad: String = "",
    val trailerTotalWeight: String = "",
) {
    // UI状态：是否显示挂车部分（根据车辆类型自动计算）
    val showTrailerSections: Boolean
        get() = vehicleType.contains("牵引")
}
