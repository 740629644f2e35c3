/*
 * Click action that either opens the dialer with a phone number or copies a waybill number to the
 * clipboard and shows a confirmation toast. The constructor's argument order picks the action:
 * (String, Context) dials and (Context, String) copies.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quadavel.driver.utilities.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WaybillActionCallback implements Function0 {
    public final int variant;
    public final Context context;
    public final String text;

    public WaybillActionCallback(String str, Context context) {
        this.variant = 0;
        this.text = str;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        String str = this.text;
        Context context = this.context;
        switch (i) {
            case 0:
                // dial the given number
                if (str != null && !str.isEmpty()) {
                    // ACTION_DIAL only fills the number into the dialer, so no call permission is
                    // involved; a null or empty number does nothing.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:".concat(str)));
                    context.startActivity(intent);
                    break;
                }
                break;
            default:
                // copy the waybill number to the clipboard
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
                // The clip label is the Chinese for "waybill number", and the toast says it was
                // copied.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("运单号", str));
                ToastUtils.show("运单号已复制到剪贴板");
                break;
        }
        // Both branches return Unit, as a Kotlin Function0 expects.
        return Unit.INSTANCE;
    }

    public WaybillActionCallback(Context context, String str) {
        this.variant = 1;
        this.context = context;
        this.text = str;
    }
}
