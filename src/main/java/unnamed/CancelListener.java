/*
 * Forwards a cancellation-signal callback to one of three handlers, chosen by the mode fixed at
 * construction. The target is cast to the type that mode expects, so a target that does not match
 * its mode throws ClassCastException only when cancellation fires.
 */
package unnamed;

public final class CancelListener implements android.os.CancellationSignal.OnCancelListener {
  public final int mode;
  public final Object target;

  public CancelListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
  }

  @Override
  public final void onCancel() {
    // Mode 0 treats the target as a scroll capture session, mode 1 as transformed text field
    // state, and every other value as a selection manager.
    switch (this.mode) {
      case 0: {
        ScrollCaptureSession session = (ScrollCaptureSession) this.target;
    androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback_androidKt.a(session);
        return;
      }
      case 1: {
        androidx.compose.foundation.text.input.internal.TransformedTextFieldState textFieldState = (androidx.compose.foundation.text.input.internal.TransformedTextFieldState) this.target;
    androidx.compose.foundation.text.input.internal.HandwritingGestureApi34.c(textFieldState);
        return;
      }
      default: {
        androidx.compose.foundation.text.selection.TextFieldSelectionManager selectionManager = (androidx.compose.foundation.text.selection.TextFieldSelectionManager) this.target;
    androidx.compose.foundation.text.input.internal.HandwritingGestureApi34.d(selectionManager);
        return;
      }
    }
  }
}
