/*
 * Animatable Property that fades all children of a ViewGroup together. It keeps the last value in
 * a view tag so that value can be read back.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.google.android.material.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    @Override // android.util.Property
    public final Object get(Object target) {
        Float f = (Float) ((ViewGroup) target).getTag(R.id.mtrl_internal_children_alpha_tag);
        // Defaults to 1 when no value has been set on this group yet.
        return Float.valueOf(f != null ? f.floatValue() : 1.0f);
    }

    @Override // android.util.Property
    public final void set(Object target, Object value) {
        ViewGroup viewGroup = (ViewGroup) target;
        Float f = (Float) value;
        float floatValue = f.floatValue();
        // Only children present now get the alpha; children added after this call are not touched.
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, f);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }

    public ChildrenAlphaProperty(Class cls, String str) {
        super(cls, str);
    }
}
