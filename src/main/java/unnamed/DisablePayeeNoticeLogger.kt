/*
 * A suspend lambda that ignores its coroutine scope and writes one debug line holding the notice
 * text and the enabled flag.
 */
package unnamed

import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.CoroutineScope

class DisablePayeeNoticeLogger(private val text: String, private val isEnabled: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LogUtils.d("非本人收款禁用提示: $text, 是否启用: $isEnabled")
    }
}
