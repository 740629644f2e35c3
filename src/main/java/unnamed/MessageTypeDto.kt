package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 消息类型
 */
data class MessageTypeDto(
    @SerializedName("count")
    val count: Int? = null,  //消息数量
    @SerializedName("messageTypeName")
    val messageTypeName: String? = null,  //消息类型名字
    @SerializedName("vcode")
    val vcode: String? = null,  //类型代号
) : Serializable
