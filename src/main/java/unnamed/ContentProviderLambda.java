/*
 * Serves as one Function0 type for many unrelated zero-argument producers, and the kind fixed at
 * construction picks which one runs. Most cases forward to a library helper and return its result,
 * a few return Unit directly, and one builds a network API service. Callers choose behaviour only
 * through the constructor int, so renumbering a case changes which producer every existing caller
 * with that number gets.
 */
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResultRegistry;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.text.AutofillHighlightKt;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarDefaults;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;

import com.quadavel.driver.network.api.CommonApiService;
import com.quadavel.driver.ui.fragments.AboutUsFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

public final class ContentProviderLambda implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and 29 or any other value,
     * negatives included, runs the default branch.
     */
    public final int kind;

    public ContentProviderLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AboutUsFragmentKt.returnUnit();
            case 1:
                return AccessibilityServiceStateProvider_androidKt.d();
            case 2:
                return ActivityResultRegistry.a();
            case 3:
                return ActivityResultRegistryKt.c();
            case 4:
                return AlertDialogKt.b();
            case 5:
                return AppBarDslKt.a();
            case 6:
                return AppBarKt.t();
            case 7:
                return AppBarKt.n();
            case 8:
                return AutofillHighlightKt.a();
            case 9:
                return BasicEdgeToEdgeDialog_androidKt.a();
            case 10:
                return BasicText_androidKt.b();
            case 11:
                return BottomAppBarDefaults.a();
            case 12:
                // Cases 12 and 23 to 26 do no work and return Unit.INSTANCE, acting as no-op
                // callbacks.
                return Unit.INSTANCE;
            case 13:
                return CharDirectionality.a();
            case 14:
                return ColorSchemeKt.b();
            case 15:
                return ColorSchemeKt.a();
            case 16:
                // Asks the shared RetrofitClient instance to create a CommonApiService on each
                // invocation and casts the result. Whether services are reused depends on
                // createService.
                return (CommonApiService) RetrofitClient.instance.createService(CommonApiService.class);
            case 17:
                return CompositionErrorContextKt.a();
            case 18:
                return ComputedProvidableCompositionLocal.a();
            case 19:
                return ContextMenuAreaKt.a();
            case 20:
                return DateInputKt.a();
            case 21:
                return DatePickerKt.F();
            case 22:
                return DefaultSingleRowTopAppBarOverride.c();
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return DragGestureDetectorKt.k();
            case 28:
                return DragGestureDetectorKt.n();
            default:
                // Reached for kind 29 and for any value outside 0 to 28.
                return DragGestureDetectorKt.c();
        }
    }
}
