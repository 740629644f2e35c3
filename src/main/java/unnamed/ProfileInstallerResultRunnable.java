/*
 * Runnable that holds a diagnostics callback, a result code and data so a later run can dispatch
 * them through ProfileInstaller member a or b, chosen by variant.
 */
package unnamed;

import androidx.profileinstaller.ProfileInstaller;

public final class ProfileInstallerResultRunnable
implements Runnable {
    // Selects which callback dispatch run() performs.
    public final int variant;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int resultCode;
    /**
     * Passed to the dispatch unchanged, whatever its type.
     */
    public final Object data;

    public ProfileInstallerResultRunnable(ProfileInstaller.DiagnosticsCallback callback, int resultCode, Object data, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                ProfileInstaller.a(this.callback, this.resultCode, this.data);
                return;
            // Every variant other than 0 takes this branch.
            default:
                ProfileInstaller.b(this.callback, this.resultCode, this.data);
                return;
        }
    }
}
