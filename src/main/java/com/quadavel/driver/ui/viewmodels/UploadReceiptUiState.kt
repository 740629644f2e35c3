package com.quadavel.driver.ui.viewmodels

import unnamed.ResourceFileVo

/**
 * 上传回单页面 UI 数据模型
 */
data class UploadReceiptUiState(
        /** 回单类型 */
        val receiptType: Int = -1,
        /** 装车联图片列表 */
        val loadingImages: List<ResourceFileVo> = emptyList(),
        /** 卸车联图片列表 */
        val unloadingImages: List<ResourceFileVo> = emptyList(),
        /** 是否正在上传图片 */
        val isUploading: Boolean = false,
        /** 是否正在提交表单 */
        val isSubmitting: Boolean = false
)
