/*
 * Single Function1 class that stands in for thirty different one-argument lambdas. The constructor
 * stores a kind code and two captured values, and invoke casts those captures and its argument to
 * the types that kind needs, then either forwards them to a library or app helper or does the work
 * inline. Each case returns at once, so there is no fall-through between kinds. The captures are
 * untyped, so whoever creates an instance must pair each kind with the right objects; a wrong
 * pairing only shows up at call time, as a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.foundation.AbstractClickableNode;
import androidx.compose.foundation.BorderModifierNode;
import androidx.compose.foundation.FocusableNode;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue;
import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider;
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.ContentResolverForSecureTextField;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.IndicatorLineNode;
import androidx.compose.material3.SelectedRangeInfo;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.spatial.RelativeLayoutBounds;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.lifecycle.LifecycleOwner;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.EmbeddingInterfaceCompat;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.quadavel.driver.ui.activities.CustomCaptureActivity;
import com.quadavel.driver.ui.fragments.HomeFragmentKt;
import com.quadavel.driver.ui.viewmodels.CargoViewModel;
import com.quadavel.driver.ui.viewmodels.HomeViewModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.cache.DiskLruCache;

public final class SwitchLambda2 implements Function1 {
    /**
     * Selects the case in invoke; values 0 to 28 are explicit, and anything else, negative
     * included, runs the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Nothing is checked here; first and second may be any object, including null, until invoke
     * casts them.
     */
    public SwitchLambda2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        Object result;
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Cases 0, 8 and 22 receive a Throwable, which the helper gets together with the
            // captured interaction source and interaction, or queue and request.
            case 0:
                result = AbstractClickableNode.c((MutableInteractionSource) first, (PressInteraction.Cancel) second, (Throwable) input);
                return result;
            case 1:
                result = AwaitFirstLayoutModifier.Node.a((AwaitFirstLayoutModifier.Node) first, (AwaitFirstLayoutModifier) second, (RelativeLayoutBounds) input);
                return result;
            case 2:
                result = BasicSecureTextField_androidKt.a((ContentResolverForSecureTextField) first, (BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1) second, (DisposableEffectScope) input);
                return result;
            // Case 3 passes the captured TextFieldValue and Function1, plus the incoming
            // TextFieldValue, to the text field helper.
            case 3:
                result = BasicTextFieldKt.v((TextFieldValue) first, (Function1) second, (TextFieldValue) input);
                return result;
            case 4:
                result = BasicTooltipKt.e((gn) first, (TooltipState) second, (FocusState) input);
                return result;
            // Cases 5 and 6 both draw with the captured Brush; they differ in the first capture, a
            // Path for 5 and a generic Outline for 6.
            case 5:
                result = BorderModifierNode.a((Path) first, (Brush) second, (ContentDrawScope) input);
                return result;
            case 6:
                result = BorderModifierNode.e((Outline.Generic) first, (Brush) second, (ContentDrawScope) input);
                return result;
            case 7:
                result = BottomSheetScaffoldKt.i((gn) first, (SheetState) second, (Float) input);
                return result;
            case 8:
                result = BringIntoViewRequestPriorityQueue.a((BringIntoViewRequestPriorityQueue) first, (ContentInViewNode.Request) second, (Throwable) input);
                return result;
            // Case 9 runs inline. The input is a DisposableEffectScope, and calling getClass on it
            // throws NullPointerException if it is null, before any observer is added.
            case 9:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) first;
                final CargoViewModel cargoViewModel = (CargoViewModel) second;
                ((DisposableEffectScope) input).getClass();
                // The observer is registered on the owner's lifecycle, and the returned disposable
                // holds owner, observer and view model, so all three are reachable when the effect
                // is disposed.
                final CargoLifecycleObserver observer = new CargoLifecycleObserver(cargoViewModel, 1);
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new LifecycleDisposable(lifecycleOwner, observer, cargoViewModel);
            case 10:
                result = ContextMenuAreaKt.c((Function0) first, (ContextMenuState) second, (Offset) input);
                return result;
            case 11:
                result = CoreTextFieldKt.e((LegacyTextFieldState) first, (Brush) second, (ContentDrawScope) input);
                return result;
            case 12:
                result = CoreTextFieldSemanticsModifierNode.b((CoreTextFieldSemanticsModifierNode) first, (SemanticsPropertyReceiver) second, (AnnotatedString) input);
                return result;
            // Case 13 hands the activity, its Bundle and the ready barcode view to the activity's
            // static helper.
            case 13:
                result = CustomCaptureActivity.onBarcodeViewReady((CustomCaptureActivity) first, (Bundle) second, (DecoratedBarcodeView) input);
                return result;
            case 14:
                result = DatePickerKt.A((SelectedRangeInfo) first, (DatePickerColors) second, (ContentDrawScope) input);
                return result;
            case 15:
                result = DateRangePickerDefaults.d((String) first, (String) second, (SemanticsPropertyReceiver) input);
                return result;
            case 16:
                result = DefaultModalWideNavigationRailOverride.c((gn) first, (Animatable) second, (Float) input);
                return result;
            // Case 17 also runs inline and does no work right away: it creates a Handler on the
            // main looper and posts a DispatchRunnable, holding the context and view, to run after
            // 300 ms.
            case 17:
                Context context = (Context) first;
                final ComposeView composeView = (ComposeView) second;
                ((DisposableEffectScope) input).getClass();
                final Handler handler = new Handler(Looper.getMainLooper());
                final DispatchRunnable dispatchRunnable = new DispatchRunnable(8, context, composeView);
                handler.postDelayed(dispatchRunnable, 300L);
                // The handler and the posted runnable are given to the returned disposable, so
                // both stay reachable from the effect after invoke returns.
                return new HandlerDisposable(0, handler, dispatchRunnable);
            // Case 18 takes an IOException together with the captured cache and editor.
            case 18:
                result = DiskLruCache.Editor.a((DiskLruCache) first, (DiskLruCache.Editor) second, (IOException) input);
                return result;
            case 19:
                result = EditProcessor.a((EditCommand) first, (EditProcessor) second, (EditCommand) input);
                return result;
            case 20:
                result = EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) first, (EmbeddingCompat) second, (List) input);
                return result;
            case 21:
                result = ExposedDropdownMenu_androidKt.b((View) first, (Function0) second, (DisposableEffectScope) input);
                return result;
            case 22:
                result = FocusableNode.a((MutableInteractionSource) first, (Interaction) second, (Throwable) input);
                return result;
            case 23:
                result = FontFamilyResolverImpl.c((FontFamilyResolverImpl) first, (TypefaceRequest) second, (Function1) input);
                return result;
            // Case 24 cancels a pending task by removing it from the dispatcher's handler queue,
            // which has no effect if the task already ran or was never posted, and returns Unit.
            case 24:
                DelayedDispatcher dispatcher = (DelayedDispatcher) first;
                PendingTask pendingTask = (PendingTask) second;
                dispatcher.handler.removeCallbacks(pendingTask);
                return Unit.INSTANCE;
            // Case 25 forwards a WaybillDto with the home view model and context to
            // HomeFragmentKt.checkAuthThenTakeWaybill.
            case 25:
                result = HomeFragmentKt.checkAuthThenTakeWaybill((HomeViewModel) first, (Context) second, (WaybillDto) input);
                return result;
            case 26:
                result = IndicatorLineNode.b((Path) first, (IndicatorLineNode) second, (ContentDrawScope) input);
                return result;
            case 27:
                result = InfiniteTransitionKt.b((InfiniteTransition) first, (InfiniteTransition.TransitionAnimationState) second, (DisposableEffectScope) input);
                return result;
            case 28:
                result = LazyGridMeasureKt.d((LazyGridMeasuredLineProvider) first, (LazyGridMeasuredItemProvider) second, (Integer) input);
                return result;
            // Every kind from 29 upward, and any negative kind, lands here, so the input must be a
            // Map.
            default:
                result = LazySaveableStateHolder.Companion.a((SaveableStateRegistry) first, (SaveableStateHolder) second, (Map) input);
                return result;
        }
    }
}
