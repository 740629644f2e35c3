package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.pager.b
import androidx.compose.material3.carousel.a
import kotlin.jvm.internal.Ref

// Two-float callback that forwards to the carousel step (kind 0) or the pager step (any other kind)
class SnapOffsetFunction(
    val offset: Ref.FloatRef,
    val scope: LazyLayoutScrollScope,
    val kind: Int
) : Function2<Float, Float, Any?> {
    /**
     * kind is only compared with 0, so any other value, including negatives, reaches b; a third
     * mode needs its own branch.
     */
    override fun invoke(velocity: Float, maxOffset: Float): Any? {
        return when (kind) {
            0 -> a(offset, scope, velocity, maxOffset)
            else -> {
                b(offset, scope, velocity, maxOffset)
            }
        }
    }
}
