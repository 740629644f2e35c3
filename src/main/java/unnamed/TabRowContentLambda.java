/*
 * A Function2 that, when invoked with a Composer and a boxed int, calls a TabRowKt function. It
 * passes the stored modifier, both colors, the tab content, divider, indicator and selected index,
 * followed by the Composer and the int.
 */
package unnamed;

import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowContentLambda implements Function2 {
  public final int classId;
  public final int $selectedTabIndex;
  public final long $containerColor;
  public final long $contentColor;
  public final Function2 $divider;
  public final Function2 $indicator;
  public final Modifier $modifier;
  public final Function3 $tabContent;

  /**
   * The last parameter sets classId and the one before it sets the selected tab index. Both colors
   * are stored as raw longs and passed on unchanged.
   */
  public TabRowContentLambda(Modifier modifier, long j, long j2, Function3 function3, Function2 function2, Function2 function22, int i, int i2) {
    this.classId = i2;
    this.$modifier = modifier;
    this.$containerColor = j;
    this.$contentColor = j2;
    this.$tabContent = function3;
    this.$divider = function2;
    this.$indicator = function22;
    this.$selectedTabIndex = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Only classId 0 selects TabRowKt.h; any other value, 1 included, selects TabRowKt.f.
    switch (this.classId) {
      case 0:
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return TabRowKt.h(this.$modifier, this.$containerColor, this.$contentColor, this.$tabContent, this.$divider, this.$indicator, this.$selectedTabIndex, composer, intValue);
      default:
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Integer) obj2).intValue();
        return TabRowKt.f(this.$modifier, this.$containerColor, this.$contentColor, this.$tabContent, this.$divider, this.$indicator, this.$selectedTabIndex, composer2, intValue2);
    }
  }
}
