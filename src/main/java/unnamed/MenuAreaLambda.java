/*
 * Packs the arguments of one of three composable calls into a two-argument function that takes a
 * Composer and an Integer. Each constructor sets id to 0, 1 or 2 and stores its parameters in
 * shared generic fields whose meaning depends on id. invoke casts them back to the types that
 * constructor accepted and forwards them, with the composer and the unboxed second argument, to
 * the matching library function. Constructor and branch must agree on which field holds which
 * value; a value stored under a different field would fail only at the cast in invoke.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MenuAreaLambda implements Function2 {
    /**
     * Fixed by the constructor that ran: 0, 1 or 2. invoke picks its branch from it, and 2 falls
     * to the default case.
     */
    public final int id;
    /**
     * Holds a ContextMenuState, PullToRefreshState or SliderState, depending on id.
     */
    public final Object state;
    /**
     * Holds a Function0 callback for ids 0 and 1, and SliderColors for id 2.
     */
    public final Object callbackOrColors;
    public final Function firstContent;
    public final Modifier modifier;
    public final boolean flag;
    /**
     * Holds a Function0 for id 0, an Alignment for id 1 and a MutableInteractionSource for id 2.
     */
    public final Object extra;
    public final Function secondContent;
    /**
     * changed and defaults are stored as given and passed to the target call just before the
     * composer.
     */
    public final int changed;
    public final int defaults;

    public MenuAreaLambda(ContextMenuState state, Function0 callbackOrColors, Function1 firstContent, Modifier modifier, boolean flag, Function0 extra, Function2 secondContent, int changed, int defaults) {
        this.id = 0;
        this.state = state;
        this.callbackOrColors = callbackOrColors;
        this.firstContent = firstContent;
        this.modifier = modifier;
        this.flag = flag;
        this.extra = extra;
        this.secondContent = secondContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    public MenuAreaLambda(boolean flag, Function0 callbackOrColors, Modifier modifier, PullToRefreshState state, Alignment extra, Function3 firstContent, Function3 secondContent, int changed, int defaults) {
        this.id = 1;
        this.flag = flag;
        this.callbackOrColors = callbackOrColors;
        this.modifier = modifier;
        this.state = state;
        this.extra = extra;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    public MenuAreaLambda(SliderState state, Modifier modifier, boolean flag, SliderColors callbackOrColors, MutableInteractionSource extra, Function3 firstContent, Function3 secondContent, int changed, int defaults) {
        this.id = 2;
        this.state = state;
        this.modifier = modifier;
        this.flag = flag;
        this.callbackOrColors = callbackOrColors;
        this.extra = extra;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.id) {
            case 0: {
                ContextMenuState state = (ContextMenuState) this.state;
                Function0 callback = (Function0) this.callbackOrColors;
                Function1 menuContent = (Function1) this.firstContent;
                Function0 extra = (Function0) this.extra;
                Function2 content = (Function2) this.secondContent;
                Composer composer = (Composer) first;
                // second is unboxed, so a null Integer fails here.
                int intValue = (Integer) second;
                // modifier and flag are read straight from their fields because they need no cast.
                return ContextMenuAreaKt.e(state, callback, menuContent, modifier, flag, extra, content, changed, defaults, composer, intValue);
            }
            case 1: {
                Function0 callback = (Function0) this.callbackOrColors;
                PullToRefreshState state = (PullToRefreshState) this.state;
                Alignment alignment = (Alignment) this.extra;
                Function3 indicator = (Function3) this.firstContent;
                Function3 content = (Function3) this.secondContent;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                return PullToRefreshKt.a(flag, callback, modifier, state, alignment, indicator, content, changed, defaults, composer, intValue);
            }
            // Any id other than 0 and 1 lands here; only the third constructor sets such an id.
            default: {
                SliderState state = (SliderState) this.state;
                SliderColors colors = (SliderColors) this.callbackOrColors;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.extra;
                Function3 thumb = (Function3) this.firstContent;
                Function3 track = (Function3) this.secondContent;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                return SliderKt.c(state, modifier, flag, colors, interactionSource, thumb, track, changed, defaults, composer, intValue);
            }
        }
    }
}
