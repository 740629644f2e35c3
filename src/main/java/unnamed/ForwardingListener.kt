/*
 * Lets one object serve as any of several callback interfaces. It holds a single target value plus
 * an int kind, and each callback casts target to the type that callback needs and passes it, with
 * the callback's own arguments, to a static helper. Calling a callback whose cast does not match
 * the runtime type of target throws ClassCastException. Only construct reads kind; every other
 * callback ignores it.
 */
package unnamed

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.compose.ActivityResultRegistryKt
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import androidx.compose.ui.platform.FocusFinderCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.quadavel.driver.utils.LogUtils
import java.lang.reflect.Constructor
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import okhttp3.Call
import okhttp3.internal._UtilJvmKt

/**
 * 多个回调接口的共用实现：每个回调把 target 交给对应的处理函数，
 * kind 用于区分 construct 的两种构造方式。
 */
class ForwardingListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : ActivityResultCallback<Any?>, ObjectConstructor<Any?>,
    FocusFinderCompat.UserSpecifiedFocusComparator.NextFocusGetter, FragmentResultListener, EventListener.Factory,
    InputConnectionCompat.OnCommitContentListener, i80, we0, ReadOnlyProperty<Any?, Any?>,
    okhttp3.EventListener.Factory {

    /**
     * Requires target to be a NavController; the helper's Boolean is returned unchanged.
     */
    override fun a(item: MenuItem): Boolean = NavigationUI.e(target as NavController, item)

    override fun b(errCode: String?, errMsg: String?) {
        val onSuccess = target as Runnable
        LogUtils.d("SDK初始化后的auth回调: errCode=$errCode, errMsg=$errMsg")
        // A null errCode or exactly "000000" counts as success; any other code is logged and the
        // method returns without scheduling onSuccess.
        if (errCode != null && errCode != "000000") {
            LogUtils.d("SDK初始化后的auth授权失败，不执行 onSuccess 任务")
            return
        }
        // Here target must be a Runnable; it runs once, 1000 ms later, on the looper of
        // SdkInitManager.mainHandler.
        SdkInitManager.mainHandler.postDelayed(onSuccess, 1000L)
    }

    /**
     * kind 1 reads target as a Class; any other kind, for example 0 or 2, reads it as a
     * Constructor, so a mismatched pairing fails at the cast.
     */
    override fun construct(): Any? = when (kind) {
        1 -> ConstructorConstructor.e(target as Class<*>)
        else -> ConstructorConstructor.s(target as Constructor<*>)
    }

    override fun create(request: ImageRequest): EventListener =
        ImageLoader.Builder.d(target as EventListener, request)

    override fun get(view: View, other: View): View? =
        FocusFinderCompat.a(target as FocusFinderCompat, view, other)

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? =
        SavedStateHandleSaverKt.d(target, thisRef, property)

    override fun onActivityResult(result: Any?) {
        ActivityResultRegistryKt.a(target as State<*>, result)
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean =
        InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        FragmentKt.a(target as Function2<*, *, *>, requestKey, result)
    }

    override fun create(call: Call): okhttp3.EventListener =
        _UtilJvmKt.b(target as okhttp3.EventListener, call)
}
