package unnamed

/**
 * 权限结果数据
 */
internal data class PermissionResult(
    val grantedPermissions: ArrayList<String>,
    val deniedPermissions: MutableList<String>
)
