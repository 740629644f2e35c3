package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun Watermark(
    modifier: Modifier,
    text: String = "v2.1.4",
    rotation: Float = -30f,
    spacing: Float = 400f
) {
    Canvas(
        modifier = modifier.fillMaxSize(),
        onDraw = remember(rotation, text, spacing) { WatermarkLambda(rotation, spacing, 2, text) }
    )
}
