/*
 * Holds the arguments of one OptionItem call and, when invoked with a Composer, calls
 * VehicleCertificationManualInputComponents.OptionItem again with the same title, subtitle, click
 * action, enabled and checked values, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentWrapper  implements Function2{
    public ComposableContentWrapper(String title, String subtitle, Function0 onClick, boolean enabled, boolean checked, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.enabled = enabled;
        this.checked = checked;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The lowest bit is set on the stored changed flags before updateChangedFlags adjusts
        // them, so the re-run counts as forced; defaultFlags are passed through unchanged.
        VehicleCertificationManualInputComponents.OptionItem(this.title, this.subtitle, this.onClick, this.enabled, this.checked, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
    public final int changedFlags;
    public final String subtitle;
    public final boolean enabled;
    public final String title;
    public final int defaultFlags;
    public final Function0 onClick;
    public final boolean checked;

}
