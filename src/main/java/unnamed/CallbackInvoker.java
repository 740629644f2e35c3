/*
 * Zero-argument callback whose selector chooses between two actions. Selectors 0, 1 and 2 each
 * pass the stored String to a stored Function1 and return Unit. Any other value asks a CacheDao's
 * factory for a serializer of the stored KClass and wraps it in a SerializerHolder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class CallbackInvoker implements Function0 {
    public final int selector;
    public final Object obj;
    public final Object param;

    public CallbackInvoker(int selector, Object p2, Object p3) {
        this.selector = selector;
        this.obj = p2;
        this.param = p3;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        if ((selector) != 0) {
            if ((selector) != 1) {
                if ((selector) != 2) {
                    // The factory field is cast to Function1 at call time, so a factory of another
                    // type fails here with ClassCastException.
                    return new SerializerHolder((Serializer) ((Function1) ((CacheDao) this.obj).factory).invoke((KClass) this.param));
                } else {
                    ((Function1) this.obj).invoke((String) this.param);
                    unit = Unit.INSTANCE;
                }
            } else {
                ((Function1) this.obj).invoke((String) this.param);
                unit = Unit.INSTANCE;
            }
        } else {
            ((Function1) this.obj).invoke((String) this.param);
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
