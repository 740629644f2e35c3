/*
 * Three suspending helpers run long-lived work for certification and location tasks. The first
 * turns view-model UI events into loading-flag changes, dialogs, callbacks or toasts. The second
 * feeds a shared stream into a buffer, either right away, after a first subscriber, or as commands
 * derived from the subscriber count direct. The third pauses queued location tasks, waits, then
 * restarts others, emptying each list once its call returns.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quadavel.driver.R
import com.quadavel.driver.ui.viewmodels.DriverCertificationViewModel
import com.quadavel.driver.utils.LogUtils
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Suspends for as long as uiEvent keeps emitting, handling events one at a time in arrival order.
 */
internal suspend fun collectUiEvents(
    viewModel: DriverCertificationViewModel,
    context: Context,
    onSuccess: () -> Unit,
    loadingState: MutableState<Boolean>
) {
    viewModel.uiEvent.collect { event ->
        when (event) {
            is CertificationUiEvent.ShowDriverSelectDialog -> {
                // The loading flag is cleared before the dialog or toast appears; on success it is
                // left unchanged, and onSuccess is expected to move on.
                loadingState.value = false
                event.dialog.show()
            }

            is CertificationUiEvent.CertificationSuccess -> {
                onSuccess()
            }

            is CertificationUiEvent.CertificationError -> {
                loadingState.value = false
                context.toast(R.string.tips_01)
            }
            // No action is taken here, so the loading flag keeps its current value.
            CertificationUiEvent.CheckedUpdateFailed -> {

            }
        }
    }
}

private suspend fun collectPauseMode(
    mode: StartPolicy,
    globalSharedFlow: Stream,
    freshFlowCollector: SharedBuffer,
    initialValue: Float
) {
    // Policies are matched by identity (===) against the StartPolicies constants, not by equality.
    if (mode === StartPolicies.IMMEDIATE) {
        // Start collecting right away
        globalSharedFlow.collect(freshFlowCollector)
        return
    }
    // Any policy other than IMMEDIATE and ON_FIRST_SUBSCRIBER is handled by the command stream
    // below.
    if (mode !== StartPolicies.ON_FIRST_SUBSCRIBER) {
        // Follow the commands derived from the subscriber count
        val subscriberCount = freshFlowCollector.subscriberCount()
        val commandSource = ChannelStream(
            CommandSource(mode, null),
            subscriberCount,
            EmptyCoroutineContext,
            -2,
            BufferOverflowPolicy.SUSPEND
        )
        var commands: Stream = DistinctStream(commandSource, CommandComparator(2, 2, null), 0)
        if (commands !is DistinctMarker) {
            commands = StreamOps.distinct(commands, StreamOps.defaultKey, StreamOps.defaultEquivalence)
        }
        val distinctCommands =
            if (commands !is DistinctMarker) StreamOps.distinct(commands, StreamOps.defaultKey, StreamOps.defaultEquivalence) else commands
        StreamCollect.collectLatest(distinctCommands) { command: ShareCommand ->
            when (command.ordinal) {
                0 -> globalSharedFlow.collect(freshFlowCollector)
                1 -> {}
                // With no initial value the cache is reset; otherwise initialValue is put back
                // into the buffer.
                2 -> {
                    if (initialValue === StreamOps.NO_VALUE) {
                        freshFlowCollector.resetCache()
                    } else {
                        freshFlowCollector.tryPut(initialValue)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return
    }
    // Wait for the first subscriber before collecting
    StreamSearch.awaitFirst(freshFlowCollector.subscriberCount(), PositiveCountCheck(2, 2, null))
    globalSharedFlow.collect(freshFlowCollector)
}

/**
 * Pausing always runs before restarting, and a list is cleared only after its SDK call returns.
 */
private suspend fun manageLocalData(
    context: Context,
    pausedTasks: ArrayList<LocalDataItem>,
    restaredTasks: ArrayList<LocalDataItem>
) {
    suspend fun manageAreaWarn(){
        if (pausedTasks.isNotEmpty()) {
            LocationSdkHelper.pauseTasks(
                0,
                context = context,
                reason = context.getString(R.string.pause_03),
                pauseTasks = pausedTasks.toTypedArray()
            )
            LogUtils.d("manageLocalData-pause")
            pausedTasks.clear()
            // The wait happens only when tasks were paused, so restarts follow pauses by 37
            // seconds.
            CoroutineUtils.delay(37000L)
        }
    }

    suspend fun restartAreaWarn(){
        if (restaredTasks.isNotEmpty()) {
            LocationSdkHelper.restartTasks(
                context = context,
                reason = context.getString(R.string.restart_02),
                restartTasks = restaredTasks.toTypedArray(),
                null,
                0
            )
            LogUtils.d("manageLocalData-restart")
            restaredTasks.clear()
        }
    }

    // Both steps share one try, so an exception while pausing skips the restart and leaves both
    // lists intact.
    try {
        manageAreaWarn()
        restartAreaWarn()
    }catch (e: Exception){
        LogUtils.d("manageLocalData异常: ${e.message}")
    }
}
