/*
 * Dispatches one-argument conversions on a kind fixed at construction. Cases 0 to 20 hand the raw
 * value to the text saver helpers. Cases 21 to 27 cast it for scroll, selection and semantics
 * helpers. The last two look up a serializer for a KClass; they share their search but differ in
 * what they return, so callers must pick the kind that matches whether they want a wrapped result.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class SaverDispatcher implements Function1 {
    /**
     * Values 0 to 28 have their own case. 29 and any other value run the wrapping serializer
     * lookup in the default branch.
     */
    public final int kind;

    public SaverDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The saver helpers receive the value uncast, so any type check happens inside
                // them.
                return SaversKt.d(obj);
            case 1:
                return SaversKt.S(obj);
            case 2:
                return SaversKt.T(obj);
            case 3:
                return SaversKt.q(obj);
            case 4:
                return SaversKt.o(obj);
            case 5:
                return SaversKt.f(obj);
            case 6:
                return SaversKt.i0(obj);
            case 7:
                return SaversKt.z(obj);
            case 8:
                return SaversKt.F(obj);
            case 9:
                return SaversKt.P(obj);
            case 10:
                return SaversKt.A(obj);
            case 11:
                return SaversKt.E(obj);
            case 12:
                return SaversKt.a(obj);
            case 13:
                return SaversKt.y(obj);
            case 14:
                return SaversKt.d0(obj);
            case 15:
                return SaversKt.U(obj);
            case 16:
                return Savers_androidKt.f(obj);
            case 17:
                return Savers_androidKt.b(obj);
            case 18:
                return Savers_androidKt.j(obj);
            case 19:
                return Savers_androidKt.a(obj);
            case 20:
                return Savers_androidKt.h(obj);
            case 21:
                return ScrollState.d((Integer) obj);
            case 22:
                return ScrollableKt.a((PointerType) obj);
            case 23:
                return SegmentedButtonKt.j((SemanticsPropertyReceiver) obj);
            case 24:
                return SelectableGroupKt.a((SemanticsPropertyReceiver) obj);
            case 25:
                return SelectionMagnifierKt.b((Offset) obj);
            case 26:
                return SelectionMagnifierKt.d((AnimationVector2D) obj);
            case 27:
                return SelectionRegistrarImpl.c((Long) obj);
            case 28:
                KClass kClass = (KClass) obj;
                CollectionType collectionType = null;
                // Acts as a null check, so a null class throws NullPointerException before the
                // lookup.
                kClass.getClass();
                CollectionType findSerializer = AppHelper2.findSerializer(kClass);
                // When no serializer is found, an interface still gets an InterfaceSerializer
                // built for it, while any other class leaves the result null.
                if (findSerializer == null) {
                    if (JvmClassMappingKt.getJavaClass(kClass).isInterface()) {
                        return new InterfaceSerializer(kClass);
                    }
                } else {
                    collectionType = findSerializer;
                }
                // Returns the found serializer unchanged, or null for a non-interface class with
                // none. For example, an interface with no serializer found yields a bare
                // InterfaceSerializer.
                return collectionType;
            default:
                CollectionType collectionType2;
                KClass kClass2 = (KClass) obj;
                kClass2.getClass();
                // Runs the same search as case 28, with the same interface fallback below, and
                // keeps the result in collectionType2.
                collectionType2 = AppHelper2.findSerializer(kClass2);
                if (collectionType2 == null) {
                    if (JvmClassMappingKt.getJavaClass(kClass2).isInterface()) {
                        collectionType2 = new InterfaceSerializer(kClass2);
                    } else {
                        collectionType2 = null;
                    }
                }
                // Only a non-null result is wrapped. The same unmatched interface therefore yields
                // SerializerWrapper.wrap of an InterfaceSerializer, and an unmatched non-interface
                // class still yields null.
                if (collectionType2 != null) {
                    return SerializerWrapper.wrap(collectionType2);
                }
                return null;
        }
    }
}
