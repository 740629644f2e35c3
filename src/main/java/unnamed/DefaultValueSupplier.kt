/*
 * Maps an integer index to a value: each index from 0 through 28 has its own case, and every other
 * index, negative ones included, yields a fresh mutableStateOf(null). Most cases forward to a
 * library accessor; index 5 returns Unit, 26 returns Int.MAX_VALUE and 10 returns the app's shared
 * preferences named driver. The index is fixed at construction, so one instance always takes the
 * same branch on every call.
 */
package unnamed

import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionRegistrarKt
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.ShortNavigationBarKt
import androidx.compose.material3.SnackbarHostKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolderKt
import androidx.compose.runtime.saveable.SaveableStateRegistryKt
import androidx.compose.ui.text.SpanStyleKt
import androidx.savedstate.internal.SavedStateRegistryImpl
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider

/**
 * Implements () -> Any? so an instance can be passed wherever a no-argument supplier of an untyped
 * value is expected; callers must cast the result themselves.
 */
class DefaultValueSupplier(private val index: Int):()-> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> return SafeActivityEmbeddingComponentProvider.W()
            1 -> return SafeActivityEmbeddingComponentProvider.a0()
            2 -> return SaveableStateHolderKt.a()
            3 -> return SaveableStateRegistryKt.a()
            4 -> return SavedStateRegistryImpl.b()
            5 -> return Unit
            6 -> return SearchBarDefaults.i()
            7 -> return SelectionContainerKt.e()
            8 -> return SelectionRegistrarKt.a()
            9 -> return ShapesKt.a()
            // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app; the
            // preferences object is looked up again on each call.
            10 -> return AppHelper.getAppContext()
                .getSharedPreferences(
                    "driver",
                    0
                )
            11 -> return ShortNavigationBarKt.a()
            12 -> return SnackbarHostKt.b()
            13 -> return SpanStyleKt.a()
            14 -> return SurfaceKt.a()
            15 -> return TextContextMenuProviderKt.a()
            16 -> return TextContextMenuProviderKt.b()
            17 -> return TextFieldSelectionStateKt.b()
            18 -> return TextKt.c()
            19 -> return TextLinkScope.f()
            20 -> return TextLinkScope.g()
            21 -> return TextSelectionColorsKt.a()
            22 -> return TopAppBarDefaults.d()
            23 -> return TopAppBarDefaults.a()
            24 -> return TopAppBarDefaults.c()
            25 -> return TopAppBarDefaults.b()
            26 -> return Int.MAX_VALUE
            27 -> return TransitionKt.a()
            28 -> return TypographyKt.a()
        }
        // Reached for any index outside 0..28; each call builds a new state object, so two calls
        // never share one.
        return mutableStateOf(null)
    }
}
