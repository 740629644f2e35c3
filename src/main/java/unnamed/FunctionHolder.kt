/*
 * Exposes EmitFunctionReference.instance, cast to a three-argument function over Any?.
 */
package unnamed

abstract class FunctionHolder {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val handler: Function3<Any?, Any?, Any?, Any?> =
            EmitFunctionReference.instance as Function3<Any?, Any?, Any?, Any?>
    }
}
