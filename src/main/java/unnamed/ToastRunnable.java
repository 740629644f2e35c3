/*
 * Runnable whose action is fixed by the variant: 0 calls AndroidComposeView.Companion.a(), while 1
 * or any other value shows an error toast saying the image file is missing or unreadable and
 * should be chosen again.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ToastRunnable implements Runnable {
    public final int variant;

    public ToastRunnable(Activity activity, int i) {
        this.variant = i;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                AndroidComposeView.Companion.a();
                return;
            case 1:
                ToastUtils.showError("图片文件不存在或无法读取，请重新选择图片");
                return;
            default:
                ToastUtils.showError("图片文件不存在或无法读取，请重新选择图片");
                return;
        }
    }

    /**
     * The no-argument constructor selects variant 0.
     */
    public ToastRunnable() {
        this.variant = 0;
    }
}
