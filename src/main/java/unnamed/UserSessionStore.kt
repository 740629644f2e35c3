package unnamed

import android.content.Context

import com.umeng.message.PushAgent
import com.quadavel.driver.App
import com.quadavel.driver.utils.LogUtils

import java.io.File

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Persists the user record twice, in the main preferences and in a "driver_backup" file, so that
 * an empty main copy can fall back to the backup.
 */
object UserSessionStore {

    @JvmField
    var pushAgent: PushAgent? = null

    @JvmField
    var pushToken: String? = null

    @JvmField
    var primaryMarker: StateMarker? = null

    @JvmField
    var secondaryMarker: StateMarker? = null

    @JvmStatic
    fun createEmptyUserState(): UserInfo2 = UserInfo2(null)

    /**
     * Returns the main copy if it is a non-empty map, otherwise the backup under the same key,
     * otherwise null. An exception is logged and also yields null, so callers cannot tell a read
     * failure from no data.
     */
    @JvmStatic
    fun loadUser(): Map<String, Any>? {
        try {
            // 1. 首先尝试从主SP读取
            val mainKey = "user"
            if (PreferenceUtils.default.contains(mainKey)) {
                @Suppress("UNCHECKED_CAST")
                val saved = PreferenceUtils.getStringObjectMap() as? Map<String, Any>
                // An empty or non-map main value falls through to the backup instead of being
                // returned.
                if (saved != null && saved.isNotEmpty()) {
                    return saved // 主SP数据有效，直接返回
                }
            }

            // 2. 主SP无有效数据，尝试从备份恢复
            val backupFileName = "driver_backup"
            val backupKey = "user"
            val backupPrefs = AppHelper.getAppContext().getSharedPreferences(backupFileName, Context.MODE_PRIVATE)
            if (backupPrefs.contains(backupKey)) {
                val backupSaved = PreferenceUtils.loadJson(
                    AppHelper.getAppContext(),
                    backupFileName,
                    backupKey,
                    Map::class.java
                )?.let { result ->
                    @Suppress("UNCHECKED_CAST")
                    result as? Map<String, Any>
                }

                if (backupSaved != null && backupSaved.isNotEmpty()) {
                    return backupSaved // 使用备份数据
                }
            }

            return null // 无数据可用
        } catch (e: Exception) {
            LogHelper.logFailure("读取用户数据失败: ", e.message, null, 2, null)
            return null
        }
    }

    /**
     * App.tokenKey changes even if both writes fail. If the main write throws, the backup is
     * skipped and the error is only logged.
     */
    @JvmStatic
    fun saveUser(json: String, token: String) {
        try {
            // 更新全局变量
            App.tokenKey = token

            // 1. 写入主SP
            val mainKey = "user"
            PreferenceUtils.setParam(json, mainKey)
            LogUtils.d("用户数据已写入主 SP")

            // 2. 写入备份SP
            val backupFileName = "driver_backup"
            val backupKey = "user"
            PreferenceUtils.putPreferenceValue(AppHelper.getAppContext(), backupFileName, backupKey, json)
            LogUtils.d("用户数据已写入备份 SP")

        } catch (e: Exception) {
            LogHelper.logFailure("保存用户数据失败: ", e.message, null, 2, null)
        }
    }

    // Runs the block in the caller's frame and completes the coroutine with its result unless it suspended
    @JvmStatic
    fun runUndispatched(completion: ScopedCoroutine, receiver: ScopedCoroutine, block: suspend ScopedCoroutine.() -> Any?): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, completion)
        } catch (e: Throwable) {
            // A throwing block becomes a failed state, so it goes through completeWithResult like
            // a normal result.
            FailedCompletion(false, e)
        }
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        val state = completion.completeWithResult(result)
        // When completion must wait for child coroutines, the caller is told the coroutine
        // suspended.
        if (state === CompletionStates.WAITING_CHILDREN) {
            return COROUTINE_SUSPENDED
        }
        if (state is FailedCompletion) {
            throw state.cause
        }
        return CompletionStates.unwrapState(state)
    }

    @JvmStatic
    fun readLongSystemProperty(name: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        val value = try {
            System.getProperty(name)
        } catch (e: SecurityException) {
            null
        } ?: return defaultValue
        val parsed = value.toLongOrNull()
            ?: throw IllegalStateException("System property '$name' has unrecognized value '$value'")
        if (minValue > parsed || parsed > maxValue) {
            throw IllegalStateException("System property '$name' should be in range $minValue..$maxValue, but is '$parsed'")
        }
        return parsed
    }

    // Bit 8 of flags lifts the upper bound to Int.MAX_VALUE
    @JvmStatic
    fun readIntSystemProperty(name: String, defaultValue: Int, flags: Int): Int {
        // The lower bound is always 1. Without flag 8, "3000000" is above 2097150 and throws.
        return readLongSystemProperty(
            name,
            defaultValue.toLong(),
            1L,
            if ((flags and 8) != 0) Int.MAX_VALUE.toLong() else 2097150L
        ).toInt()
    }

    @JvmStatic
    fun writeTextFile(fileName: String, content: String, dirPath: String?) {
        val dir = File(dirPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dirPath, fileName)
        runCatching {
            file.writeText(content)
            true
        }.getOrDefault(false)
    }

    // Gives the dispatcher a chance to run other work before this coroutine continues
    @JvmStatic
    suspend fun yieldCoroutine(): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
        val context = continuation.context
        // A cancelled job throws here, before anything is scheduled.
        JobChecks.ensureActive(context)
        val dispatched = continuation.intercepted() as? InterceptedContinuation
            ?: return@suspendCoroutineUninterceptedOrReturn Unit
        val dispatcher = dispatched.dispatcher
        if (dispatcher.isDispatchNeeded(context)) {
            // State and resume mode are set before hand-off, because the dispatcher may run the
            // continuation as soon as it receives it.
            dispatched.pendingState = Unit
            dispatched.resumeMode = 1
            dispatcher.dispatchYield(context, dispatched)
            COROUTINE_SUSPENDED
        } else {
            // The marker reports whether the dispatcher ran the continuation unconfined
            val yieldMarker = YieldMarker()
            dispatched.pendingState = Unit
            dispatched.resumeMode = 1
            dispatcher.dispatchYield(context + yieldMarker, dispatched)
            // When the marker is unset, a real dispatch was scheduled and the coroutine suspends.
            if (yieldMarker.wasUnconfined) {
                val eventLoop = EventLoopProvider.current()
                val queue = eventLoop.unconfinedQueue
                // An empty unconfined queue means no other work is waiting, so the yield returns
                // Unit without suspending.
                if (queue != null && !queue.isEmpty()) {
                    // An unconfined loop already running on this thread takes the continuation, otherwise run it here
                    if (eventLoop.useCount >= 4294967296L) {
                        dispatched.pendingState = Unit
                        dispatched.resumeMode = 1
                        eventLoop.enqueueUnconfined(dispatched)
                        COROUTINE_SUSPENDED
                    } else {
                        eventLoop.incrementUseCount(true)
                        try {
                            dispatched.run()
                            // Runs the continuation, then drains every continuation queued
                            // unconfined on this thread. The use count is always lowered again in
                            // finally.
                            while (eventLoop.processNextUnconfined()) {}
                        } catch (e: Throwable) {
                            // A throw from the continuation or the queue goes to handleFatalError
                            // instead of escaping the yield.
                            dispatched.handleFatalError(e)
                        } finally {
                            eventLoop.decrementUseCount(true)
                        }
                        Unit
                    }
                } else {
                    Unit
                }
            } else {
                COROUTINE_SUSPENDED
            }
        }
    }
}
