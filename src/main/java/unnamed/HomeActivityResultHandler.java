/*
 * Routes an ActivityResult, together with the stored HomeViewModel, to
 * HomeFragmentKt.refreshHomeAfterResult9 when classId is 0, and to refreshHomeAfterResult10 for
 * any other value.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import com.quadavel.driver.ui.fragments.HomeFragmentKt;
import com.quadavel.driver.ui.viewmodels.HomeViewModel;

import kotlin.jvm.functions.Function1;

public final class HomeActivityResultHandler implements Function1 {
  public final int classId;
  public final HomeViewModel $viewModel;

  public HomeActivityResultHandler(HomeViewModel homeViewModel, int i) {
    this.classId = i;
    this.$viewModel = homeViewModel;
  }

  /**
   * The argument is cast to ActivityResult, so an argument of another type throws
   * ClassCastException.
   */
  @Override
  public final Object invoke(Object obj) {
    switch (this.classId) {
      case 0:
        return HomeFragmentKt.refreshHomeAfterResult9(this.$viewModel, (ActivityResult) obj);
      default:
        return HomeFragmentKt.refreshHomeAfterResult10(this.$viewModel, (ActivityResult) obj);
    }
  }
}
