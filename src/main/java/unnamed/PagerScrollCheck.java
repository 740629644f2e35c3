package unnamed;

import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

// Kotlin lambda that evaluates one of the Compose pager predicates on the pager state.
public final class PagerScrollCheck implements Function0 {
  /**
   * Any value other than 0, 1 or 2 falls through to the last predicate, so an out-of-range kind
   * never fails the switch.
   */
  public final int kind;
  public final PagerState state;
  public final PagerActionScope owner;

  /**
   * Creates a lambda that delegates to one of the Compose pager predicates.
   *
   * @param owner scope passed to the predicate
   * @param state pager state used by the predicate
   * @param kind selects which pager predicate runs
   */
  public PagerScrollCheck(PagerActionScope owner, PagerState state, int kind) {
    this.kind = kind;
    this.state = state;
    this.owner = owner;
  }

  /**
   * Invokes the selected Compose pager predicate.
   *
   * @return pager predicate result
   */
  @Override
  public final Object invoke() {
    int kind = this.kind;
    PagerActionScope owner = this.owner;
    PagerState state = this.state;
    // Whichever predicate runs, the state is passed first and the owner second, and the result is
    // returned as an Object.
    switch (kind) {
      case 0:
        return PagerKt.b(state, owner);
      case 1:
        return PagerKt.e(state, owner);
      case 2:
        return PagerKt.d(state, owner);
      default:
        return PagerKt.g(state, owner);
    }
  }
}
