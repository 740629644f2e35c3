/*
 * Captures the arguments of one of several composable calls and runs it when Compose invokes it
 * with a Composer and an integer. kind picks the call: 0 errorExampleColumn, 1 updateMessageItem,
 * 2 PagerLazyLayoutItemProvider.b, 3 showRecognizingDialog, and any other value
 * UserInfoScreenContent. primary, secondary, value and flags mean different things for each kind,
 * so each constructor fixes both the kind and where its arguments land.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.quadavel.driver.ui.fragments.MessageFragmentKt;
import com.quadavel.driver.ui.fragments.UserInfoFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredComposable implements Function2 {

    public final Object primary;

    public final Object secondary;

    public final int value;

    public final int flags;

    public final int kind;

    /**
     * Kind 0: value becomes the first argument of errorExampleColumn, and flags feeds the updated
     * changed flags.
     */
    public DeferredComposable(int value, String str, Modifier modifier, int flags) {
        this.kind = 0;
        this.value = value;
        this.primary = str;
        this.secondary = modifier;
        this.flags = flags;
    }

    /**
     * Kind 3: value becomes the changed flags with bit 0 forced, and flags is passed as the last
     * argument of showRecognizingDialog.
     */
    public DeferredComposable(int value, int flags, String str, Function0 function0) {
        this.kind = 3;
        this.secondary = function0;
        this.primary = str;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Function0 onNavigateBack;
        switch (this.kind) {
            // Kinds 0 and 3 ignore the incoming integer and pass updateChangedFlags of a captured
            // value with bit 0 set. Kinds 1, 2 and the default forward the incoming integer
            // unchanged.
            case 0:
                String errorText = (String) this.primary;
                Modifier modifier = (Modifier) this.secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = this.value;
                DocumentUploadDialogKt.errorExampleColumn(changedFlags, errorText, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                MessageInfoDto messageItem = (MessageInfoDto) this.primary;
                Function0 onClick = (Function0) this.secondary;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int changedFlags2 = this.value;
                return MessageFragmentKt.updateMessageItem(messageItem, onClick, changedFlags2, this.flags, composer2, intValue);
            case 2:
                PagerLazyLayoutItemProvider item = (PagerLazyLayoutItemProvider) this.primary;
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return PagerLazyLayoutItemProvider.b(item, this.value, this.secondary, this.flags, composer3, intValue2);
            case 3:
                Function0 onDismiss = (Function0) this.secondary;
                String message = (String) this.primary;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = this.value;
                DialogComponents.showRecognizingDialog(message, onDismiss, RecomposeScopeImplKt.updateChangedFlags(i | 1), composer4, this.flags);
                return Unit.INSTANCE;
            default:
                Function0 onPickImage = (Function0) this.primary;
                onNavigateBack = (Function0) this.secondary;
                Composer composer5 = (Composer) obj;
                int changedFlags3 = ((Integer) obj2).intValue();
                i = this.flags;
                return UserInfoFragmentKt.UserInfoScreenContent(onPickImage, onNavigateBack, this.value, i, composer5, changedFlags3);
        }
    }

    /**
     * Kind 2: key is kept as a plain Object and passed with value and flags to
     * PagerLazyLayoutItemProvider.b.
     */
    public DeferredComposable(PagerLazyLayoutItemProvider provider, int value, Object key, int flags) {
        this.kind = 2;
        this.primary = provider;
        this.value = value;
        this.secondary = key;
        this.flags = flags;
    }

    /**
     * The only constructor that takes kind directly, so it is the one that reaches kind 1 and the
     * default branch. obj must match the cast applied to primary, a MessageInfoDto for kind 1 and
     * a Function0 for the default, or invoke throws ClassCastException.
     */
    public DeferredComposable(Object obj, Function0 function0, int value, int flags, int kind) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = function0;
        this.value = value;
        this.flags = flags;
    }
}
