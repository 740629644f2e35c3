/*
 * Two-argument Compose callback that stores up to four captured values and an int so one of seven
 * composables can be called again with a Composer. The general constructor takes kind and the
 * captures in order, and the five-argument constructor fixes kind 3 for the image grid. invoke
 * casts capturedA to capturedD back to the types the chosen callee expects, so stored values must
 * match the kind they were stored with.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.quadavel.driver.ui.activities.AgreementActivityKt;
import com.quadavel.driver.ui.fragments.ModifyPasswordFragmentKt;
import com.quadavel.driver.ui.viewmodels.UploadReceiptViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class UploadReceiptScreenUpdater implements Function2 {
    public final int kind;
    public final Object capturedA;
    public final Object capturedB;
    public final int arg;
    public final Object capturedD;
    public final Object capturedC;

    /**
     * Stores function2 in capturedB, function in capturedC and function1 in capturedD, the slot
     * order in which case 3 reads them back as Function0, Function1 and Function1.
     */
    public UploadReceiptScreenUpdater(final List list, final Function0 function, final Function1 function1, final Function1 function2, final int arg) {
        this.kind = 3;
        this.capturedA = list;
        this.capturedC = function;
        this.capturedD = function1;
        this.capturedB = function2;
        this.arg = arg;
    }

    public UploadReceiptScreenUpdater(final Object o, final Object o2, final Object o3, final Object o4, final int n, final int kind) {
        this.kind = kind;
        this.capturedA = o;
        this.capturedB = o2;
        this.capturedC = o3;
        this.capturedD = o4;
        this.arg = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Kinds 0, 1, 4 and 5 forward arg and the second invoke argument unboxed as int, and
        // return the callee's result. Kinds 2, 3 and the default ignore that argument, pass arg
        // with its lowest bit set through updateChangedFlags and return Unit.
        switch (this.kind) {
            case 0: {
                return AgreementActivityKt.invokeAgreementScreen((String)this.capturedA, (String)this.capturedB, (Function0)this.capturedC, (Function1)this.capturedD, this.arg, (Composer)o, (int)o2);
            }
            case 5: {
                return ModifyPasswordFragmentKt.drawPasswordInputRow((String)this.capturedA, (String)this.capturedB, (String)this.capturedC, (Function1)this.capturedD, this.arg, (Composer)o, (int)o2);
            }
            case 4: {
                return ComposableLambdaImpl.j((ComposableLambdaImpl)this.capturedA, this.capturedB, this.capturedC, this.capturedD, this.arg, (Composer)o, (int)o2);
            }
            case 3: {
                CargoScreenKt.imageGrid((List)this.capturedA, (Function0)this.capturedC, (Function1)this.capturedD, (Function1)this.capturedB, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.arg | 0x1));
                return Unit.INSTANCE;
            }
            case 2: {
                SelectDialogKt.showSelectDialog((String)this.capturedA, (List)this.capturedB, (Function0)this.capturedC, (Function1)this.capturedD, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.arg | 0x1));
                return Unit.INSTANCE;
            }
            case 1: {
                return BasicTextContextMenuProviderKt.a((Modifier)this.capturedA, (ProvidableCompositionLocal)this.capturedB, (Function5)this.capturedC, (Function2)this.capturedD, this.arg, (Composer)o, (int)o2);
            }
            // Every kind outside 0 to 5 lands here and shows the upload receipt screen, using the
            // UploadReceiptViewModel cast from capturedD.
            default: {
                UploadReceiptScreenKt.UploadReceiptScreen((String)this.capturedA, (String)this.capturedB, (Function0)this.capturedC, (UploadReceiptViewModel)this.capturedD, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.arg | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
