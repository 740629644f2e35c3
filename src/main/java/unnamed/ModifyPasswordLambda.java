/*
 * Turns one of two static ModifyPasswordFragment actions into a Function0 bound to a given
 * fragment.
 */
package unnamed;

import com.quadavel.driver.ui.fragments.ModifyPasswordFragment;

import kotlin.jvm.functions.Function0;

public final class ModifyPasswordLambda implements Function0 {

    public final int kind;
    public final ModifyPasswordFragment fragment;

    public ModifyPasswordLambda(ModifyPasswordFragment modifyPasswordFragment, int i) {
        this.kind = i;
        this.fragment = modifyPasswordFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 calls primaryAction and every other value calls secondaryAction; the action's
        // return value is passed back.
        switch (this.kind) {
            case 0:
                return ModifyPasswordFragment.primaryAction(this.fragment);
            default:
                return ModifyPasswordFragment.secondaryAction(this.fragment);
        }
    }
}
