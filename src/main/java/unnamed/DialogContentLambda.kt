/*
 * One Function2 class holds the content of several dialog and screen composables, and kind picks
 * which one it emits using the Composer and changed-flags Int passed as its two arguments. Each
 * branch follows the same path: it casts the arguments, checks whether the group may be skipped,
 * brackets the body with trace start and end calls when tracing is on, and otherwise calls
 * skipToGroupEnd. Kinds 0, 1 and 4 each emit a single Text. Kind 2 builds a box and column node by
 * hand for a progress card, kind 3 builds styled rich text, and any other kind hands off to
 * renderTitle.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.quadavel.driver.ui.fragments.renderTitle

/**
 * The text field is the only content input, and kind is fixed at construction, so a given instance
 * renders the same branch on every call.
 */
class DialogContentLambda(val text: String, val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be a Composer and p2 an Int; anything else fails the casts with ClassCastException.
     * Kinds 0 to 4 return Unit, and every other kind returns whatever renderTitle returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer agrees it may skip; any other flag value forces the Text to be emitted
                // again.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            2121425224,
                            changed,
                            -1,
                            "com.quadavel.driver.ui.components.CustomComposeConfirmDialog.<anonymous> (DialogComponents.kt:64)",
                        )
                    }
                    // Emits bold 18 sp text in a fixed color, with every other Text setting left
                    // at its default.
                    TextKt.Text_Nvy7gAk(
                        text, null, Color(0xFF1E2A45), null, 18.sp, null,
                        FontWeight.Bold, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 1597824, 0, 262058
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping keeps the output of this group's previous composition instead of
                    // emitting it again, which is only correct because text and kind never change
                    // for this instance.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -2050638135,
                            changed,
                            -1,
                            "com.quadavel.driver.ui.components.CustomComposeConfirmDialog.<anonymous> (DialogComponents.kt:72)",
                        )
                    }
                    // Emits black 15 sp text, and also passes a 22 sp value in a later Text
                    // argument.
                    TextKt.Text_Nvy7gAk(
                        text,
                        null, Color.Black, null, 15.sp, null,
                        null, null, 0L, null, null, 22.sp, 0, false,
                        0, 0, null, null, composer, 24960, 48, 260074
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1353367294,
                            changed,
                            -1,
                            "com.quadavel.driver.ui.components.RecognizingDialog.<anonymous> (RecognizingDialog.kt:38)",
                        )
                    }
                    val alignment = Alignment.Companion
                    val center = alignment.Center
                    // Fixes the card at 120 dp square, and passes 12f and a fixed background color
                    // to the ComposeUtils helper.
                    val boxModifier = ComposeUtils.applyBackground(
                        12.0f,
                        Modifier.size(Dp(120.0f)),
                        Color(0xCC000000)
                    )
                    // This measure policy centers the column inside the box.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
                    val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    // The 64-bit key hash is folded into an Int by XORing its high half into its
                    // low half. For example, 0x0000000100000002 becomes 2 xor 1, which is 3.
                    val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier)
                    val node = ComposeUiNode.Companion
                    val boxConstructor = node.Constructor
                    // invalidApplier stops composition at this point when no applier is attached,
                    // because a node cannot be created or reused without one.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // On the first composition the node is created with the ComposeUiNode
                    // constructor. On recomposition the existing node is reused, so the node keeps
                    // its identity across recompositions.
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    val boxComposer = Updater.constructor_impl(composer)
                    // The measure policy and composition locals are set first, and then the
                    // modifier and key hash. Only after that are any children emitted, so the box
                    // is fully configured before the column goes inside it.
                    ComposeUtils.setPolicyAndLocals(node, boxComposer, boxPolicy, boxComposer, boxLocals)
                    Updater.set_impl_2(
                        boxComposer,
                        boxMaterialized,
                        NodeUpdaters.compositeKeyHashSetter(node, boxComposer, boxHash, boxComposer)
                    )

                    val centerHorizontally = alignment.CenterHorizontally
                    // The column stacks its children from the top and centers each one
                    // horizontally. Because it is started while the box node is still open, it
                    // becomes the box's only child.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = ComposedModifierKt.materializeModifier(composer, Modifier)
                    val columnConstructor = node.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = Updater.constructor_impl(composer)
                    ComposeUtils.setPolicyAndLocals(node, columnComposer, columnPolicy, columnComposer, columnLocals)
                    Updater.set_impl_2(
                        columnComposer,
                        columnMaterialized,
                        NodeUpdaters.compositeKeyHashSetter(node, columnComposer, columnHash, columnComposer)
                    )

                    // Emits a 36 dp white spinner with a 3 dp stroke, then a 12 dp gap, then white
                    // 14 sp text. All three are children of the column, in this top-to-bottom
                    // order.
                    ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                        Modifier.size(Dp(36.0f)), Color.White, Dp(3.0f), 0L, 0,
                        0.0f, composer, 438, 56
                    )
                    SpacerKt.Spacer(Modifier.height(Dp(12.0f)), composer, 6)
                    TextKt.Text_Nvy7gAk(
                        text,
                        null, Color.White, null, 14.sp, null,
                        null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 24960, 0, 262122
                    )
                    // closes the column and box nodes
                    if (ComposeNodes.endNodesAndCheckTrace(composer)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -2139396013,
                            changed,
                            -1,
                            "com.quadavel.driver.ui.components.payee.OtherRecipientDisabledDialog.<anonymous> (SetPayeeComponents.kt:381)",
                        )
                    }
                    // text inside <b>...</b> is shown bold and red, the rest black
                    val builder = AnnotatedString.Builder()
                    // start marks the end of the text already consumed, so each slice appended
                    // below picks up exactly where the previous one stopped.
                    var start = 0
                    // The lazy group makes each <b> close at its nearest </b>, so "<b>a</b> and
                    // <b>b</b>" yields two red runs. Because dot does not match line breaks by
                    // default, a tag pair that spans a newline stays as literal black text.
                    for (matchResult in Regex("<b>(.*?)</b>").findAll(text)) {
                        val first = matchResult.range.first
                        // range.last is inclusive, so adding 1 gives the exclusive end that
                        // substring expects.
                        val end = matchResult.range.last + 1
                        // Text before the first tag, or between two tags, is added only when it is
                        // non-empty, so adjacent tags produce no empty black spans.
                        if (first > start) {
                            // Wrapping the append in try/finally guarantees that pop runs, which
                            // keeps the builder's style stack balanced even if append throws.
                            val plainStyle = builder.pushStyle(SpanStyle(color = Color.Black))
                            try {
                                builder.append(text.substring(start, first))
                            } finally {
                                builder.pop(plainStyle)
                            }
                        }
                        val styleRed = builder.pushStyle(SpanStyle(color = Color.Red, fontWeight = FontWeight.Bold))
                        try {
                            builder.append(matchResult.groupValues[1])
                        } finally {
                            builder.pop(styleRed)
                        }
                        start = end
                    }
                    // Appends the trailing text after the last match. For example, "Call
                    // <b>now</b>!" gives a black "Call ", a red bold "now" and a black "!". Empty
                    // text has no matches and no tail, so the result is an empty string, and an
                    // unclosed "<b>" stays as plain black text.
                    if (start < text.length) {
                        val plainStyle = builder.pushStyle(SpanStyle(color = Color.Black))
                        try {
                            builder.append(text.substring(start))
                        } finally {
                            builder.pop(plainStyle)
                        }
                    }
                    val annotatedString = builder.toAnnotatedString()
                    val fontSize = 18.sp
                    // Colors come only from the spans built above. The call itself adds a 24 dp
                    // bottom padding and an 18 sp size.
                    TextKt.Text_Z58ophY(
                        annotatedString,
                        Modifier.padding(bottom = Dp(24.0f)), 0L, null, fontSize, null,
                        null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, null, composer, 24624, 0, 524268
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1627891106,
                            changed,
                            -1,
                            "com.quadavel.driver.ui.screens.UploadReceiptScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UploadReceiptScreen.kt:350)",
                        )
                    }
                    // Emits the text in a fixed color with every other setting at its default,
                    // including font size.
                    TextKt.Text_Nvy7gAk(
                        text, null, Color(0xFF1E2A45), null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 384, 0, 262138
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> return renderTitle(text, p1 as Composer, p2 as Int)
        }
        // Kinds 0 to 4 all finish here; only the else branch returns early, with renderTitle's own
        // result.
        return Unit
    }
}
