/*
 * Immutable snapshot of the profile screen: user info, certification status, and a loading flag.
 */
package com.quadavel.driver.ui.viewmodels

import unnamed.DriverCertStatusDto
import unnamed.UserInfo

data class ProfileUiState(
    val userInfo: UserInfo? = null,
    val certStatus: DriverCertStatusDto? = null,  // 认证状态
    val isLoading: Boolean = false
)
