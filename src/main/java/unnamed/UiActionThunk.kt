/*
 * A zero-argument lambda whose branch code picks one action to run on the three captured values,
 * first, second and third. Most branches cast the three values to the types that branch expects
 * and hand them straight to a static helper, returning its result. Branches 10, 13, 15 and 16 and
 * the default branch carry their own logic: requesting location permission, opening a notification
 * detail page, closing with a chosen index, selecting a recipient, and validating a receipt
 * upload. A captured value of the wrong type for its branch makes invoke throw ClassCastException.
 */
package unnamed

import android.Manifest
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListItemProviderKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.text.CommonContextMenuAreaKt
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.ExposedDropdownMenuKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.SheetState
import androidx.compose.material3.TimePickerKt
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.changelist.OperationKt
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.DropUnlessLifecycleKt
import com.quadavel.driver.R
import com.quadavel.driver.ui.fragments.CommonWebViewFragment
import com.quadavel.driver.ui.fragments.requestVerifyCode
import com.quadavel.driver.ui.viewmodels.AccountSettingsViewModel
import com.quadavel.driver.ui.viewmodels.Recipient
import com.quadavel.driver.ui.viewmodels.UploadReceiptUiState
import com.quadavel.driver.ui.viewmodels.UploadReceiptViewModel
import com.quadavel.driver.utils.LogUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan

/**
 * What first, second and third hold depends entirely on branch. Nothing is checked until invoke
 * casts them.
 */
class UiActionThunk(
    private val first: Any?,
    private val second: Any?,
    private val branch: Int,
    private val third: Any?,
) : Function0<Any?> {
    /**
     * Stores viewModel, text and state as first, second and third, with branch 0x14 (20). No
     * numbered case matches 20, so invoke runs the receipt-submission default branch.
     */
    constructor(
        context: Context,
        viewModel: UploadReceiptViewModel,
        text: String,
        state: State<*>,
    ) : this(viewModel, text, 0x14, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                // Each delegating branch casts the values in the order the helper takes them. A
                // value captured in the wrong slot fails the cast at call time, not at
                // construction.
                return AwaiterQueue.a(
                    first as AwaiterQueue.Awaiter,
                    second as AwaiterQueue,
                    third as Ref.IntRef,
                )
            }
            1 -> {
                return BringIntoViewResponderNode.a(
                    first as BringIntoViewResponderNode,
                    second as LayoutCoordinates,
                    third as Function0<*>,
                )
            }
            2 -> {
                return CertificatePinner.a(first as CertificatePinner, second as List<*>, third as String)
            }
            3 -> {
                return CommonContextMenuAreaKt.c(
                    first as CoroutineScope,
                    second as MutableState<*>,
                    third as TextFieldSelectionManager,
                )
            }
            4 -> {
                return CommonContextMenuAreaKt.i(
                    first as CoroutineScope,
                    second as MutableState<*>,
                    third as TextFieldSelectionState,
                )
            }
            5 -> {
                return ConnectPlan.a(first as CertificatePinner, second as Handshake, third as Address)
            }
            6 -> {
                return DropUnlessLifecycleKt.a(
                    first as LifecycleOwner,
                    second as Lifecycle.State,
                    third as Function0<*>,
                )
            }
            7 -> {
                return ExposedDropdownMenuKt.g(
                    first as Function0<*>,
                    second as String,
                    third as SoftwareKeyboardController,
                )
            }
            8 -> {
                return LazyLayoutPagerKt.e(
                    first as State<*>,
                    second as State<*>,
                    third as Function0<*>,
                )
            }
            9 -> {
                return LazyListItemProviderKt.b(
                    first as State<*>,
                    second as LazyListState,
                    third as LazyItemScopeImpl,
                )
            }
            10 -> {
                // Branch 10 expects first as ComposeFlagStates, second as a Context and third as a
                // launcher that takes a String array of permissions.
                val flagStates = first as ComposeFlagStates
                val context = second as Context
                val launcher = third as ManagedActivityResultLauncher<Array<String>, *>
                // The three flags are set before the activity check, so they change even when no
                // permission request is launched.
                flagStates.secondFlag.value = false
                flagStates.sixthFlag.value = true
                flagStates.seventhFlag.value = true
                if (context is ComponentActivity) {
                    // Fine and coarse location are requested together in one launch, so the result
                    // callback receives both. This only happens when the context is a
                    // ComponentActivity.
                    launcher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                        )
                    )
                }
                return Unit
            }
            11 -> {
                return ModalBottomSheetKt.i(
                    first as SheetState,
                    second as CoroutineScope,
                    third as Function0<*>,
                )
            }
            12 -> {
                return requestVerifyCode(
                    first as Context,
                    second as AccountSettingsViewModel,
                    third as MutableState<*>,
                )
            }
            13 -> {
                val context = first as Context
                val notification = second as NotificationDto
                // The activity may be null. The guard below handles that case.
                val activity = third as FragmentActivity?
                val url = H5FileUtils.buildH5FragmentUrl(
                    context,
                    "news/detail?id=${notification.id}",
                )
                // A null url skips navigation silently, without a log. The path carries the
                // notification id, so id 42 gives news/detail?id=42.
                if (url != null) {
                    // Refuses to touch a finishing or destroyed activity, or a fragment manager
                    // that is destroyed or has saved its state. Any of these logs a warning and
                    // returns without navigating.
                    if (activity == null ||
                        activity.isFinishing ||
                        activity.isDestroyed ||
                        activity.supportFragmentManager.isStateSaved ||
                        activity.supportFragmentManager.isDestroyed
                    ) {
                        LogUtils.w("NotificationBanner: 界面状态已保存或 Activity/FragmentManager 已销毁，跳过跳转")
                        return Unit
                    }

                    try {
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        // Replaces whatever sits in nav_host_fragment with the web view page.
                        // Adding the transaction to the back stack lets Back return to the
                        // previous screen.
                        transaction.replace(
                            R.id.nav_host_fragment,
                            CommonWebViewFragment.newInstance(url),
                        )
                        transaction.addToBackStack(null)
                        // commitAllowingStateLoss permits a commit after state saving. Any
                        // exception thrown while building or committing is caught here, logged and
                        // never rethrown.
                        transaction.commitAllowingStateLoss()
                    } catch (e: Exception) {
                        LogWarningHelper.w("NotificationBanner: 跳转通知详情失败: ", e.message, null, 2, null)
                    }
                }
                // Returns Unit whether navigation happened, was skipped or failed.
                return Unit
            }
            14 -> {
                return OperationKt.a(
                    first as Anchor,
                    second as SlotWriter,
                    third as OperationErrorContext,
                )
            }
            15 -> {
                val function = first as Function1<Int, Unit>
                val openState = second as MutableState<Boolean>
                val selectedState = third as MutableState<Int>
                // openState is set to false before the function receives the selected Int, so the
                // function runs with it already false.
                openState.value = false
                function(selectedState.value)
                return Unit
            }
            16 -> {
                val recipient = first as Recipient
                val selectedId = second as MutableState<String?>
                val openState = third as MutableState<Boolean>
                // The recipient id is recorded before openState turns true, so anything reacting
                // to the open flag already sees the new id.
                selectedId.value = recipient.id
                openState.value = true
                return Unit
            }
            17 -> {
                return SearchBarKt.v(
                    first as SearchBarValue,
                    second as AnimationSpec<*>,
                    third as AnimationSpec<*>,
                )
            }
            18 -> {
                return TextLinkScope.e(
                    first as TextLinkScope,
                    second as AnnotatedString.Range<*>,
                    third as UriHandler,
                )
            }
            19 -> {
                return TimePickerKt.d(
                    first as AnalogTimePickerState,
                    second as Density,
                    third as MutableState<*>,
                )
            }
            else -> {
                // This is the default branch, reached through the secondary constructor's 0x14 and
                // any other unmatched branch. It validates the receipt state before anything is
                // submitted.
                val viewModel = first as UploadReceiptViewModel
                val text = second as String
                val state = third as State<UploadReceiptUiState>
                // A receiptType of -1 shows a toast and returns before any photos are looked at.
                val receiptType = state.value.receiptType
                return when {
                    receiptType == -1 -> {
                        ToastUtils.show("请选择回单类型")
                        Unit
                    }

                    else -> {
                        val hasLoadingPhotos = !state.value.loadingImages.isEmpty()
                        val hasUnloadingPhotos = !state.value.unloadingImages.isEmpty()

                        // type 0 needs loading photos, type 1 unloading photos, type 2 either of them
                        val canSubmit = when (receiptType) {
                            0 -> hasLoadingPhotos
                            1 -> hasUnloadingPhotos
                            2 -> hasLoadingPhotos || hasUnloadingPhotos
                            else -> false
                        }

                        // Any type other than -1, 0, 1 or 2 can never submit and always gets the
                        // photo toast. For example, type 1 with only loading photos also lands
                        // here.
                        if (!canSubmit) {
                            ToastUtils.show("请至少上传一张回单照片")
                            Unit
                        } else {
                            // Reached only when the type matches the photos present. text is
                            // passed to submitReceipts unchanged.
                            viewModel.submitReceipts(text)
                            Unit
                        }
                    }
                }
            }
        }
    }
}
