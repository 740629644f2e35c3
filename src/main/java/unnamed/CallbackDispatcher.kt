/*
 * Packs many small one-argument callbacks into one class. The constructor fixes a numeric kind and
 * two captured values. Each invoke call casts those values and its single argument to the types
 * that kind expects, passes all three to a helper and returns the helper's result. Kinds 0 and 28
 * do their work inline and return Unit. Every kind outside 0..28 falls to the MediatorLiveData
 * branch. The kind chosen at construction must match the captured values and the argument the
 * caller passes, or a cast inside invoke throws.
 */
package unnamed

/**
 * first and second are stored untyped and only cast when invoke runs, so a wrong pairing with kind
 * surfaces at call time, not at construction.
 */
class CallbackDispatcher(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Example: kind 14 casts first to gn, second to Clipboard and p1 to AnnotatedString before
        // forwarding them. Kinds 29 and -1 both land in else.
        when (kind) {
            0 -> {
                // Both serializers are cast to t50 but held as tr0; only their descriptor property
                // is read below.
                val keySerializer: tr0 = first as t50
                val valueSerializer: tr0 = second as t50
                p1 as hh
                // hh.a is called twice on the same p1, first with "key" and the key descriptor,
                // then with "value" and the value descriptor. The branch returns Unit rather than
                // a helper result.
                hh.a(p1, "key", keySerializer.descriptor)
                hh.a(p1, "value", valueSerializer.descriptor)
                return Unit
            }
            1 -> {
                val context = first as android.content.Context
                val viewModel = second as com.quadavel.driver.ui.viewmodels.MessageViewModel
                // p1 is the clicked MessageInfoDto; context and viewModel were captured at
                // construction.
                return com.quadavel.driver.ui.fragments.onMessageClick(context, viewModel, p1 as MessageInfoDto)
            }
            2 -> {
                val sheetState = first as androidx.compose.material3.SheetState
                val offsetY = second as androidx.compose.animation.core.Animatable<Float, *>
                p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                return androidx.compose.material3.r(sheetState, offsetY, p1)
            }
            3 -> {
                p1 as androidx.navigation.NavOptionsBuilder
                val route = first as androidx.navigation.NavDestination
                val controller = second as androidx.navigation.NavController
                return androidx.navigation.NavController.c(route, controller, p1)
            }
            4 -> {
                val currentEntry = first as androidx.compose.runtime.State<androidx.navigation.NavBackStackEntry?>
                val navigator = second as androidx.navigation.compose.ComposeNavigator
                p1 as androidx.compose.runtime.DisposableEffectScope
                // A Compose DisposableEffect block must yield a DisposableEffectResult. This
                // branch, like kinds 5, 12 and 24, passes back the helper's value unchanged, so
                // the helper has to supply it.
                return androidx.navigation.compose.r(currentEntry, navigator, p1)
            }
            5 -> {
                val navController = first as androidx.navigation.NavHostController
                val lifecycleOwner = second as androidx.lifecycle.LifecycleOwner
                p1 as androidx.compose.runtime.DisposableEffectScope
                return androidx.navigation.compose.x(navController, lifecycleOwner, p1)
            }
            6 -> {
                val path = first as androidx.compose.runtime.changelist.Operations
                val type = second as String
                // p1 is forwarded without any cast, so any value, including null, reaches the
                // helper.
                val value = p1
                return androidx.compose.runtime.changelist.Operations.a(path, type, value)
            }
            7 -> {
                val state = first as androidx.compose.runtime.MutableState<*>
                // Generic arguments are erased at runtime, so these casts check only MutableState
                // and List, not their element types.
                val hints = second as kotlin.collections.List<*>
                p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                return androidx.compose.foundation.pager.c(state, hints, p1)
            }
            8 -> {
                val fragment = first as com.quadavel.driver.ui.fragments.PayeeListFragment
                val recipientToDelete = second as androidx.compose.runtime.State<com.quadavel.driver.ui.viewmodels.Recipient?>
                p1 as com.quadavel.driver.ui.viewmodels.Recipient
                return com.quadavel.driver.ui.fragments.PayeeListFragment.openEditRecipient(fragment, recipientToDelete, p1)
            }
            9 -> {
                val actual1 = first as androidx.compose.runtime.State<*>
                val actual2 = second as androidx.compose.runtime.State<*>
                p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                return androidx.compose.material3.a(actual1, actual2, p1)
            }
            10 -> {
                val path = first as androidx.compose.runtime.Recomposer
                val value = second as Throwable
                p1 as Throwable
                // Two throwables reach the helper: the one captured at construction and the one
                // passed to invoke.
                return androidx.compose.runtime.Recomposer.g(path, value, p1)
            }
            11 -> {
                val actual1 = first as androidx.compose.runtime.ControlledComposition
                val actual2 = second as androidx.collection.MutableScatterSet<Any>
                val value = p1
                return androidx.compose.runtime.Recomposer.b(actual1, actual2, value)
            }
            12 -> {
                val requestReportDrawn = first as androidx.activity.FullyDrawnReporter
                val report = second as () -> Unit
                p1 as androidx.compose.runtime.DisposableEffectScope
                return androidx.activity.compose.b(requestReportDrawn, report, p1)
            }
            13 -> {
                val collapseAnimationSpec = first as androidx.compose.animation.core.AnimationSpec<Float>
                val expandAnimationSpec = second as androidx.compose.animation.core.AnimationSpec<Float>
                // Only the List type is checked here. A list holding non-Float values passes this
                // cast and can fail only where an element is used as a Float.
                val positionalAnchors = p1 as List<Float>
                return androidx.compose.material3.SearchBarState.Companion.b(collapseAnimationSpec, expandAnimationSpec, positionalAnchors)
            }
            14 -> {
                val scope = first as gn
                val clipboard = second as androidx.compose.ui.platform.Clipboard
                val annotatedString = p1 as androidx.compose.ui.text.AnnotatedString
                return androidx.compose.foundation.text.selection.l(scope, clipboard, annotatedString)
            }
            15 -> {
                val selectionFlow = first as androidx.compose.foundation.text.selection.SelectionManager
                val callback = second as Function1<Any?, Any?>
                p1 as androidx.compose.foundation.text.selection.Selection
                return androidx.compose.foundation.text.selection.SelectionManager.b(selectionFlow, callback, p1)
            }
            16 -> {
                val selectionManager = first as androidx.compose.foundation.text.selection.SelectionManager
                val contextMenuState = second as androidx.compose.foundation.contextmenu.ContextMenuState
                p1 as androidx.compose.foundation.contextmenu.ContextMenuScope
                return androidx.compose.foundation.text.selection.b(selectionManager, contextMenuState, p1)
            }
            17 -> {
                val actual1 = first as androidx.compose.foundation.text.selection.SelectionManager
                val actual2 = second as android.content.Context
                p1 as androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
                return androidx.compose.foundation.text.selection.h(actual1, actual2, p1)
            }
            18 -> {
                val actual1 = first as kotlin.jvm.internal.Ref.BooleanRef
                // second is passed through uncast, so its type is left entirely to the helper.
                val actual2 = second
                return kotlin.sequences.`SequencesKt___SequencesKt$minus$1`.a(actual1, actual2, p1)
            }
            19 -> {
                val actual1 = first as t50
                val actual2 = second as androidx.savedstate.serialization.SavedStateConfiguration
                val value = p1 as android.os.Bundle
                return androidx.compose.runtime.saveable.serialization.a(actual1, actual2, value)
            }
            20 -> {
                val parcel = first as android.os.Parcel
                // Unlike the other captured casts, this ClassLoader? cast accepts null. p1 must be
                // an Int, or the cast in the next line throws.
                val loader = second as ClassLoader?
                return androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`.a(parcel, loader, p1 as Int)
            }
            21 -> {
                val actual1 = first as Function2<Any?, Any?, Unit>
                val actual2 = second as androidx.compose.animation.core.TwoWayConverter<Any, Any>
                // Erasure means only Function2, TwoWayConverter and AnimationScope are checked,
                // not their type arguments.
                val value = p1 as androidx.compose.animation.core.AnimationScope<Any, Any>
                return androidx.compose.animation.core.c(actual1, actual2, value)
            }
            22 -> {
                val path = first as androidx.compose.ui.graphics.Outline
                val colorsProvider = second as androidx.compose.ui.graphics.ColorProducer
                p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                return androidx.compose.material3.internal.c(path, colorsProvider, p1)
            }
            23 -> {
                val shape = first as androidx.compose.ui.graphics.Shape
                val colorsProvider = second as androidx.compose.ui.graphics.ColorProducer
                p1 as androidx.compose.ui.draw.CacheDrawScope
                return androidx.compose.material3.internal.h(shape, colorsProvider, p1)
            }
            24 -> {
                val interaction = first as androidx.compose.runtime.MutableState<androidx.compose.foundation.interaction.Interaction?>
                val interactionSource = second as androidx.compose.foundation.interaction.MutableInteractionSource
                p1 as androidx.compose.runtime.DisposableEffectScope
                return androidx.compose.foundation.text.a(interaction, interactionSource, p1)
            }
            25 -> {
                p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                val textLinkScope = first as androidx.compose.foundation.text.TextLinkScope
                val link = second as androidx.compose.ui.text.AnnotatedString.Range<androidx.compose.ui.text.LinkAnnotation>
                return androidx.compose.foundation.text.TextLinkScope.d(textLinkScope, link, p1)
            }
            26 -> {
                val state = first as androidx.compose.material3.AnalogTimePickerState
                val timePickerColors = second as androidx.compose.material3.TimePickerColors
                p1 as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                return androidx.compose.material3.G(state, timePickerColors, p1)
            }
            27 -> {
                val actual1 = first as Function2<Any, Any, Float>
                val tooltipScope = second as androidx.compose.material3.TooltipScopeImpl
                p1 as androidx.compose.ui.draw.CacheDrawScope
                return androidx.compose.material3.TooltipScopeImpl.a(actual1, tooltipScope, p1)
            }
            28 -> {
                val context = first as android.content.Context
                val inputText = second as androidx.compose.runtime.MutableState<String>
                p1 as String
                // Mode 0 is Context.MODE_PRIVATE. apply() updates the in-memory preferences at
                // once and writes to disk in the background, so no success result is available.
                val prefs = context.getSharedPreferences("debug_h5_prefs", 0)
                prefs.edit().putString("debug_h5_url", p1).apply()
                com.quadavel.driver.utils.LogUtils.d("保存调试H5地址: $p1")
                // Assigning the MutableState after saving lets composables reading inputText
                // recompose with the new address.
                inputText.value = p1
                ToastUtils.show("已切换到在线H5: $p1")
                return Unit
            }
            else -> {
                // Reached by every kind not matched above, not only 29. The MediatorLiveData, the
                // action and the raw p1 go to Transformations.b.
                val path = first as androidx.lifecycle.MediatorLiveData<Any>
                val action = second as Function1<Any, Any>
                val value = p1
                return androidx.lifecycle.Transformations.b(path, action, value)
            }

        }
    }
}
