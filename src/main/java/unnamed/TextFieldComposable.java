/*
 * Holds every argument of one VehicleRegistrationCertificateManualInputSection call, which is 37
 * values plus four flag integers, and replays them when invoked with a Composer. The constructor
 * parameters, the fields and the final call all use the same order, so adding or moving a
 * parameter means changing all three together. The runtime's own integer is unboxed but not
 * forwarded, and the flags passed on come from the stored integers.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// 重组时以相同参数重新调用行驶证手动录入区块。
public final class TextFieldComposable implements Function2 {
    /**
     * The first five values are the surface modifier and four no-argument handlers, forwarded as
     * the section's leading parameters.
     */
    public final Modifier $surfaceModifier;
    public final Function0 $onLeadingAction;
    public final Function0 $onIconClick;
    public final Function0 $onTagClick;
    public final Function0 $onNoteClick;
    /**
     * The four dates are boxed Long values that may be null; they are forwarded as stored, so a
     * null reaches the section unchanged.
     */
    public final Long $firstDate;
    public final Long $secondDate;
    public final Long $thirdDate;
    public final Long $fourthDate;
    /**
     * From here on the parameters come in pairs of a text and its handler; Function0 handlers take
     * no argument and Function1 handlers take one.
     */
    public final String $title;
    public final Function0 $onTitleClick;
    public final String $subtitle;
    public final Function0 $onSubtitleClick;
    public final String $placeholder;
    public final Function0 $onPlaceholderClick;
    public final String $prefix;
    public final Function0 $onPrefixClick;
    public final String $infoText;
    public final Function1 $onInfoTextChange;
    public final String $suffix;
    public final Function0 $onSuffixClick;
    public final String $caption;
    public final Function0 $onCaptionClick;
    public final String $labelText;
    public final Function0 $onLabelTextClick;
    public final String $warningText;
    public final Function1 $onWarningTextChange;
    public final String $errorText;
    public final Function1 $onErrorChange;
    public final String $helpText;
    public final Function1 $onHelpTextChange;
    public final String $leadingText;
    public final Function1 $onLeadingTextChange;
    public final String $trailingText;
    public final Function1 $onTrailingTextChange;
    /**
     * value and onValueChange are the last pair and match the section's final parameters before
     * the composer.
     */
    public final String $value;
    public final Function1 $onValueChange;
    /**
     * The four flag integers are stored and forwarded in this order, matching the four integers
     * the section takes after the composer.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final int $$changed3;

    public TextFieldComposable(Modifier modifier, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Long l, Long l2, Long l3, Long l4, String str, Function0 function05, String str2, Function0 function06, String str3, Function0 function07, String str4, Function0 function08, String str5, Function1 function1, String str6, Function0 function09, String str7, Function0 function010, String str8, Function0 function011, String str9, Function1 function12, String str10, Function1 function13, String str11, Function1 function14, String str12, Function1 function15, String str13, Function1 function16, String str14, Function1 function17, int i, int i2, int i3, int i4) {
        this.$surfaceModifier = modifier;
        this.$onLeadingAction = function0;
        this.$onIconClick = function02;
        this.$onTagClick = function03;
        this.$onNoteClick = function04;
        this.$firstDate = l;
        this.$secondDate = l2;
        this.$thirdDate = l3;
        this.$fourthDate = l4;
        this.$title = str;
        this.$onTitleClick = function05;
        this.$subtitle = str2;
        this.$onSubtitleClick = function06;
        this.$placeholder = str3;
        this.$onPlaceholderClick = function07;
        this.$prefix = str4;
        this.$onPrefixClick = function08;
        this.$infoText = str5;
        this.$onInfoTextChange = function1;
        this.$suffix = str6;
        this.$onSuffixClick = function09;
        this.$caption = str7;
        this.$onCaptionClick = function010;
        this.$labelText = str8;
        this.$onLabelTextClick = function011;
        this.$warningText = str9;
        this.$onWarningTextChange = function12;
        this.$errorText = str10;
        this.$onErrorChange = function13;
        this.$helpText = str11;
        this.$onHelpTextChange = function14;
        this.$leadingText = str12;
        this.$onLeadingTextChange = function15;
        this.$trailingText = str13;
        this.$onTrailingTextChange = function16;
        this.$value = str14;
        this.$onValueChange = function17;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$changed2 = i3;
        this.$$changed3 = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The runtime passes its flag integer boxed, and it is unboxed here only to reach the
        // typed overload.
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    public final Unit invoke(Composer composer, int i) {
        // Only the first flag integer gets its lowest bit set before updateChangedFlags, while the
        // other three pass through it unchanged; keep this order if the section's signature
        // changes.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
        int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed3);
        // Every stored value goes back in constructor order, followed by the composer and the four
        // rebuilt flag integers.
        VehicleCertificationManualInputComponents.VehicleRegistrationCertificateManualInputSection(this.$surfaceModifier, this.$onLeadingAction, this.$onIconClick, this.$onTagClick, this.$onNoteClick, this.$firstDate, this.$secondDate, this.$thirdDate, this.$fourthDate, this.$title, this.$onTitleClick, this.$subtitle, this.$onSubtitleClick, this.$placeholder, this.$onPlaceholderClick, this.$prefix, this.$onPrefixClick, this.$infoText, this.$onInfoTextChange, this.$suffix, this.$onSuffixClick, this.$caption, this.$onCaptionClick, this.$labelText, this.$onLabelTextClick, this.$warningText, this.$onWarningTextChange, this.$errorText, this.$onErrorChange, this.$helpText, this.$onHelpTextChange, this.$leadingText, this.$onLeadingTextChange, this.$trailingText, this.$onTrailingTextChange, this.$value, this.$onValueChange, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3, updateChangedFlags4);
        // Unit is returned whatever the section call produces.
        return Unit.INSTANCE;
    }
}
