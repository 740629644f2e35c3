/*
 * Implements an uncaught-exception handler that sorts each crash into categories, tested in a
 * fixed order where the first match wins. A DeadSystemException in the cause chain ends the
 * process. Three OutOfMemoryError kinds and finalizer timeouts are logged, reported and dropped.
 * Background-service, location ClassCastException and five transition, permission and state-loss
 * kinds are logged. On the main thread, the message loop is then restarted inside this call so the
 * app keeps running. Anything unmatched goes to defaultHandler.
 */
package unnamed

/**
 * defaultHandler receives every throwable that no branch claims. When it is null, those throwables
 * are dropped without output.
 */
class CrashGuardHandler(val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    companion object {
        @JvmStatic
        fun isPermissionDeliveryException(throwable: Throwable): Boolean {
            var current: Throwable? = throwable
            var depth = 0
            var hasPermissionDeliveryMsg = false
            var hasIOException = false
            while (current != null && depth < 8) {
                val msg = current.message
                if (msg != null) {
                    if (msg.contains("Failure delivering result") && msg.contains("@android:requestPermissions")) {
                        hasPermissionDeliveryMsg = true
                    }
                    if (current is java.io.IOException && msg.contains("Permission denied")) {
                        hasIOException = true
                    }
                }
                current = current.cause
                depth++
            }
            return hasPermissionDeliveryMsg && hasIOException
        }

        /**
         * Unlike the delivery check, all three conditions must hold in one link: a
         * SecurityException or RemoteException (by type or by class-name text), IMAGE_CAPTURE or
         * CAMERA in the message, and a denial phrase. The matching is case-sensitive, so
         * "Permission denied" with a capital P does not count.
         */
        @JvmStatic
        fun isCameraPermissionException(throwable: Throwable): Boolean {
            var current: Throwable? = throwable
            var depth = 0
            while (current != null && depth < 8) {
                val className = current.javaClass.name
                val msg = current.message
                if (msg != null) {
                    val hasCapture = msg.contains("IMAGE_CAPTURE") || msg.contains("CAMERA")
                    val hasDenialMsg = msg.contains("Permission Denial") || msg.contains("revoked permission") || msg.contains("permission denied")
                    if ((current is SecurityException || current is android.os.RemoteException || className.contains("SecurityException") || className.contains("RemoteException")) && hasCapture && hasDenialMsg) {
                        return true
                    }
                }
                current = current.cause
                depth++
            }
            return false
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        var current: Throwable? = throwable
        var depth = 0
        // Compares class names across the throwable and its first seven causes, so a wrapped
        // DeadSystemException is still found before any other category is considered.
        while (current != null && depth < 8) {
            if (current.javaClass.name == "android.os.DeadSystemException") {
                com.quadavel.driver.utils.LogUtils.e("检测到系统服务进程异常(DeadSystemException)，静默退出进程，避免无效崩溃上报", throwable)
                try {
                    android.os.Process.killProcess(android.os.Process.myPid())
                    System.exit(10)
                } catch (e: Exception) { }
                return
            }
            current = current.cause
            depth++
        }

        // The OOM branches log, request a GC and report, then return; neither defaultHandler nor
        // the message loop is involved.
        if (com.quadavel.driver.utils.BuglyManager.isGnssStatusOomException(throwable)) {
            com.quadavel.driver.utils.LogUtils.e("检测到系统 GNSS 状态数据在 Binder 线程中反序列化引发的 OutOfMemoryError 异常，进行拦截以防止崩溃", throwable)
            try { System.gc() } catch (e: Throwable) {}
            com.quadavel.driver.utils.BuglyManager.reportException(throwable, "拦截到的系统 GNSS 状态反序列化内存溢出 (GNSS Status OOM)")
            return
        }

        // Here the OutOfMemoryError type is tested in this code; the GNSS and Parcel branches test
        // only through BuglyManager.
        if (throwable is OutOfMemoryError && com.quadavel.driver.utils.BuglyManager.isLocationLibBouncyCastleOOM(throwable)) {
            com.quadavel.driver.utils.LogUtils.e("检测到交通部SDK内部加密运算引发的 OutOfMemoryError 异常，进行拦截以防止崩溃", throwable)
            try { System.gc() } catch (e: Throwable) {}
            com.quadavel.driver.utils.BuglyManager.reportException(throwable, "拦截到的交通部SDK加密内存溢出 (LocationLib OOM)")
            return
        }

        if (com.quadavel.driver.utils.BuglyManager.isParcelOomException(throwable)) {
            com.quadavel.driver.utils.LogUtils.e("检测到系统在反序列化 Parcel/Bundle 或 Binder 事务/StringBuilder 处理时因内存不足引发的 OutOfMemoryError 异常，进行拦截以防止崩溃", throwable)
            try { System.gc() } catch (e: Throwable) {}
            com.quadavel.driver.utils.BuglyManager.reportException(throwable, "拦截到的系统 Parcel/Binder/StringBuilder 事务处理内存溢出 (Parcel/Binder OOM)")
            return
        }

        // Either BuglyManager's check or a TimeoutException on the thread named
        // FinalizerWatchdogDaemon qualifies. Unlike the OOM branches, no GC is requested.
        if (com.quadavel.driver.utils.BuglyManager.isFinalizerTimeoutException(throwable) || (throwable is java.util.concurrent.TimeoutException && thread.name == "FinalizerWatchdogDaemon")) {
            com.quadavel.driver.utils.LogUtils.e("检测到 FinalizerWatchdogDaemon 线程超时异常 (Finalizer TimeoutException)，进行拦截以防止崩溃", throwable)
            com.quadavel.driver.utils.BuglyManager.reportException(throwable, "拦截到的 FinalizerWatchdogDaemon 超时异常 (Finalizer TimeoutException)")
            return
        }

        if (com.quadavel.driver.utils.BuglyManager.isBackgroundServiceStartException(throwable)) {
            com.quadavel.driver.utils.LogUtils.w("检测到系统后台限制启动服务异常(BackgroundServiceStartNotAllowedException)，进行静默拦截以防止崩溃: ${throwable.message}")
            // Keep the main thread alive by re-entering the message loop
            if (thread == android.os.Looper.getMainLooper().thread) {
                // Looper.loop() now runs the main queue inside this handler call. Each further
                // exception of the same category is logged and the loop restarts. The first
                // exception of any other kind goes to defaultHandler and ends the loop. Off the
                // main thread, the throwable is dropped after logging.
                while (true) {
                    try { android.os.Looper.loop() } catch (e: Throwable) {
                        if (com.quadavel.driver.utils.BuglyManager.isBackgroundServiceStartException(e)) {
                            com.quadavel.driver.utils.LogUtils.w("在主线程中再次拦截系统后台限制启动服务异常: ${e.message}")
                            continue
                        }
                        defaultHandler?.uncaughtException(thread, e); break
                    }
                }
            }
            return
        }

        if (com.quadavel.driver.utils.BuglyManager.isLocationLibClassCastException(throwable)) {
            com.quadavel.driver.utils.LogUtils.w("检测到交通部SDK强转Activity异常(ClassCastException)，进行静默拦截以防止崩溃: ${throwable.message}")
            // Same pattern, but only further ClassCastException matches are swallowed; a
            // background-service exception raised in this loop goes to defaultHandler.
            if (thread == android.os.Looper.getMainLooper().thread) {
                while (true) {
                    try { android.os.Looper.loop() } catch (e: Throwable) {
                        if (com.quadavel.driver.utils.BuglyManager.isLocationLibClassCastException(e)) {
                            com.quadavel.driver.utils.LogUtils.w("在主线程中再次拦截交通部SDK强转Activity异常: ${e.message}")
                            continue
                        }
                        defaultHandler?.uncaughtException(thread, e); break
                    }
                }
            }
            return
        }

        // If any of these five predicates is true, the throwable takes the shared handling below.
        val isComposeTransitionException = com.quadavel.driver.utils.BuglyManager.isSeekableTransitionNaNException(throwable) ||
                                            com.quadavel.driver.utils.BuglyManager.isNavigationTransitionException(throwable) ||
                                            isPermissionDeliveryException(throwable) ||
                                            isCameraPermissionException(throwable) ||
                                            com.quadavel.driver.utils.BuglyManager.isStateLossException(throwable)

        if (isComposeTransitionException) {
            // Labels are tested in a different order than the OR above, so a throwable matching
            // several predicates gets the state-loss label first. The else label holds by
            // elimination: at least one predicate is true here, so if the first four are false,
            // the SeekableTransition check must be true.
            val typeName = when {
                com.quadavel.driver.utils.BuglyManager.isStateLossException(throwable) -> "Fragment状态保存后操作 IllegalStateException"
                com.quadavel.driver.utils.BuglyManager.isNavigationTransitionException(throwable) -> "Compose导航过渡"
                isPermissionDeliveryException(throwable) -> "权限交付 IOException"
                isCameraPermissionException(throwable) -> "相机权限拒绝 SecurityException"
                else -> "Compose SeekableTransitionState NaN"
            }
            // State-loss cases log a warning with only the message; the others log an error with
            // the stack trace.
            if (com.quadavel.driver.utils.BuglyManager.isStateLossException(throwable)) {
                com.quadavel.driver.utils.LogUtils.w("检测到${typeName}异常，进行静默拦截以防止崩溃: ${throwable.message}")
            } else {
                com.quadavel.driver.utils.LogUtils.e("检测到${typeName}异常，进行拦截以防止崩溃", throwable)
            }
            // Only the two permission kinds are reported; state-loss, navigation and NaN cases are
            // only logged.
            if (isPermissionDeliveryException(throwable) || isCameraPermissionException(throwable)) {
                com.quadavel.driver.utils.BuglyManager.reportException(throwable, if (isPermissionDeliveryException(throwable)) "拦截到的权限交付异常 (Permission Delivery IOException)" else "拦截到的相机权限异常 (Camera Permission SecurityException)")
            }
            if (thread == android.os.Looper.getMainLooper().thread) {
                while (true) {
                    try { android.os.Looper.loop() } catch (e: Throwable) {
                        val isC = com.quadavel.driver.utils.BuglyManager.isSeekableTransitionNaNException(e) ||
                                   com.quadavel.driver.utils.BuglyManager.isNavigationTransitionException(e) ||
                                   isPermissionDeliveryException(e) ||
                                   isCameraPermissionException(e) ||
                                   com.quadavel.driver.utils.BuglyManager.isStateLossException(e)
                        if (isC) {
                            val cName = when {
                                com.quadavel.driver.utils.BuglyManager.isStateLossException(e) -> "Fragment状态保存后操作 IllegalStateException"
                                com.quadavel.driver.utils.BuglyManager.isNavigationTransitionException(e) -> "Compose导航过渡"
                                isPermissionDeliveryException(e) -> "权限交付 IOException"
                                isCameraPermissionException(e) -> "相机权限拒绝 SecurityException"
                                else -> "Compose SeekableTransitionState NaN"
                            }
                            if (com.quadavel.driver.utils.BuglyManager.isStateLossException(e)) {
                                com.quadavel.driver.utils.LogUtils.w("在主线程中再次拦截${cName}异常: ${e.message}")
                            } else {
                                com.quadavel.driver.utils.LogUtils.e("在主线程中再次拦截${cName}异常", e)
                            }
                            if (isPermissionDeliveryException(e) || isCameraPermissionException(e)) {
                                com.quadavel.driver.utils.BuglyManager.reportException(e, if (isPermissionDeliveryException(e)) "在主线程中再次拦截权限交付异常" else "在主线程中再次拦截相机权限异常")
                            }
                            continue
                        }
                        // An exception outside all five predicates goes to defaultHandler and ends
                        // the loop, and uncaughtException then returns.
                        defaultHandler?.uncaughtException(thread, e)
                        break
                    }
                }
            }
        } else {
            // With a null defaultHandler, an unmatched crash is neither logged nor rethrown here.
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }
}
