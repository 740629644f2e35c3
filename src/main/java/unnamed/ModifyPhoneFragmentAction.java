/*
 * Function0 bound to a ModifyPhoneFragment that, when invoked, calls one of that fragment's two
 * static lambda helpers and returns its result.
 */
package unnamed;

import com.quadavel.driver.ui.fragments.ModifyPhoneFragment;

import kotlin.jvm.functions.Function0;

public final class ModifyPhoneFragmentAction implements Function0 {
    public final ModifyPhoneFragment fragment;
    public final int kind;

    /**
     * Only 0 selects the input-field helper; any other kind, negatives included, selects the
     * verification helper.
     */
    public ModifyPhoneFragmentAction(ModifyPhoneFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return ModifyPhoneFragment.initializeInputFields$lambda$0(this.fragment);
            }
            default: {
                return ModifyPhoneFragment.initializeVerification$lambda$0(this.fragment);
            }
        }
    }
}
