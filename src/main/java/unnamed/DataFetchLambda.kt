/*
 * Two suspend routines fetch through `WaybillRepository.fetch` and branch on `NetworkSuccess` or
 * `NetworkError`. One replaces the stored user when the response carries a non-blank token. The
 * other filters the dictionary groups, publishes them to `DictionaryLookup`, caches them as JSON
 * in preferences and records the fetch time. Network errors and save failures are logged rather
 * than rethrown.
 */
package unnamed

import com.quadavel.driver.utils.DicItem
import com.quadavel.driver.utils.LogUtils

/**
 * Token刷新方法（suspend）
 * 获取到新 token 时静默替换用户数据
 */
suspend fun refreshToken() {
    val result = WaybillRepository.fetch { checkLoginAuth() }
    when (result) {
        is NetworkSuccess -> {
            // 从返回数据中提取并保存用户数据（静默替换）
            @Suppress("UNCHECKED_CAST")
            val responseMap = result.data as Map<String, Any?>
            // Any token value is turned into text with `toString`; a missing, null or blank token
            // skips the save entirely.
            val newToken = responseMap["token"]?.toString()
            if (!newToken.isNullOrBlank()) {
                LogUtils.d("获取到新用户数据，开始静默替换")
                try {
                    // The whole response map is serialized and stored together with the token, not
                    // just the token.
                    CoroutineRunner.saveUser(UserDataStore.serialize(responseMap), newToken)
                    LogUtils.d("用户数据静默替换成功")
                } catch (e: Exception) {
                    ErrorLogger.logError("用户数据替换失败: ", e.message, null, 2, null)
                }
            } else {
                LogUtils.d("返回数据中未找到有效的token字段")
            }
        }
        is NetworkError -> {
            LogUtils.d("Token无需刷新或请求失败: ${result.message} (code=${result.code})")
        }
    }
}

/**
 * 加载字典数据方法（suspend）
 * 功能：获取字典数据、过滤value中的无效条目、缓存到本地
 */
suspend fun loadDictionaries() {
    val result = WaybillRepository.fetch { getDicListData() }
    when (result) {
        is NetworkSuccess -> {
            // 成功：过滤每个分组中的无效条目，去掉过滤后为空的分组，并填充缓存
            @Suppress("UNCHECKED_CAST")
            val rawData = result.data as Map<String, List<DicItem>>
            // The lambda always returns a pair, so nothing is dropped at this step; the later
            // `filter` removes groups left empty. For example, {"A":[valid, invalid],
            // "B":[invalid]} becomes {"A":[valid]}.
            val validEntries = rawData.mapNotNull { entry ->
                // 过滤value字段内部的无效元素
                val validItems = entry.value.filter { it.isValid }
                entry.key to validItems
            }.toMap().filter { it.value.isNotEmpty() }

            DictionaryLookup.entries = validEntries
            // Items are keyed by `vcode` across all groups; when two items share a code,
            // `associateBy` keeps the later one.
            DictionaryLookup.byCode = validEntries.values.flatten().associateBy { it.vcode }
            // 缓存字典数据到本地
            try {
                val entries = DictionaryLookup.entries
                if (entries != null) {
                    val json = DictionaryLookup.gson.toJson(entries)
                    PreferenceUtils.putDefaultPreferenceValue(json, "dicData")
                }
            } catch (e: Exception) {
                // The fetch timestamp below is still written when this caching fails, and it is
                // stored in seconds, so 123456 ms becomes 123.
                ErrorLogger.logError("保存字典缓存失败: ", e.message, null, 2, null)
            }
            // 记录本次拉取时间戳（秒）
            val nowMs = System.currentTimeMillis()
            // 存储为秒精度
            PreferenceUtils.putDefaultPreferenceValue(nowMs / 1000L, "dicLastFetchTime")
            // The count comes from `byCode`, so items that share a `vcode` are counted once.
            LogUtils.d("字典数据获取成功，过滤后共${DictionaryLookup.byCode.size}个有效条目")
        }
        is NetworkError -> {
            // Falls back to a fixed text when the error carries no message.
            LogUtils.e(result.message ?: "获取字典数据失败")
        }
    }
}

/**
 * 条件判断
 * @return v>0即为true
 */
val isPositive: suspend (Int) -> Boolean = { v -> v > 0 }
