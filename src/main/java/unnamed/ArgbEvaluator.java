/*
 * Supplies a shared TypeEvaluator for animating packed ARGB integers. Red, green and blue are
 * raised to the power 2.2, blended, and raised to 1/2.2 again. Alpha is blended as it stands.
 */
package unnamed;

import android.animation.TypeEvaluator;

class GammaArgbEvaluator implements TypeEvaluator {
    public static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

    // Blends the color channels in linear light (gamma 2.2) and converts the result back.
    public static Integer interpolate(float fraction, Integer startValue, Integer endValue) {
        int intValue = startValue.intValue();
        // Alpha is only scaled to 0..1 and gets no gamma step, unlike the other three channels.
        float f = ((intValue >> 24) & 255) / 255.0f;
        int intValue2 = endValue.intValue();
        float pow = (float) Math.pow(((intValue >> 16) & 255) / 255.0f, 2.2d);
        float pow2 = (float) Math.pow(((intValue >> 8) & 255) / 255.0f, 2.2d);
        float pow3 = (float) Math.pow((intValue & 255) / 255.0f, 2.2d);
        float lerp = ComposeHelper.lerp(((intValue2 >> 24) & 255) / 255.0f, f, fraction, f);
        // 0.4545… is 1/2.2, which undoes the earlier pow(…, 2.2). A blended linear value of 0.5
        // comes back as about 0.73, which is 186 after scaling.
        float pow4 = (float) Math.pow(ComposeHelper.lerp((float) Math.pow(((intValue2 >> 16) & 255) / 255.0f, 2.2d), pow, fraction, pow), 0.45454545454545453d);
        float pow5 = (float) Math.pow(ComposeHelper.lerp((float) Math.pow(((intValue2 >> 8) & 255) / 255.0f, 2.2d), pow2, fraction, pow2), 0.45454545454545453d);
        float pow6 = (float) Math.pow(ComposeHelper.lerp((float) Math.pow((intValue2 & 255) / 255.0f, 2.2d), pow3, fraction, pow3), 0.45454545454545453d);
        // Each channel is rounded back to 0..255 and shifted into place: alpha to bits 24–31, red
        // 16–23, green 8–15, blue 0–7.
        return Integer.valueOf((Math.round(pow6 * 255.0f) << 0) | (Math.round(lerp * 255.0f) << 24) | (Math.round(pow4 * 255.0f) << 16) | (Math.round(pow5 * 255.0f) << 8));
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object obj, Object obj2) {
        // Both endpoints must be Integer, or the casts throw ClassCastException.
        return interpolate(fraction, (Integer) obj, (Integer) obj2);
    }
}
