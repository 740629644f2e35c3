/*
 * TextWatcher whose three callbacks do nothing; subclasses may override afterTextChanged and
 * beforeTextChanged, but onTextChanged is final and stays empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public class EmptyTextWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
