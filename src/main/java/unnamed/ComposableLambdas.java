/*
 * Holds five shared composable lambdas, created once when the class loads, each wrapping a
 * ComposableContent of a different kind from 3 to 7 under its own fixed key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
   public static final ComposableLambdas INSTANCE = new ComposableLambdas();
   /**
    * The false argument marks the instance as untracked. Each integer key must stay unique per
    * lambda so Compose can tell the five apart.
    */
   public static final ComposableLambda firstContent = ComposableLambdaKt.composableLambdaInstance(104333120, false, new ComposableContent(3));
   public static final ComposableLambda secondContent = ComposableLambdaKt.composableLambdaInstance(-1182542807, false, new ComposableContent(4));
   public static final ComposableLambda thirdContent = ComposableLambdaKt.composableLambdaInstance(1358886269, false, new ComposableContent(5));
   public static final ComposableLambda fourthContent = ComposableLambdaKt.composableLambdaInstance(-1282286348, false, new ComposableContent(6));
   public static final ComposableLambda fifthContent = ComposableLambdaKt.composableLambdaInstance(-2119081291, false, new ComposableContent(7));
}
