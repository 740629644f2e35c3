/*
 * Forwards a regex MatchResult, with two shared IntRef bounds, to helper a for kind 0 or helper b
 * for other kinds.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

class RangeMatchFunction1(
    @JvmField val start: Ref.IntRef,
    @JvmField val end: Ref.IntRef,
    @JvmField val kind: Int
) : Function1<MatchResult, Any?> {
    override fun invoke(p1: MatchResult): Any? {
        return when (kind) {
            0 -> HandwritingGestureApi34.a(start, end, p1)
            else -> HandwritingGestureApi34.b(start, end, p1)
        }
    }
}
