/*
 * Packs many one-argument callbacks into one Function1 type, with the constructor int choosing the
 * branch. Nearly every branch casts the argument to the type its target helper expects and returns
 * that helper's result. Two branches instead log a string and return Unit. An argument of the
 * wrong type for its kind fails with ClassCastException at the cast here, before the helper runs.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.compose.animation.core.AnimationKt;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.core.animation.AnimatorKt;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.ActivityNavigator;

import coil.compose.AsyncImagePainter;

import com.quadavel.driver.ui.activities.AgreementActivity;
import com.quadavel.driver.utils.LogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LifecycleEventLambda implements Function1 {
    /**
     * Values 0 to 28 select a case. 29 and every other value go to the default branch, which
     * expects an AsyncImagePainter.State.
     */
    public final int kind;

    public LifecycleEventLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AccessibilityServiceStateProvider_androidKt.c((Lifecycle.Event) obj);
            case 1:
                return AccessibilityUtilKt.c((SemanticsPropertyReceiver) obj);
            case 2:
                return AccessibilityUtilKt.a((SemanticsPropertyReceiver) obj);
            case 3:
                return ActivityNavigator.c((Context) obj);
            case 4:
                return AgreementActivity.onTextResult((String) obj);
            case 5:
                return AnchoredDraggableDefaults.a((Float) obj);
            case 6:
                // Cases 6, 7 and 10 to 13 hand the argument over uncast, which leaves any type
                // check to the helper.
                return AnchoredDraggableKt.c(obj);
            case 7:
                return AnchoredDraggableKt.e(obj);
            case 8:
                return AnchoredDraggableKt.b((PointerType) obj);
            case 9:
                return AnchoredDraggableKt.a((Integer) obj);
            case 10:
                // Two AnchoredDraggableState classes share a simple name. The imported material3
                // internal one serves cases 10 and 12, and the foundation gestures one is written
                // fully qualified in cases 11 and 13.
                return AnchoredDraggableState.b(obj);
            case 11:
                return androidx.compose.foundation.gestures.AnchoredDraggableState.c(obj);
            case 12:
                return AnchoredDraggableState.d(obj);
            case 13:
                return androidx.compose.foundation.gestures.AnchoredDraggableState.b(obj);
            case 14:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).f(obj);
            case 15:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).e(obj);
            case 16:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).c(obj);
            case 17:
                return AndroidExternalSurface_androidKt.f((SurfaceView) obj);
            case 18:
                return AndroidExternalSurface_androidKt.c((Context) obj);
            case 19:
                return AndroidExternalSurface_androidKt.a((TextureView) obj);
            case 20:
                return AnimationKt.b((AnimationVector) obj);
            case 21:
                return AnimationKt.a((AnimationVector) obj);
            case 22:
                return AnimatorKt.b((Animator) obj);
            case 23:
                return AnimatorKt.a((Animator) obj);
            case 24:
                return AnnotatedStringKt.e((AnnotatedString.Annotation) obj);
            case 25:
                return AppBarKt.E((SemanticsPropertyReceiver) obj);
            case 26:
                return AppBarKt.v((SemanticsPropertyReceiver) obj);
            case 27:
                String deviceToken = (String) obj;
                // Calling getClass() on the token acts as a null check, so a null token throws
                // NullPointerException before anything is logged.
                deviceToken.getClass();
                // Logs the token appended to a fixed prefix through LogUtils.d, then returns Unit.
                LogUtils.d("\u53cb\u76df\u63a8\u9001\u6ce8\u518c\u6210\u529f\uff0cdeviceToken: ".concat(deviceToken));
                return Unit.INSTANCE;
            case 28:
                String message = (String) obj;
                message.getClass();
                // Follows the same pattern as case 27, with a different fixed prefix and the
                // incoming message, which is null-checked the same way.
                LogUtils.d("\u6536\u5230\u63a8\u9001\u6d88\u606f: ".concat(message));
                return Unit.INSTANCE;
            default:
                // Handles kind 29 and any value outside 0 to 28.
                return AsyncImagePainter.a((AsyncImagePainter.State) obj);
        }
    }
}
