package com.quadavel.driver.ui.viewmodels

import android.net.Uri

/**
 * 认证信息数据类
 */
data class DriverCertificationData(
    // 基本信息
    val contactName: String = "",
    
    // 身份信息
    val idNumber: String = "",
    val idValidFrom: Long? = null,
    val idValidTo: Long? = null,
    val isLongTerm: Boolean = false,
    val idAddress: String = "",
    
    // 驾驶证信息
    val driverLicense: String = "",
    val driverLicenseFileNumber: String = "",
    val drivingLicenseType: String = "",
    val licenseValidFrom: Long? = null,
    val licenseValidTo: Long? = null,
    val isLicenseLongTerm: Boolean = false,
    
    // 从业资格信息
    val issuingAuthority: String = "",
    val qualificationCertificate: String = "",
    val certificateValidTo: Long? = null,
    
    // 照片信息
    val idCardFrontPhotoId: Int = 0,
    val idCardBackPhotoId: Int = 0,
    val driverLicenseFrontPhotoId: Int = 0,
    val driverLicenseBackPhotoId: Int = 0,
    val qualificationCertificatePhotoId: Int = 0,
    
    // 照片URI
    val idCardFrontUri: Uri? = null,
    val idCardBackUri: Uri? = null,
    val driverLicenseFrontUri: Uri? = null,
    val driverLicenseBackUri: Uri? = null,
    val qualificationCertificateUri: Uri? = null,
    

    // 原始认证信息字段
    val auditStatus: Int? = null,
    val reason: String = "",
    val belongCompany: String = "",
    val businessLicense: String = "",
    val carOwnerBankcardAddress: String = "",
    val carOwnerBankcardNumber: String = "",
    val carOwnerBankcardPhoto: Int = 0,
    val carOwnerIdcard: String = "",
    val carOwnerIdcardPhoto: Int = 0,
    val carOwnerIdcardPhotoBack: Int = 0,
    val carOwnerIdcardPhotoHold: Int = 0,
    val carOwnerIdcardValidity: String = "",
    val carOwnerName: String = "",
    val contactPhone: String = "",
    val driverPhoto: Int = 0,
    val idcardPhotoHold: Int = 0,
    val isCarOwner: Int = 0,
    val latestInspection: Int = 0,
    val license: String = "",
    val licensePhoto: Int = 0,
    val licenseValidity: String = ""
)
