package unnamed

data class ImagePickerConfig(
    val watermark: WatermarkConfig = WatermarkConfig(),
    val compression: CompressConfig = CompressConfig(),
) {
    /**
     * compressionQuality and compressionMaxKB set the watermark's fontSize and lineSpacing;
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
            enabled = watermarkEnabled,
            fontSize = compressionQuality,
            lineSpacing = compressionMaxKB,
            brandName = watermarkBrand
        ),
        compression = CompressConfig(
            enabled = compressionEnabled
        )
    )
}
