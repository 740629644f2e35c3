/*
 * Routes a String argument, with the stored UserInFragment, to UserInFragment.onBackCallback when
 * classId is 0 and to onConfigNavigate otherwise, returning whatever that call returns.
 */
package unnamed;

import com.quadavel.driver.ui.fragments.UserInFragment;

import kotlin.jvm.functions.Function1;

public final class UserInFragmentCallback implements Function1 {
  public final int classId;
  public final UserInFragment this$0;

  public UserInFragmentCallback(UserInFragment userInFragment, int i) {
    this.classId = i;
    this.this$0 = userInFragment;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (this.classId) {
      case 0:
        return UserInFragment.onBackCallback(this.this$0, (String) obj);
      default:
        return UserInFragment.onConfigNavigate(this.this$0, (String) obj);
    }
  }
}
