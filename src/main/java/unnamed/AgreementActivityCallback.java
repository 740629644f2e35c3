/*
 * Kind 0 forwards a phone number string to dialPhone, and any other kind forwards a
 * ProgressWebView to bindWebView, returning whatever that static method returns.
 */
package unnamed;

import com.quadavel.driver.ui.activities.AgreementActivity;
import com.quadavel.driver.utils.ProgressWebView;

import kotlin.jvm.functions.Function1;

// 按 kind 把字符串或 ProgressWebView 转交给 AgreementActivity 的对应回调。
public final class AgreementActivityCallback implements Function1 {
    public final int kind;
    public final AgreementActivity activity;

    public AgreementActivityCallback(AgreementActivity agreementActivity, int i) {
        this.kind = i;
        this.activity = agreementActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must match the cast for the chosen kind, or a ClassCastException is
                // thrown.
                return AgreementActivity.dialPhone(this.activity, (String) obj);
            default:
                return AgreementActivity.bindWebView(this.activity, (ProgressWebView) obj);
        }
    }
}
