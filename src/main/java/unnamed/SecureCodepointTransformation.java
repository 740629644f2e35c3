/*
 * Both integer arguments pass through unchanged with the stored target, which must be a State when
 * kind is 0 and a SecureTextFieldController otherwise; the result is whatever g or b returns.
 */
package unnamed;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.runtime.State;

// 按 kind 把码点交给安全输入框的掩码逻辑处理。
public final class SecureCodepointTransformation implements CodepointTransformation {
    public final int kind;
    public final Object target;

    public SecureCodepointTransformation(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.compose.foundation.text.input.internal.CodepointTransformation
    public final int transform(int i, int i2) {
        switch (this.kind) {
            case 0:
                // A target of the wrong type for the kind throws ClassCastException on the first
                // transform.
                return BasicSecureTextFieldKt.g((State) this.target, i, i2);
            default:
                return SecureTextFieldController.b((SecureTextFieldController) this.target, i, i2);
        }
    }
}
