/*
 * Captures every argument of one PersonalInfoForm call, so the composable can be run again later
 * as a two-argument function with a fresh Composer. Each invocation passes the stored values
 * through unchanged and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaItemLambda implements kotlin.jvm.functions.Function2 {
  public final java.lang.Long minValue;
  public final java.lang.Long maxValue;
  public final boolean enabled;
  public final Function0 onClick;
  public final Function0 onLongClick;
  public final Function1 onSelect;
  public final Function0 onDismiss;
  public final Function0 onRetry;
  public final android.net.Uri imageUri;
  public final android.net.Uri thumbUri;
  public final Function0 onOpen;
  public final java.lang.String title;
  public final java.lang.String subtitle;
  public final Function1 onAction;
  public final java.lang.String label;
  public final Function1 onChange;
  /**
   * These are Compose's packed changed-parameter bit fields for the form's arguments, kept from
   * the call that created this object.
   */
  public final int changedFlags;
  public final int changedFlags2;

  public MediaItemLambda(java.lang.Long minValue, java.lang.Long maxValue, boolean enabled,
      Function0 onClick, Function0 onLongClick, Function1 onSelect, Function0 onDismiss,
      Function0 onRetry, android.net.Uri imageUri, android.net.Uri thumbUri, Function0 onOpen,
      java.lang.String title, java.lang.String subtitle, Function1 onAction,
      java.lang.String label, Function1 onChange, int changedFlags, int changedFlags2) {
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.enabled = enabled;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.onSelect = onSelect;
    this.onDismiss = onDismiss;
    this.onRetry = onRetry;
    this.imageUri = imageUri;
    this.thumbUri = thumbUri;
    this.onOpen = onOpen;
    this.title = title;
    this.subtitle = subtitle;
    this.onAction = onAction;
    this.label = label;
    this.onChange = onChange;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
    // OR-ing 1 into the first word sets its lowest bit before updateChangedFlags adapts both words
    // for the rerun. The second word is passed to updateChangedFlags without that bit.
    int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
    PersonalInfoComponentsKt.PersonalInfoForm(this.minValue, this.maxValue, this.enabled, this.onClick, this.onLongClick, this.onSelect, this.onDismiss, this.onRetry, this.imageUri, this.thumbUri, this.onOpen, this.title, this.subtitle, this.onAction, this.label, this.onChange, composer, updatedFlags, updatedFlags2);
    return kotlin.Unit.INSTANCE;
  }
}
