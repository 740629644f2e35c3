package unnamed;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Kotlin lambda from a Jetpack Compose composable invocation captured as a replay lambda.
public final class VideoPickerLambda implements Function2 {
  /**
   * Holds every argument of driverLicenseSection, so each invoke calls the section with the same
   * captured values.
   */
  public final Long startDate;
  public final Long endDate;
  public final Function0 onStartDateClick;
  public final Function0 onEndDateClick;
  public final Uri frontImage;
  public final Uri backImage;
  public final Function0 onFrontImageClick;
  public final Function0 onBackImageClick;
  public final String licenseNumber;
  public final Function0 onTypeClick;
  public final String remarks;
  public final Function1 onValueChange;
  public final String remarksText;
  public final Function1 onRemarksTextChange;
  public final boolean enabled;
  public final Function1 isVerifying;
  public final String captionText;
  public final Function1 onCaptionTextChange;
  /**
   * Two change-flag words are captured, but only flags gets its lowest bit set on invoke.
   */
  public final int flags;
  public final int changedFlags;

  /**
   * Creates a replay lambda that invokes {@code driverLicenseSection}.
   *
   * @param startDate start date
   * @param endDate end date
   * @param onStartDateClick start date click callback
   * @param onEndDateClick end date click callback
   * @param frontImage front image
   * @param backImage back image
   * @param onFrontImageClick front image click callback
   * @param onBackImageClick back image click callback
   * @param licenseNumber license number
   * @param onTypeClick type click callback
   * @param remarks remarks
   * @param onValueChange value change callback
   * @param remarksText remarks text
   * @param onRemarksTextChange remarks text change callback
   * @param enabled boolean flag passed through
   * @param isVerifying callback passed through
   * @param captionText caption text
   * @param onCaptionTextChange caption text change callback
   * @param flags change flags
   * @param changedFlags additional change flags
   */
  public VideoPickerLambda(Long startDate, Long endDate, Function0 onStartDateClick, Function0 onEndDateClick, Uri frontImage, Uri backImage, Function0 onFrontImageClick, Function0 onBackImageClick, String licenseNumber, Function0 onTypeClick, String remarks, Function1 onValueChange, String remarksText, Function1 onRemarksTextChange, boolean enabled, Function1 isVerifying, String captionText, Function1 onCaptionTextChange, int flags, int changedFlags) {
    this.startDate = startDate;
    this.endDate = endDate;
    this.onStartDateClick = onStartDateClick;
    this.onEndDateClick = onEndDateClick;
    this.frontImage = frontImage;
    this.backImage = backImage;
    this.onFrontImageClick = onFrontImageClick;
    this.onBackImageClick = onBackImageClick;
    this.licenseNumber = licenseNumber;
    this.onTypeClick = onTypeClick;
    this.remarks = remarks;
    this.onValueChange = onValueChange;
    this.remarksText = remarksText;
    this.onRemarksTextChange = onRemarksTextChange;
    // The assignment order differs from the parameter order. Each field is independent, so the
    // order has no effect.
    this.flags = flags;
    this.changedFlags = changedFlags;
    this.enabled = enabled;
    this.isVerifying = isVerifying;
    this.captionText = captionText;
    this.onCaptionTextChange = onCaptionTextChange;
  }

  /**
   * Invokes {@code driverLicenseSection} with the captured arguments.
   *
   * @param first composer
   * @param second changed flags supplied by the caller
   * @return Unit
   */
  @Override
  public final Object invoke(Object first, Object second) {
    Composer $composer = (Composer)first;
    ((Integer)second).intValue();
    // ORing 1 sets the lowest bit before normalising; for example, captured flags 8 become 9.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    // The second word is normalised as captured, without the extra bit.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
    // Arguments keep the constructor's order, with the composer and then the two flag words last.
    DocumentUploadComponentsKt.driverLicenseSection(startDate, endDate, onStartDateClick, onEndDateClick,
      frontImage, backImage, onFrontImageClick, onBackImageClick, licenseNumber, onTypeClick,
      remarks, onValueChange, remarksText, onRemarksTextChange, enabled, isVerifying,
      captionText, onCaptionTextChange, $composer, updatedFlags, changedFlags);
    return Unit.INSTANCE;
  }
}
