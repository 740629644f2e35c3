/*
 * Reacts to edit-text changes for one of two delegates, choosing the behaviour by variant and
 * casting the delegate to the type that variant expects; any other variant does nothing in either
 * callback.
 */
package unnamed;

import android.text.Editable;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

public final class DropdownTextWatcher extends ty0 {
    // 0: exposed dropdown handling after text changes, 1: password toggle sync before text changes.
    public final int variant;
    /**
     * Must be the subtype matching variant, otherwise the cast in the callback throws
     * ClassCastException.
     */
    public final tv delegate;

    public DropdownTextWatcher(tv delegate, int variant) {
        this.variant = variant;
        this.delegate = delegate;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.variant) {
            case 1:
                dj0 passwordToggleDelegate = (dj0) this.delegate;
                // Sets c checked to the negation of d(), read before the text actually changes.
                passwordToggleDelegate.c.setChecked(!passwordToggleDelegate.d());
                return;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.variant) {
            case 0:
                final bv dropdownDelegate = (bv) this.delegate;
                EditText editText = dropdownDelegate.a.getEditText();
                // An exposed dropdown needs an AutoCompleteTextView; any other edit text is
                // reported and left alone.
                if (!(editText instanceof AutoCompleteTextView)) {
                    CoroutineErrors.report("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
                    return;
                }
                final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
                // Closes the dropdown only when touch exploration is on, the field is editable
                // because it has a key listener, and c does not have focus.
                if (dropdownDelegate.n.isTouchExplorationEnabled() && autoCompleteTextView.getKeyListener() != null && !dropdownDelegate.c.hasFocus()) {
                    autoCompleteTextView.dismissDropDown();
                }
                // Further handling is posted to the view's message queue, so it runs after the
                // current text-change dispatch finishes.
                autoCompleteTextView.post(new PostedTask(2, this, false, autoCompleteTextView));
                return;
            default:
                return;
        }
    }
}
