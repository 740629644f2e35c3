/*
 * Function0 that hands a captured serializer to RouteSerializerKt member e or b, chosen by
 * variant.
 */
package unnamed;

import androidx.navigation.serialization.RouteSerializerKt;

import kotlin.jvm.functions.Function0;

public final class RouteSerializerLambda
implements Function0 {
    // Selects which route serializer helper invoke() calls.
    public final int variant;
    public final CollectionType serializer;

    public RouteSerializerLambda(CollectionType serializer, int variant) {
        this.variant = variant;
        this.serializer = serializer;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return RouteSerializerKt.e(this.serializer);
            // Every variant other than 0 takes this branch.
            default:
                return RouteSerializerKt.b(this.serializer);
        }
    }
}
