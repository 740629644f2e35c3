/*
 * A no-argument click handler that checks form input held in Compose MutableState and then submits
 * it. The constructor sets one of three modes. Mode 0 sends a waybill id with a reason text, mode
 * 1 checks bank-card and payee fields and hands them to a callback, and mode 2 files a complaint
 * with attached file ids. The generic fields are reused by every mode, so what each one holds
 * depends on the constructor that built the object. Modes 0 and 2 set a submitting flag before
 * launching a coroutine on the given scope, and while that flag is true a further submit does
 * nothing.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;
import kotlin.text.StringsKt;

public final class FormSubmitAction implements Function0 {
    public final int mode;
    public final Object primary;
    public final Object scope;
    public final Object secondary;
    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final Object tertiary;
    public final Object callback;

    /**
     * Mode 0 layout: primary is the context, secondary the waybill id text, scope the coroutine
     * scope, stateOne the submitting flag, stateTwo the reason text, tertiary the API provider and
     * callback the completion action.
     */
    public FormSubmitAction(Context context, String waybillId, CoroutineScope coroutineScope, MutableState submitting, MutableState reason, WaybillApiProvider api, Function0 onDone) {
        this.mode = 0;

        this.primary = context;
        this.secondary = waybillId;
        this.scope = coroutineScope;
        this.stateOne = submitting;
        this.stateTwo = reason;
        this.tertiary = api;
        this.callback = onDone;
    }

    /**
     * Mode 1 layout: stateOne and stateTwo hold the card number and bank name, and secondary,
     * scope, tertiary and callback hold the phone, self-payee flag, payee name and payee id number
     * states.
     */
    public FormSubmitAction(Context context, Function6 onSubmit, MutableState cardNumber, MutableState bankName, MutableState phone, MutableState selfPayee, MutableState payeeName, MutableState payeeIdNumber) {
        this.mode = 1;

        this.primary = onSubmit;
        this.stateOne = cardNumber;
        this.stateTwo = bankName;
        this.secondary = phone;
        this.scope = selfPayee;
        this.tertiary = payeeName;
        this.callback = payeeIdNumber;
    }

    /**
     * Mode 2 layout: stateOne holds the complaint text, stateTwo the submitting flag and tertiary
     * the list of attached files.
     */
    public FormSubmitAction(Context context, CoroutineScope coroutineScope, String waybillId, MutableState content, MutableState submitting, MutableState files, Function0 onDone) {
        this.mode = 2;

        this.primary = context;
        this.scope = coroutineScope;
        this.secondary = waybillId;
        this.stateOne = content;
        this.stateTwo = submitting;
        this.tertiary = files;
        this.callback = onDone;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        MutableState secondState = this.stateTwo;
        State firstState = this.stateOne;
        Object callback = this.callback;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object scope = this.scope;
        Object primary = this.primary;
        boolean busy = false;
        Unit result;
        switch (mode) {
            case 0:
                Context context = (Context) primary;
                String waybillIdText = (String) secondary;
                CoroutineScope cancelScope = (CoroutineScope) scope;
                WaybillApiProvider api = (WaybillApiProvider) tertiary;
                Function0 onCancelled = (Function0) callback;
                firstState = this.stateOne;
                secondState = this.stateTwo;
                // A submission already in flight turns this click into a no-op.
                busy = ((Boolean) firstState.getValue()).booleanValue();
                if (busy) {
                    result = Unit.INSTANCE;
                    break;
                }

                // An empty reason stops here with a toast; unlike the blank check in mode 2,
                // whitespace-only text passes this check.
                if (((CharSequence) ((String) secondState.getValue())).length() == 0) {
                    ToastUtils.show("请输入取消原因");
                    result = Unit.INSTANCE;
                    break;
                }

                // Text that is not a valid long becomes 0, so "abc" and "0" are both rejected by
                // the invalid-id check below.
                Long parsedId = StringsKt.toLongOrNull(waybillIdText);
                long waybillId;
                if (parsedId != null) {
                    waybillId = parsedId.longValue();
                } else {
                    waybillId = 0L;
                }

                boolean invalidId;
                if (waybillId == 0L) {
                    invalidId = true;
                } else {
                    invalidId = false;
                }

                if (invalidId) {
                    ToastUtils.show("运单ID无效");
                    result = Unit.INSTANCE;
                    break;
                }

                ((MutableState) firstState).setValue(Boolean.TRUE);
                // The submitting flag is already true when the coroutine starts, so a second click
                // sees it at once; the launched lambda receives both the reason and submitting
                // states.
                CoroutineBuilders.asyncCoroutine(cancelScope, null, null, new SubmitPlateNumberLambda(api, waybillId, context, onCancelled, secondState, (MutableState) firstState, null), 3);
                result = Unit.INSTANCE;
                break;
            case 1:
                Function6 onSubmit = (Function6) primary;
                MutableState phoneState = (MutableState) secondary;
                MutableState selfPayeeState = (MutableState) scope;
                MutableState payeeNameState = (MutableState) tertiary;
                MutableState payeeIdState = (MutableState) callback;
                // Card number, bank name and phone are checked in that order, and only the first
                // empty field is reported.
                if (((CharSequence) ((TextFieldValue) firstState.getValue()).getText()).length() == 0) {
                    ToastUtils.show("请输入银行卡号");
                    result = Unit.INSTANCE;
                } else if (((CharSequence) ((TextFieldValue) secondState.getValue()).getText()).length() == 0) {
                    ToastUtils.show("请输入银行名称");
                    result = Unit.INSTANCE;
                } else if (((CharSequence) ((TextFieldValue) phoneState.getValue()).getText()).length() == 0) {
                    ToastUtils.show("请输入银行预留手机号");
                    result = Unit.INSTANCE;
                } else {
                    String payeeIdNumber;
                    String payeeName;

                    // Payee name and payee id number are required only when the self-payee flag is
                    // false.
                    if (!(Boolean) selfPayeeState.getValue() && ((CharSequence) ((TextFieldValue) payeeNameState.getValue()).getText()).length() == 0) {
                        ToastUtils.show("请输入收款人姓名");
                        result = Unit.INSTANCE;
                        break;
                    }

                    if (!(Boolean) selfPayeeState.getValue() && ((CharSequence) ((TextFieldValue) payeeIdState.getValue()).getText()).length() == 0) {
                        ToastUtils.show("请输入收款人身份证号");
                        result = Unit.INSTANCE;
                        break;
                    }

                    // For a self payee, name and id are sent as empty strings whatever the fields
                    // hold.
                    if ((Boolean) selfPayeeState.getValue()) {
                        payeeName = "";
                    } else {
                        payeeName = ((TextFieldValue) payeeNameState.getValue()).getText();
                    }

                    if ((Boolean) selfPayeeState.getValue()) {
                        payeeIdNumber = "";
                    } else {
                        payeeIdNumber = ((TextFieldValue) payeeIdState.getValue()).getText();
                    }

                    // Argument order is bank name, card number, phone, payee name, payee id,
                    // self-payee flag: bank name goes first even though card number is checked
                    // first.
                    onSubmit.invoke(((TextFieldValue) secondState.getValue()).getText(), ((TextFieldValue) firstState.getValue()).getText(), ((TextFieldValue) phoneState.getValue()).getText(), payeeName, payeeIdNumber, (Boolean) selfPayeeState.getValue());
                    result = Unit.INSTANCE;
                }
                break;
            default:
                Context complaintContext = (Context) primary;
                CoroutineScope complaintScope = (CoroutineScope) scope;
                String complaintWaybillId = (String) secondary;
                State filesState = (MutableState) tertiary;
                Function0 onSubmitted = (Function0) callback;
                firstState = this.stateOne;
                secondState = this.stateTwo;
                // Blank content, including whitespace only, is rejected before the busy check, so
                // this toast shows even while a submit is running.
                if (StringsKt.isBlank((String) firstState.getValue())) {
                    ToastUtils.show("请输入投诉内容");
                    result = Unit.INSTANCE;
                } else if ((Boolean) secondState.getValue()) {
                    result = Unit.INSTANCE;
                } else {
                    // Raising the flag before the launch keeps a double tap from sending two
                    // complaints.
                    secondState.setValue(Boolean.TRUE);
                    String content = (String) firstState.getValue();
                    List files = (List) filesState.getValue();
                    // Wraps the done callback and the submitting state so the request coroutine
                    // can report back through them.
                    DispatchFunction12 onResult = new DispatchFunction12(10, onSubmitted, (MutableState) secondState);
                    ArrayList fileIdList = new ArrayList();
                    Iterator iterator = files.iterator();

                    // Files whose id is null are skipped; for ids 12, null and 34, fileIdList ends
                    // up as "12" and "34".
                    while (iterator.hasNext()) {
                        String fileIdText;
                        extractId: {
                            String fileId = ((ResourceFileVo) iterator.next()).getFileId();
                            if (fileId != null) {
                                fileIdText = fileId.toString();
                                if (fileIdText != null) {
                                    break extractId;
                                }
                            }

                            fileIdText = null;
                        }

                        if (fileIdText != null) {
                            fileIdList.add(fileIdText);
                        }
                    }

                    String fileIds = CollectionsKt.p(fileIdList, ",", null, null, null, 62);
                    // Parameters go under the keys content, fileIds and waybillId; the waybill id
                    // is sent as raw text rather than parsed as in mode 0.
                    HashMap params = new HashMap();
                    params.put("content", content);
                    params.put("fileIds", fileIds);
                    params.put("waybillId", complaintWaybillId);
                    CoroutineBuilders.asyncCoroutine(complaintScope, null, null, new ApiCallSuspendLambda2(params, complaintContext, onResult, null, 7), 3);
                    result = Unit.INSTANCE;
                }
                break;
        }

        return result;
    }
}
