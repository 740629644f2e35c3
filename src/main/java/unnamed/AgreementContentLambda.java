/*
 * Compose lambda that renders one of two agreement screens for an activity, choosing by the
 * variant fixed at construction. The composer arrives as the first argument and the changed-flags
 * as a boxed Integer second.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.quadavel.driver.ui.activities.AgreementActivity;

import kotlin.jvm.functions.Function2;

public final class AgreementContentLambda implements Function2 {
    public final int variant;
    public final String firstText;
    public final String secondText;
    public final AgreementActivity activity;

    public AgreementContentLambda(String first, String second, AgreementActivity agreementActivity, int i) {
        this.variant = i;
        this.firstText = first;
        this.secondText = second;
        this.activity = agreementActivity;
    }

    /**
     * Variant 0 calls composeAgreementScreen and any other value calls composeContent. Both get
     * the same two strings and activity, and whatever they return is passed back.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        int i = this.variant;
        AgreementActivity agreementActivity = this.activity;
        String second = this.secondText;
        String first = this.firstText;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                return AgreementActivity.composeAgreementScreen(first, second, agreementActivity, composer, ((Integer) changed).intValue());
            default:
                return AgreementActivity.composeContent(first, second, agreementActivity, composer, ((Integer) changed).intValue());
        }
    }
}
