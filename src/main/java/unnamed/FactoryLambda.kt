/*
 * Wraps a DrawablePainterState as a no-argument factory that builds a new DrawableStateCallback on
 * each call.
 */
package unnamed

internal class FactoryLambda(
    private val painterState: DrawablePainterState
) : Function0<DrawableStateCallback> {
    override fun invoke(): DrawableStateCallback {
        return DrawableStateCallback(painterState)
    }
}
