/*
 * Callback that receives a target view, its WindowInsetsCompat and an initial InsetsPadding, and
 * returns a WindowInsetsCompat.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface WindowInsetsListener {
    WindowInsetsCompat applyWindowInsets(View targetView, WindowInsetsCompat insets, InsetsPadding initialPadding);
}
