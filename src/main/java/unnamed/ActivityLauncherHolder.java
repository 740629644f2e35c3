/*
 * Mutable holder that pairs an activity result launcher with a no-argument result callback.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function0;

public final class ActivityLauncherHolder {
    public ManagedActivityResultLauncher launcher;
    public Function0 onResult;
}
