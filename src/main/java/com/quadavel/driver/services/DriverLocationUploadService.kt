/*
 * A started service that, while a waybill is active, gets the device location and uploads it
 * together with positions buffered in a local JSON file. onStartCommand takes the waybill id from
 * the intent, or from SharedPreferences if the intent has none. It stops the service when the id
 * is -1; otherwise it relaunches the single upload loop in scope. The loop calls
 * doLocationAndUpload once, waits uploadIntervalMs, then repeats every locationTimeoutMs until
 * cancelled. Each cycle gets a fix, with a 20 s timeout and a last-known fallback, formats the
 * coordinates, and launches PositionUploadTask jobs. A partial wake lock is held from onCreate
 * until onDestroy, capped at 10 hours.
 */
package com.quadavel.driver.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.PowerManager

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.quadavel.driver.utils.BuglyManager
import com.quadavel.driver.utils.LogUtils

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AppLocation
import unnamed.DriverMarkDto
import unnamed.ExecutionMode
import unnamed.LocationFallback
import unnamed.LocationInfo
import unnamed.PositionUploadTask
import unnamed.ReceiptListTypeToken
import unnamed.UserRepository
import unnamed.UserSessionStore
import unnamed.runLocationFallback

/**
 * 后台定位上报服务
 * 1、获取定位后，如果有正在运输的运单，上报当前位置及本地缓存的位置
 * 2、当 onStartCommand 收到卸货完成（-1）或没有有效运单时，停止并销毁服务
 */
class DriverLocationUploadService : Service() {

    /**
     * Assigned in onCreate; onStartCommand reads prefs through it, so it depends on onCreate
     * having run.
     */
    private lateinit var context: DriverLocationUploadService
    /**
     * -1 means there is no active waybill; onStartCommand sets this field before any loop is
     * launched.
     */
    var waybillId: Int = 0
    var latitude: String = ""
    var longitude: String = ""
    private var locationJob: Job? = null
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * The buffer file name for the current waybill, rebuilt in onStartCommand and resolved against
     * getBufferDir.
     */
    var fileName: String = ""

    // 上报周期：2分钟
    val uploadIntervalMs: Long = 120000L

    // 7分钟
    val locationTimeoutMs: Long = 420000L

    /**
     * Cancelled in onDestroy, which ends the upload loop and any upload coroutines still running
     * in it.
     */
    val scope = CoroutineScope(
        Dispatchers.Default.plus(UserSessionStore.createEmptyUserState())
    )

    val mutex = Mutex()

    /** Where the fixes are uploaded (PositionUploadTask). */
    val userRepository = UserRepository
    /**
     * Formats to six decimals with no forced integer digit, e.g. 31.2304 gives "31.230400" and
     * -0.5 gives "-.500000".
     */
    private val coordinateFormat = DecimalFormat("#.000000")

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        context = this

        try {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "DriverLocationUploadService::WakeLock"
            )
            // The timeout is 36 000 000 ms, after which the system drops the lock even if
            // onDestroy never runs.
            wakeLock?.acquire(10 * 60 * 60 * 1000L /*10 hours*/)
            LogUtils.d("WakeLock 已获取")
        } catch (e: Exception) {
            LogUtils.e("获取 WakeLock 失败: " + e.message)
            BuglyManager.reportException(e)
        }
    }

    override fun onDestroy() {
        LogUtils.d("服务 onDestroy")
        locationJob?.cancel(null)
        scope.cancel()

        try {
            // The isHeld check skips release once the timed lock has already expired.
            if (wakeLock != null && wakeLock!!.isHeld) {
                wakeLock?.release()
                LogUtils.d("WakeLock 已释放")
            }
        } catch (e: Exception) {
            LogUtils.e("释放 WakeLock 失败: " + e.message)
            BuglyManager.reportException(e)
        }
        wakeLock = null

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The waybill id arrives as an int under the "FILE_NAME" key, and -100 marks a null intent
        // (as a sticky restart delivers) or a missing extra.
        val waybillIdArray = intent?.getIntExtra("FILE_NAME", -100) ?: -100
        LogUtils.d("服务启动 onStartCommand, incomingId: $waybillIdArray")

        val prefs = context.getSharedPreferences("location_service_prefs", Context.MODE_PRIVATE)

        if (waybillIdArray == -100) {
            // 情况 A: Intent 为空或未携带运单ID，从缓存中恢复 waybillId
            waybillId = prefs.getInt("last_waybill_id", -1)
            LogUtils.d("尝试从缓存恢复运单ID: $waybillId")
        } else {
            // 情况 B: 正常启动或任务完成 (-1)
            if (waybillIdArray != -1) {
                // 收到新运单，立即存入 SharedPreferences
                waybillId = waybillIdArray
                val editor = prefs.edit()
                editor.putInt("last_waybill_id", waybillId)
                editor.apply()
                LogUtils.d("收到新运单ID并缓存: $waybillId")
            } else {
                // 收到 -1（卸货完成），清除缓存并准备停止服务
                waybillId = -1
                val editor = prefs.edit()
                editor.remove("last_waybill_id")
                editor.apply()
                LogUtils.d("卸货完成，已清除缓存运单ID")
            }
        }

        // This branch is also reached when the cache restore finds no saved id, because the
        // default read is -1.
        if (waybillId == -1) {
            LogUtils.w("运单ID无效或已卸货，停止上报循环并关闭服务")
            locationJob?.cancel(null)
            locationJob = null
            stopSelf() // 任务完成，停止服务
            return START_STICKY
        }

        // 仅在固定文件夹文件名中添加唯一ID
        fileName = "$waybillId" + "location.txt"

        // 执行定位和上报
        locationJob?.cancel(null)
        // Cancelling only locationJob leaves scope.isActive true, so the loop stops through its
        // cancellable delay() and not through its while check.
        locationJob = scope.launch { runLocationUploadLoop(scope) }

        return START_STICKY
    }

    suspend fun doLocationAndUpload() {
        try {
            // 1. 获取位置（20 秒超时）
            var location: LocationInfo? = null
            // A fix that takes longer than 20 s yields null here and falls through to the
            // last-known fallback.
            location = withTimeoutOrNull(20000L) {
                runLocationFallback(ExecutionMode.CONCURRENT, context)
            }

            // A latitude of exactly 0.0 counts as a failed fix, just as null or the failed flag
            // do.
            if (location == null || location.failed || location.latitude == 0.0) {
                LogUtils.w("后台服务实时定位失败，尝试使用历史成功定位兜底")
                location = LocationFallback.getLastKnownLocation(context)
            }

            if (location == null || location.failed || location.latitude == 0.0) {
                LogUtils.e("后台服务定位失败且无历史成功定位兜底，跳过本次上报")
                return
            }

            // 2. 转换坐标格式并更新类成员
            latitude = coordinateFormat.format(location.latitude)
            longitude = coordinateFormat.format(location.longitude)

            LogUtils.d("后台服务定位数据就绪 (Source: ${location.source}): Lat=$latitude, Lon=$longitude")

            // 3. 只有在有运单的情况下才进行上报操作
            if (waybillId != -1) {
                uploadCurrentPosition()
                uploadBufferedPositions()
            } else {
                LogUtils.d("当前没有在运运单 (wId = -1)，仅执行定位广播，不向服务器上报位置")
            }

        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the generic catch below does not swallow it and
            // keep a cancelled loop running.
            throw e
        } catch (e: Exception) {
            LogUtils.e("doLocationAndUpload 异常: " + e.message)
            BuglyManager.reportException(e)
        }
    }

    /**
     * Builds a one-element list stamped with the current local time and the last formatted
     * coordinates, then launches the upload without waiting for it.
     */
    fun uploadCurrentPosition() {
        val timeFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val locationData = DriverMarkDto()
        locationData.apiTime = timeFormatter.format(Date())
        locationData.latitude = latitude
        locationData.longitude = longitude

        val locationDataList = ArrayList<DriverMarkDto>()
        locationDataList.add(locationData)

        val appLocationData = AppLocation(waybillId, locationDataList as List<DriverMarkDto>)
        val uploadJob = PositionUploadTask(this, appLocationData)

        scope.launch { uploadJob.run() }
    }

    fun uploadBufferedPositions() {
        try {
            val localFile = File(getBufferDir() + fileName)
            if (!localFile.exists()) {
                return
            }

            val fileContent = getBufferDir() + fileName
            val file = File(fileContent)
            // A read error becomes null, which the next check treats like an empty file and skips.
            val data = if (!file.exists()) null else runCatching { file.readText() }.getOrNull()

            if (data == null || data.length == 0) {
                return
            }

            val locationDataListType = ReceiptListTypeToken().getType()
            var locationDataList: List<DriverMarkDto>? = null

            try {
                locationDataList = Gson().fromJson(data, locationDataListType)
            } catch (e: JsonSyntaxException) {
                LogUtils.e("本地缓存位置文件解析失败，数据可能损坏，删除该损坏文件: " + e.message)
                if (localFile.exists()) {
                    localFile.delete()
                }
                locationDataList = null
            }

            if (locationDataList == null || locationDataList.isEmpty()) {
                return
            }

            LogUtils.d("发现 ${locationDataList.size} 条缓存位置. 正在上报...")

            val appLocationData = AppLocation(waybillId, ArrayList(locationDataList))
            val uploadJob = PositionUploadTask(this, appLocationData)

            // Uploading the buffered list goes through uploadCached, not run, and is launched
            // without waiting for it.
            scope.launch { uploadJob.uploadCached() }

        } catch (e: Exception) {
            LogUtils.e("uploadBufferedPositions 异常: " + e.message)
            BuglyManager.reportException(e)
        }
    }

    fun getBufferDir(): String {
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used instead; the trailing slash lets fileName be appended directly.
        val targetDir = context.getExternalFilesDir(null)
            ?: context.filesDir
        return targetDir.absolutePath + "/driver_location/"
    }
}

/**
 * Timing example: the first upload runs at 0 s, the second after 120 s, then one every 420 s (540
 * s, 960 s and so on), because initialInterval is locationTimeoutMs.
 */
private suspend fun DriverLocationUploadService.runLocationUploadLoop(scope: CoroutineScope) {
    LogUtils.d("开始上报循环")
    val initialInterval = locationTimeoutMs

    LogUtils.d("执行首次定位上报")
    doLocationAndUpload()

    delay(uploadIntervalMs)

    LogUtils.d("进入常规上报循环 (间隔: ${initialInterval / 1000}秒)")

    while (scope.isActive) {
        doLocationAndUpload()

        delay(initialInterval)
    }
}
