/*
 * Lets a TransformedTextFieldState take part in text change notifications. It keeps the wrapped
 * listener and the transformed state, and each onChange passes both, together with the two text
 * values and the boolean flag, to TransformedTextFieldState.c.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;

public final class ImeNotifyListener implements TextFieldState.NotifyImeListener {
    public final TextFieldState.NotifyImeListener delegate;
    public final TransformedTextFieldState transformedState;

    public ImeNotifyListener(TransformedTextFieldState transformedTextFieldState, TextFieldState.NotifyImeListener notifyImeListener) {
        this.delegate = notifyImeListener;
        this.transformedState = transformedTextFieldState;
    }

    @Override
    public final void onChange(TextFieldCharSequence textFieldCharSequence, TextFieldCharSequence textFieldCharSequence2, boolean z) {
        TransformedTextFieldState.c(this.delegate, this.transformedState, textFieldCharSequence, textFieldCharSequence2, z);
    }
}
