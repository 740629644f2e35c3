/*
 * A three-argument composable lambda that holds three captured values plus an enabled flag. On
 * invoke it forwards them, together with the receiver, Composer and change flags, to one of four
 * functions chosen by mode. The receiver is a Modifier in modes 0, 2 and 3 and a BoxScope in mode
 * 1. Each branch casts the captured fields to the types its target expects, so the mode and the
 * constructor arguments must agree or a ClassCastException follows.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.state.ToggleableState;

import com.quadavel.driver.ui.fragments.MessageFragmentKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaWrapper implements Function3 {
    public final int mode;
    public final Object first;
    public final boolean enabled;
    public final Object second;
    public final Object third;

    /**
     * Shortcut constructor for mode 0; its label, role and click handler line up with the casts in
     * case 0 of invoke.
     */
    public ComposeLambdaWrapper(boolean enabled, String label, Role role, Function0 onClick) {
        this.mode = 0;

        this.enabled = enabled;
        this.first = label;
        this.second = role;
        this.third = onClick;
    }

    /**
     * General constructor: the caller supplies the mode and must order first, second and third
     * exactly as the matching branch of invoke casts them.
     */
    public ComposeLambdaWrapper(Object first, boolean enabled, Object second, Object third, int mode) {
        this.mode = mode;

        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        Object result;
        switch (this.mode) {
            case 0:
                // changed arrives boxed and is read through Number.intValue, so any Number subtype
                // is accepted.
                result = ClickableKt.b(this.enabled, (String) this.first, (Role) this.second, (Function0) this.third, (Modifier) receiver, (Composer) composer, ((Number) changed).intValue());
                break;
            case 1:
                result = MessageFragmentKt.messageListContent((List) this.first, this.enabled, (LazyListState) this.second, (Function1) this.third, (BoxScope) receiver, (Composer) composer, ((Number) changed).intValue());
                break;
            case 2:
                result = TextFieldScrollKt.b((TextFieldScrollerPosition) this.first, this.enabled, (OverscrollEffect) this.second, (MutableInteractionSource) this.third, (Modifier) receiver, (Composer) composer, ((Number) changed).intValue());
                break;
            // Every mode outside 0 to 2 lands here.
            default:
                result = ToggleableKt.a((ToggleableState) this.first, this.enabled, (Role) this.second, (Function0) this.third, (Modifier) receiver, (Composer) composer, ((Number) changed).intValue());
                break;
        }

        return result;
    }
}
