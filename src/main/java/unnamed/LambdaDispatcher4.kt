/*
 * Callable that passes target to LabelKt.b when mode is 0, and to RealWebSocket.c for every other
 * mode.
 */
package unnamed

import androidx.compose.material3.LabelKt
import okhttp3.internal.ws.RealWebSocket
import kotlin.jvm.internal.Ref

/**
 * 按 mode 将 target 分派给不同的处理函数。
 */
class LambdaDispatcher4(
  val target: Ref.ObjectRef<*>, val mode: Int) :() ->Any?{

  override fun invoke(): Any? {
    return when (mode) {
      0 -> LabelKt.b(target)
      else -> RealWebSocket.c(target)
    }
  }
}
