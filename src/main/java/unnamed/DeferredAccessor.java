/*
 * Captures one object and a tag; on invoke it passes the object to one of eight functions and
 * returns that function's result. The object must have the type the chosen branch casts to, such
 * as an UploadReceiptActivity for tag 2, or invoke throws ClassCastException. Tags 0 to 6 are
 * listed, and any other tag goes to WideNavigationRailStateImpl.a.
 */
package unnamed;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.compose.ui.unit.IntRect;
import androidx.window.core.Version;

import com.quadavel.driver.ui.activities.UploadReceiptActivity;
import com.quadavel.driver.ui.fragments.UserInfoFragmentKt;
import com.quadavel.driver.ui.fragments.VehicleCertificationFragment;
import com.quadavel.driver.ui.fragments.WebViewFragment;
import com.quadavel.driver.ui.viewmodels.UserInfoViewModel;

import kotlin.jvm.functions.Function0;

public final class DeferredAccessor
implements Function0 {
    // Selects which function the captured target is passed to.
    public final int tag;
    /**
     * Typed per tag: IntRect for 0, TextStringSimpleNode for 1, UploadReceiptActivity for 2,
     * UserInfoViewModel for 3, VehicleCertificationFragment for 4, Version for 5, WebViewFragment
     * for 6, and WideNavigationRailStateImpl for any other tag.
     */
    public final Object target;

    @Override
    public Object invoke() {
        switch (this.tag) {
            case 0: {
                return TextLinkScope.j((IntRect)this.target);
            }
            case 1: {
                return TextStringSimpleNode.b((TextStringSimpleNode)this.target);
            }
            case 2: {
                return UploadReceiptActivity.finishActivity((UploadReceiptActivity)this.target);
            }
            case 3: {
                return UserInfoFragmentKt.onDismissUploading((UserInfoViewModel)this.target);
            }
            case 4: {
                return VehicleCertificationFragment.navigateBack((VehicleCertificationFragment)this.target);
            }
            case 5: {
                return Version.a((Version)this.target);
            }
            case 6: {
                return WebViewFragment.invokeBackPressed((WebViewFragment)this.target);
            }
        }
        return WideNavigationRailStateImpl.a((WideNavigationRailStateImpl)this.target);
    }

    /**
     * The target comes first and the tag second.
     */
    public DeferredAccessor(Object object, int n) {
        this.tag = n;
        this.target = object;
    }
}
