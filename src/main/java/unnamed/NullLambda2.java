/*
 * Stateless Function1 shared through instance; it ignores its argument and always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullLambda2 implements Function1 {
    public static final NullLambda2 instance = new NullLambda2();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        return null;
    }
}
