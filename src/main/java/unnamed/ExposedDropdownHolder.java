/*
 * End-icon behaviour for a TextInputLayout paired with an AutoCompleteTextView dropdown. setUp
 * must run first: it builds the popup backgrounds, installs the end icon drawable, description and
 * click listener, registers listeners on the layout, creates both fade animators and fetches the
 * AccessibilityManager. onDropdownClicked then flips endIconChecked through setEndIconChecked and
 * shows or dismisses the dropdown. The exception is when dropdownPopupDirty was set within 300 ms
 * of lastDismissTime; then the click only clears that flag.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.StateListDrawable;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.LinearInterpolator;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ExposedDropdownHolder extends EndIconDelegate {
  public final DropdownTextWatcher touchListener = new DropdownTextWatcher(this, 0);
  public final FocusChangeListener focusChangeListener = new FocusChangeListener(this, 1);
  public final ExposedDropdownAccessibilityDelegate accessibilityCallback;
  public final DropdownPopupListener dropdownPopupListener;
  public final AccessibilityStateListener accessibilityStateListener;
  public AccessibilityManager accessibilityManager;
  public ValueAnimator fadeInAnimator;
  public ValueAnimator fadeOutAnimator;
  public StateListDrawable popupBackground;
  public boolean dropdownPopupDirty;
  public boolean endIconChecked;
  /**
   * Starts at Long.MAX_VALUE, so the elapsed time in onDropdownClicked is negative until another
   * value is stored, and the dirty flag is cleared there.
   */
  public long lastDismissTime;
  public ShapeBackgroundDrawable popupDrawable;

  public ExposedDropdownHolder(TextInputLayout textInputLayout) {
    super(textInputLayout);
    this.accessibilityCallback = new ExposedDropdownAccessibilityDelegate(this, textInputLayout);
    this.dropdownPopupListener = new DropdownPopupListener(this, 1);
    this.accessibilityStateListener = new AccessibilityStateListener(this, 1);
    this.dropdownPopupDirty = false;
    this.endIconChecked = false;
    this.lastDismissTime = Long.MAX_VALUE;
  }

  @Override
  public final boolean canHandleMode(int endIconMode) {
    // Accepts every mode except 0: for example, 3 returns true and 0 returns false.
    return endIconMode != 0;
  }

  /**
   * Returns a new drawable on every call. It builds a shape model from the two radii, fills it
   * with the theme's colorSurface, and applies the elevation and the vertical padding.
   */
  public final ShapeBackgroundDrawable createPopupBackground(float topCornerRadius, float bottomCornerRadius, float elevation, int verticalPadding) {
    ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
    builder.e = new PixelCornerSize(topCornerRadius);
    builder.f = new PixelCornerSize(topCornerRadius);
    builder.h = new PixelCornerSize(bottomCornerRadius);
    builder.g = new PixelCornerSize(bottomCornerRadius);
    ShapeAppearanceModel shapeAppearanceModel = builder.build();
    Paint paint = ShapeBackgroundDrawable.defaultPaint;
    int colorSurface = R.attr.colorSurface;
    String simpleName = ShapeBackgroundDrawable.class.getSimpleName();
    Context context = this.context;
    int tintColor = ThemeAttrs.resolveOrThrow(context, colorSurface, simpleName);
    ShapeBackgroundDrawable shapeBackgroundDrawable = new ShapeBackgroundDrawable();
    shapeBackgroundDrawable.initialize(context);
    shapeBackgroundDrawable.setFillColor(ColorStateList.valueOf(tintColor));
    shapeBackgroundDrawable.setElevation(elevation);
    shapeBackgroundDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    ShapeDrawableState shapeDrawableState = shapeBackgroundDrawable.state;
    // The padding Rect is created only when it is absent and is reused otherwise. A
    // verticalPadding of 8 gives left 0, top 8, right 0 and bottom 8.
    if (shapeDrawableState.padding == null) {
      shapeDrawableState.padding = new Rect();
    }
    shapeDrawableState.padding.set(0, verticalPadding, 0, verticalPadding);
    // Invalidating makes the new padding take effect on the next draw.
    shapeBackgroundDrawable.invalidateSelf();
    return shapeBackgroundDrawable;
  }

  public final void onDropdownClicked(AutoCompleteTextView editText) {
    // A null field is ignored, which leaves endIconChecked and the dirty flag unchanged.
    if (editText == null) {
      return;
    }
    // A dirty flag only counts when set within the last 300 ms.
    long currentTimeMillis = System.currentTimeMillis() - this.lastDismissTime;
    // With lastDismissTime 1000 and the clock at 1250, the gap is 250 ms and a set flag survives.
    // At 1400 the 400 ms gap clears it, and the initial MAX_VALUE always gives a negative gap.
    if (currentTimeMillis < 0 || currentTimeMillis > 300) {
      this.dropdownPopupDirty = false;
    }
    // A recent dirty flag swallows exactly one click: the flag is cleared and nothing is toggled
    // or shown.
    if (this.dropdownPopupDirty) {
      this.dropdownPopupDirty = false;
      return;
    }
    // The state is flipped before the dropdown call, so endIconChecked already holds the new value
    // when choosing between show and dismiss.
    setEndIconChecked(!this.endIconChecked);
    if (this.endIconChecked) {
      editText.requestFocus();
      editText.showDropDown();
    } else {
      editText.dismissDropDown();
    }
  }

  public final void setEndIconChecked(boolean z) {
    // Does nothing when the value is unchanged. fadeInAnimator and fadeOutAnimator are assigned
    // only in setUp, so this method needs setUp to have run first.
    if (this.endIconChecked != z) {
      this.endIconChecked = z;
      this.fadeInAnimator.cancel();
      this.fadeOutAnimator.start();
    }
  }

  @Override
  public final void setUp() {
    Context context = this.context;
    // getDimensionPixelOffset returns an int, which is widened to float here for the radius and
    // the elevation.
    float dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.mtrl_shape_corner_size_small_component);
    float dimensionPixelOffset2 = context.getResources().getDimensionPixelOffset(R.dimen.mtrl_exposed_dropdown_menu_popup_elevation);
    int dimensionPixelOffset3 = context.getResources().getDimensionPixelOffset(R.dimen.mtrl_exposed_dropdown_menu_popup_vertical_padding);
    ShapeBackgroundDrawable createPopupBackground = createPopupBackground(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3);
    // The second background differs from the first only in passing 0 as its first radius argument.
    ShapeBackgroundDrawable createPopupBackground2 = createPopupBackground(0.0f, dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3);
    // popupDrawable keeps the background built with both radii, the same drawable used for the
    // above-anchor state.
    this.popupDrawable = createPopupBackground;
    StateListDrawable stateListDrawable = new StateListDrawable();
    this.popupBackground = stateListDrawable;
    // StateListDrawable uses the first entry whose states match, and the empty state set matches
    // everything. The state_above_anchor entry must therefore be added first, or it would never be
    // chosen.
    stateListDrawable.addState(new int[]{android.R.attr.state_above_anchor}, createPopupBackground);
    this.popupBackground.addState(new int[0], createPopupBackground2);
    TextInputLayout textInputLayout = this.textInputLayout;
    textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(context, R.drawable.mtrl_dropdown_arrow));
    textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(R.string.exposed_dropdown_menu_content_description));
    textInputLayout.setEndIconOnClickListener(new ViewActionClickListener(this, 1));
    textInputLayout.f0.add(this.dropdownPopupListener);
    // Besides registering the listener, setUp runs onEditTextAttached at once when the layout's e
    // field is already non-null.
    if (textInputLayout.e != null) {
      this.dropdownPopupListener.onEditTextAttached(textInputLayout);
    }
    textInputLayout.j0.add(this.accessibilityStateListener);
    // Fade-in runs from 0 to 1 over 67 ms and fade-out from 1 to 0 over 50 ms. Both share the
    // linear interpolator and a ViewUpdateListener built with argument 3; only fade-out gets the
    // MultiPurposeAnimatorListener.
    ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
    LinearInterpolator linearInterpolator = Interpolators.LINEAR_INTERPOLATOR;
    ofFloat.setInterpolator(linearInterpolator);
    ofFloat.setDuration(67L);
    ofFloat.addUpdateListener(new ViewUpdateListener(this, 3));
    this.fadeInAnimator = ofFloat;
    ValueAnimator ofFloat2 = ValueAnimator.ofFloat(1.0f, 0.0f);
    ofFloat2.setInterpolator(linearInterpolator);
    ofFloat2.setDuration(50L);
    ofFloat2.addUpdateListener(new ViewUpdateListener(this, 3));
    this.fadeOutAnimator = ofFloat2;
    ofFloat2.addListener(new MultiPurposeAnimatorListener(this, 1));
    // "accessibility" is the value of Context.ACCESSIBILITY_SERVICE.
    this.accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
  }
}
