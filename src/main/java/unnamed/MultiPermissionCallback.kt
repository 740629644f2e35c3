/*
 * Holds one Function1 class that stands in for a dozen different callbacks. Each instance stores
 * three captured values and a fixed index. On invoke, the index picks a handler, and the three
 * values plus the call argument are cast to the types that handler expects.
 */
package unnamed

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.TimePickerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import coil.compose.AsyncImagePainter
import coil.compose.UtilsKt
import com.quadavel.driver.ui.fragments.UserInfoFragmentKt
import com.quadavel.driver.ui.viewmodels.UserInfoViewModel
import kotlin.jvm.internal.Ref

/**
 * Fields first, second and third are positional captures whose types depend entirely on index.
 */
class MultiPermissionCallback(
    val first: Any?,
    val second: Any?,
    val index: Int,
    val third: Any?
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Index values 0 through 10 pick explicit branches, and any other value, including a
        // negative one, falls through to else. A cast that does not fit the chosen branch throws
        // ClassCastException.
        when (index) {
            0 -> return TextFieldKeyInput.g(first as KeyCommand, second as TextFieldKeyInput, third as Ref.BooleanRef, value as TextFieldPreparedSelection)

            1 -> return TextFieldSelectionManagerKt.g(first as State<*>, second as TextFieldSelectionManager, third as ContextMenuState, value as ContextMenuScope)

            2 -> return TextFieldSelectionManager_androidKt.i(first as TextFieldSelectionManager, second as CoroutineScope, third as Context, value as TextContextMenuBuilderScope)

            3 -> return TextFieldSelectionState.l(first as Ref.LongRef, second as TextFieldSelectionState, third as Ref.LongRef, value as Offset)

            4 -> return TextFieldSelectionStateKt.a(first as Function0<*>, second as TextFieldSelectionState, third as Function0<*>, value as Offset)

            5 -> return TextFieldSelectionState_androidKt.d(first as TextFieldSelectionState, second as CoroutineScope, third as Context, value as TextContextMenuBuilderScope)

            6 -> return TimePickerKt.x(first as MutableState<*>, second as MutableState<*>, third as MutableState<*>, value as LayoutCoordinates)

            7 -> return Transformations.a(first as Function1<*, *>, second as Ref.ObjectRef<*>, third as MediatorLiveData<*>, value)

            // Handles a permission-request result map of permission to granted flag.
            8 -> {
                val context = first as Context
                val launcher = second as ManagedActivityResultLauncher<*, *>
                val state = third as MutableState<Boolean>
                val map = value as Map<*, *>
                // The gallery opens only when every flag is true. For example, {A=true, B=false}
                // sets state to true instead. An empty map passes all() and launches the gallery.
                // A null flag makes the cast throw.
                if (map.values.all { it as Boolean }) {
                    UploadReceiptScreenKt.launchGallery(context, launcher)
                } else {
                    state.value = true
                }
                // Returning Unit satisfies the Any? result the Function1 contract requires.
                return Unit
            }

            // Receives the activity result from the avatar picker together with its state, view
            // model and context.
            9 -> return UserInfoFragmentKt.onPickAvatarResult(first as AvatarPickerState, second as UserInfoViewModel, third as Context, value as ActivityResult)

            // Indexes 10 and else both take an AsyncImagePainter state but differ in their
            // captures: three functions versus three painters.
            10 -> return UtilsKt.c(first as Function1<*, *>, second as Function1<*, *>, third as Function1<*, *>, value as AsyncImagePainter.State)

            else -> return UtilsKt.b(first as Painter, second as Painter, third as Painter, value as AsyncImagePainter.State)
        }
    }
}
