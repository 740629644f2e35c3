/*
 * Reads a text appearance style into fields and turns it into a Typeface and TextPaint settings.
 * The constructor fixes size, colors, style, font family and shadow. The typeface is resolved
 * later, either synchronously through getFontOrLoad or asynchronously through loadFontAsync. Both
 * paths share the typeface and fontLoaded fields, and once fontLoaded is set the stored typeface
 * is returned without loading again. updateDrawState and updateMeasureState push the result onto a
 * paint.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.R;

public final class TextAppearance {
   public final int fontFamilyResId;
   /**
    * Set once a load attempt has finished, whether or not it succeeded, or when there is no font
    * resource, so loading is not retried.
    */
   public boolean fontLoaded = false;
   public final String fontFamily;
   public final ColorStateList shadowColor;
   public final float shadowDx;
   public final float shadowDy;
   public final float shadowRadius;
   public final boolean hasLetterSpacing;
   public final float letterSpacing;
   public final ColorStateList textColor;
   public float textSize;
   public final int textStyle;
   public android.graphics.Typeface typeface;
   // android:typeface value: 1 sans, 2 serif, 3 monospace, anything else default
   public final int typefaceStyle;

   public TextAppearance(Context context, int id) {
      TypedArray attributes = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
      this.textSize = attributes.getDimension(R.styleable.TextAppearance_android_textSize, 0.0F);
      this.textColor = ColorStateListResolver.resolve(context, attributes, R.styleable.TextAppearance_android_textColor);
      ColorStateListResolver.resolve(context, attributes, R.styleable.TextAppearance_android_textColorHint);
      ColorStateListResolver.resolve(context, attributes, R.styleable.TextAppearance_android_textColorLink);
      this.textStyle = attributes.getInt(R.styleable.TextAppearance_android_textStyle, 0);
      // Defaults to 1 (sans) when the style omits android:typeface.
      this.typefaceStyle = attributes.getInt(R.styleable.TextAppearance_android_typeface, 1);
      int appFontFamily = R.styleable.TextAppearance_fontFamily;
      int fontFamilyIndex;
      // The app's fontFamily attribute takes precedence; android:fontFamily is read only when it
      // is absent.
      if (!attributes.hasValue(appFontFamily)) {
         fontFamilyIndex = R.styleable.TextAppearance_android_fontFamily;
      } else {
         fontFamilyIndex = appFontFamily;
      }

      // A resource id of 0 means the family is not a font resource, and only the name read into
      // fontFamily below is available.
      this.fontFamilyResId = attributes.getResourceId(fontFamilyIndex, 0);
      this.fontFamily = attributes.getString(fontFamilyIndex);
      attributes.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
      this.shadowColor = ColorStateListResolver.resolve(context, attributes, R.styleable.TextAppearance_android_shadowColor);
      this.shadowDx = attributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0F);
      this.shadowDy = attributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0F);
      this.shadowRadius = attributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0F);
      attributes.recycle();
      TypedArray materialAttributes = context.obtainStyledAttributes(id, R.styleable.MaterialTextAppearance);
      // Kept separately because 0 is a valid spacing; applyToPaint sets letter spacing only when
      // the style defines it.
      this.hasLetterSpacing = materialAttributes.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
      this.letterSpacing = materialAttributes.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0.0F);
      materialAttributes.recycle();
   }

   /**
    * Applies the font, then synthesizes the style bits the font lacks. For textStyle 3 (bold
    * italic) and a font whose style is 1 (bold), missingStyle is 2, so fake bold stays off and the
    * text is skewed by -0.25. Size is always set; letter spacing only when the style had one.
    */
   public final void applyToPaint(TextPaint paint, android.graphics.Typeface font) {
      paint.setTypeface(font);
      // style bits requested but not provided by the typeface are synthesized
      int missingStyle = this.textStyle & ~font.getStyle();
      boolean fakeBold;
      if ((missingStyle & 1) != 0) {
         fakeBold = true;
      } else {
         fakeBold = false;
      }

      paint.setFakeBoldText(fakeBold);
      float skew;
      if ((missingStyle & 2) != 0) {
         skew = -0.25F;
      } else {
         skew = 0.0F;
      }

      paint.setTextSkewX(skew);
      paint.setTextSize(this.textSize);
      if (this.hasLetterSpacing) {
         paint.setLetterSpacing(this.letterSpacing);
      }

   }

   /**
    * Synchronous load that runs at most once; a restricted context skips the resource lookup.
    * Unsupported-operation and not-found errors are dropped silently and other errors are logged.
    * In every case updateTypeface fills in a fallback before fontLoaded is set.
    */
   public final Typeface getFontOrLoad(Context context) {
      if (this.fontLoaded) {
         return this.typeface;
      } else {
         if (!context.isRestricted()) {
            try {
                Typeface font = ResourcesCompat.getFont(context, this.fontFamilyResId);
                this.typeface = font;
               if (font != null) {
                   // Re-creating from the loaded font applies textStyle on top of it.
                   this.typeface = Typeface.create(font, this.textStyle);
               }
            } catch (UnsupportedOperationException ignored) {
            } catch (Resources.NotFoundException ignored) {
            } catch (Exception e) {
               Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
         }

         this.updateTypeface();
         this.fontLoaded = true;
         return this.typeface;
      }
   }

   /**
    * Gives the callback the typeface at once when the font is cached, when no font resource is
    * set, or when loading already happened. Otherwise the typeface arrives after ResourcesCompat
    * loads it through FontLoadCallback. Both caught failures mark the font as loaded and report a
    * failure code instead of throwing.
    */
   public final void loadFontAsync(Context context, FontResultCallback callback) {
      Typeface cachedFont;
      if (this.fontFamilyResId != 0) {
         cachedFont = ResourcesCompat.getCachedFont(context, this.fontFamilyResId);
      } else {
         cachedFont = null;
      }
      if (cachedFont != null) {
         this.getFontOrLoad(context);
      } else {
         this.updateTypeface();
      }
      if (this.fontFamilyResId == 0) {
          this.fontLoaded = true;
      }
      if (this.fontLoaded) {
         callback.onFontRetrieved(this.typeface, true);
      } else {
         try {
             ResourcesCompat.getFont(context, this.fontFamilyResId, new FontLoadCallback(this, callback), null);
         } catch (Resources.NotFoundException e) {
             this.fontLoaded = true;
             callback.onFontRetrievalFailed(1);
         } catch (Exception e) {
             Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
             this.fontLoaded = true;
             callback.onFontRetrievalFailed(-3);
         }
      }
   }

   /**
    * Fills typeface only while it is still null: first from the family name, then from the generic
    * family chosen by typefaceStyle, with textStyle applied. For typefaceStyle 2 and textStyle 1
    * the result is bold serif.
    */
   public final void updateTypeface() {
      Typeface current = this.typeface;
      int style = this.textStyle;
      if (current == null) {
         if (this.fontFamily != null) {
            current = Typeface.create(this.fontFamily, style);
            this.typeface = current;
         }
      }

      if (current == null) {
         Typeface base;
         switch(this.typefaceStyle) {
         case 1:
            base = Typeface.SANS_SERIF;
            break;
         case 2:
            base = Typeface.SERIF;
            break;
         case 3:
            base = Typeface.MONOSPACE;
            break;
         default:
            base = Typeface.DEFAULT;
            break;
         }

         this.typeface = Typeface.create(base, style);
      }
   }

   /**
    * Sets measure state first, then the text color for the paint's drawable state, falling back to
    * opaque black when no color was given.
    */
   public final void updateDrawState(Context context, TextPaint paint, FontResultCallback callback) {
      this.updateMeasureState(context, paint, callback);
      int color;
      if (this.textColor != null) {
          color = this.textColor.getColorForState(paint.drawableState, this.textColor.getDefaultColor());
      } else {
          color = -16777216;
      }

      paint.setColor(color);
      float radius = this.shadowRadius;
      float dx = this.shadowDx;
      float dy = this.shadowDy;
      if (this.shadowColor != null) {
          color = this.shadowColor.getColorForState(paint.drawableState, this.shadowColor.getDefaultColor());
      } else {
          // No shadow color gives 0, fully transparent, so setShadowLayer draws no visible shadow.
          color = 0;
      }

      paint.setShadowLayer(radius, dx, dy, color);
   }

   /**
    * With a cached font, the paint is set synchronously. Otherwise the fallback typeface is
    * applied now, and an async load is started with a TextPaintFontCallback that holds this paint
    * and the caller's callback.
    */
   public final void updateMeasureState(Context context, TextPaint paint, FontResultCallback callback) {
      Typeface cachedFont;
      if (this.fontFamilyResId != 0) {
         cachedFont = ResourcesCompat.getCachedFont(context, this.fontFamilyResId);
      } else {
         cachedFont = null;
      }
      if (cachedFont != null) {
         this.applyToPaint(paint, this.getFontOrLoad(context));
      } else {
         this.updateTypeface();
         this.applyToPaint(paint, this.typeface);
         this.loadFontAsync(context, new TextPaintFontCallback(this, paint, callback));
      }
   }
}
