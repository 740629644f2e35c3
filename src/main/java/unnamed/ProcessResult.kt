package unnamed

import android.net.Uri

/**
 * One picked or captured photo: the uri it came from, the processed (watermarked, compressed) file
 * once done, or the error that stopped it.
 */
data class ProcessResult(
    @JvmField val originalUri: Uri? = null,
    @JvmField val processedUri: Uri? = null,
    @JvmField val processedFilePath: String? = null,
    @JvmField val originalSize: Long = 0L,
    @JvmField val processedSize: Long = 0L,
    @JvmField val watermarkText: String? = null,
    @JvmField val error: String? = null,
)
