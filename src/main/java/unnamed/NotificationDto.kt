/*
 * Gson-mapped notification with an id, a title and an optional list of folders, each holding an
 * optional url.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NotificationDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("folders")
    val folders: List<FolderDto>?,
) {
    data class FolderDto(
        @SerializedName("url")
        val url: String?
    )
}
