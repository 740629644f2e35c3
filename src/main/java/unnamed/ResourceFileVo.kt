/*
 * One uploaded file record; getFileId prefers fileId and falls back to id.
 */
package unnamed

/**
 * A file the backend keeps (common/resource/upload): its id and url.
 */
data class ResourceFileVo(
    val id: String? = null,
    private val fileId: String? = null,
    val url: String? = null,
    val remark: String? = null,
) {
    fun getFileId(): String? = fileId ?: id
}
