/*
 * Adapts three two-argument calls to one Function1. The selector picks which call gets the shared
 * ref plus the argument.
 */
package unnamed

import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavGraphNavigator
import kotlin.jvm.internal.Ref

/**
 * Runs one of several lambdas sharing the captured [ref]; [selector] picks which one.
 */
class ObjectRefDispatcher(@JvmField val ref: Ref.ObjectRef<Any?>, @JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val selector = this.selector
        val ref = this.ref
        // Selector 0 or 1 casts the argument to Placeable; any other value goes to the String
        // branch. A wrong argument type fails its cast with ClassCastException.
        return when (selector) {
            0 -> FlowLayoutKt.d(ref, o as Placeable)
            1 -> FlowLayoutKt.f(ref, o as Placeable)
            else -> NavGraphNavigator.c(ref, o as String)
        }
    }
}
