/*
 * One zero-argument Function0 class is shared by many providers. The kind fixed at construction
 * picks the value to return. Targets include composition-local owner lookups, Material theme and
 * sheet defaults, the app's no-op fragment callbacks and a Retrofit-created MessageApiService. No
 * result is cached, so every invocation calls its target again.
 */
package unnamed;

import androidx.activity.compose.LocalFullyDrawnReporterOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner;
import androidx.navigationevent.compose.NavigationEventHandlerKt;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.quadavel.driver.network.api.MessageApiService;
import com.quadavel.driver.ui.fragments.MessageFragmentKt;
import com.quadavel.driver.ui.fragments.ModifyPasswordFragmentKt;
import com.quadavel.driver.ui.fragments.ModifyPhoneFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderFunction0 implements Function0 {
    /**
     * Targets cover 0 to 28. Kind 29 and every unlisted value, negatives included, reach
     * NavigationEventHandlerKt.l.
     */
    public final int kind;

    public ProviderFunction0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                // Kinds 0 to 6 return helper results from the activity, lifecycle,
                // navigation-event, retain, saved-state and view-model compose libraries.
                return LocalFullyDrawnReporterOwner.a();
            }
            case 1: {
                return LocalLifecycleOwnerKt.a();
            }
            case 2: {
                return LocalNavigationEventDispatcherOwner.a();
            }
            case 3: {
                return LocalOnBackPressedDispatcherOwner.a();
            }
            case 4: {
                return LocalRetainedValuesStoreKt.b();
            }
            case 5: {
                return LocalSavedStateRegistryOwnerKt.a();
            }
            case 6: {
                return LocalViewModelStoreOwner.a();
            }
            case 7: {
                // Kinds 7, 8 and 9 return Unit directly without calling anything.
                return Unit.INSTANCE;
            }
            case 8: {
                return Unit.INSTANCE;
            }
            case 9: {
                return Unit.INSTANCE;
            }
            case 10: {
                return ManagedRetainedValuesStoreKt.a();
            }
            case 11: {
                return MaterialThemeKt.e();
            }
            case 12: {
                return MaterialThemeKt.c();
            }
            case 13: {
                // Kinds 13 to 16 and 19 to 22 delegate to the app's fragment helpers and return
                // whatever those give back.
                return MessageFragmentKt.noopItemAction();
            }
            case 14: {
                return MessageFragmentKt.noopCallback();
            }
            case 15: {
                return MessageFragmentKt.doNothing();
            }
            case 16: {
                return MessageFragmentKt.noopAction();
            }
            case 17: {
                RetrofitClient instance = RetrofitClient.INSTANCE;
                // Asks RetrofitClient.create for a MessageApiService on each invocation and casts
                // the result to that interface.
                return (MessageApiService) RetrofitClient.create(MessageApiService.class);
            }
            case 18: {
                return ModalBottomSheet_androidKt.a();
            }
            case 19: {
                return ModifyPasswordFragmentKt.emptyUnitActionTwo();
            }
            case 20: {
                return ModifyPasswordFragmentKt.emptyUnitActionOne();
            }
            case 21: {
                return ModifyPhoneFragmentKt.emptyAction();
            }
            case 22: {
                return ModifyPhoneFragmentKt.doNothing();
            }
            case 23: {
                return NavBackStackEntryImpl.c();
            }
            case 24: {
                return NavBackStackEntryImpl.b();
            }
            case 25: {
                // Kinds 25 to 28 and the default call NavigationBar and navigation-event helpers.
                return NavigationBarKt.j();
            }
            case 26: {
                return NavigationEventHandlerKt.q();
            }
            case 27: {
                return NavigationEventHandlerKt.a();
            }
            case 28: {
                return NavigationEventHandlerKt.o();
            }
            default: {
                return NavigationEventHandlerKt.l();
            }
        }
    }
}
