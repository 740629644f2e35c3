/*
 * Sends the current plate number with carId through ApiRequester. Loading is cleared on every
 * listed outcome. Success or an empty result shows a toast and calls onSuccess.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

class SubmitPlateNumberLambda(
    val repository: WaybillApiProvider,
    val carId: Long,
    val context: Context,
    val onSuccess: () -> Unit,
    val plateNumber: MutableState<String>,
    val loadingState: MutableState<Boolean>
) {
    suspend fun invoke(scope: CoroutineScope) {
        val apiResult = ApiRequester.request(SubmitPlateCall(plateNumber.value, carId, null))

        when (apiResult) {
            is Success, is ApiEmpty -> {
                loadingState.value = false
                ToastUtil.show("提交成功")
                onSuccess()
            }
            is ErrorResult -> {
                loadingState.value = false
                // If the error carries no message, a fixed fallback text is shown.
                ToastUtil.show(apiResult.message ?: "取消失败")
            }
        }
    }
}
