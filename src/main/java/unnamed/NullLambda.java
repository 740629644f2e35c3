/*
 * Stateless Function1 that ignores its argument and returns null; instance is the shared copy.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullLambda implements Function1 {
    public static final NullLambda instance = new NullLambda();

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
