/*
 * Binds a Modifier and a long, so that a later call with a Composer and an int draws through
 * AndroidCursorHandle_androidKt.b.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class CursorHandleLambda implements Function2 {
    public final long value;
    public final Modifier modifier;

    public CursorHandleLambda(Modifier modifier, long j) {
        this.value = j;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The int argument must be a boxed Integer. A null raises NullPointerException on
        // unboxing, and any other type raises ClassCastException.
        int intValue = (Integer) obj2;
        return AndroidCursorHandle_androidKt.b(this.value, this.modifier, composer, intValue);
    }
}
