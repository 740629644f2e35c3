/*
 * Handles driver certification UI events. A toast event shows its own message, and a
 * submit-success event shows a fixed message and then runs the success callback. Both first set
 * the shared loading flag to false.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.quadavel.driver.ui.viewmodels.DriverCertificationUiEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class CertificationEventCollector implements EventCollector {
    public final Function0 onSuccess;
    public final MutableState loadingState;

    public CertificationEventCollector(Context context, Function0 function0, MutableState mutableState) {
        this.onSuccess = function0;
        this.loadingState = mutableState;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        // The cast throws ClassCastException for any value that is not a
        // DriverCertificationUiEvent, before any branch runs.
        Object object2 = (DriverCertificationUiEvent)object;
        if (object2 instanceof DriverCertificationUiEvent.ShowToast) {
            // Loading is cleared first in both branches, so the state is already false before the
            // toast or the success callback runs.
            this.loadingState.setValue(Boolean.FALSE);
            ToastHelper.show(((DriverCertificationUiEvent.ShowToast)object2).getMessage());
        } else if (object2 instanceof DriverCertificationUiEvent.SubmitSuccess) {
            this.loadingState.setValue(Boolean.FALSE);
            ToastHelper.show("\u63d0\u4ea4\u5ba1\u6838\u6210\u529f");
            this.onSuccess.invoke();
        } else {
            // Any other event subtype goes to throwNoWhenBranch, and null is returned if that call
            // comes back.
            MultiInterfaceAdapter.throwNoWhenBranch();
            return null;
        }
        return Unit.INSTANCE;
    }
}
