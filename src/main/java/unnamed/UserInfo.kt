package unnamed

/**
 * The signed-in user as app/user/getUserInfo returns it.
 */
data class UserInfo(
    val id: Long = 0,
    val userId: Long = 0,
    val roleId: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val avatar: String? = null,
)
