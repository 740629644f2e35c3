package com.quadavel.driver.ui.viewmodels

/**
 * Changing a key string leaves values saved under the old key unread.
 */
private const val KEY_HOME_PENDING_COUNT_CACHE = "home_pending_order_count_cache"

private const val KEY_HOME_WAYBILL_CACHE = "home_waybill_list_cache"

private const val KEY_HOME_WAYBILL_COOLDOWN = "home_waybill_cooldown_duration"

private const val KEY_HOME_WAYBILL_FETCH_TIME = "home_waybill_last_fetch_time"
