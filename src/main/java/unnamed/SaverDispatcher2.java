/*
 * Gathers many two-argument callbacks into one Function2 picked by kind. Most kinds save a piece
 * of Compose state: they take the SaverScope first and the state or style object second, then
 * forward to its saver. Kinds 8 and 9 build a serializer from a class and its type arguments, and
 * kinds 16 to 18 are fold steps that take an accumulator first and a coroutine context element
 * second. The last kinds pass window insets together with a density. The arguments must match the
 * casts of the chosen kind.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsSizeKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.EmojiSupportMatch;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.TextMotion;
import androidx.compose.ui.unit.Density;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class SaverDispatcher2 implements Function2 {
   public final int kind;

   public SaverDispatcher2(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0:
            return Savers_androidKt.d((SaverScope)first, (PlatformParagraphStyle)second);
         case 1:
            return Savers_androidKt.i((SaverScope)first, (EmojiSupportMatch)second);
         case 2:
            return Savers_androidKt.g((SaverScope)first, (LineBreak)second);
         case 3:
            return Savers_androidKt.e((SaverScope)first, (TextMotion)second);
         case 4:
            return Savers_androidKt.c((SaverScope)first, (TextMotion.Linearity)second);
         case 5:
            return ScrollState.b((SaverScope)first, (ScrollState)second);
         case 6:
            return ((SearchBarState.Companion)null).a((SaverScope)first, (SearchBarState)second);
         case 7:
            return SelectionRegistrarImpl.d((SaverScope)first, (SelectionRegistrarImpl)second);
         case 8: {
            KClass type = (KClass)first;
            List typeArguments = (List)second;
            // First looks up a serializer for each type argument. createSerializer then receives
            // those serializers together with a kind 5 lambda that holds the argument list.
            ArrayList serializers = Commons.serializersForParameters(SerializersModuleBuilder.instance, typeArguments, true);
            return Commons.createSerializer(type, serializers, new SerializerFactoryLambda(typeArguments, 5));
         }
         case 9: {
            KClass type = (KClass)first;
            List typeArguments = (List)second;
            ArrayList serializers = Commons.serializersForParameters(SerializersModuleBuilder.instance, typeArguments, true);
            KSerializer serializer = Commons.createSerializer(type, serializers, new SerializerFactoryLambda(typeArguments, 6));
            // Performs the same lookup as kind 8 but with lambda kind 6, then wraps the result so
            // it also accepts null. When no serializer could be made, null is returned instead.
            return serializer != null ? SerializerWrapper.nullable(serializer) : null;
         }
         case 10:
            return ((SheetState.Companion)null).c((SaverScope)first, (SheetState)second);
         case 11:
            return ((SliderState.Companion)null).b((SaverScope)first, (SliderState)second);
         case 12:
            return ((SwipeToDismissBoxState.Companion)null).d((SaverScope)first, (SwipeToDismissBoxState)second);
         case 13:
            return ((SwipeToDismissBoxState.Companion)null).b((SaverScope)first, (SwipeToDismissBoxState)second);
         case 14:
            return TextFieldScrollerPosition.a((SaverScope)first, (TextFieldScrollerPosition)second);
         case 15:
            return TextFieldValue.a((SaverScope)first, (TextFieldValue)second);
         case 16: {
            // Counts context elements; a zero count is replaced by the element itself
            CoroutineContext.Element element = (CoroutineContext.Element)second;
            // Elements that are not ContextElement leave the accumulator as it is. Example:
            // starting from Integer 0, the first ContextElement turns the accumulator into that
            // element. A second ContextElement then finds a non-Integer, counts it as 1 and yields
            // 2, and a third yields 3.
            if (element instanceof ContextElement) {
               Integer count = null;
               if (first instanceof Integer) {
                  count = (Integer)first;
               }
               int inCount;
               if (count != null) {
                  inCount = count;
               } else {
                  inCount = 1;
               }
               if (inCount == 0) {
                  first = element;
               } else {
                  first = inCount + 1;
               }
            }
            return first;
         }
         case 17: {
            // Keeps the first ContextElement met. Once the accumulator is non-null it is returned
            // unchanged; otherwise the element is taken if it is a ContextElement, and null is
            // returned if it is not.
            ContextElement found = (ContextElement)first;
            CoroutineContext.Element element = (CoroutineContext.Element)second;
            Object result = null;
            if (found != null) {
               result = found;
            } else if (element instanceof ContextElement) {
               result = (ContextElement)element;
            }
            return result;
         }
         case 18: {
            ChildResultHolder state = (ChildResultHolder)first;
            CoroutineContext.Element element = (CoroutineContext.Element)second;
            if (element instanceof ContextElement) {
               ContextElement contextElement = (ContextElement)element;
               // Applies the element to state.context on the current thread and keeps the value
               // that updateThreadContext returns.
               Object oldValue = contextElement.updateThreadContext(state.context);
               Object[] values = state.values;
               int index = state.index;
               // values[i] and elements[i] are filled at the same index, which then grows by one.
               // The arrays must therefore have a free slot for every ContextElement folded in, or
               // the write throws ArrayIndexOutOfBoundsException.
               values[index] = oldValue;
               ContextElement[] elements = state.elements;
               state.index = index + 1;
               elements[index] = contextElement;
            }
            return state;
         }
         case 19:
            return TopAppBarState.a((SaverScope)first, (TopAppBarState)second);
         case 20:
            return ((WideNavigationRailStateImpl.Companion)null).a((SaverScope)first, (WideNavigationRailState)second);
         case 21:
            // Kind 21 and the default both pass the insets and density to WindowInsetsSizeKt, and
            // any kind above 21 takes the default branch.
            return WindowInsetsSizeKt.c((WindowInsets)first, (Density)second);
         default:
            return WindowInsetsSizeKt.b((WindowInsets)first, (Density)second);
      }
   }
}
