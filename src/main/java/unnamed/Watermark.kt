/*
 * Fills a canvas with repeated copies of a short text, drawn inside a rotated coordinate system so
 * the rows run diagonally across whatever the canvas covers.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.nativeCanvas

/**
 * Draws text as a rotated, tiled watermark: grey at half opacity, 40px, one copy every spacing
 * pixels on both axes over an area enlarged around the canvas so the rotation leaves no gaps.
 */
@Composable
fun Watermark(
    modifier: Modifier,
    text: String = "v2.1.4",
    rotation: Float = -30f,
    spacing: Float = 400f
) {
    // Remembered so one Paint object serves every redraw instead of being rebuilt on each draw
    // pass.
    val paint = remember {
        android.graphics.Paint().apply {
            color = android.graphics.Color.GRAY
            alpha = 128
            textSize = 40f
            isAntiAlias = true
            style = android.graphics.Paint.Style.FILL
        }
    }
    Canvas(modifier = modifier.fillMaxSize()) {
        val width = size.width
        val height = size.height
        // The pivot is the top-left corner, so rotated tiles swing out of view; looping from -2 to
        // 3 times each dimension covers the screen.
        rotate(rotation, pivot = Offset.Zero) {
            var y = -height * 2
            while (y < height * 3) {
                var x = -width * 2
                while (x < width * 3) {
                    // With width 1000 and spacing 400, x runs -2000, -1600 … 2800, giving 13
                    // copies per row; y is the text baseline.
                    drawContext.canvas.nativeCanvas.drawText(text, x, y, paint)
                    x += spacing
                }
                y += spacing
            }
        }
    }
}
