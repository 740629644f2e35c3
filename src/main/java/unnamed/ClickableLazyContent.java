/*
 * Adapts two unrelated composable calls to one three-argument function type taking a receiver, a
 * Composer and a boxed changed-flags integer. Each constructor fixes the mode and fills the same
 * shared fields with objects of different types. invoke casts those fields back according to the
 * mode and passes them on, together with the receiver, composer and flags. The result of the
 * called function is returned unchanged.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickableLazyContent implements kotlin.jvm.functions.Function3 {
  /**
   * Is 0 for the first constructor and 1 for the list constructor; invoke handles every value
   * other than 0 the same way as 1.
   */
  public final int mode;
  public final Object content;
  public final boolean enabled;
  public final Object state;
  public final Object context;
  public final Function onFirstClick;
  public final Function onSecondClick;
  public final Function onThirdClick;

  /**
   * Sets mode 0. In this mode content holds a label, context holds a Role, state holds a second
   * label, and the three functions are no-argument callbacks.
   */
  public ClickableLazyContent(boolean enabled, java.lang.String content, androidx.compose.ui.semantics.Role context,
       Function0 onClick, Function0 onLongClick, Function0 onDoubleClick,
      java.lang.String state) {
    this.mode = 0;
    this.enabled = enabled;
    this.content = content;
    this.context = context;
    this.state = state;
    this.onFirstClick = onClick;
    this.onSecondClick = onLongClick;
    this.onThirdClick = onDoubleClick;
  }

  @Override
  public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
    switch (this.mode) {
      case 0: {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) receiver;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // changedObject arrives boxed; this cast unboxes it and throws if it is null or not an
        // Integer.
        int changed = (int) changedObject;
        java.lang.String label = (java.lang.String) this.content;
        androidx.compose.ui.semantics.Role role = (androidx.compose.ui.semantics.Role) this.context;
        java.lang.String secondLabel = (java.lang.String) this.state;
        Function0 onClick = (Function0) this.onFirstClick;
        Function0 onLongClick = (Function0) this.onSecondClick;
        Function0 onDoubleClick = (Function0) this.onThirdClick;
    return androidx.compose.foundation.ClickableKt.d(this.enabled, label, role, secondLabel, onClick, onLongClick, onDoubleClick, modifier, composer, changed);
      }
      default: {
        androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) receiver;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int changed = (int) changedObject;
        // In mode 1, content must be a List, state a LazyListState and context an Android Context,
        // and each of the three callbacks takes one argument.
        java.util.List items = (java.util.List) this.content;
        boolean enabled = this.enabled;
        androidx.compose.foundation.lazy.LazyListState listState = (androidx.compose.foundation.lazy.LazyListState) this.state;
        android.content.Context context = (android.content.Context) this.context;
        Function1 onFirst = (Function1) this.onFirstClick;
        Function1 onSecond = (Function1) this.onSecondClick;
        Function1 onThird = (Function1) this.onThirdClick;
    return com.quadavel.driver.ui.fragments.WaybillFragmentKt.waybillListContent(items, enabled, listState, context, onFirst, onSecond, onThird, scope, composer, changed);
      }
    }
  }

  /**
   * Sets mode 1. The fields are shared across modes, so after this constructor each field holds
   * the type received here rather than the types the first constructor stores.
   */
  public ClickableLazyContent(java.util.List content, boolean enabled,
      androidx.compose.foundation.lazy.LazyListState state, android.content.Context context,
      Function1 onFirstClick,
      Function1 onSecondClick,
      Function1 onThirdClick) {
    this.mode = 1;
    this.content = content;
    this.enabled = enabled;
    this.state = state;
    this.context = context;
    this.onFirstClick = onFirstClick;
    this.onSecondClick = onSecondClick;
    this.onThirdClick = onThirdClick;
  }
}
