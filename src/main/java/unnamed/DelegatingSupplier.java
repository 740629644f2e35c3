/*
 * Turns a single stored object and a mode number into a no-argument function. invoke casts the
 * object to the type the mode expects, passes it to one static helper and returns whatever that
 * helper returns. The helpers span the app's own screens and App object, Compose text, ripple,
 * drawer and navigation code, OkHttp connection code, Coil decoding, LiveData and window
 * embedding. Nothing is cached between calls, so each invoke repeats the delegation with the same
 * object.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallerLauncher;
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.material.ripple.AndroidRippleIndicationInstance;
import androidx.compose.material.ripple.AndroidRippleNode;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.CoroutineLiveData;
import androidx.navigation.NavHostController;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import coil.decode.BitmapFactoryDecoder;

import com.quadavel.driver.App;
import com.quadavel.driver.ui.activities.AgreementActivity;
import com.quadavel.driver.ui.activities.CargoActivity;
import com.quadavel.driver.ui.activities.ImagePreviewActivity;
import com.quadavel.driver.ui.fragments.AboutUsFragment;
import com.quadavel.driver.ui.fragments.BaseWebViewFragment;
import com.quadavel.driver.ui.fragments.HomeFragment;
import com.quadavel.driver.ui.fragments.HomePageFragment;
import com.quadavel.driver.ui.fragments.MainBottomNavFragmentKt;

import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;

import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;
import okhttp3.internal.http2.Http2Connection;

public final class DelegatingSupplier  implements Function0{
    /**
     * The object is typed as Object, so nothing checks at construction that it matches the mode; a
     * mismatch only shows up as a ClassCastException when invoke runs.
     */
    public DelegatingSupplier(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Modes 0 to 28 have explicit branches, and every other int, negative ones included, falls
        // through to the mouse-wheel branch. For example, mode 7 expects the App instance and mode
        // 30 expects a WheelScrollState.
        switch (this.type) {
            case 0:
                // Modes 0, 3, 7, 8, 11, 21, 22 and 24 hand an app fragment, an activity or the App
                // object to that class's static invokeAction, so the behaviour lives in those
                // classes.
                return AboutUsFragment.invokeAction((AboutUsFragment) this.target);
            case 1:
                return AbstractLongTimeSource.a((AbstractLongTimeSource) this.target);
            case 2:
                return ActivityResultCallerLauncher.a((ActivityResultCallerLauncher) this.target);
            case 3:
                return AgreementActivity.invokeAction((AgreementActivity) this.target);
            case 4:
                return AndroidRippleIndicationInstance.b((AndroidRippleIndicationInstance) this.target);
            case 5:
                return AndroidRippleNode.a((AndroidRippleNode) this.target);
            case 6:
                // In modes 6, 9, 12, 13, 14, 17 and 18 the target's type differs from the class
                // whose method is called, such as a Handshake given to ConnectPlan, so there the
                // target is an argument rather than an instance of that class.
                return AndroidTextContextMenuToolbarProvider.g((TextContextMenuDataProvider) this.target);
            case 7:
                return App.invokeAction((App) this.target);
            case 8:
                return BaseWebViewFragment.invokeAction((BaseWebViewFragment) this.target);
            case 9:
                return BasicTextKt.c((AnnotatedString) this.target);
            case 10:
                return BitmapFactoryDecoder.a((BitmapFactoryDecoder) this.target);
            case 11:
                return CargoActivity.invokeAction((CargoActivity) this.target);
            case 12:
                return ConnectPlan.b((Handshake) this.target);
            case 13:
                return CoreTextFieldKt.l((Orientation) this.target);
            case 14:
                return CoreTextFieldKt.i((LegacyTextFieldState) this.target);
            case 15:
                return CoroutineLiveData.a((CoroutineLiveData) this.target);
            case 16:
                return DatePickerColors.a((DatePickerColors) this.target);
            case 17:
                return DefaultTextContextMenuDropdownProvider_androidKt.g((TextContextMenuSession) this.target);
            case 18:
                return DefaultTwoRowsTopAppBarOverride.j((TwoRowsTopAppBarOverrideScope) this.target);
            case 19:
                return DrawerState.c((DrawerState) this.target);
            case 20:
                return ExtensionEmbeddingBackend.a((ExtensionEmbeddingBackend) this.target);
            case 21:
                return HomeFragment.invokeAction((HomeFragment) this.target);
            case 22:
                return HomePageFragment.invokeAction((HomePageFragment) this.target);
            case 23:
                return Http2Connection.j((Http2Connection) this.target);
            case 24:
                return ImagePreviewActivity.invokeAction((ImagePreviewActivity) this.target);
            case 25:
                return InputMethodManagerImpl.a((InputMethodManagerImpl) this.target);
            case 26:
                return LegacyTextInputMethodRequest.a((LegacyTextInputMethodRequest) this.target);
            case 27:
                // The controller is held by reference, so invokeNavAction sees its state as of the
                // moment invoke runs, not as of construction.
                return MainBottomNavFragmentKt.invokeNavAction((NavHostController) this.target);
            case 28:
                return ModalWideNavigationRailState.b((ModalWideNavigationRailState) this.target);
            default:
                // WheelScrollState is not imported, so it resolves to a type in this same package.
                return MouseWheelScrollingLogic.b((WheelScrollState) this.target);
        }
    }

    /**
     * Selects the branch in invoke and stays fixed for the life of the instance.
     */
    public final int type;

    /**
     * The single receiver or argument for the chosen helper; its runtime type must match the cast
     * used by that mode's branch.
     */
    public final Object target;

}
