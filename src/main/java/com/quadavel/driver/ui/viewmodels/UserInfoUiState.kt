/*
 * Immutable screen state whose defaults mean no user loaded, no avatar URL and no upload running.
 */
package com.quadavel.driver.ui.viewmodels

import unnamed.UserInfo

data class UserInfoUiState(
    val userInfo: UserInfo? = null,
    val avatarUrl: String? = null,
    val isUploading: Boolean = false
)
