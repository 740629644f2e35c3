/*
 * Captures six values for one of two unrelated one-argument callbacks, chosen by an int code. Code
 * 0 forwards them with a LayoutCoordinates to CoreTextFieldKt.a. Any other code forwards them with
 * a LazyListScope to WaybillFragmentKt.populateWaybillItems. The fields are typed Object so both
 * uses can share them, and each use casts them back.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import com.quadavel.driver.ui.fragments.WaybillFragmentKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextFieldOrWaybillLambda implements Function1 {

    public final int kind;
    public final boolean singleLine;
    /**
     * Its actual type depends on kind: a LegacyTextFieldState for code 0 and a List for the
     * waybill branch. host is likewise a WindowInfo or a Context.
     */
    public final Object subject;
    public final Object host;
    public final Object handlerA;
    public final Object handlerB;
    public final Object handlerC;

    public TextFieldOrWaybillLambda(Object subject, boolean bl, Object host, Object handlerA, Object handlerB, Object handlerC, int n) {
        this.kind = n;
        this.subject = subject;
        this.singleLine = bl;
        this.host = host;
        this.handlerA = handlerA;
        this.handlerB = handlerB;
        this.handlerC = handlerC;
    }

    @Override
    public final Object invoke(Object object) {
        // The casts happen only here, so a wrong type stored at construction surfaces as
        // ClassCastException on the first invoke, not when the object is built.
        return this.kind != 0 ? WaybillFragmentKt.populateWaybillItems((List)this.subject, this.singleLine, (Context)this.host, (Function1)this.handlerA, (Function1)this.handlerB, (Function1)this.handlerC, (LazyListScope)object) : CoreTextFieldKt.a((LegacyTextFieldState)this.subject, this.singleLine, (WindowInfo)this.host, (TextFieldSelectionManager)this.handlerA, (TextFieldValue)this.handlerB, (OffsetMapping)this.handlerC, (LayoutCoordinates)object);
    }
}
