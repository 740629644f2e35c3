/*
 * A singleton wraps the Bugly crash-reporting SDK. init stores the application context, starts the
 * SDK, wraps the current default uncaught-exception handler in a CrashGuardHandler and sets the
 * channel, and only then marks itself initialized. reportException and setUserId both do nothing
 * until that flag is true, so init must run first. Before a caught exception is posted,
 * shouldIgnoreException walks the throwable and up to eight levels of its cause chain. Each level
 * is tested against network, JSON, OOM, lifecycle and platform patterns, several of them delegated
 * to public is...Exception helpers that walk their own chains, and any single match stops the
 * report with only a debug log.
 */
package com.quadavel.driver.utils

import android.content.Context

import com.google.gson.JsonParseException
import com.tencent.bugly.crashreport.CrashReport

import java.io.IOException
import java.net.ProtocolException
import java.net.SocketException
import java.util.concurrent.CancellationException

import org.json.JSONException

import unnamed.TaggedIOException
import unnamed.IoWrapperException
import unnamed.CrashGuardHandler
import unnamed.ComposeUtils

/**异常上报工具类 - 用于集成腾讯Bugly服务
 * @description 单例对象，提供Bugly的初始化、异常上报和用户ID设置功能
 */
object BuglyManager {
    
    /**
     * @description Bugly应用ID，从腾讯Bugly平台获取，用于在腾讯服务器上标识应用
     * @type String
     */
    private const val APP_ID = "YOUR_BUGLY_APP_ID"

    /**
     * Stays null until init runs. reportException passes it to putUserData when a custom message
     * comes with the exception.
     */
    private var appContext: Context? = null
    
    /**
     * @description 检查Bugly是否已经初始化
     * @type Boolean
     */
    var isInitialized = false
        /**
         * Only init sets this, and only after initCrashReport and setAppChannel have both returned
         * normally. A failed init leaves it false, so a later init call can try again.
         */
        private set
    
    /**
     * @description 获取渠道名称，用于区分不同的应用发布渠道（如官网、应用市场等）
     * @return String 渠道名称
     */
    fun getChannelName(): String {
        // Returns the same fixed string on every call. init both sends it to the SDK and prints it
        // in the success log.
        return "tencent"
    }
    
    /**
     * @description 初始化Bugly SDK
     * @param context 上下文
     * @return Unit 无返回值
     */
    fun init(context: Context) {
        // 防止重复初始化
        if (isInitialized) {
            // The guard checks only isInitialized. After one successful init, later calls just log
            // a warning and return, without touching the SDK or the handler.
            LogUtils.w("Bugly已经初始化过，跳过重复初始化")
            return
        }
        
        try {
            // 初始化Bugly，第三个参数为是否开启调试模式
            appContext = context.applicationContext
            CrashReport.initCrashReport(context.applicationContext, APP_ID, false)
            
            // 注册自定义异常处理器
            setupUncaughtExceptionHandler()
            
            // 设置app渠道号
            CrashReport.setAppChannel(context, getChannelName())
            
            // setupUncaughtExceptionHandler catches its own failures. A problem while registering
            // the handler therefore does not keep this flag from being set.
            isInitialized = true
            LogUtils.d("Bugly初始化成功，渠道: ${getChannelName()}, 调试模式: false")
        } catch (e: Exception) {
            // The error is logged and swallowed. The caller gets no exception and can detect the
            // failure only through isInitialized staying false.
            ComposeUtils.logError("Bugly初始化失败: ", e.message)
        }
    }
    
    /**
     * @description 设置自定义异常处理器，
     *               用 CrashGuardHandler 包装原有的全局未捕获异常处理器
     * @return Unit 无返回值
     */
    private fun setupUncaughtExceptionHandler() {
        try {
            // This is the handler installed at this moment, which can be null if none has been
            // set. It is passed as-is into the new CrashGuardHandler.
            val originalHandler = Thread.getDefaultUncaughtExceptionHandler()
            
            // 防止重复包装：如果当前处理器已经是我们自定义的，跳过
            if (originalHandler?.javaClass?.name?.contains("DeadSystemExceptionHandler") == true) {
                return
            }
            
            // 将原有处理器传入CrashGuardHandler
            val customHandler = CrashGuardHandler(originalHandler)
            // This replaces the process-wide default, so it applies to every thread that has no
            // handler of its own.
            Thread.setDefaultUncaughtExceptionHandler(customHandler)
            
            LogUtils.d("自定义异常处理器(DeadSystemExceptionHandler)注册成功")
        } catch (e: Exception) {
            // A failure here is only logged. init goes on to set the channel and mark itself
            // initialized.
            ComposeUtils.logError("注册自定义异常处理器失败: ", e.message)
        }
    }
    
    /**
     * @description 判断异常是否应该被忽略（静默处理）。
     *               遍历异常及其 cause 链，按异常类型、类名、堆栈和消息内容匹配已知的
     *               环境性/系统性异常
     * @param throwable 异常对象
     * @return Boolean true表示应该忽略，false表示应该上报
     */
    private fun shouldIgnoreException(throwable: Throwable): Boolean {
        // 检查异常本身和所有 cause 链（最多遍历 8 层，防止无限循环）
        var current: Throwable? = throwable
        // Levels are counted from 0, so at most levels 0 through 7 are examined. In a chain of ten
        // nested causes, a match at the ninth or tenth level is never seen, and the exception is
        // reported.
        var depth = 0
        val maxDepth = 8

        while (current != null && depth < maxDepth) {
            // This is the fully qualified runtime name. The exact and substring tests below use it
            // to match classes such as the zxing and android.system ones by name alone, without
            // referencing those types.
            val cls = current::class.java.name
            val msg = current.message
            // Evaluated once per level. Only the three OOM helpers in step 2.5 depend on it.
            val isOomError = current is OutOfMemoryError

            // 1. locationlib/hdgq 类冲突引起的 ClassCastException
            if (isLocationLibClassCastException(current)) {
                // The helper also accepts a message match on any throwable type. For example, a
                // plain RuntimeException saying "com.x.App cannot be cast to android.app.Activity"
                // is ignored here.
                return true
            }

            // 1.7 业务异常：下载失败、解压失败、替换缓存失败
            if (current is TaggedIOException ||
                (msg != null && (msg == "下载失败" || msg == "解压失败" || msg == "替换缓存失败" ||
                 msg.contains("下载失败") || msg.contains("解压失败") || msg.contains("替换缓存失败")))
            ) {
                // Either the TaggedIOException type or a message containing one of the three
                // business phrases is enough. Because contains already covers equality, a message
                // like "下载失败: 404" also matches.
                return true
            }
            // 1.8 H5UpdateManager 环境性异常：堆栈包含 H5UpdateManager 的 IO 异常
            if (isH5UpdateEnvironmentalException(current)) {
                // Only an IOException whose own stack trace has a frame from a class whose name
                // contains H5UpdateManager qualifies. The cause walk gives each nested IOException
                // its own chance.
                return true
            }
            // 1.9 IoWrapperException 直接忽略
            if (current is IoWrapperException) {
                return true
            }

            // 2. Socket/网络异常（按消息过滤，忽略大小写）
            if (current is IOException || current is java.lang.Exception) {
                // Every IOException is also a java.lang.Exception, so this gate admits any
                // Exception but no Error, and the message patterns decide. A null message means no
                // match at this step.
                if (msg != null) {
                    // All tests are case-insensitive substrings. "timeout" catches
                    // "SocketTimeoutException: timeout", and "end of stream" already covers
                    // "unexpected end of stream". An IllegalArgumentException with message "Read
                    // timed out" is ignored here too. The Kotlin literal "\\n not found" is a
                    // backslash followed by n, not a newline.
                    val isIoException = msg.contains("canceled", ignoreCase = true) ||
                        msg.contains("socket closed", ignoreCase = true) ||
                        msg.contains("socket is closed", ignoreCase = true) ||
                        msg.contains("unexpected end of stream", ignoreCase = true) ||
                        msg.contains("end of stream", ignoreCase = true) ||
                        msg.contains("\\n not found", ignoreCase = true) ||
                        msg.contains("not found: limit=", ignoreCase = true) ||
                        msg.contains("Software caused connection abort", ignoreCase = true) ||
                        msg.contains("connection abort", ignoreCase = true) ||
                        msg.contains("Connection reset", ignoreCase = true) ||
                        msg.contains("broken pipe", ignoreCase = true) ||
                        msg.contains("stream was reset", ignoreCase = true) ||
                        msg.contains("timed out", ignoreCase = true) ||
                        msg.contains("time out", ignoreCase = true) ||
                        msg.contains("timeout", ignoreCase = true) ||
                        msg.contains("timedout", ignoreCase = true) ||
                        msg.contains("ECONNABORTED", ignoreCase = true) ||
                        msg.contains("ECONNREFUSED", ignoreCase = true) ||
                        msg.contains("ECONNRESET", ignoreCase = true) ||
                        msg.contains("ENETUNREACH", ignoreCase = true) ||
                        msg.contains("EHOSTUNREACH", ignoreCase = true) ||
                        msg.contains("isConnected failed", ignoreCase = true)
                    if (isIoException) {
                        return true
                    }
                }
            }

            // 2.5 OOM: bouncycastle / locationlib 相关的 OOM
            if (isOomError) {
                // This helper inspects only current's own stack, not its causes. Its thread test
                // uses the thread that calls reportException, which need not be the thread that
                // threw.
                if (isLocationLibBouncyCastleOOM(current)) {
                    return true
                }

                // 2.5.1 OOM: GnssStatus 相关的内存溢出
                if (isGnssStatusOomException(current)) {
                    // This needs an OutOfMemoryError somewhere from current downward whose stack
                    // has a frame from a GnssStatus or IGnssStatusListener class.
                    return true
                }

                // 2.5.2 OOM: Parcel 序列化/Binder 传输时内存分配失败（binder 线程上的 OOM 一律忽略）
                if (isParcelOomException(current)) {
                    // When the calling thread's name contains "binder", any OutOfMemoryError at
                    // this level is ignored, whatever its stack. On other threads, a matching
                    // class-and-method frame is required.
                    return true
                }

            }

            // 2.6 Finalizer 超时异常
            if (isFinalizerTimeoutException(current)) {
                // This matches only a TimeoutException, found from current down its chain, with a
                // finalize/timed out message or a frame from a daemon class.
                return true
            }

            // 2.7 FileNotFoundException / SecurityException：content URI 或 ContentResolver 相关
            if (current is java.io.FileNotFoundException || current is SecurityException) {
                val isNotCompleteUri = (current is java.io.FileNotFoundException &&
                    (msg?.contains("No content provider") == true ||
                     msg?.contains("File not found for uri") == true ||
                     msg?.contains("content://") == true)) ||
                    (current is SecurityException &&
                    (msg?.contains("content://") == true ||
                     msg?.contains("Permission Denial") == true))

                // 调用栈若包含 ContentResolver/ContentProvider/DatabaseUtils，即便消息中无 URI 也过滤
                val seemsContentResolverMisuse = try {
                    // Any frame whose class name contains one of the three words counts. If
                    // reading the stack trace throws, that is treated as no match.
                    current.stackTrace.any {
                        it.className.contains("ContentResolver") ||
                        it.className.contains("ContentProvider") ||
                        it.className.contains("DatabaseUtils")
                    }
                } catch (_: Exception) { false }
                    
                // Either the message test or the stack test alone is enough to ignore the
                // exception.
                if (isNotCompleteUri || seemsContentResolverMisuse) {
                    return true
                }
            }
            
            // 3. 取消异常
            if (current is CancellationException || current.javaClass.name.contains("CancellationException")) {
                // The type check also accepts subclasses. The name check accepts any other class
                // whose qualified name contains "CancellationException".
                return true
            }
            
            // 4. 二维码解析相关的错误
            if (cls == "com.google.zxing.NotFoundException" ||
                cls == "com.google.zxing.ChecksumException" ||
                cls == "com.google.zxing.FormatException") {
                // These are exact name comparisons, so subclasses of these three zxing exceptions
                // are not matched here.
                return true
            }
            
            // 5. DeadSystemException
            if (cls == "android.os.DeadSystemException") {
                // This is an exact name match, made without referencing the type.
                return true
            }

            // 5.5 后台服务启动限制异常
            if (isBackgroundServiceStartException(current)) {
                // The helper accepts any throwable type whose class name or message shows a
                // service start being refused, anywhere in its chain.
                return true
            }

            // 5.6 JSON 解析异常：栈中含 JsonReader/fillBuffer，或消息含空体/路径/连接中断等特征时过滤
            val isJsonRelated = 
                (current is JsonParseException ||
                 current is IllegalStateException ||
                 cls == "com.google.gson.JsonSyntaxException" ||
                 cls == "com.google.gson.JsonParseException" ||
                 cls == "com.google.gson.JsonIOException" ||
                 cls == "com.google.gson.stream.MalformedJsonException" ||
                 cls == "java.lang.IllegalStateException" ||
                 cls.contains("JsonSyntaxException") ||
                 cls.contains("JsonParseException") ||
                 cls.contains("JsonIOException") ||
                 cls.contains("MalformedJsonException") ||
                 cls.contains("IllegalStateException"))
            
            // This is computed at every level but read only when isJsonRelated is true. Every
            // IllegalStateException counts as JSON-related, so such an exception thrown from any
            // method named fillBuffer is ignored.
            val hasJsonStack = try {
                current.stackTrace.any {
                    it.className.contains("JsonReader") ||
                    it.methodName == "fillBuffer"
                }
            } catch (_: Exception) { false }
            
            // There are two routes. A JsonReader or fillBuffer frame alone is enough, and
            // otherwise the message decides.
            if (isJsonRelated) {
                if (hasJsonStack) {
                    return true
                }
                // 栈不含 JsonReader 时按消息判断
                if (msg != null &&
                    (msg.contains("line 1 column 1") ||
                     msg.contains("path $ ") ||
                     msg.trim().endsWith("path $") ||
                     msg.contains("Software caused connection abort", ignoreCase = true) ||
                     msg.contains("connection abort", ignoreCase = true) ||
                     msg.contains("SocketException", ignoreCase = true) ||
                     msg.contains("SocketTimeoutException", ignoreCase = true) ||
                     msg.contains("socket closed", ignoreCase = true) ||
                     msg.contains("socket is closed", ignoreCase = true) ||
                     msg.contains("timed out", ignoreCase = true) ||
                     msg.contains("timeout", ignoreCase = true) ||
                     msg.contains("ProtocolException", ignoreCase = true) ||
                     msg.contains("unexpected end of stream", ignoreCase = true) ||
                     msg.contains("Connection reset", ignoreCase = true) ||
                     msg.contains("broken pipe", ignoreCase = true) ||
                     msg.contains("stream was reset", ignoreCase = true) ||
                     msg.contains("EOFException", ignoreCase = true))
                ) {
                    return true
                }
            }

            // 6.5 DNS/连接/超时/SSL 等网络异常（按类型、类名和消息匹配）
            if (current is java.net.UnknownHostException ||
                cls.contains("UnknownHostException") ||
                cls == "android.system.GaiException" ||
                cls.contains("GaiException") ||
                cls == "android.system.ErrnoException" ||
                cls.contains("ErrnoException") ||
                current is java.net.SocketTimeoutException ||
                current is java.util.concurrent.TimeoutException ||
                cls.contains("SocketTimeoutException") ||
                cls.contains("TimeoutException") ||
                current is java.net.ConnectException ||
                cls.contains("ConnectException") ||
                current is SocketException ||
                cls.contains("SocketException") ||
                current is javax.net.ssl.SSLException ||
                cls.contains("SSLException") ||
                current is ProtocolException ||
                cls.contains("ProtocolException") ||
                current is java.net.NoRouteToHostException ||
                current is java.net.PortUnreachableException ||
                current is java.io.EOFException ||
                cls.contains("EOFException") ||
                (msg != null && (
                    msg.contains("connect failed", ignoreCase = true) ||
                    msg.contains("EINVAL", ignoreCase = true) ||
                    msg.contains("ECONNABORTED", ignoreCase = true) ||
                    msg.contains("ECONNREFUSED", ignoreCase = true) ||
                    msg.contains("ECONNRESET", ignoreCase = true) ||
                    msg.contains("ENETUNREACH", ignoreCase = true) ||
                    msg.contains("EHOSTUNREACH", ignoreCase = true) ||
                    msg.contains("isConnected failed", ignoreCase = true) ||
                    msg.contains("No address associated with hostname", ignoreCase = true) ||
                    msg.contains("android_getaddrinfo failed", ignoreCase = true) ||
                    msg.contains("Unable to resolve host", ignoreCase = true) ||
                    (msg.contains("Software caused connection abort", ignoreCase = true) ||
                     msg.contains("connection abort", ignoreCase = true) ||
                     msg.contains("Connection reset", ignoreCase = true) ||
                     msg.contains("broken pipe", ignoreCase = true) ||
                     msg.contains("stream was reset", ignoreCase = true) ||
                     msg.contains("socket closed", ignoreCase = true) ||
                     msg.contains("socket is closed", ignoreCase = true) ||
                     msg.contains("timed out", ignoreCase = true) ||
                     msg.contains("time out", ignoreCase = true) ||
                     msg.contains("timeout", ignoreCase = true) ||
                     msg.contains("timedout", ignoreCase = true)) ||
                    (msg.contains("net::ERR_", ignoreCase = true) ||
                     msg.contains("ERR_SOCKET_", ignoreCase = true) ||
                     msg.contains("ERR_SSL_", ignoreCase = true) ||
                     msg.contains("ERR_NETWORK_", ignoreCase = true) ||
                     msg.contains("ERR_EMPTY_RESPONSE", ignoreCase = true) ||
                     msg.contains("ERR_CONNECTION_", ignoreCase = true) ||
                     msg.contains("ERR_NAME_NOT_RESOLVED", ignoreCase = true) ||
                     msg.contains("ERR_INTERNET_DISCONNECTED", ignoreCase = true) ||
                     msg.contains("ERR_TIMED_OUT", ignoreCase = true) ||
                     msg.contains("ERR_ADDRESS_UNREACHABLE", ignoreCase = true)) ||
                    (msg.contains("网页加载错误", ignoreCase = true) ||
                     msg.contains("onReceivedError", ignoreCase = true))
                ))
            ) {
                // The type and name checks accept subclasses or any class name with the word.
                // cls.contains("TimeoutException") covers both SocketTimeoutException and
                // java.util.concurrent.TimeoutException. The message list applies to every
                // throwable type, Errors included, so any message containing "EINVAL", "net::ERR_"
                // or "onReceivedError" is ignored here even though step 2 lacks those words.
                return true
            }
            
            // 8. org.json 解析相关错误
            if (current is JSONException ||
                cls == "org.json.JSONException" ||
                (msg != null && msg.contains("cannot be converted to JSONObject"))) {
                // The message test matches any type. For example, "Value <html> of type
                // java.lang.String cannot be converted to JSONObject" is ignored even if it is not
                // wrapped in a JSONException.
                return true
            }

            // 11. Seekable 动画过渡 NaN 异常
            //     java.lang.IllegalArgumentException: Cannot round NaN value
            if (isSeekableTransitionNaNException(current)) {
                // The helper requires an IllegalArgumentException or IllegalStateException from
                // current downward, with NaN wording or a seek-transition frame.
                return true
            }
            
            // 12. Navigation 过渡异常
            if (isNavigationTransitionException(current)) {
                // The helper stops as soon as a state-loss exception is at or below the current
                // level. Those cases fall through to step 13.
                return true
            }

            // 13. Fragment 状态丢失异常
            //     java.lang.IllegalStateException: Can not perform this action after onSaveInstanceState
            if (isStateLossException(current)) {
                // The helper can match a message containing "onSaveInstanceState" on any throwable
                // type, not only IllegalStateException.
                return true
            }
            
            // 检查 cause 链
            current = current.cause
            // Each helper above restarts its own walk from the new level. The work repeats, but
            // the true or false result is the same.
            depth++
        }
        
        // Reached when no examined level matched, or when the chain is longer than eight levels.
        // reportException then posts the exception.
        return false
    }

    /**
     * 检测 Seekable 动画过渡时的 NaN 异常
     * java.lang.IllegalArgumentException: Cannot round NaN value
     * <p>
     * 双层判定：
     * <ol>
     *   <li>异常类型必须为 IllegalArgumentException 或 IllegalStateException</li>
     *   <li>msg 包含 NaN 相关关键字，或栈包含 SeekableTransitionState/seekToFraction 或 roundTo</li>
     * </ol>
     */
    fun isSeekableTransitionNaNException(throwable: Throwable?): Boolean {
        var current: Throwable? = throwable
        var depth = 0
        val maxDepth = 8

        while (current != null && depth < maxDepth) {
            val msg = current.message
            // These message tests are case-sensitive. "Got NaN" matches but "got nan" does not,
            // and "fraction" and "NaN" must both appear.
            val isNaNMessage = msg != null && (
                msg.contains("Cannot round NaN value") ||
                msg.contains("Got NaN") ||
                (msg.contains("fraction") && msg.contains("NaN"))
            )
            // A seekToFraction method matches in any class. A roundTo method counts only when its
            // class name contains androidx.compose.animation.core.
            val hasSeekableStack = try {
                current.stackTrace.any {
                    it.className.contains("SeekableTransitionState") ||
                    it.methodName.contains("seekToFraction") ||
                    // roundTo 须来自 androidx.compose.animation.core
                    (it.className.contains("androidx.compose.animation.core") &&
                     it.methodName.contains("roundTo"))
                }
            } catch (_: Exception) { false }

            val isIllegalArg = current is IllegalArgumentException || current is IllegalStateException
            // The type gate comes first. An IllegalStateException saying "Got NaN" returns true,
            // while an ArithmeticException with the same message does not.
            if (isIllegalArg && (isNaNMessage || hasSeekableStack)) {
                return true
            }
            current = current.cause
            depth++
        }
        return false
    }

    /**
     * 检测 Navigation 过渡异常：IllegalStateException，且消息含导航转场关键字，
     * 或栈来自 androidx.navigation / ComposeNavigator / prepareForTransition
     */
    fun isNavigationTransitionException(throwable: Throwable?): Boolean {
        // The walk condition calls isStateLossException on the current level, and that call scans
        // from there down. Example: an IllegalStateException from androidx.navigation whose cause
        // says "after onSaveInstanceState" makes that call true before any check, so this helper
        // returns false. In shouldIgnoreException, step 13 then matches it instead.
        var current: Throwable? = throwable
        var depth = 0
        val maxDepth = 8

        // 遇到 Fragment 状态丢失异常时停止检查，交由 isStateLossException 判定
        while (current != null && depth < maxDepth && !isStateLossException(current)) {
            val msg = current.message
            // Both phrases are case-sensitive substrings.
            val hasNavigationError = msg != null && (
                msg.contains("Cannot transition entry that is not in the back stack") ||
                msg.contains("State must be at least")
            )
            val isFromNavigation = try {
                current.stackTrace.any {
                    it.className.contains("androidx.navigation") ||
                    it.className.contains("ComposeNavigator") ||
                    it.methodName.contains("prepareForTransition")
                }
            } catch (_: Exception) { false }

            // Only IllegalStateException and its subclasses qualify. Navigation wording on another
            // type does not match.
            if (current is java.lang.IllegalStateException && (hasNavigationError || isFromNavigation)) {
                return true
            }
            current = current.cause
            depth++
        }
        return false
    }

    /**
     * 检测 Parcel OOM（android.os.Parcel 序列化/反序列化、Binder 传输时内存不足）
     * java.lang.OutOfMemoryError: ... at android.os.Parcel / Binder / Message
     * java.lang.OutOfMemoryError: ... at java.lang.AbstractStringBuilder / StringBuilder / Arrays
     * <p>
     * binder 线程上的 OOM 一律命中；其他线程须栈中含上述相关帧
     */
    fun isParcelOomException(throwable: Throwable?): Boolean {
        // The name is read once, from the thread calling this method. For example, "Binder:1234_5"
        // contains "binder" when case is ignored.
        val isBinderThread = try {
            Thread.currentThread().name.contains("binder", ignoreCase = true)
        } catch (_: Exception) { false }

        var current: Throwable? = throwable
        var depth = 0
        val maxDepth = 8

        while (current != null && depth < maxDepth) {
            // binder 线程上的 OOM 直接命中
            if (current is java.lang.OutOfMemoryError && isBinderThread) {
                return true
            }
            if (current is java.lang.OutOfMemoryError) {
                // The class substring and the method substring must hold in the same frame.
                // java.util.Arrays.copyOf and StringBuilder.append both match, so OOMs raised
                // while growing arrays or strings are accepted on any thread.
                val isFromParcel = try {
                    current.stackTrace.any {
                        val cls = it.className
                        val mtd = it.methodName
                        (cls.contains("android.os.Parcel") ||
                         cls.contains("android.os.Message") ||
                         cls.contains("android.os.ThreadLocalWorkSource") ||
                         cls.contains("android.os.Binder") ||
                         cls.contains("AbstractStringBuilder") ||
                         cls.contains("StringBuilder") ||
                         cls.contains("Arrays")) &&
                        (mtd.contains("read") ||
                         mtd.contains("create") ||
                         mtd.contains("Parcel") ||
                         mtd.contains("setUid") ||
                         mtd.contains("execTransact") ||
                         mtd.contains("transact") ||
                         mtd.contains("toString") ||
                         mtd.contains("obtain") ||
                         mtd.contains("write") ||
                         mtd.contains("append") ||
                         mtd.contains("ensureCapacity") ||
                         mtd.contains("copyOf"))
                    }
                } catch (_: Exception) { false }

                if (isFromParcel) {
                    return true
                }
            }
            current = current.cause
            depth++
        }
        return false
    }

    /**
     * 检测 GnssStatus OOM（栈中含 GnssStatus / IGnssStatusListener 的内存溢出）
     */
    fun isGnssStatusOomException(throwable: Throwable?): Boolean {
        var current: Throwable? = throwable
        var depth = 0
        val maxDepth = 8

        while (current != null && depth < maxDepth) {
            if (current is java.lang.OutOfMemoryError) {
                // Only the class name is tested; the method names of GnssStatus frames are not
                // checked.
                val isFromGnss = try {
                    current.stackTrace.any {
                        it.className.contains("GnssStatus") ||
                        it.className.contains("IGnssStatusListener")
                    }
                } catch (_: Exception) { false }

                if (isFromGnss) {
                    return true
                }
            }
            current = current.cause
            depth++
        }
        return false
    }

    /**
     * 检测 locationlib/hdgq 类冲突引起的 ClassCastException
     * 消息含 "cannot be cast to android.app.Activity" 等，或栈中含 hdgq/locationlib/LocationOpenApi
     */
    fun isLocationLibClassCastException(throwable: Throwable?): Boolean {
        var current: Throwable? = throwable
        var depth = 0
        val maxDepth = 8

        while (current != null && depth < maxDepth) {
            val msg = current.message

            // This message route runs for every throwable type. Any message with both "cannot be
            // cast" and "Activity" matches, which includes the first phrase.
            if (msg != null && (
                msg.contains("cannot be cast to android.app.Activity") ||
                (msg.contains("cannot be cast") && msg.contains("Activity")) ||
                (msg.contains("LocationOpenApi") && msg.contains("ClassCastException"))
            )) {
                return true
            }

            // The stack route needs a ClassCastException with a frame from a class whose name
            // contains hdgq, locationlib or LocationOpenApi.
            if (current is java.lang.ClassCastException) {
                val hasLocationLib = try {
                    current.stackTrace.any {
                        val cls = it.className
                        cls.contains("hdgq") ||
                        cls.contains("locationlib") ||
                        cls.contains("LocationOpenApi")
                    }
                } catch (_: Exception) { false }

                if (hasLocationLib) {
                    return true
                }
            }
            current = current.cause
            depth++
        }
        return false
    }

    /**
     * 检测 bouncycastle/locationlib 相关的 OOM
     * 栈中同时含 bouncycastle(BigInteger) 与 locationlib(hdgq) 帧时命中；
     * 仅含 bouncycastle 帧时，非主线程上的 OOM 命中
     */
    fun isLocationLibBouncyCastleOOM(throwable: Throwable?): Boolean {
        // Only the given throwable is examined, with no cause walk. A non-OOM argument, or null,
        // returns false at once.
        if (throwable is java.lang.OutOfMemoryError) {
            try {
                var hasBouncyCastle = false
                var hasLocationLib = false
                
                val stack = throwable.stackTrace
                for (frame in stack) {
                    val cls = frame.className
                    // Any class name containing "BigInteger" counts, so java.math.BigInteger
                    // frames set the same flag as bouncycastle ones.
                    if (cls.contains("bouncycastle") || cls.contains("BigInteger")) {
                        hasBouncyCastle = true
                    }
                    if (cls.contains("locationlib") || cls.contains("hdgq")) {
                        hasLocationLib = true
                    }
                }
                
                // A stack with both kinds of frames matches regardless of the thread.
                if (hasBouncyCastle && hasLocationLib) {
                    return true
                }
                
                if (!hasBouncyCastle) {
                    return false
                }

                val tName = Thread.currentThread().name
                // A thread name containing "main" anywhere counts as the main thread and blocks a
                // match made on bouncycastle frames alone.
                if (tName == "main" || tName.contains("main")) {
                    return false
                }
                
                // Example: an OOM with a BigInteger frame and no locationlib frame, seen on
                // "pool-1-thread-2", returns true. The same OOM seen on "main" returns false.
                return true
            } catch (_: Exception) { }
        }
        return false
    }

    /**
     * 检测 H5UpdateManager 环境性异常：栈帧包含 H5UpdateManager 的 IOException
     */
    private fun isH5UpdateEnvironmentalException(throwable: Throwable): Boolean {
        // Non-IOExceptions return false without reading the stack. A failure while reading the
        // stack also ends in false.
        if (throwable is IOException) {
            try {
                val stack = throwable.stackTrace
                for (frame in stack) {
                    val cls = frame.className
                    if (cls.contains("H5UpdateManager")) {
                        return true
                    }
                }
            } catch (_: Exception) { /* ignore */ }
        }
        return false
    }

    /**
     * 检测 Fragment 状态丢失异常（onSaveInstanceState 后执行 Fragment 事务）
     * java.lang.IllegalStateException: Can not perform this action after onSaveInstanceState
     */
    fun isStateLossException(throwable: Throwable?): Boolean {
        var current: Throwable? = throwable
        var depth = 0
        val maxDepth = 8

        while (current != null && depth < maxDepth) {
            val name = current.javaClass.name
            val msg = current.message
            // Matching ignores case, and the bare "onSaveInstanceState" test already covers the
            // two longer phrases that contain it.
            val isStateSaved = msg != null && (
                msg.contains("Can not perform this action after onSaveInstanceState", ignoreCase = true) ||
                msg.contains("Cannot perform this action after onSaveInstanceState", ignoreCase = true) ||
                msg.contains("Can not perform this action with toOrigin", ignoreCase = true) ||
                msg.contains("after onSaveInstanceState", ignoreCase = true) ||
                msg.contains("onSaveInstanceState", ignoreCase = true) ||
                msg.contains("isStateSaved", ignoreCase = true) ||
                msg.contains("Fragment状态保存后操作", ignoreCase = true)
            )

            // The four method names match in any class. The FragmentManager branch adds substring
            // matches, such as execPendingActions, limited to that class.
            val hasStateLossInStack = try {
                current.stackTrace.any {
                    it.methodName == "checkStateLoss" ||
                    it.methodName == "popBackStackImmediate" ||
                    it.methodName == "popBackStack" ||
                    it.methodName == "ensureExecReady" ||
                    (it.className.contains("FragmentManager") &&
                     (it.methodName.contains("checkStateLoss") ||
                      it.methodName.contains("execPendingActions") ||
                      it.methodName.contains("popBackStack") ||
                      it.methodName.contains("enqueueAction")))
                }
            } catch (_: Exception) { false }

            // A message match satisfies both sides, whatever the type. An IllegalStateException
            // with no such message still matches through a frame like popBackStack. An
            // IllegalArgumentException with neither returns false.
            if ((current is java.lang.IllegalStateException || name.contains("IllegalStateException") || isStateSaved) &&
                (isStateSaved || hasStateLossInStack)) {
                return true
            }
            current = current.cause
            depth++
        }
        return false
    }

    /**
     * @description 检测后台服务启动限制异常（按异常类名和消息匹配）
     * @param throwable 异常对象
     * @return Boolean true 表示是后台服务启动限制异常
     */
    fun isBackgroundServiceStartException(throwable: Throwable?): Boolean {
        var current: Throwable? = throwable
        var depth = 0
        val maxDepth = 8

        while (current != null && depth < maxDepth) {
            val name = current.javaClass.name
            val msg = current.message

            // The match is a substring of the runtime class name, so subclasses count only if
            // their own names contain these words.
            val isResultAnalyzerError = name.contains("BackgroundServiceStartNotAllowedException") ||
                name.contains("ForegroundServiceStartNotAllowedException")
            // This runs on any type, ignoring case. The shorter "Not allowed to start" already
            // covers "Not allowed to start service".
            val hasServiceStartMessage = msg != null && (
                msg.contains("Not allowed to start service", ignoreCase = true) ||
                msg.contains("Not allowed to start", ignoreCase = true) ||
                msg.contains("app is in background", ignoreCase = true) ||
                msg.contains("app is in bg", ignoreCase = true) ||
                msg.contains("is not allowed to start service", ignoreCase = true) ||
                msg.contains("BackgroundServiceStartNotAllowedException", ignoreCase = true) ||
                msg.contains("ForegroundServiceStartNotAllowedException", ignoreCase = true) ||
                msg.contains("cannot start service", ignoreCase = true) ||
                msg.contains("unable to start service", ignoreCase = true) ||
                msg.contains("Background execution not allowed", ignoreCase = true) ||
                msg.contains("Background start not allowed", ignoreCase = true) ||
                msg.contains("did not then call startForeground", ignoreCase = true)
            )

            // A name match or a message match at any of the first eight levels is enough.
            if (isResultAnalyzerError || hasServiceStartMessage) {
                return true
            }
            current = current.cause
            depth++
        }
        return false
    }

    /**
     * @description Finalizer 超时异常
     * java.util.concurrent.TimeoutException: A finalizer timed out
     * 消息含 finalize/timed out，或栈中含 FinalizerWatchdogDaemon/FinalizerDaemon/Daemons
     * @param throwable 异常对象
     * @return Boolean true 表示是 Finalizer 超时异常
     */
    fun isFinalizerTimeoutException(throwable: Throwable?): Boolean {
        var current: Throwable? = throwable
        var depth = 0
        val maxDepth = 8

        while (current != null && depth < maxDepth) {
            // Only TimeoutException and its subclasses are examined. Other types move straight on
            // to their cause.
            if (current is java.util.concurrent.TimeoutException) {
                // Both words must appear and the match is case-sensitive. For example,
                // "com.x.Foo.finalize() timed out after 10 seconds" matches.
                val isFinalizer = current.message?.contains("finalize") == true &&
                    current.message?.contains("timed out") == true
                val isFromDaemon = try {
                    current.stackTrace.any {
                        // The "Daemons" substring also matches class names that merely contain
                        // that word.
                        it.className.contains("FinalizerWatchdogDaemon") ||
                        it.className.contains("FinalizerDaemon") ||
                        it.className.contains("Daemons")
                    }
                } catch (_: Exception) { false }

                if (isFinalizer || isFromDaemon) {
                    return true
                }
            }
            current = current.cause
            depth++
        }
        return false
    }

    /**
     * @description 手动上报异常到Bugly，可附带自定义 message 上下文
     * @param throwable 捕获的异常对象
     * @param message 自定义错误信息
     * @return Unit 无返回值
     */
    fun reportException(throwable: Throwable, message: String? = null) {
        // 检查Bugly是否已初始化
        if (!isInitialized) {
            // Without the init guard there would be no appContext for putUserData, and the SDK
            // would not be started.
            LogUtils.w("Bugly未初始化，无法上报异常")
            return
        }
        
        // 智能过滤：跳过不应上报给 Bugly 的静默异常
        if (shouldIgnoreException(throwable)) {
            // Filtering happens before the try block. A suppressed exception leaves only this
            // debug line and never reaches the SDK.
            LogUtils.d("异常被过滤，无需上报至 Bugly: ${throwable.javaClass.simpleName} - ${throwable.message}")
            return
        }
        
        try {
            // With a message, it is stored under the fixed key "custom_message" and the exception
            // is posted with the current thread. With a null message, the single-argument post is
            // used and no user data is written.
            message?.let {
                // 添加自定义错误信息
                CrashReport.putUserData(appContext, "custom_message", it)
                CrashReport.postCatchedException(throwable, Thread.currentThread())
            } ?: CrashReport.postCatchedException(throwable)
            
            LogUtils.d("异常已上报: ${throwable.message}")
        } catch (e: Throwable) {
            // Throwable is caught here, not just Exception, so even an Error from the SDK call is
            // logged and not rethrown to the caller.
            ComposeUtils.logError("上报异常失败: ", e.message)
        }
    }
    
    /**
     * @description 设置用户ID，用于在Bugly控制台标识是哪个用户发生的崩溃
     * @param userId 用户ID
     * @return Unit 无返回值
     */
    fun setUserId(userId: String) {
        // The same guard as reportException. Before init, the ID is dropped with a warning and
        // never stored for later.
        if (!isInitialized) {
            LogUtils.w("Bugly未初始化，无法设置用户ID")
            return
        }
        
        try {
            // userId is passed unchanged. An empty string is sent to the SDK as given.
            CrashReport.setUserId(userId)
            LogUtils.d("用户ID已设置: $userId")
        } catch (e: Exception) {
            ComposeUtils.logError("设置用户ID失败: ", e.message)
        }
    }
}
