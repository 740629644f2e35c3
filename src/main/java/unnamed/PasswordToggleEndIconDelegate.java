/*
 * Configures a TextInputLayout's end icon with an eye drawable, a content description and a click
 * listener, and registers two listeners on the layout. It masks the field's text with
 * PasswordTransformationMethod when the input type equals one of four fixed values.
 * isPasswordHidden reports whether that masking is currently in place.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.AbstractCollection;

public final class PasswordToggleEndIconDelegate extends EndIconDelegate {
    public final DropdownTextWatcher endIconHelper;
    public final EndIconChangedListener endIconChangedListener;
    public final EditTextAttachedListener editTextAttachedListener;

    public PasswordToggleEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
        this.endIconHelper = new DropdownTextWatcher(this, 1);
        this.endIconChangedListener = new EndIconChangedListener(this, 2);
        this.editTextAttachedListener = new EditTextAttachedListener(this, 2);
    }

    @Override
    public final void setUp() {
        Drawable drawable = AppCompatResources.getDrawable(this.context, R.drawable.design_password_eye);
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.setEndIconDrawable(drawable);
        textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        textInputLayout.setEndIconOnClickListener(new ViewActionClickListener(this, 5));
        AbstractCollection abstractCollection = textInputLayout.editTextAttachedListeners;
        EndIconChangedListener endIconChangedListener = this.endIconChangedListener;
        // The endIconChangedListener object goes into the layout's edit-text-attached list. If an
        // EditText is already attached, its callback runs at once as well.
        abstractCollection.add(endIconChangedListener);
        if (textInputLayout.editText != null) {
            endIconChangedListener.onEndIconChanged(textInputLayout);
        }
        EditTextAttachedListener editTextAttachedListener = this.editTextAttachedListener;
        // The editTextAttachedListener object, in turn, goes into the end-icon-changed list.
        textInputLayout.endIconChangedListeners.add(editTextAttachedListener);
        EditText editText = textInputLayout.getEditText();
        if (editText != null) {
            boolean z = false;
            // Exact equality is required, so an input type matching none of these four values,
            // including one with other bits combined in, leaves the text unmasked.
            if (editText.getInputType() == 16 || editText.getInputType() == 128 || editText.getInputType() == 144 || editText.getInputType() == 224) {
                z = true;
            }
            if (z) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    public final boolean isPasswordHidden() {
        EditText editText = this.textInputLayout.getEditText();
        // Hidden means the current transformation is a PasswordTransformationMethod; with no
        // EditText the answer is false.
        return editText != null && (editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
