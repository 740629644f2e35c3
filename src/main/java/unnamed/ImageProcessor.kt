/*
 * Builds the upload file as a chain of copies in the cache's image_picker folder: the uri's raw
 * content, then a watermarked copy, then a compressed one. Each step writes a new file and leaves
 * the earlier ones in place. Errors never escape; they come back as a ProcessResult that carries
 * an error text.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import com.quadavel.driver.utils.LogUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import top.zibin.luban.Luban

/**
 * Turns a picked or captured photo into the file that is uploaded: copied out of its uri, stamped
 * with the time and the config's location when the watermark is on, then compressed through Luban
 * when compression is on. Runs on the calling thread.
 */
class ImageProcessor(private val context: Context, private val config: ImagePickerConfig) {

    fun processImage(uri: Uri?): ProcessResult {
        if (uri == null) return ProcessResult(error = "图片URI为空")
        return try {
            val dir = File(context.cacheDir, "image_picker").apply { mkdirs() }
            var file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
            val input = context.contentResolver.openInputStream(uri)
                ?: return ProcessResult(originalUri = uri, error = "图片读取失败")
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            // Taken from the raw copy before watermark and compression, so it can be compared with
            // the final file's length.
            val originalSize = file.length()
            val watermark = config.watermark
            var text: String? = null
            if (watermark.enable) {
                text = watermark.location
                file = drawWatermark(file, dir, watermark)
            }
            if (config.compression.enabled) {
                // Luban runs synchronously here; ignoreBy(100) leaves files of 100 KB or less
                // uncompressed, and first() throws on an empty list, which the catch below turns
                // into an error result.
                file = Luban.with(context).load(file).ignoreBy(100)
                    .setTargetDir(dir.absolutePath).get().first()
            }
            ProcessResult(uri, Uri.fromFile(file), file.absolutePath, originalSize, file.length(), text, null)
        } catch (e: Exception) {
            LogUtils.e("图片处理失败", e)
            ProcessResult(originalUri = uri, error = "图片处理失败: ${e.message}")
        }
    }

    /** Time above location, bottom left, white with a dark shadow, sized from the shorter side. */
    private fun drawWatermark(source: File, dir: File, watermark: WatermarkConfig): File {
        val decoded = BitmapFactory.decodeFile(source.absolutePath) ?: return source
        // Canvas needs a mutable bitmap, so the decoded one is copied as ARGB_8888 and the
        // original is freed.
        val bitmap = decoded.copy(Bitmap.Config.ARGB_8888, true)
        decoded.recycle()
        val canvas = Canvas(bitmap)
        // Text scales with the shorter side: a 4000x3000 photo gives a unit of 75px, a 150px
        // margin and a first baseline at y 2850.
        val unit = minOf(bitmap.width, bitmap.height) / 40f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = watermark.textColor
            setShadowLayer(watermark.shadowRadius, 1f, 1f, watermark.shadowColor)
        }
        val margin = unit * 2
        var y = bitmap.height - margin
        paint.textSize = unit * watermark.infoScale
        if (watermark.location.isNotEmpty()) {
            canvas.drawText(watermark.location, margin, y, paint)
            // Lines stack upward by 1.4 text sizes, so the time sits over the location; with no
            // location the time takes the bottom line.
            y -= paint.textSize * 1.4f
        }
        paint.textSize = unit * watermark.timeScale
        canvas.drawText(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE).format(Date()), margin, y, paint)
        val target = File(dir, "WM_${source.name}")
        target.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        bitmap.recycle()
        return target
    }
}
