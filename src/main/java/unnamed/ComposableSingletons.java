/*
 * Holds one Compose lambda singleton created at class load.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
   public static final ComposableSingletons INSTANCE = new ComposableSingletons();
   /**
    * Built once as an untracked composable lambda around LambdaInvoker variant 15.
    */
   public static final ComposableLambda lambda_2 = ComposableLambdaKt.composableLambdaInstance(676706331, false, new LambdaInvoker(15));
}
