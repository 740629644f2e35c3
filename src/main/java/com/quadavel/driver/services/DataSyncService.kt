/*
 * A started service that runs periodic background refreshes of configuration, dictionaries and the
 * login token on its own HandlerThread. onCreate builds the thread and its Handler, and both
 * onStartCommand and syncRunnable use that Handler, so onCreate must run first. onStartCommand
 * either syncs at once or waits out the rest of the interval, measured from the shared
 * lastSyncTimeMillis. After that, syncRunnable reposts itself every cacheExpireTime, and onDestroy
 * removes it and quits the thread.
 */
package com.quadavel.driver.services

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder

import com.quadavel.driver.utils.LogUtils

import kotlinx.coroutines.launch
import unnamed.AppConfigItemDto
import unnamed.ConfigFetchTask
import unnamed.ConfigRepository
import unnamed.DictionaryLookup
import unnamed.UserDataStore
import unnamed.loadDictionaries
import unnamed.refreshToken

// 后台数据同步服务, 用于从服务器获取字典、配置等数据并检查登录认证状态
class DataSyncService : Service() {
    /** Syncs, then comes back after the cache's expiry time. */
    val syncRunnable: Runnable = object : Runnable {
        override fun run() {
            LogUtils.d("执行定时数据同步...")

            syncData()

            // The interval is read again on every run, so a changed config value takes effect from
            // the next cycle.
            val interval = cacheExpireTime
            LogUtils.d("下次同步间隔: ${interval / 1000}秒")

            // Reposting the same runnable keeps one chain of scheduled runs on the handler thread
            // rather than starting new ones.
            handler.postDelayed(this, interval)
        }
    }

    private lateinit var handlerThread: HandlerThread
    lateinit var handler: Handler

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.d("DataSyncService onCreate")
        val handlerThread2 = HandlerThread("DataSyncThread")
        this.handlerThread = handlerThread2
        handlerThread2.start()
        this.handler = Handler(handlerThread2.looper)
    }

    override fun onDestroy() {
        LogUtils.d("DataSyncService onDestroy")
        // The callbacks are removed first so the self-reposting chain cannot schedule itself again
        // before the looper quits.
        handler.removeCallbacks(this.syncRunnable)
        this.handlerThread.quitSafely()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.d("DataSyncService onStartCommand")
        // Dropping any pending run means repeated start commands reschedule the single chain
        // instead of adding a parallel one.
        handler.removeCallbacks(this.syncRunnable)
        handler.post {
            val interval = cacheExpireTime
            val now = System.currentTimeMillis()
            val elapsed = now - lastSyncTimeMillis
            val lastSync = lastSyncTimeMillis

            // Example: with an interval of 300 000 ms and a last sync 120 s ago, elapsed is 120
            // 000, so no sync happens now and the next one is posted in 180 000 ms.
            if (lastSync == 0L || elapsed >= interval) {
                LogUtils.d("立即执行同步（上次同步: ${if (lastSyncTimeMillis == 0L) "从未" else "${elapsed / 1000}秒前"}）")
                syncData()
                handler.postDelayed(syncRunnable, interval)
            } else {
                val delay = interval - elapsed
                LogUtils.d("距离上次同步仅 ${elapsed / 1000}秒，跳过立即同步，${delay / 1000}秒后执行下次同步")
                handler.postDelayed(syncRunnable, delay)
            }
        }
        // 1 is START_STICKY.
        return 1
    }

    // 提交配置、字典拉取及登录认证检查任务
    fun syncData() {
        try {
            LogUtils.d("开始同步数据...")
            // The timestamp records when the tasks were submitted, not when they finished, because
            // the three launches below run asynchronously and this try only covers submitting
            // them.
            lastSyncTimeMillis = System.currentTimeMillis()
            val applicationContext = applicationContext

            LogUtils.d("开始从网络获取配置数据")
            ConfigRepository.scope.launch { ConfigFetchTask(applicationContext).run() }

            LogUtils.d("开始从网络获取字典数据")
            DictionaryLookup.scope.launch { loadDictionaries() }

            LogUtils.d("开始检查登录认证状态")
            UserDataStore.scope.launch { refreshToken() }

            LogUtils.d("数据同步任务已提交")
        } catch (e: Exception) {
            LogUtils.e("数据同步异常: " + e.message)
        }
    }

    companion object {
        @JvmField
        @Volatile
        var lastSyncTimeMillis: Long = 0L

        // 缓存过期时间（毫秒），取自配置项，不足 60 秒或无效时使用默认 300 秒
        @JvmStatic
        val cacheExpireTime: Long
            get() {
                // Examples: a cvalue of "600" gives 600 000 ms, while "30" (under 60) and "abc"
                // (not a number) both keep 300 s and give 300 000 ms.
                var expireSeconds = 300L
                try {
                    val cache = ConfigRepository.cache
                    // If the cached entry is some other type, the cast throws; the catch below
                    // logs it and the 300 s default stays.
                    val expireTime = (cache?.get("APP_DIC_DATA_CACHE_EXPIRE_TIME") as AppConfigItemDto?)?.cvalue
                    if (!expireTime.isNullOrBlank()) {
                        val nlang = expireTime.toLongOrNull() ?: 300L
                        if (nlang >= 60L) {
                            expireSeconds = nlang
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e("获取缓存过期时间失败: " + e.message)
                }
                val expireMillis = expireSeconds * 1000L
                return if (expireMillis < 60000L) 300000L else expireMillis
            }
    }
}
