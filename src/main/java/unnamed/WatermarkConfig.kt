package unnamed

/**
 * 水印配置信息
 */
data class WatermarkConfig(
    val enable: Boolean = true,
    val timeScale: Float = 3f,
    val infoScale: Float = 2f,
    val textColor: Int = android.graphics.Color.WHITE,
    val shadowColor: Int = android.graphics.Color.BLACK,
    val shadowRadius: Float = 3f,
    val location: String = "河南洛阳"
)
