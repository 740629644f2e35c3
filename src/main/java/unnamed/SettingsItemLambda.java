/*
 * Stores a title, a subtitle, two Function0 actions and a flag word so Compose can re-run one of
 * two screens as a Function2 of a composer and an Integer. Kind 0 targets
 * CancelWaybillScreenKt.CancelWaybillScreen, and any other kind targets
 * UserInfoFragmentKt.settingsItemContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quadavel.driver.ui.fragments.UserInfoFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsItemLambda implements Function2 {

    public final int kind;

    public final String title;

    public final String subtitle;

    public final Function0 primaryAction;

    public final Function0 secondaryAction;

    /**
     * Kind 0 uses this as the base for its changed flags; other kinds forward it raw.
     */
    public final int flags;

    public SettingsItemLambda(String title, String subtitle, Function0 primaryAction, Function0 secondaryAction, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer is only checked for null. The call gets flags with bit 0 set, after
                // they pass through RecomposeScopeImplKt.updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CancelWaybillScreenKt.CancelWaybillScreen(this.title, this.subtitle, this.primaryAction, this.secondaryAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Unlike kind 0, this branch forwards both flags and the unboxed Integer
                // unchanged.
                return UserInfoFragmentKt.settingsItemContent(this.title, this.subtitle, this.primaryAction, this.secondaryAction, this.flags, composer2, intValue);
        }
    }
}
