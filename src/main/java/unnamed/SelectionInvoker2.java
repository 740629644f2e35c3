package unnamed;

import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.quadavel.driver.ui.fragments.SetPayeeFragment;

import kotlin.jvm.functions.Function6;

// Kotlin lambda that forwards six arguments to a selection manager or a payee fragment.
public final class SelectionInvoker2 implements Function6 {
  /**
   * 0 forwards to SelectionManager.j; any other value forwards to
   * SetPayeeFragment.submitRecipient.
   */
  public final int kind;
  /**
   * Must be a SelectionManager for kind 0 and a SetPayeeFragment otherwise, because invoke casts
   * it to match.
   */
  public final Object target;

  /**
   * Creates a forwarding lambda.
   *
   * @param target object the call is forwarded to
   * @param kind selects which call is made
   */
  public SelectionInvoker2(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Forwards the invocation to the selected target.
   *
   * @param first Kotlin lambda arguments supplied by the caller
   * @param second Kotlin lambda arguments supplied by the caller
   * @param third Kotlin lambda arguments supplied by the caller
   * @param fourth Kotlin lambda arguments supplied by the caller
   * @param fifth Kotlin lambda arguments supplied by the caller
   * @param sixth Kotlin lambda arguments supplied by the caller
   * @return result of the forwarded call
   */
  @Override
  public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0:
        // Arguments are cast in call order. An argument of another type throws ClassCastException
        // before the call is made.
        return SelectionManager.j((SelectionManager) target, (Boolean) first, (LayoutCoordinates)second,
          (Offset) third, (Offset) fourth, (Boolean) fifth, (SelectionAdjustment) sixth);
      default:
        // Five strings and then a Boolean, in the order the caller supplies them.
        return SetPayeeFragment.submitRecipient((SetPayeeFragment) target, (String) first, (String) second,
          (String) third, (String) fourth, (String) fifth, (Boolean) sixth);
    }
  }
}
