/*
 * Runs a one-time static setup when the companion object loads: it creates a StackFrameSource,
 * builds a marker stack frame and resolves two class names, and exposes only a constant depth of
 * 0.
 */
package unnamed

abstract class CoroutineDebugUtils {

    companion object {
        @JvmField
        val stackTraceDepth: Int = 0

        init {
            StackFrameSource()
            val exception: Throwable = Exception()
            val simpleName = CreationMarker::class.java.simpleName
            val element = exception.stackTrace[0]
            // The marker frame uses the class "_COROUTINE." plus CreationMarker's simple name and
            // the method "_", and it takes its file and line from the top frame of the new
            // exception.
            StackTraceElement("_COROUTINE.$simpleName", "_", element.fileName, element.lineNumber)
            // resolve internal class names, falling back to the defaults on failure
            val baseContinuationImplClassName = runCatching {
                Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
            }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
            val stacktraceRecoveryClassName = runCatching {
                // This lookup reads this class's own canonical name, so the fallback string is
                // used only if that read throws.
                CoroutineDebugUtils::class.java.canonicalName
            }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
        }
    }
}
