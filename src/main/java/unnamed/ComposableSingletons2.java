/*
 * Holds one shared composable lambda, created once with a fixed key and tracking off, whose body
 * is LambdaInvoker kind 16.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons2 {
    public static final ComposableSingletons2 INSTANCE = new ComposableSingletons2();
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(1072321746, false, new LambdaInvoker(16));
}
