/*
 * Packs many one-argument callbacks into one Function1 class: kind picks the branch, and first and
 * second hold the two captured values that the branch casts back to its expected types before
 * combining them with the invoke argument. Most branches forward to a static helper on a library
 * or app type, while kinds 8 and 10 carry inline logic for an activity result and for closing a
 * camera sheet. Every cast is unchecked, so a kind paired with mismatched captured values fails
 * with ClassCastException only when invoked, not when constructed.
 */
package unnamed

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.arch.core.util.Function
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import com.quadavel.driver.ui.fragments.WaybillFragmentKt
import com.quadavel.driver.ui.viewmodels.UploadReceiptViewModel
import com.quadavel.driver.ui.viewmodels.VehicleCertificationViewModel
import com.quadavel.driver.ui.viewmodels.WaybillViewModel
import java.io.File
import kotlin.jvm.internal.Ref

class DispatchFunction12(
    @JvmField val kind: Int,
    @JvmField val first: Any,
    @JvmField val second: Any
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0..11, negatives included, falls through to the WindowInsetsHolder
        // branch.
        return when (kind) {
            0 -> Transformations.d(
                first as MediatorLiveData<Any?>,
                second as Ref.BooleanRef,
                p1
            )
            1 -> Transformations.c(
                first as MediatorLiveData<Any?>,
                second as Function<Any?, Any?>,
                p1
            )
            2 -> Transition.b(
                first as gn,
                second as Transition<Any?>,
                p1 as DisposableEffectScope
            )
            3 -> TransitionKt.e(
                first as Transition<Any?>,
                second as Transition<Any?>,
                p1 as DisposableEffectScope
            )
            4 -> TransitionKt.h<Any?, Any?>(
                first as Transition<Any?>,
                second as Transition.DeferredAnimation<Any?, Any?>,
                p1 as DisposableEffectScope
            )
            5 -> TransitionKt.g<Any?, Any?>(
                first as Transition<Any?>,
                second as Transition.TransitionAnimationState<Any?, Any?>,
                p1 as DisposableEffectScope
            )
            6 -> TypefaceRequestCache.a(
                first as TypefaceRequestCache,
                second as TypefaceRequest,
                p1 as TypefaceResult
            )
            7 -> UpdatableAnimationState.a(
                first as UpdatableAnimationState,
                second as Function1<Long, Unit>,
                p1 as Long
            )
            8 -> {
                var result = first as UploadReceiptViewModel
                var receiptState = second as MutableState<Boolean>
                // A resultCode of -1 is Activity.RESULT_OK; a cancelled pick or a result without
                // an Intent skips the upload, and the nested check also drops an Intent that
                // carries no Uri.
                if ((p1 as ActivityResult).resultCode == -1 && p1.data != null) {
                    var uri: Uri? = p1.data?.data
                    if (uri != null) {
                        // The MutableState is read when the result arrives, not when this function
                        // was built, so the upload gets whatever boolean the state holds at that
                        // moment.
                        result.processAndUploadImage(uri, receiptState.value)
                    }
                }
                Unit
            }
            9 -> VehicleCertificationViewModel.runVehicleLicenseFrontUpload(
                first as File,
                second as VehicleCertificationViewModel,
                p1 as Long
            )
            10 -> {
                var onDismiss = first as Function0<Unit>
                var showCameraSheet = second as MutableState<Boolean>
                // The sheet is hidden on every call, but onDismiss runs only for true; for
                // example, invoke(false) closes the sheet without calling onDismiss.
                showCameraSheet.value = false
                if (p1 as Boolean) {
                    onDismiss()
                }
                Unit
            }
            11 -> WaybillFragmentKt.checkAuthThenTake(
                first as WaybillViewModel,
                second as android.content.Context,
                p1 as Waybill
            )
            else -> WindowInsetsHolder.Companion.a(
                first as WindowInsetsHolder,
                second as View,
                p1 as DisposableEffectScope
            )
        }
    }
}
