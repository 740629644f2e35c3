package unnamed

data class ImagePickerConfig(
    val watermark: WatermarkConfig = WatermarkConfig(),
    val compression: CompressConfig = CompressConfig(),
) {
    /**
     * compressionQuality and compressionMaxKB set the watermark's timeScale and infoScale;
     * compression only receives enabled.
     */
    constructor(
        watermarkEnabled: Boolean,
        compressionEnabled: Boolean = true,
        compressionQuality: Float = 3.0f,
        compressionMaxKB: Float = 2.0f,
        watermarkBrand: String = "河南洛阳"
    ) : this(
        watermark = WatermarkConfig(
            enable = watermarkEnabled,
            timeScale = compressionQuality,
            infoScale = compressionMaxKB,
            location = watermarkBrand
        ),
        compression = CompressConfig(
            enabled = compressionEnabled
        )
    )

    /** [address] is stamped as the location when [addWatermark]; [artTemplateId] picks no option here. */
    constructor(artTemplateId: Int, address: String?, addWatermark: Boolean) :
        this(watermarkEnabled = addWatermark, watermarkBrand = address ?: "")
}

/** Whether the picked photo is compressed (through Luban) before it is uploaded. */
data class CompressConfig(val enabled: Boolean = true)
