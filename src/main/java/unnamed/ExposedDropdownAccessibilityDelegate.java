/*
 * Accessibility delegate for a text field used as an exposed dropdown menu. It reports a read-only
 * field as a Spinner and clears hint text that is already being shown. It also turns click events
 * received under touch exploration into opening the dropdown through the shared
 * DropdownMenuIconDelegate.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.textfield.TextInputLayout;

public final class ExposedDropdownAccessibilityDelegate extends TextInputAccessibilityDelegate {
    public final DropdownMenuIconDelegate delegate;

    public ExposedDropdownAccessibilityDelegate(DropdownMenuIconDelegate dropdownMenuIconDelegate, TextInputLayout textInputLayout) {
        super(textInputLayout);
        this.delegate = dropdownMenuIconDelegate;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        DropdownMenuIconDelegate dropdownMenuIconDelegate = this.delegate;
        // With no key listener the field cannot be typed into, so accessibility services are told
        // it is a Spinner selection control rather than editable text.
        if (dropdownMenuIconDelegate.textInputLayout.getEditText().getKeyListener() == null) {
            accessibilityNodeInfoCompat.setClassName(Spinner.class.getName());
        }
        // When the hint is what the node is showing as its text, the separate hint is cleared so
        // it is not reported twice.
        if (accessibilityNodeInfoCompat.isShowingHintText()) {
            accessibilityNodeInfoCompat.setHintText(null);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AutoCompleteTextView autoCompleteTextView;
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        DropdownMenuIconDelegate dropdownMenuIconDelegate = this.delegate;
        TextInputLayout textInputLayout = dropdownMenuIconDelegate.textInputLayout;
        EditText editText = textInputLayout.getEditText();
        if (editText instanceof AutoCompleteTextView) {
            autoCompleteTextView = (AutoCompleteTextView) editText;
        } else {
            autoCompleteTextView = null;
        }
        // Any other EditText type stops here after passing the message to CoroutineErrors.f, so no
        // click handling happens.
        if (autoCompleteTextView == null) {
            CoroutineErrors.f("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
            return;
        }
        // Event type 1 is TYPE_VIEW_CLICKED; with touch exploration on, only a field without a key
        // listener (not typeable) forwards the click to onDropdownClicked.
        if (accessibilityEvent.getEventType() == 1 && dropdownMenuIconDelegate.accessibilityManager.isTouchExplorationEnabled()) {
            if (textInputLayout.getEditText().getKeyListener() != null) {
                return;
            }
            dropdownMenuIconDelegate.onDropdownClicked(autoCompleteTextView);
        }
    }
}
