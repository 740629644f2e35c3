/*
 * Captures all 42 arguments of VehicleCertificateSectionKt.VehicleRegistrationCertificateSection
 * together with five changed-flag words, so the section can be called again later with exactly the
 * same inputs. invoke casts its first argument to Composer, passes every field by position in
 * constructor order, and always returns Unit.INSTANCE.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParameterizedComposableLambda implements Function2 {
    /**
     * Three no-argument actions passed first, ahead of the three Uris.
     */
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;
    /**
     * Three Uris forwarded unchanged; nothing here checks them for null.
     */
    public final Uri imageUri;
    public final Uri thumbnailUri;
    public final Uri fullUri;
    /**
     * Four more no-argument callbacks, passed after the Uris and before the Long values.
     */
    public final Function0 onRetry;
    public final Function0 onCancel;
    public final Function0 onDone;
    public final Function0 onSkip;
    /**
     * Boxed Long values, so a null is forwarded as is and never unboxed in this class.
     */
    public final Long durationMillis;
    public final Long startMillis;
    public final Long endMillis;
    public final Long offsetMillis;
    /**
     * From here fields come in fourteen value-and-callback pairs: seven take a Function0 (title,
     * subtitle, label, hint, description, note, tag) and seven a Function1 (caption, and unit
     * through error).
     */
    public final String title;
    public final Function0 onTitleClick;
    public final String subtitle;
    public final Function0 onSubtitleClick;
    public final String label;
    public final Function0 onLabelClick;
    public final String hint;
    public final Function0 onHintClick;
    public final String caption;
    public final Function1 onCaptionChange;
    public final String description;
    public final Function0 onDescriptionClick;
    public final String note;
    public final Function0 onNoteClick;
    public final String tag;
    public final Function0 onTagClick;
    public final String unit;
    public final Function1 onUnitChange;
    public final String prefix;
    public final Function1 onPrefixChange;
    public final String suffix;
    public final Function1 onSuffixChange;
    public final String placeholder;
    public final Function1 onPlaceholderChange;
    public final String helper;
    public final Function1 onHelperChange;
    public final String error;
    public final Function1 onErrorChange;
    /**
     * Five flag words, passed in this order after the composer.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;

    /**
     * The caller's changed argument is never read; only the stored flag words reach the section.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        // Only the first flag word is OR-ed with 1 before updateChangedFlags, so a stored 0
        // becomes 1; the other four words go through updateChangedFlags as stored.
        VehicleCertificateSectionKt.VehicleRegistrationCertificateSection(primaryAction, secondaryAction, tertiaryAction, imageUri, thumbnailUri, fullUri, onRetry, onCancel, onDone, onSkip, durationMillis, startMillis, endMillis, offsetMillis, title, onTitleClick, subtitle, onSubtitleClick, label, onLabelClick, hint, onHintClick, caption, onCaptionChange, description, onDescriptionClick, note, onNoteClick, tag, onTagClick, unit, onUnitChange, prefix, onPrefixChange, suffix, onSuffixChange, placeholder, onPlaceholderChange, helper, onHelperChange, error, onErrorChange, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), RecomposeScopeImplKt.updateChangedFlags(changedFlags3), RecomposeScopeImplKt.updateChangedFlags(changedFlags4));
        return Unit.INSTANCE;
    }

    /**
     * Stores every argument unchanged; because invoke forwards by position, a new parameter must
     * sit at the same position in the fields, this constructor and the call in invoke.
     */
    public ParameterizedComposableLambda(Function0 primaryAction, Function0 secondaryAction, Function0 tertiaryAction, Uri imageUri, Uri thumbnailUri, Uri fullUri, Function0 onRetry, Function0 onCancel, Function0 onDone, Function0 onSkip, Long durationMillis, Long startMillis, Long endMillis, Long offsetMillis, String title, Function0 onTitleClick, String subtitle, Function0 onSubtitleClick, String label, Function0 onLabelClick, String hint, Function0 onHintClick, String caption, Function1 onCaptionChange, String description, Function0 onDescriptionClick, String note, Function0 onNoteClick, String tag, Function0 onTagClick, String unit, Function1 onUnitChange, String prefix, Function1 onPrefixChange, String suffix, Function1 onSuffixChange, String placeholder, Function1 onPlaceholderChange, String helper, Function1 onHelperChange, String error, Function1 onErrorChange, int changedFlags, int changedFlags1, int changedFlags2, int changedFlags3, int changedFlags4) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.imageUri = imageUri;
        this.thumbnailUri = thumbnailUri;
        this.fullUri = fullUri;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onDone = onDone;
        this.onSkip = onSkip;
        this.durationMillis = durationMillis;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.offsetMillis = offsetMillis;
        this.title = title;
        this.onTitleClick = onTitleClick;
        this.subtitle = subtitle;
        this.onSubtitleClick = onSubtitleClick;
        this.label = label;
        this.onLabelClick = onLabelClick;
        this.hint = hint;
        this.onHintClick = onHintClick;
        this.caption = caption;
        this.onCaptionChange = onCaptionChange;
        this.description = description;
        this.onDescriptionClick = onDescriptionClick;
        this.note = note;
        this.onNoteClick = onNoteClick;
        this.tag = tag;
        this.onTagClick = onTagClick;
        this.unit = unit;
        this.onUnitChange = onUnitChange;
        this.prefix = prefix;
        this.onPrefixChange = onPrefixChange;
        this.suffix = suffix;
        this.onSuffixChange = onSuffixChange;
        this.placeholder = placeholder;
        this.onPlaceholderChange = onPlaceholderChange;
        this.helper = helper;
        this.onHelperChange = onHelperChange;
        this.error = error;
        this.onErrorChange = onErrorChange;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
    }
}
