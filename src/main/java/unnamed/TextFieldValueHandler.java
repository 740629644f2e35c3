/*
 * Wraps a MutableState and a callback as a one-argument function whose mode decides how the
 * argument is used. Depending on the mode, it builds or updates a web view, handles a click on
 * laid-out text, or accepts a text-field edit. Edits generally store the new TextFieldValue in the
 * state and then report its plain text through the callback.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TextFieldValue;

import com.quadavel.driver.ui.activities.AgreementActivityKt;
import com.quadavel.driver.ui.fragments.RealNameAuthWebViewFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class TextFieldValueHandler implements Function1 {
    public final int type;

    /**
     * This constructor always sets mode 1, the clickable-text branch.
     */
    public TextFieldValueHandler(MutableState mutableState, Function1 function1) {
        this.type = 1;
        this.state = mutableState;
        this.onValueChange = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        MutableState mutableState = this.state;
        switch (this.type) {
            case 0:
                return AgreementActivityKt.createView(this.onValueChange, mutableState, (Context) value);
            case 1:
                return ClickableTextKt.c(mutableState, this.onValueChange, (TextLayoutResult) value);
            case 2:
            case 3:
            case 4:
            // Modes 2 to 5 and 8 accept every edit unchanged, storing it in the state first and
            // calling the callback second.
            case 5: {
                TextFieldValue textFieldValue = (TextFieldValue) value;
                mutableState.setValue(textFieldValue);
                this.onValueChange.invoke(textFieldValue.getText());
                return Unit.INSTANCE;
            }
            case 6: {
                String text = (String) value;
                this.onValueChange.invoke(text);
                // Here the state holds a Boolean rather than a TextFieldValue, and it is set to
                // false only after the callback has received the string.
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 7: {
                TextFieldValue textFieldValue = (TextFieldValue) value;
                // Only Chinese characters and name separator dots, at most 15
                if (new Regex("^[\\u4e00-\\u9fa5\u00b7\u2022\u30fb.]{0,15}$").matches(textFieldValue.getText())) {
                    mutableState.setValue(textFieldValue);
                    this.onValueChange.invoke(textFieldValue.getText());
                }
                return Unit.INSTANCE;
            }
            case 8: {
                TextFieldValue textFieldValue = (TextFieldValue) value;
                mutableState.setValue(textFieldValue);
                this.onValueChange.invoke(textFieldValue.getText());
                return Unit.INSTANCE;
            }
            default:
                return RealNameAuthWebViewFragmentKt.updateWebView(this.onValueChange, mutableState, (WebView) value);
        }
    }
    public final Function1 onValueChange;
    public final MutableState state;

    public TextFieldValueHandler(Function1 function1, MutableState mutableState, int type) {
        this.type = type;
        this.onValueChange = function1;
        this.state = mutableState;
    }
}
