/*
 * Each function forwards one call to the receiver or argument it gets, and none keeps state. The
 * calls are: starting a cargo view model's data load, draining a channel flow into a collector,
 * running a transform step, processing an image URI, invoking a debounce collector, and routing
 * vehicle certification UI events.
 */
package unnamed

import com.quadavel.driver.ui.viewmodels.CargoViewModel
import com.quadavel.driver.ui.viewmodels.VehicleCertificationViewModel
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow

fun CargoViewModel.startInitData(id: Int, title: String, from: String) {
    initData(id, title, from)
}

suspend fun CoroutineScope.collectChannelFlow(collector: FlowCollector<Any?>, channelFlow: ChannelFlow<Any?>){
    // The flow's producer is started in the receiver scope, so it lives and is cancelled with that
    // scope, and each produced element is emitted to the collector.
    collector.emitAllFrom(channelFlow.produceImpl(this), true)
}

suspend fun ChannelFlow2<Any?, Any?>.transformAndEmit(collector: FlowCollector<Any?>, value: Any?) {
    this.transform(collector, value)
}

/**
 * 处理图片 URI
 */
suspend fun processUriForResult(context: android.content.Context, result: ProcessResult): ProcessResult? {
    // A new processor with a fixed config is built per call, and only result.originalUri is read
    // from result.
    return ImageProcessor(context, ImagePickerConfig(16, "", false)).processImage(result.originalUri)
}

suspend fun CoroutineScope.runDebounce(
    debounceFlowCollector: DebounceFlow.DebounceFlowCollector<Any?>,
    collector: FlowCollector<Any?>
) {
    debounceFlowCollector(collector)
}

suspend fun VehicleCertificationViewModel.collectVehicleEvents(
    context: android.content.Context,
    onSubmitClick: (android.content.Context, Any?) -> Unit
) {
    // Suspends until uiEvent completes or the calling coroutine is cancelled, so it must run in
    // its own coroutine; input-change events are ignored.
    uiEvent.collect { event ->
        when (event) {
            is VehicleCertificationUiEvent.ShowToast -> {
                ToastUtils.d(event.message)
            }
            is VehicleCertificationUiEvent.OnSubmitClick -> {
                onSubmitClick(context, event.formData)
            }
            is VehicleCertificationUiEvent.OnInputChanged -> {}
        }
    }
}

