/*
 * Packs many small callbacks into one Function1 class: each instance keeps a kind number and four
 * captured slots, and invoke casts the slots back to the types that kind needs before acting on
 * its one argument. Most kinds only forward to a static helper, often in a different slot order
 * than they were stored in. The rest turn a camera result's temp file into a FileProvider content
 * URI for a view model upload, copy OCR fields into Compose states, react to a permission answer,
 * or filter text edits. Any kind outside 0–14 takes the document upload branch.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.JvmAnnotatedString_jvmKt
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import com.quadavel.driver.ui.fragments.MainBottomNavFragmentKt
import com.quadavel.driver.ui.fragments.UserInfoFragmentKt
import com.quadavel.driver.ui.viewmodels.CargoViewModel
import com.quadavel.driver.ui.viewmodels.UploadReceiptViewModel
import com.quadavel.driver.ui.viewmodels.UserInfoViewModel
import com.quadavel.driver.ui.viewmodels.VehicleCertificationViewModel
import com.quadavel.driver.utils.LogUtils
import java.io.File
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Shared callback whose behaviour is selected by [kind]; the captured values
 * are interpreted differently for each kind.
 */
class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val captured4: Any?
) : Function1<Any?, Any?> {

    /**
     * Kind 10: the two states fill slots 1 and 2 and the two actions fill slots 3 and 4, while
     * branch 10 passes the actions first.
     */
    constructor(
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        selectionState: TextFieldSelectionState,
        toolbarState: TextToolbarState
    ) : this(10, selectionState, toolbarState, firstAction, secondAction)

    /**
     * The caller picks the kind; the slot layout (function, serializable value, target, callback)
     * matches the fallback branch, where the value is read as a File.
     */
    constructor(
        value: Serializable,
        target: Any?,
        callback: Any?,
        function: Function1<*, *>,
        kind: Int
    ) : this(kind, function, value, target, callback)

    /**
     * Kind 0: functions go to slots 1 and 2 and actions to slots 3 and 4; branch 0 hands them on
     * as function, action, action, function.
     */
    constructor(
        firstAction: Function0<*>,
        firstFunction: Function1<*, *>,
        secondFunction: Function1<*, *>,
        secondAction: Function0<*>
    ) : this(0, firstFunction, secondFunction, firstAction, secondAction)

    /**
     * Kind 14: slots 3 and 4 hold the text known at construction and the field state.
     */
    constructor(
        accept: Function1<*, *>,
        currentText: String?,
        onValueChange: Function1<*, *>,
        textState: MutableState<*>
    ) : this(14, accept, onValueChange, currentText, textState)

    /**
     * The casts are unchecked, so a slot of the wrong type for its kind fails with
     * ClassCastException only when invoke runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Used by kinds 1 and 12; it stays null when the file is absent or URI creation throws,
        // and a null URI skips the upload.
        var photoUri: Uri? = null
        when (kind) {
            0 -> return AnchoredDraggableState.Companion.b(
                captured1 as Function1<Any?, Any?>, captured3 as Function0<Any?>, captured4 as Function0<Any?>,
                captured2 as Function1<Any?, Any?>, arg
            )
            // Kind 1, camera result: nothing happens unless the result code is -1
            // (Activity.RESULT_OK). Then an existing temp file becomes a content URI under the
            // package name plus .fileprovider and is uploaded with the current Boolean flag.
            1 -> {
                val tempPhotoManager = captured1 as TempPhotoManager
                val context = captured2 as Context
                val cargoViewModel = captured3 as CargoViewModel
                val flagState = captured4 as MutableState<*>
                val result = arg as ActivityResult
                if (result.resultCode == -1) {
                    tempPhotoManager.clearTempPhoto()
                    // A null path is turned into an empty one, so the single length check below
                    // rejects both.
                    val tempFilePath: String = tempPhotoManager.state.tempFilePath ?: ""
                    if (tempFilePath.length > 0) {
                        val tempFile = File(tempFilePath)
                        if (tempFile.exists()) {
                            try {
                                // getUriForFile throws when the file lies outside the provider's
                                // configured paths or no provider holds this authority; the
                                // exception is only logged.
                                photoUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", tempFile)
                            } catch (e: Exception) {
                                LogUtils.e("自动捕获异常", e)
                            }
                            if (photoUri != null) {
                                cargoViewModel.processAndUploadImage(photoUri, flagState.value as Boolean)
                            }
                        }
                    }
                }
                return Unit
            }
            // Forwarding kinds (2, 4–10, 13) just unpack the slots; which slot lands in which
            // parameter differs per kind, as the casts show.
            2 -> return CoreTextFieldKt.k(
                captured1 as LegacyTextFieldState, captured2 as TextInputService, captured3 as TextFieldValue,
                captured4 as ImeOptions, arg as DisposableEffectScope
            )
            // Kind 3, OCR response: the extraction flag is cleared first. Then file id,
            // certificate number and validity are written only when present, so a partial response
            // keeps the earlier state values.
            3 -> {
                val extractionState = captured1 as MutableState<*>
                val fileResourceIdState = captured2 as MutableState<Int>
                val certificateNumberState = captured3 as MutableState<String>
                val validityState = captured4 as MutableState<Long>
                val data = arg as Map<*, *>
                var fileResourceId = 0
                DriverCertificationScreenKt.setExtractionState(extractionState, false)
                // Any Number is accepted, e.g. a Double 12345.0 becomes 12345; a missing id stays
                // 0, and 0 is never written to the state.
                val fileResourceIdValue = data["fileResourceId"] as? Number
                if (fileResourceIdValue != null) {
                    fileResourceId = fileResourceIdValue.toInt()
                }
                // If neither key holds a map, every lookup below yields null and only the
                // extraction flag changes.
                var ocrData = data["ocrDTO"] as? Map<*, *>
                if (ocrData == null) {
                    ocrData = data["ocrResult"] as? Map<*, *>
                }
                // The first certificate type present in the OCR data wins
                val certificateValue = ocrData?.get("roadLicense")
                    ?: ocrData?.get("qualificationCertificate")
                    ?: ocrData?.get("driverLicense")
                var certificateNumber = ""
                val certificateText = certificateValue as? String
                if (certificateText != null) {
                    certificateNumber = certificateText
                }
                // These keys are tried apart from the number keys, so the date may come from a
                // different certificate type than the number.
                val validityValue = ocrData?.get("roadLicenseValidity")
                    ?: ocrData?.get("qualificationCertificateValidity")
                    ?: ocrData?.get("driverLicenseValidity")
                // A missing or non-String value reaches parseDate as null; only a non-null result
                // is stored.
                val validUntil: Long? = MapDataUtils.parseDate(validityValue as? String)
                if (fileResourceId != 0) {
                    fileResourceIdState.value = fileResourceId
                }
                if (certificateNumber.length > 0) {
                    certificateNumberState.value = certificateNumber
                }
                if (validUntil != null) {
                    validityState.value = validUntil
                }
                return Unit
            }
            4 -> return JvmAnnotatedString_jvmKt.a(
                captured1 as Ref.ObjectRef<Any?>, captured2 as Function3<Any?, Any?, Any?, Any?>,
                captured3 as AnnotatedString, captured4 as Map<Any?, Any?>, arg as List<Any?>
            )
            5 -> return LazyLayoutKt.e(
                captured1 as LazyLayoutPrefetchState, captured2 as LazyLayoutItemContentFactory,
                captured3 as SubcomposeLayoutState, captured4 as PrefetchScheduler, arg as DisposableEffectScope
            )
            6 -> return MainBottomNavFragmentKt.observeLifecycle(
                captured1 as LifecycleOwner, captured2 as MutableState<Any?>, captured3 as MutableState<Any?>,
                captured4 as MutableState<Any?>, arg as DisposableEffectScope
            )
            7 -> return MouseWheelScrollingLogic.a(
                captured2 as Ref.FloatRef, captured3 as MouseWheelScrollingLogic, captured4 as NestedScrollScope,
                captured1 as Function1<Any?, Any?>, arg as AnimationScope<Any?, Any?>
            )
            8 -> return NavControllerImpl.b(
                captured1 as Ref.BooleanRef, captured2 as NavControllerImpl, captured3 as NavDestination,
                captured4 as Bundle?, arg as NavBackStackEntry
            )
            9 -> return TextFieldSelectionStateKt.c(
                captured1 as State<Any?>, captured2 as ContextMenuState, captured3 as Function2<Any?, Any?, Any?>,
                captured4 as TextFieldSelectionState, arg as ContextMenuScope
            )
            10 -> return TextFieldSelectionState_androidKt.g(
                captured3 as Function0<Any?>, captured4 as Function0<Any?>, captured1 as TextFieldSelectionState,
                captured2 as TextToolbarState, arg as TextContextMenuSession
            )
            // Kind 11, permission answer: the argument must be a Boolean. True starts the camera
            // with the launcher and path state, and false only raises the denied flag.
            11 -> {
                val context = captured1 as Context
                val cameraLauncher = captured2 as ManagedActivityResultLauncher<Any?, Any?>
                val photoPathState = captured3 as MutableState<Any?>
                val permissionDeniedState = captured4 as MutableState<Boolean>
                if (arg as Boolean) {
                    PhotoActionPanelKt.launchCamera(context, cameraLauncher, photoPathState)
                } else {
                    permissionDeniedState.value = true
                }
                return Unit
            }
            // Kind 12, receipt camera result: unlike kind 1, the path comes from photoPathState.
            // When the result code is -1 but no URI could be made, a toast is shown.
            12 -> {
                val context = captured1 as Context
                val viewModel = captured2 as UploadReceiptViewModel
                val photoPathState = captured3 as MutableState<*>
                val flagState = captured4 as MutableState<*>
                val result = arg as ActivityResult
                if (result.resultCode == -1) {
                    if ((photoPathState.value as String?) != null) {
                        val tempFile = File((photoPathState.value as String?) ?: "")
                        if (tempFile.exists()) {
                            try {
                                photoUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", tempFile)
                            } catch (e: Exception) {
                                LogUtils.e("Caught exception", e)
                            }
                        }
                    }
                    // A null path, a missing file and a failed URI call all end here with a null
                    // URI.
                    if (photoUri != null) {
                        viewModel.processAndUploadImage(photoUri, flagState.value as Boolean)
                    } else {
                        ToastUtils.showToast("获取照片失败")
                    }
                }
                return Unit
            }
            13 -> return UserInfoFragmentKt.onGalleryResult(
                captured1 as TempPhotoManager, captured2 as Context, captured3 as UserInfoViewModel,
                captured4 as `_UserInfoScreen$storagePermissionLauncherHolder$1$1`, arg as ActivityResult
            )
            // Kind 14, text filter: accept is asked about the new text. On true the state takes
            // the whole value, selection included, and onValueChange fires only when the text
            // differs from currentText, so a cursor move alone reports nothing. A rejected edit
            // leaves the state as it was.
            14 -> {
                val accept = captured1 as Function1<Any?, Any?>
                val currentText = captured3 as String?
                val onValueChange = captured2 as Function1<Any?, Any?>
                val textState = captured4 as MutableState<Any?>
                val value = arg as TextFieldValue
                // Only accepted text replaces the field value
                if (accept.invoke(value.text) as Boolean) {
                    textState.value = value
                    // currentText is fixed when the dispatcher is built, so this compares against
                    // that snapshot, not the last accepted text.
                    if (currentText != value.text) {
                        onValueChange.invoke(value.text)
                    }
                }
                return Unit
            }
            else -> return VehicleCertificationViewModel.runDocumentUpload(
                captured2 as File, captured3 as VehicleCertificationViewModel,
                captured4 as Function3<Any?, Any?, Any?, Any?>, captured1 as Function1<Any?, Any?>, arg as Long?
            )
        }
    }
}
