/*
 * Renders the decoration content of a text field. It shows a grey hint while the field's text is
 * empty and then always composes the inner text field. The composable caller supplies the inner
 * text field lambda together with the composer and change flags. Both variants work out dirty
 * flags, skip when the composer allows it, and wrap the optional hint in keyed replace groups.
 * Variant 0 draws a full-width, end-aligned Text. Any other variant builds a Box layout node by
 * hand with CenterEnd alignment and places the Text inside it.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Decoration content of a text input row that shows [hint] while [value] is empty.
 * [variant] 0 draws an end-aligned hint across the row; any other value draws it inside a box aligned to the end.
 */
class HintTextRowContent(
    @JvmField val value: TextFieldValue,
    @JvmField val hint: String,
    @JvmField val variant: Int
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    /**
     * changed carries the caller's change bits for innerTextField. The result is reflected only
     * through what is emitted into composer.
     */
    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // When the caller has not already set the bits for innerTextField, they are filled
                // in by comparing its instance with the last one: 4 if it changed, 2 if it did
                // not.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(innerTextField)) 4 else 2) else changed
                // When the composer decides nothing needs redoing, skipToGroupEnd keeps the
                // previous output unchanged.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // Tracing starts only when a trace is active. traceEventEnd is called only
                    // when invokeInnerContent returns true.
                    if (isTraceInProgress()) {
                        traceEventStart(-1620172022, dirty, -1,
                            "com.quadavel.driver.ui.components.driver_certification.DriverLicenseInputRow.<anonymous>.<anonymous> (DocumentUploadComponents.kt:457)")
                    }
                    // Only the text is checked: an empty string shows the hint, and any character,
                    // even a space, hides it.
                    if (value.text.length == 0) {
                        // Each branch opens its own keyed group, and the else branch opens an
                        // empty one, so the composer can tell which branch ran last time.
                        composer.startReplaceGroup(297877361)
                        val fontSize = 13.sp
                        val color = Color(4289179837L)
                        val modifier = Modifier.fillMaxWidth()
                        // fillMaxWidth lets TextAlign.End push the hint to the row's right edge.
                        TextKt.Text_Nvy7gAk(hint, modifier, color, null, fontSize, null, null, null, 0L, null, TextAlign.End, 0L, 0,
                            false, 0, 0, null, null, composer, 25008, 0, 261096)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(298222360)
                        composer.endReplaceGroup()
                    }
                    // The inner text field is composed after the hint in both cases, so the
                    // editable field is always present.
                    if (ComposeSupport.invokeInnerContent(composer, dirty and 0xe, innerTextField)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(innerTextField)) 4 else 2) else changed
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1503131210, dirty, -1,
                            "com.quadavel.driver.ui.components.payee.InputRow.<anonymous>.<anonymous> (SetPayeeComponents.kt:333)")
                    }
                    if (value.text.length == 0) {
                        composer.startReplaceGroup(-452784842)
                        val modifier = Modifier.fillMaxWidth()
                        // The Box policy places its child at CenterEnd within the full-width node.
                        val policy = maybeCachedBoxMeasurePolicy(Alignment.CenterEnd, false)
                        val compositeKeyHash = composer.compositeKeyHashCode
                        // Folds the 64-bit composite key hash into an Int by xoring its upper half
                        // into its lower half.
                        val keyHash = (compositeKeyHash xor (compositeKeyHash ushr 32)).toInt()
                        val localMap = composer.currentCompositionLocalMap
                        val materializedModifier = composer.materializeModifier(modifier)
                        val companion = ComposeUiNode.Companion
                        val constructor = companion.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        // A new node is created only while inserting. On recomposition the
                        // existing node is reused.
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val nodeComposer = Updater.constructor_impl(composer)
                        // The measure policy and composition locals are set on the node before the
                        // modifier.
                        SharedHelpers.setMeasurePolicyAndLocals(companion, nodeComposer, policy, nodeComposer, localMap)
                        Updater.set_impl_2(nodeComposer, materializedModifier,
                            NodeUpdateHelper.prepareModifierSetter(companion, nodeComposer, keyHash, nodeComposer))
                        val boxScope = BoxScopeInstance
                        val fontSize = 14.sp
                        val color = Color.Gray
                        // The Text has no modifier of its own, so the Box's CenterEnd alignment
                        // positions it.
                        TextKt.Text_Nvy7gAk(hint, null, color, null, fontSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122)
                        // Closes the Box node opened by startReusableNode.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-452579188)
                        composer.endReplaceGroup()
                    }
                    // The inner text field is composed after the hint in both cases, so the
                    // editable field is always present.
                    if (ComposeSupport.invokeInnerContent(composer, dirty and 0xe, innerTextField)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
