/*
 * Single Function1 class that updates a captured MutableState from a UI callback value, with the
 * behavior chosen by kind. Some kinds forward to fragment or selection helpers. Most write the
 * argument into the state, a few after a length limit, a null check or a toggle. Each case casts
 * without checking, so the state's value type must match what the chosen kind writes.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.quadavel.driver.ui.fragments.ProfileFragmentKt;
import com.quadavel.driver.ui.fragments.WaybillFragmentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateUpdater(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                return ProfileFragmentKt.setFlagState(mutableState, (Boolean) obj);
            case 1:
                return SelectionContainerKt.f(mutableState, (Selection) obj);
            case 2:
                // Kinds 2 to 6 behave the same way: the new text field value replaces the old one.
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                mutableState.setValue(textFieldValue);
                return Unit.INSTANCE;
            case 3:
                TextFieldValue textFieldValue2 = (TextFieldValue) obj;
                mutableState.setValue(textFieldValue2);
                return Unit.INSTANCE;
            case 4:
                TextFieldValue textFieldValue3 = (TextFieldValue) obj;
                mutableState.setValue(textFieldValue3);
                return Unit.INSTANCE;
            case 5:
                TextFieldValue textFieldValue4 = (TextFieldValue) obj;
                mutableState.setValue(textFieldValue4);
                return Unit.INSTANCE;
            case 6:
                TextFieldValue textFieldValue5 = (TextFieldValue) obj;
                mutableState.setValue(textFieldValue5);
                return Unit.INSTANCE;
            case 7:
                // The argument is ignored and the current Boolean is flipped, so false becomes
                // true.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 8:
                String str = (String) obj;
                // Text longer than 200 characters is dropped and the state keeps its old value; a
                // string of exactly 200 characters is accepted.
                if (str.length() <= 200) {
                    mutableState.setValue(str);
                }
                return Unit.INSTANCE;
            case 9:
                // Unboxing makes a null argument throw here instead of storing null; kind 11
                // behaves the same way.
                Boolean bool2 = (Boolean) obj;
                mutableState.setValue(Boolean.valueOf(bool2.booleanValue()));
                return Unit.INSTANCE;
            case 10:
                fx fxVar = (fx) obj;
                // A null item leaves the list unchanged. Otherwise plus builds a new list with the
                // item at the end, so the state receives a new reference.
                if (fxVar != null) {
                    mutableState.setValue(CollectionsKt.plus((List) mutableState.getValue(), fxVar));
                }
                return Unit.INSTANCE;
            case 11:
                Boolean bool3 = (Boolean) obj;
                mutableState.setValue(Boolean.valueOf(bool3.booleanValue()));
                return Unit.INSTANCE;
            case 12:
                fx fxVar2 = (fx) obj;
                if (fxVar2 != null) {
                    mutableState.setValue(CollectionsKt.plus((List) mutableState.getValue(), fxVar2));
                }
                return Unit.INSTANCE;
            // Every kind above 12 lands here.
            default:
                return WaybillFragmentKt.tabTitleAt(mutableState, (Integer) obj);
        }
    }
}
