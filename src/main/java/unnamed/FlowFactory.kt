/*
 * Small stateless helpers: reading the installed version code, copying a content uri into a cache
 * file, building a buffered shared flow, and moving a WGS-84 fix into GCJ-02. Each function stands
 * alone and keeps nothing between calls.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import com.quadavel.driver.utils.LogUtils
import java.io.File
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object FlowFactory {
    /** The installed app's version code. */
    @JvmStatic
    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    /** A copy of the image at [uri] in the cache directory, or null when it cannot be read. */
    @JvmStatic
    fun uriToFile(context: Context, uri: Uri): File? = try {
        // A null stream from the resolver makes the whole result null without creating a file; use
        // closes both the input and the output stream.
        context.contentResolver.openInputStream(uri)?.use { input ->
            File(context.cacheDir, "upload_${System.currentTimeMillis()}.jpg").also { file -> file.outputStream().use { input.copyTo(it) } }
        }
    } catch (e: Exception) {
        // Every failure, such as an unreadable uri or a failed write, is logged and turned into
        // null, so callers can't tell the causes apart.
        LogUtils.e("复制文件到缓存失败: ${e.message}", e)
        null
    }

    /** An event flow that keeps up to [capacity] events for slow collectors. */
    @JvmStatic
    fun <T> bufferedFlow(capacity: Int, overflow: BufferOverflow): MutableSharedFlow<T> =
        MutableSharedFlow(extraBufferCapacity = capacity, onBufferOverflow = overflow)

    /**
     * A system (WGS-84) fix in the map's GCJ-02 coordinates, as latitude and longitude; points
     * outside China are returned as they are.
     */
    @JvmStatic
    fun correctCoordinates(latitude: Double, longitude: Double): Pair<Double, Double> {
        // The test is a plain rectangle of longitude and latitude; for example, longitude 150.0
        // falls outside it and the input pair comes back unchanged.
        if (longitude < 72.004 || longitude > 137.8347 || latitude < 0.8293 || latitude > 55.8271) return latitude to longitude
        val a = 6378245.0
        val ee = 0.00669342162296594323
        // x and y are offsets from the reference point at longitude 105 and latitude 35, and both
        // polynomials below are built from them.
        val x = longitude - 105.0
        val y = latitude - 35.0
        var dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x)) +
            (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0 +
            (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0 +
            (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        var dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x)) +
            (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0 +
            (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0 +
            (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        val radLat = latitude / 180.0 * PI
        val magic = 1 - ee * sin(radLat) * sin(radLat)
        val sqrtMagic = sqrt(magic)
        // The raw offsets are scaled to degrees by factors that depend on the latitude through
        // magic, so the same raw offset moves a point differently at each latitude.
        dLat = dLat * 180.0 / (a * (1 - ee) / (magic * sqrtMagic) * PI)
        dLng = dLng * 180.0 / (a / sqrtMagic * cos(radLat) * PI)
        // The pair keeps the latitude-first order of the arguments, not longitude first.
        return (latitude + dLat) to (longitude + dLng)
    }
}
