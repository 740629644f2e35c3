/*
 * Gson maps the JSON keys onto private nullable fields, each defaulting to null, and read-only
 * getters expose every field except vcode; being Serializable, an instance can be put into a
 * Bundle or Intent.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessageInfoDto(
    @SerializedName("id")
    private val id: Long? = null,

    // 这里是 private，所以提供 getter
    @SerializedName("cate")
    private val cate: Int? = null,

    // 这里是 private，所以提供 getter
    @SerializedName("content")
    private val content: String? = null,

    // 这里是 private，所以提供 getter
    @SerializedName("createTime")
    private val createTime: String? = null,

    // 这里是 private，所以提供 getter
    @SerializedName("isRead")
    private val isRead: Int? = null,

    // 这里是 private，所以提供 getter
    @SerializedName("forwordType")
    private val forwordType: Int? = null,

    // 这里是 private，所以提供 getter
    @SerializedName("forwordId")
    private val forwordId: Long? = null,
    @SerializedName("vcode")
    @Suppress("unused")
    private val vcode: String? = null
) : Serializable {

    fun getId() = id

    fun getCate() = cate

    fun getContent() = content

    fun getCreateTime() = createTime

    /**
     * True only when the raw flag equals 1; a null, 0 or any other number reads as unread.
     */
    fun isRead() = isRead == 1

    fun getForwordType() = forwordType

    fun getForwordId() = forwordId

}
