/*
 * Function1 over a TextFieldBuffer that passes two stored ints, together with the buffer, to one
 * of two edit helpers chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;

import kotlin.jvm.functions.Function1;

public final class ImeEditLambda implements Function1 {
    public final int kind;
    public final int first;
    public final int second;

    /**
     * The parameter order is first, second, kind, which differs from the field order, so callers
     * must put kind last.
     */
    public ImeEditLambda(int first, int second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        int kind = this.kind;
        int second = this.second;
        int first = this.first;
        // Kind 0 calls e and any other value calls f. The argument must be a TextFieldBuffer, or
        // the cast throws ClassCastException.
        switch (kind) {
            case 0:
                result = ImeEditCommand_androidKt.e(first, second, (TextFieldBuffer) obj);
                break;
            default:
                result = ImeEditCommand_androidKt.f(first, second, (TextFieldBuffer) obj);
                break;
        }
        return result;
    }
}
