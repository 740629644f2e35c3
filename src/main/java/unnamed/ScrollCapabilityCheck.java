/*
 * A Function0 that applies one of two static functions to the stored TextFieldScrollerPosition and
 * returns the result as a boxed Boolean. classId 0 selects b, and any other value selects a.
 */
package unnamed;

import androidx.compose.foundation.text.TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1;
import androidx.compose.foundation.text.TextFieldScrollerPosition;

import kotlin.jvm.functions.Function0;

public final class ScrollCapabilityCheck implements Function0 {
  public final int classId;
  public final TextFieldScrollerPosition $scrollerPosition;

  public ScrollCapabilityCheck(TextFieldScrollerPosition textFieldScrollerPosition, int i) {
    this.classId = i;
    this.$scrollerPosition = textFieldScrollerPosition;
  }

  @Override
  public final Object invoke() {
    boolean z;
    TextFieldScrollerPosition textFieldScrollerPosition = this.$scrollerPosition;
    switch (this.classId) {
      case 0:
        z = TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.b(textFieldScrollerPosition);
        break;
      default:
        z = TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.a(textFieldScrollerPosition);
        break;
    }
    // The result is boxed because Function0.invoke returns Object.
    return Boolean.valueOf(z);
  }
}
