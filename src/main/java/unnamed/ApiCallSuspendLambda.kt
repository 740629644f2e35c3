/*
 * Runs one of three API calls, with apiArg as the argument, as a suspend lambda. apiMethod 0 calls
 * bindCar and 1 calls driverCarInfo, both on the driver cert service; any other value calls
 * setMessageRead on the message service. invoke builds a fresh copy through create and starts it
 * at label 0. That step starts the chosen call with this object as its continuation and moves
 * label to 1. When the call suspends and later resumes, invokeSuspend runs again at label 1 and
 * returns the delivered result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.quadavel.driver.network.api.DriverCertApiService
import com.quadavel.driver.network.api.MessageApiService

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

/**
 * apiMethod selects the call and apiArg is passed to it unchanged; label records how far this
 * instance has run.
 */
internal class ApiCallSuspendLambda(private val apiArg: Long, completion: Continuation<Any?>?, private val apiMethod: Int) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?>{
    private var label = 0

    /**
     * Copies both arguments into a new instance, so every invoke starts from label 0 with its own
     * state.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit>{
        @Suppress("UNCHECKED_CAST")
        return ApiCallSuspendLambda(apiArg, completion as Continuation<Any?>, apiMethod)
    }

    override fun invoke(p1: Continuation<Any?>): Any?{
        // Result.success(Unit) is only a start signal; label 0 checks it and does nothing else
        // with it.
        return (create(p1) as ApiCallSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any?{
        return when(label){
            0 -> {
                // Rethrows a failure passed in before any call is made.
                result.getOrThrow()
                when(apiMethod){
                    0 -> {
                        val service: DriverCertApiService = ApiClient2.driverCertService()
                        label = 1
                        // Returns either the call's value directly or the suspension marker; with
                        // the marker, the result arrives later through resume at label 1.
                        suspend { service.bindCar(apiArg) }.startCoroutineUninterceptedOrReturn(this)
                    }
                    1 -> {
                        val service: DriverCertApiService = ApiClient2.driverCertService()
                        label = 1
                        suspend { service.driverCarInfo(apiArg) }.startCoroutineUninterceptedOrReturn(this)
                    }
                    else -> {
                        val value: MessageApiService = MessageRepository.serviceDelegate.value
                        label = 1
                        suspend { value.setMessageRead(apiArg) }.startCoroutineUninterceptedOrReturn(this)
                    }
                }
            }
            // Unwraps the call's result; a failed call is rethrown here to the caller.
            1 -> result.getOrThrow()
            else -> {
                // Reached only when label is neither 0 nor 1.
                ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }
}
