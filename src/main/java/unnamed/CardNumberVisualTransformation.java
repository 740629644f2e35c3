/*
 * At most the first 19 characters are shown, with spaces inserted; for example,
 * 1234567890123456789 displays as 1234 5678 9012 3456 789.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * 银行卡号显示格式：最多显示前 19 位，每四位后插入一个空格。
 */
public final class CardNumberVisualTransformation implements VisualTransformation {
    @Override
    public TransformedText filter(AnnotatedString text) {
        String str = text.getText().length() >= 19 ? StringsKt.substring(text.getText(), new IntRange(0, 18)) : text.getText();
        StringBuilder numberWithSpaces = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            numberWithSpaces.append(charAt);
            // Spaces follow indexes 3, 7, 11 and 15, so a 16-character input shows four groups
            // followed by a trailing space.
            if (i % 4 == 3 && i != 18) {
                numberWithSpaces.append(" ");
            }
        }
        // Cursor positions between raw and spaced text are mapped by AppHelper2.INSTANCE, so any
        // change to where spaces go has to match it.
        AppHelper2 numberOffsetTranslator = AppHelper2.INSTANCE;
        return new TransformedText(new AnnotatedString(numberWithSpaces.toString(), java.util.Collections.emptyList()), numberOffsetTranslator);
    }
}
