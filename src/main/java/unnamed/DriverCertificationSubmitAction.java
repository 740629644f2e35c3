/*
 * Validates a driver-certification form held in Compose MutableState holders and, when every
 * required entry is present, hands all of the values to
 * DriverCertificationViewModel.submitDriverCertification. The constructor only stores the state
 * holders, so each invoke() reads their current values at call time rather than values captured at
 * construction. invoke() runs a fixed chain of checks over identity, driving-licence and
 * qualification data, and the first failure shows one toast through ToastUtils and ends the call.
 * The shared isSubmitting state blocks repeat submissions: it is checked first and set to true
 * just before the view model call, and nothing in this class sets it back.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.quadavel.driver.ui.viewmodels.DriverCertificationViewModel;
import com.quadavel.driver.utilities.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements the Kotlin no-argument function type so the action can be passed wherever a () ->
 * Unit callback is expected; invoke() always returns Unit.INSTANCE whatever the outcome.
 */
public final class DriverCertificationSubmitAction implements Function0 {
    /**
     * The target of the single submission call made once every check passes.
     */
    public final DriverCertificationViewModel viewModel;
    /**
     * Re-entry guard shared with whoever else holds this state; while it is true, invoke() returns
     * at once without validating or showing any toast.
     */
    public final MutableState<Boolean> isSubmitting;
    /**
     * Text fields checked below count as missing only when their length is 0, so a value made of a
     * single space passes the check.
     */
    public final MutableState<String> name;
    public final MutableState<String> idNumber;
    public final MutableState<String> idAddress;
    /**
     * Date fields are boxed Longs where null means no date chosen; a valid-from date is always
     * required, and a valid-to date only when the matching long-term flag is false.
     */
    public final MutableState<Long> idValidFrom;
    /**
     * When true, the ID has no end date, so a null idValidTo is accepted and still forwarded as
     * null to the view model.
     */
    public final MutableState<Boolean> idLongTerm;
    public final MutableState<Long> idValidTo;
    /**
     * Photo counts are only compared with zero, so any other count passes its check.
     */
    public final MutableState<Integer> idFrontPhotoCount;
    public final MutableState<Integer> idBackPhotoCount;
    public final MutableState<String> licenseNumber;
    public final MutableState<String> vehicleType;
    public final MutableState<String> licenseIssuer;
    public final MutableState<Long> licenseValidFrom;
    public final MutableState<Boolean> licenseLongTerm;
    public final MutableState<Long> licenseValidTo;
    public final MutableState<Integer> licenseFrontPhotoCount;
    public final MutableState<Integer> licenseBackPhotoCount;
    public final MutableState<String> archiveNumber;
    public final MutableState<String> qualificationCertNumber;
    /**
     * Unlike the ID and licence dates, the qualification has only an end date and no long-term
     * option, so a null value here always fails.
     */
    public final MutableState<Long> qualificationValidTo;
    public final MutableState<Integer> qualificationPhotoCount;
    /**
     * None of the fields from here down is validated; phone, email, contact, remark, certificate
     * and owner values are read and passed through unchanged, empty or not.
     */
    public final MutableState<String> phone;
    public final MutableState<String> email;
    public final MutableState<String> emergencyContact;
    public final MutableState<String> remark;
    public final MutableState<Integer> certificateType;
    public final MutableState<String> certificateNote;
    /**
     * The owner group is forwarded at the end of the call, and its Integer values are unboxed with
     * intValue(), so each of these states must hold a non-null value when a submission goes
     * through.
     */
    public final MutableState<Integer> ownerType;
    public final MutableState<Integer> ownerCount;
    public final MutableState<Integer> ownerLevel;
    public final MutableState<String> ownerName;
    public final MutableState<String> ownerPhone;
    public final MutableState<String> ownerAddress;
    public final MutableState<Integer> ownerAge;
    public final MutableState<Integer> ownerYears;
    public final MutableState<Integer> ownerScore;
    public final MutableState<Integer> ownerRank;
    public final MutableState<String> ownerNote;
    public final MutableState<Integer> ownerStatus;
    public final MutableState<String> ownerCode;

    /**
     * Stores each state holder by reference, so later edits made through any of them are seen by
     * the next invoke().
     */
    public DriverCertificationSubmitAction(Context context, DriverCertificationViewModel viewModel, MutableState<Boolean> isSubmitting, MutableState<String> name, MutableState<String> idNumber, MutableState<String> idAddress, MutableState<Long> idValidFrom, MutableState<Boolean> idLongTerm, MutableState<Long> idValidTo, MutableState<Integer> idFrontPhotoCount, MutableState<Integer> idBackPhotoCount, MutableState<String> licenseNumber, MutableState<String> vehicleType, MutableState<String> licenseIssuer, MutableState<Long> licenseValidFrom, MutableState<Boolean> licenseLongTerm, MutableState<Long> licenseValidTo, MutableState<Integer> licenseFrontPhotoCount, MutableState<Integer> licenseBackPhotoCount, MutableState<String> archiveNumber, MutableState<String> qualificationCertNumber, MutableState<Long> qualificationValidTo, MutableState<Integer> qualificationPhotoCount, MutableState<String> phone, MutableState<String> email, MutableState<String> emergencyContact, MutableState<String> remark, MutableState<Integer> certificateType, MutableState<String> certificateNote, MutableState<Integer> ownerType, MutableState<Integer> ownerCount, MutableState<Integer> ownerLevel, MutableState<String> ownerName, MutableState<String> ownerPhone, MutableState<String> ownerAddress, MutableState<Integer> ownerAge, MutableState<Integer> ownerYears, MutableState<Integer> ownerScore, MutableState<Integer> ownerRank, MutableState<String> ownerNote, MutableState<Integer> ownerStatus, MutableState<String> ownerCode) {
        this.viewModel = viewModel;
        this.isSubmitting = isSubmitting;
        this.name = name;
        this.idNumber = idNumber;
        this.idAddress = idAddress;
        this.idValidFrom = idValidFrom;
        this.idLongTerm = idLongTerm;
        this.idValidTo = idValidTo;
        this.idFrontPhotoCount = idFrontPhotoCount;
        this.idBackPhotoCount = idBackPhotoCount;
        this.licenseNumber = licenseNumber;
        this.vehicleType = vehicleType;
        this.licenseIssuer = licenseIssuer;
        this.licenseValidFrom = licenseValidFrom;
        this.licenseLongTerm = licenseLongTerm;
        this.licenseValidTo = licenseValidTo;
        this.licenseFrontPhotoCount = licenseFrontPhotoCount;
        this.licenseBackPhotoCount = licenseBackPhotoCount;
        this.archiveNumber = archiveNumber;
        this.qualificationCertNumber = qualificationCertNumber;
        this.qualificationValidTo = qualificationValidTo;
        this.qualificationPhotoCount = qualificationPhotoCount;
        this.phone = phone;
        this.email = email;
        this.emergencyContact = emergencyContact;
        this.remark = remark;
        this.certificateType = certificateType;
        this.certificateNote = certificateNote;
        this.ownerType = ownerType;
        this.ownerCount = ownerCount;
        this.ownerLevel = ownerLevel;
        this.ownerName = ownerName;
        this.ownerPhone = ownerPhone;
        this.ownerAddress = ownerAddress;
        this.ownerAge = ownerAge;
        this.ownerYears = ownerYears;
        this.ownerScore = ownerScore;
        this.ownerRank = ownerRank;
        this.ownerNote = ownerNote;
        this.ownerStatus = ownerStatus;
        this.ownerCode = ownerCode;
    }

    /**
     * Runs the guard, then the checks in order, showing at most one toast per call; for example,
     * with the name filled and the ID number empty, only the ID-number prompt appears and
     * isSubmitting is left untouched.
     */
    @Override
    public final Object invoke() {
        // Checked before any validation, so another call while the flag is true neither
        // re-validates nor toasts.
        if (this.isSubmitting.getValue().booleanValue()) {
            return Unit.INSTANCE;
        }
        // Each else-branch opens the next check, so the nesting order is the order in which
        // missing entries are reported: identity data first, then the licence, then the
        // qualification.
        if (this.name.getValue().length() == 0) {
            ToastUtils.show("请输入姓名");
        } else {
            if (this.idNumber.getValue().length() == 0) {
                ToastUtils.show("请输入身份证号");
            } else {
                if (this.idAddress.getValue().length() == 0) {
                    ToastUtils.show("请输入身份证地址");
                } else {
                    if (this.idValidFrom.getValue() == null) {
                        ToastUtils.show("请选择身份证有效期始");
                    } else {
                        // The end date is demanded only when long-term is off: longTerm false with
                        // idValidTo null shows this prompt, while longTerm true with idValidTo
                        // null moves on to the photo checks.
                        if (!this.idLongTerm.getValue().booleanValue() && this.idValidTo.getValue() == null) {
                            ToastUtils.show("请选择身份证有效期至");
                        } else {
                            if (this.idFrontPhotoCount.getValue().intValue() == 0) {
                                ToastUtils.show("请上传身份证正面照");
                            } else {
                                if (this.idBackPhotoCount.getValue().intValue() == 0) {
                                    ToastUtils.show("请上传身份证反面照");
                                } else {
                                    if (this.licenseNumber.getValue().length() == 0) {
                                        ToastUtils.show("请输入驾驶证编号");
                                    } else {
                                        if (this.vehicleType.getValue().length() == 0) {
                                            ToastUtils.show("请选择准驾车型");
                                        } else {
                                            if (this.licenseIssuer.getValue().length() == 0) {
                                                ToastUtils.show("请输入驾驶证发证机关");
                                            } else {
                                                if (this.licenseValidFrom.getValue() == null) {
                                                    ToastUtils.show("请选择驾驶证有效期始");
                                                } else {
                                                    // Same rule as for the ID: a null licence end date
                                                    // is accepted only when licenseLongTerm is true.
                                                    if (!this.licenseLongTerm.getValue().booleanValue() && this.licenseValidTo.getValue() == null) {
                                                        ToastUtils.show("请选择驾驶证有效期至");
                                                    } else {
                                                        if (this.licenseFrontPhotoCount.getValue().intValue() == 0) {
                                                            ToastUtils.show("请上传驾驶证正页");
                                                        } else {
                                                            if (this.licenseBackPhotoCount.getValue().intValue() == 0) {
                                                                ToastUtils.show("请上传驾驶证副页");
                                                            } else {
                                                                // The archive number is checked after the licence
                                                                // photos, though it is passed next to the licence
                                                                // number in the call below.
                                                                if (this.archiveNumber.getValue().length() == 0) {
                                                                    ToastUtils.show("请输入档案编号");
                                                                } else {
                                                                    if (this.qualificationCertNumber.getValue().length() == 0) {
                                                                        ToastUtils.show("请输入从业资格证号");
                                                                    } else {
                                                                        if (this.qualificationValidTo.getValue() == null) {
                                                                            ToastUtils.show("请选择从业资格证有效期至");
                                                                        } else {
                                                                            if (this.qualificationPhotoCount.getValue().intValue() == 0) {
                                                                                ToastUtils.show("请上传从业资格证");
                                                                            } else {
                                                                                // The flag is raised before the view model call, so
                                                                                // the guard above already holds while
                                                                                // submitDriverCertification runs; clearing it is
                                                                                // left to code outside this class.
                                                                                this.isSubmitting.setValue(Boolean.TRUE);
                                                                                // Snapshots every state value into locals, in the
                                                                                // order the call below passes them, so the
                                                                                // submission uses one reading of each state.
                                                                                DriverCertificationViewModel driverCertificationViewModel = this.viewModel;
                                                                                String value = this.name.getValue();
                                                                                String value2 = this.idNumber.getValue();
                                                                                String value3 = this.idAddress.getValue();
                                                                                Long value4 = this.idValidFrom.getValue();
                                                                                Long value5 = this.idValidTo.getValue();
                                                                                boolean booleanValue = this.idLongTerm.getValue().booleanValue();
                                                                                int intValue = this.idFrontPhotoCount.getValue().intValue();
                                                                                int intValue2 = this.idBackPhotoCount.getValue().intValue();
                                                                                String value6 = this.licenseNumber.getValue();
                                                                                // Argument order differs from the check order:
                                                                                // archive number sits between licence number and
                                                                                // vehicle type, and licence issuer comes after the
                                                                                // two licence photo counts.
                                                                                String value7 = this.archiveNumber.getValue();
                                                                                String value8 = this.vehicleType.getValue();
                                                                                Long value9 = this.licenseValidFrom.getValue();
                                                                                Long value10 = this.licenseValidTo.getValue();
                                                                                boolean booleanValue2 = this.licenseLongTerm.getValue().booleanValue();
                                                                                int intValue3 = this.licenseFrontPhotoCount.getValue().intValue();
                                                                                int intValue4 = this.licenseBackPhotoCount.getValue().intValue();
                                                                                String value11 = this.licenseIssuer.getValue();
                                                                                String value12 = this.qualificationCertNumber.getValue();
                                                                                Long value13 = this.qualificationValidTo.getValue();
                                                                                int intValue5 = this.qualificationPhotoCount.getValue().intValue();
                                                                                String value14 = this.phone.getValue();
                                                                                String value15 = this.email.getValue();
                                                                                String value16 = this.emergencyContact.getValue();
                                                                                String value17 = this.remark.getValue();
                                                                                int intValue6 = this.certificateType.getValue().intValue();
                                                                                String value18 = this.certificateNote.getValue();
                                                                                int intValue7 = this.ownerType.getValue().intValue();
                                                                                int intValue8 = this.ownerCount.getValue().intValue();
                                                                                int intValue9 = this.ownerLevel.getValue().intValue();
                                                                                String value19 = this.ownerName.getValue();
                                                                                String value20 = this.ownerPhone.getValue();
                                                                                String value21 = this.ownerAddress.getValue();
                                                                                int intValue10 = this.ownerAge.getValue().intValue();
                                                                                int intValue11 = this.ownerYears.getValue().intValue();
                                                                                int intValue12 = this.ownerScore.getValue().intValue();
                                                                                int intValue13 = this.ownerRank.getValue().intValue();
                                                                                String value22 = this.ownerNote.getValue();
                                                                                int intValue14 = this.ownerStatus.getValue().intValue();
                                                                                String value23 = this.ownerCode.getValue();
                                                                                // Arguments are positional and many share a type, so
                                                                                // swapping two Strings or two ints would still
                                                                                // compile; the literal 0 after the qualification
                                                                                // photo count is the same for every submission.
                                                                                driverCertificationViewModel.submitDriverCertification(value, value2, value3, value4, value5, booleanValue, intValue, intValue2, value6, value7, value8, value9, value10, booleanValue2, intValue3, intValue4, value11, value12, value13, intValue5, 0, value14, value15, value16, value17, intValue6, value18, intValue7, intValue8, intValue9, value19, value20, value21, intValue10, intValue11, intValue12, intValue13, value22, intValue14, value23);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached both after a failed check and after submitting, so the return value carries no
        // success information.
        return Unit.INSTANCE;
    }
}
