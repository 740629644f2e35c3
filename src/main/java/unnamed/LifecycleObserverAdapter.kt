/*
 * Lifecycle observer that forwards each event, along with the owner and three captured values, to
 * one of four handlers. The integer kind picks the handler. Each captured value is cast to the
 * type that handler expects.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import com.quadavel.driver.ui.fragments.handleResumeEvent
import kotlin.jvm.internal.Ref

/**
 * LifecycleObserverAdapter — LifecycleEventObserver that passes each event, together with
 * three captured values, to the handler selected by [kind]:
 * 0. LifecycleEffectKt.j (start/stop effect)
 * 1. LifecycleEffectKt.r (resume/pause effect)
 * 2. handleResumeEvent (main bottom navigation fragment)
 * other. MenuHostHelper.a
 */
class LifecycleObserverAdapter(
    val third: Any,
    val first: Any,
    val kind: Int,
    val second: Any,
) : LifecycleEventObserver {

    /**
     * The casts are unchecked because the generic parameters of ObjectRef and Function1 are
     * erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // A value that does not match the chosen kind throws ClassCastException. Kinds 0 and 1
        // take the same argument shapes. Any kind other than 0, 1 or 2, negative ones included,
        // reaches the MenuHostHelper branch.
        when (kind) {
            // 1. LifecycleEffectKt start/stop handler
            0 -> LifecycleEffectKt.j(
                third as LifecycleStartStopEffectScope,
                first as Ref.ObjectRef<*>,
                second as Function1<*, *>,
                owner, event
            )
            // 2. LifecycleEffectKt resume/pause handler
            1 -> LifecycleEffectKt.r(
                third as LifecycleResumePauseEffectScope,
                first as Ref.ObjectRef<*>,
                second as Function1<*, *>,
                owner, event
            )
            // 3. MainBottomNavFragment handler
            2 -> handleResumeEvent(
                third as MutableState<*>,
                first as MutableState<*>,
                second as MutableState<*>,
                owner, event
            )
            // 4. MenuHostHelper handler
            else -> MenuHostHelper.a(
                third as MenuHostHelper,
                first as Lifecycle.State,
                second as MenuProvider,
                owner, event
            )
        }
    }
}
