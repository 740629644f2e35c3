/*
 * Wraps an AMap location client as a process-wide singleton and turns a single location fix into a
 * suspending call. Construction records privacy consent and installs a continuous option with a
 * 60-second interval. Each requestLocation call then replaces that option with a single-shot one,
 * sets a fresh listener and starts the client. Callers get a LocationFailure when location
 * services or permissions are missing, and otherwise whatever LocationResultListener resumes the
 * continuation with.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 高德地图定位工具类
 */
class LocationHelper(context: Context) {

    companion object {
        /**
         * Volatile, so that the unsynchronized first read in getInstance sees a fully constructed
         * helper.
         */
        @Volatile
        @JvmField
        var instance: LocationHelper? = null

        fun getInstance(context: Context): LocationHelper {
            return instance ?: synchronized(this) {
                // The second null check inside the lock keeps two threads that both missed the
                // first read from creating two clients. Only the application context is passed on,
                // never the caller's own context.
                instance ?: LocationHelper(context.applicationContext).also { instance = it }
            }
        }
    }

    val locationClient: AMapLocationClient

    init {
        // 隐私合规设置：在创建 AMapLocationClient 之前调用
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        locationClient = AMapLocationClient(context)

        // 初始化配置
        val option = AMapLocationClientOption().apply {
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            // 60秒定位一次
            setInterval(60000L)
            setNeedAddress(true) // 需要逆地址解析
            setOnceLocation(false) // 持续定位
            setLocationCacheEnable(false) // 禁用缓存
            setOnceLocationLatest(false)
            setHttpTimeOut(30000L)
        }
        locationClient.setLocationOption(option)
    }

    /**
     * 请求当前位置（挂起函数）
     */
    suspend fun requestLocation(context: Context): Any {
        // Each failed check resumes at once and returns, so the client is never started for that
        // call.
        return suspendCancellableCoroutine<Any> { continuation ->
            // 检查定位服务总开关
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Services count as off only when both the GPS and network providers are disabled; if
            // either one is enabled, the request continues.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            ) {
                continuation.resume(LocationFailure(-2, "定位服务未开启"))
                return@suspendCancellableCoroutine
            }
            
            // 检查权限
            val hasLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            val hasCoarsePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            // Either fine or coarse permission suffices; missing both gives -1.
            if (!hasLocationPermission && !hasCoarsePermission) {
                continuation.resume(LocationFailure(-1, "定位权限未授权"))
                return@suspendCancellableCoroutine
            }
            
            // The listener holds this helper and the continuation, and the successful result value
            // comes from it.
            val listener = LocationResultListener(this, continuation)

            // 配置定位选项（每次创建新的配置对象）
            val option = AMapLocationClientOption().apply {
                setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                setOnceLocation(true) // 单次定位
                setNeedAddress(true)
                setHttpTimeOut(30000L)
            }
            // This replaces the continuous option set in init. The shared client stays single-shot
            // afterwards, because nothing in this class sets the earlier option again.
            locationClient.setLocationOption(option)

            // 设置定位监听
            locationClient.setLocationListener(listener)

            // 开始定位
            locationClient.startLocation()
            
            // 协程取消时停止定位
            continuation.invokeOnCancellation {
                // Unregistering this call's listener stops a late callback from reaching a
                // cancelled continuation.
                locationClient.stopLocation()
                locationClient.unRegisterLocationListener(listener)
            }
        }
    }
}
