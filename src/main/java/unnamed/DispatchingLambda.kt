/*
 * Bundles many small actions into one no-argument function object. classId chooses the action, and
 * first and second hold its two captured values. Some branches only cast both values and forward
 * them to a helper, returning its result. Others hold their own logic: opening H5 web pages in a
 * fragment, downloading a PDF, running a dialog action, or passing a recipient or car to a
 * callback. Branches with their own logic end by returning Unit.
 */
package unnamed

import android.content.Context
import android.location.LocationManager
import android.os.Environment
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.internal.CodepointTransformation
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.SwipeToDismissBoxKt
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.ToggleableAppBarItem
import androidx.compose.material3.WideNavigationRailStateKt
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.reflection.ReflectionUtils
import com.quadavel.driver.MainActivity
import com.quadavel.driver.R
import com.quadavel.driver.ui.fragments.CommonWebViewFragment
import com.quadavel.driver.ui.fragments.PrivacyFragment
import com.quadavel.driver.ui.fragments.isNearListEnd
import com.quadavel.driver.ui.fragments.onChangePasswordClick
import com.quadavel.driver.ui.viewmodels.PayeeListUiState
import com.quadavel.driver.ui.viewmodels.Recipient
import com.quadavel.driver.ui.viewmodels.RecipientCar
import com.quadavel.driver.utils.LogUtils
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Runs one of several bundled actions, selected by [classId], on the two captured values.
 */
class DispatchingLambda : Function0<Any?> {
    /**
     * Picks the branch in invoke. Values 0 to 21 have their own branches, and any other value
     * reaches the else branch.
     */
    @JvmField
    val classId: Int

    /**
     * The meaning and type of first and second depend on classId. A value of the wrong type makes
     * the cast in invoke throw ClassCastException.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(action: Function0<*>, dialogState: DialogState) {
        // Fixes the branch to 6 and stores the arguments in reverse order, with the action in
        // second and the dialog state in first, which is how branch 6 casts them.
        classId = 6
        second = action
        first = dialogState
    }

    /**
     * The caller must pair classId with values of the types that branch casts to.
     */
    constructor(classId: Int, first: Any?, second: Any?) {
        this.classId = classId
        this.first = first
        this.second = second
    }

    /**
     * Delegating branches return the helper's result directly. Branches with a block body fall out
     * of the when and return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (this.classId) {
            0 -> return NextFrameEndCallbackQueue.a(this.first as NextFrameEndCallbackQueue, this.second as Function0<Unit>)
            1 -> {
                val context = this.first as Context
                val activity = this.second as FragmentActivity?
                val strBuildH5FragmentUrl = H5FileUtils.buildH5FragmentUrl(context, "news/list")
                if (strBuildH5FragmentUrl != null) {
                    // The fragment transaction runs only when the activity is present, not
                    // finishing or destroyed, and its FragmentManager has neither saved state nor
                    // been destroyed. Otherwise it only logs a warning.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed && !activity.supportFragmentManager.isStateSaved && !activity.supportFragmentManager.isDestroyed) {
                        try {
                            // Replaces the nav host content with a web view fragment and adds it
                            // to the back stack, so Back returns to the previous screen.
                            val fragmentTransactionBeginTransaction = activity.supportFragmentManager.beginTransaction()
                            fragmentTransactionBeginTransaction.replace(R.id.nav_host_fragment, CommonWebViewFragment.newInstance(strBuildH5FragmentUrl))
                            fragmentTransactionBeginTransaction.addToBackStack(null)
                            fragmentTransactionBeginTransaction.commitAllowingStateLoss()
                        } catch (e: Exception) {
                            // A failed transaction is logged as a warning and not rethrown.
                            LogWarningHelper.w("NotificationBanner: 跳转更多通知失败: ", e.message, null, 2, null)
                        }
                    } else {
                        LogUtils.w("NotificationBanner: 界面状态已保存或 Activity/FragmentManager 已销毁，跳过跳转")
                    }
                }
            }
            // The callback's result is discarded, so invoke returns Unit.
            2 -> (this.first as Function1<Recipient, Any?>).invoke(this.second as Recipient)
            3 -> {
                val payeeListUiState = this.first as PayeeListUiState
                val carCallback = this.second as Function2<Any?, Any?, Any?>
                // The callback runs only when a current car is set. carId is passed as text, so a
                // carId of 42 arrives as "42".
                val carCurrentCar: RecipientCar? = payeeListUiState.currentCar
                if (carCurrentCar != null) {
                    carCallback.invoke(carCurrentCar.carNum, carCurrentCar.carId.toString())
                }
            }
            4 -> {
                val url = this.first as String
                val mainActivity = this.second as MainActivity
                try {
                    // The file name comes from the URL, and the file goes into a "pdf" folder
                    // under the app's external Downloads directory. The folder is created on
                    // demand. Success is handed to the UI thread through runOnUiThread.
                    val strBuildFileName = PdfDownloader.buildFileName(url)
                    val file = File(mainActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "pdf")
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val pdfFile = File(file, strBuildFileName)
                    PdfDownloader.downloadFile(pdfFile, url)
                    mainActivity.runOnUiThread(DelayedTask(mainActivity, pdfFile))
                } catch (e: Exception) {
                    // Sorts failures into two logs. The listed network exception types, and any
                    // exception whose message contains one of the five substrings, get a warning.
                    // Everything else gets an error log. The substring check is case-sensitive, so
                    // "connect timed out" gets a warning, but "Read Timeout" matches nothing and
                    // gets an error log.
                    if (e !is IOException && e !is SocketException && e !is SocketTimeoutException && e !is TimeoutException && e !is UnknownHostException) {
                        val message = e.message
                        if (message == null || !message.contains("socket closed")) {
                            val message2 = e.message
                            if (message2 == null || !message2.contains("timed out")) {
                                val message3 = e.message
                                if (message3 == null || !message3.contains("time out")) {
                                    val message4 = e.message
                                    if (message4 == null || !message4.contains("timeout")) {
                                        val message5 = e.message
                                        if (message5 == null || !message5.contains("timedout")) {
                                            LogUtils.e("下载PDF失败", e)
                                        } else {
                                            LogWarningHelper.w("下载PDF网络中断: ", e.message, null, 2, null)
                                        }
                                    } else {
                                        LogWarningHelper.w("下载PDF网络中断: ", e.message, null, 2, null)
                                    }
                                } else {
                                    LogWarningHelper.w("下载PDF网络中断: ", e.message, null, 2, null)
                                }
                            } else {
                                LogWarningHelper.w("下载PDF网络中断: ", e.message, null, 2, null)
                            }
                        } else {
                            LogWarningHelper.w("下载PDF网络中断: ", e.message, null, 2, null)
                        }
                    } else {
                        LogWarningHelper.w("下载PDF网络中断: ", e.message, null, 2, null)
                    }
                    // Whichever log was chosen, the user sees a toast on the UI thread, whose text
                    // can include "null" when the exception has no message.
                    mainActivity.runOnUiThread(ToastTask("下载PDF失败: " + e.message, mainActivity))
                }
            }
            5 -> return PrivacyFragment.acceptAgreement(this.first as PrivacyFragment, this.second as NavController)
            6 -> {
                // The action always runs first. The follow-up runs only when the dialog's context
                // is a FragmentActivity that is not finishing or destroyed and whose
                // FragmentManager is not destroyed.
                val action = this.second as Function0<*>
                val dialogState = this.first as DialogState
                action.invoke()
                val context2 = dialogState.context
                val activity2 = if (context2 is FragmentActivity) context2 else null
                if (activity2 != null) {
                    // The callback wraps the dialog state and is invoked with true before the
                    // coroutine starts. It is also handed to the coroutine body.
                    val callback = DispatchingCallback(dialogState, 14)
                    if (!activity2.isFinishing && !activity2.isDestroyed && !activity2.supportFragmentManager.isDestroyed) {
                        callback.invoke(true)
                        // Launched in the activity's lifecycleScope, so the coroutine is cancelled
                        // when that lifecycle is destroyed.
                        CoroutineBuilders.asyncCoroutine(activity2.lifecycleScope, null, null, RealNameAuthLauncher(callback, activity2, null), 3)
                    }
                }
            }
            // From here on, each branch except 12 and 17 only casts the two values and forwards
            // them, returning the helper's result.
            7 -> return Recomposer.e(this.first as MutableScatterSet<*>, this.second as ControlledComposition)
            8 -> {
                val cls = this.first as Class<*>
                val method = this.second as Method
                return ReflectionUtils.a(cls, method)
            }
            9 -> return RetainKt.a(this.first as RetainedValueHolder<*>, this.second as RetainedValuesStore)
            10 -> return SafeWindowAreaComponentProvider.a(this.first, this.second as SafeWindowAreaComponentProvider)
            11 -> return SelectionManager_androidKt.f(this.first as SelectionManager, this.second as MutableState<*>)
            // Unregisters the captured listener from the LocationManager and returns Unit.
            12 -> (this.first as LocationManager).removeUpdates(this.second as LocationListenerImpl)
            13 -> return SwipeToDismissBoxKt.f(this.first as SwipeToDismissBoxValue, this.second as Function1<*, *>)
            14 -> return TextFieldSelectionManager_androidKt.k(this.first as TextFieldSelectionManager, this.second as MutableState<*>)
            15 -> return TextFieldSelectionState.f(this.first as TextFieldSelectionState, this.second as Handle)
            16 -> return ToggleableAppBarItem.c(this.first as ToggleableAppBarItem, this.second as AppBarMenuState)
            17 -> {
                val context3 = this.first as Context
                // The notification id is appended as is to the detail path, so id 7 gives
                // "news/detail?id=7".
                val strBuildH5FragmentUrl2 = H5FileUtils.buildH5FragmentUrl(context3, "news/detail?id=" + (this.second as NotificationDto).id)
                if (strBuildH5FragmentUrl2 != null) {
                    // Unlike branch 1, the activity comes from the context itself and is used only
                    // if that context is a FragmentActivity.
                    val fragmentActivity = if (context3 is FragmentActivity) context3 else null
                    // Applies the same liveness and saved-state guard as branch 1 before any
                    // fragment transaction.
                    if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed && !fragmentActivity.supportFragmentManager.isStateSaved && !fragmentActivity.supportFragmentManager.isDestroyed) {
                        try {
                            val fragmentTransactionBeginTransaction2 = fragmentActivity.supportFragmentManager.beginTransaction()
                            fragmentTransactionBeginTransaction2.replace(R.id.nav_host_fragment, CommonWebViewFragment.newInstance(strBuildH5FragmentUrl2))
                            fragmentTransactionBeginTransaction2.addToBackStack(null)
                            fragmentTransactionBeginTransaction2.commitAllowingStateLoss()
                        } catch (e: Exception) {
                            // A failed transaction is logged as a warning and not rethrown.
                            LogWarningHelper.w("TopBanner: 点击轮播图跳转失败: ", e.message, null, 2, null)
                        }
                    } else {
                        LogUtils.w("TopBanner: 界面状态已保存或 Activity/FragmentManager 已销毁，跳过跳转")
                    }
                }
            }
            18 -> return TransformedTextFieldState.b(this.first as TransformedTextFieldState, this.second as OutputTransformation)
            19 -> return TransformedTextFieldState.a(this.first as TransformedTextFieldState, this.second as CodepointTransformation)
            20 -> return onChangePasswordClick(this.first as Context, this.second as UserInfo)
            21 -> return isNearListEnd(this.first as LazyListState, this.second as List<*>)
            else -> return WideNavigationRailStateKt.a(this.first as WideNavigationRailValue, this.second as FiniteAnimationSpec<*>)
        }
        // Reached by the block branches 1, 2, 3, 4, 6, 12 and 17.
        return Unit
    }
}
