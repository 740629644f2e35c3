package unnamed

import com.quadavel.driver.bean.IsApplyPermissionBean

/** The app_info reply: its approval flag. */
typealias AppInfoVo = IsApplyPermissionBean
