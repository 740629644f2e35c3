/*
 * Back-press callback that forwards each back press to the main activity's handleBackPressed.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.quadavel.driver.MainActivity;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressedCallback(MainActivity mainActivity) {
        // Starts enabled, so back presses are intercepted as soon as the callback is registered.
        super(true);
        this.activity = mainActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        this.activity.handleBackPressed();
    }
}
