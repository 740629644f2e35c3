/*
 * Packs a deferred call into one object: invoke uses index to pick a target function, casts
 * receiver and argument to the types that target takes, and returns its result. Each index is a
 * fixed pairing, so whoever builds the object must supply a receiver and argument of matching
 * types. A mismatch fails with ClassCastException only when invoke runs, not at construction.
 * Targets cover animation, text, menus, navigation, drawers, HTTP/2 and app screens, so one class
 * can serve as many different zero-argument callbacks.
 */
package unnamed

import android.content.Context

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.AnimatedShapeKt
import androidx.compose.material3.internal.BasicTooltipKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.DialogNavigator

import com.quadavel.driver.ui.fragments.CommonWebViewFragment
import com.quadavel.driver.ui.fragments.requestVerifyCode
import com.quadavel.driver.ui.viewmodels.AccountSettingsViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream

/**
 * All three values are captured at construction and read again on every invoke, so calling it
 * repeatedly repeats the same target call with the same objects.
 */
class DelegatingInvoker(
    val index: Int,
    val receiver: Any,
    val argument: Any?
) : Function0<Any?> {
    /**
     * Casts to generic types such as MutableState<TextFieldValue> check only the raw class at
     * runtime, so a wrong type parameter shows up later inside the target rather than here.
     */
    override fun invoke(): Any? {
        // Indices 0 to 28 each have their own branch; 29 and any other value, negative ones
        // included, fall through to else.
        return when (index) {
            0 -> AnchoredDraggableState.e(receiver as AnchoredDraggableState<Any>, argument)
            1 -> AndroidTextContextMenuToolbarProvider.a(
                receiver as Ref.ObjectRef<*>,
                argument as Function0<*>
            )
            2 -> AnimateAsStateKt.a(receiver as ze<Any?>, argument)
            3 -> AnimatedShapeKt.a(receiver as ze<Any?>, argument as RoundedCornerShape)
            // The order is swapped here: argument, the MutableState, is passed first and receiver,
            // the TextFieldValue, second.
            4 -> BasicTextFieldKt.r(
                argument as MutableState<TextFieldValue>,
                receiver as TextFieldValue
            )
            5 -> BasicTextKt.s(receiver as TextLinkScope, argument as AnnotatedString)
            6 -> BasicTooltipKt.c(receiver as CoroutineScope, argument as TooltipState)
            7 -> ClickableAppBarItem.c(receiver as ClickableAppBarItem, argument as AppBarMenuState)
            // The receiver is the fragment itself, so this object keeps that fragment and the
            // Context reachable for as long as it is held.
            8 -> CommonWebViewFragment.onLogoutConfirmed(
                receiver as CommonWebViewFragment,
                argument as Context
            )
            9 -> ComposerImpl.f(receiver as ComposerImpl, argument as MovableContentStateReference)
            10 -> CompositionErrorContextImpl.e(receiver as CompositionErrorContextImpl, argument)
            11 -> DefaultModalWideNavigationRailOverride.f(
                receiver as ze<Any?>,
                argument as ModalWideNavigationRailOverrideScope
            )
            12 -> DefaultModalWideNavigationRailOverride.g(
                receiver as CoroutineScope,
                argument as ModalWideNavigationRailOverrideScope
            )
            13 -> DefaultModalWideNavigationRailOverride.e(receiver as CoroutineScope, argument as Animatable<*, *>)

            14 -> DefaultTextContextMenuDropdownProvider_androidKt.k(receiver as TextContextMenuItem, argument as TextContextMenuSession)
            15 -> DefaultTextContextMenuDropdownProvider_androidKt.e(receiver as TextContextMenuDataProvider, argument as Function0<*>)

            16 -> DialogHostKt.d(receiver as DialogNavigator, argument as NavBackStackEntry)

            // This is the only branch with inline logic: instead of forwarding to one call, it
            // builds a wv from a name and a list of enum constants.
            17 -> {
                val name = argument as String
                // Field a of the xv receiver is read as the list of enum constants.
                val entries = (receiver as xv<Enum<*>>).a
                // The wv is sized from the entry count, then h is called with each constant's name
                // in iteration order; with three entries that is wv(name, 3) followed by three h
                // calls. apply returns the wv, which becomes invoke's result.
                wv(name, entries.size).apply {
                    entries.forEach { h(it.name) }
                }
            }
            // Also swapped: argument is the MutableState<String> and goes first, and receiver is
            // the String passed second.
            18 -> `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.f(argument as MutableState<String>, receiver as String)
            19 -> FocusableNode.b(receiver as Ref.ObjectRef<*>, argument as FocusableNode)
            // Indices 20 and 21 both go to the HTTP/2 reader: 20 pairs the connection with a
            // stream, and 21 pairs it with an ObjectRef holder.
            20 -> Http2Connection.ReaderRunnable.c(receiver as Http2Connection, argument as Http2Stream)
            21 -> Http2Connection.ReaderRunnable.a(receiver as Http2Connection, argument as Ref.ObjectRef<*>)

            22 -> LazyGridItemProviderKt.b(receiver as State<LazyGridState>, argument as LazyGridState)
            23 -> LazyLayoutPagerKt.c(receiver as State<PagerState>, argument as PagerState)
            24 -> LazySaveableStateHolderKt.a(receiver as SaveableStateRegistry, argument as SaveableStateHolder)
            25 -> LazyStaggeredGridItemProviderKt.a(receiver as State<LazyStaggeredGridState>, argument as LazyStaggeredGridState)
            // Calls the imported requestVerifyCode with the view model first; argument must be a
            // String.
            26 -> requestVerifyCode(receiver as AccountSettingsViewModel, argument as String)
            27 -> NavController.NavControllerNavigatorState.a(receiver as NavController.NavControllerNavigatorState, argument as NavBackStackEntry)
            28 -> NavigationDrawerKt.c(receiver as DrawerState, argument as MutableFloatState)
            else -> NavigationDrawerKt.x(receiver as DrawerValue, argument as Function1<*, *>)
        }
    }
}
