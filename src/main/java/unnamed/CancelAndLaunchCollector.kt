/*
 * For each emitted value, cancels the job stored in jobRef and waits for it to end, then starts a
 * new undispatched job that forwards that value downstream and stores it back in jobRef.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * 取消前一个任务并启动新任务
 */
class CancelAndLaunchCollector<T>(
    val jobRef: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val dispatcher: ChannelFlow<T>,
    val downstream: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val previousJob = jobRef.element
        previousJob?.apply {
            cancel(JobCancellationException())
            join()
        }
        jobRef.element = scope.asyncCoroutine(start = CoroutineStart.UNDISPATCHED) {
            dispatcher.apiCallSuspendLambda(downstream, value)
        }
    }
}
