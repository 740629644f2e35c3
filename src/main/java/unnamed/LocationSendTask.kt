/*
 * Runnable that makes one send of the shipping notes through LocationOpenApi and hands the outcome
 * to a ShippingSendListener sharing lastSendTime and both preference stores.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.hdgq.locationlib.LocationOpenApi
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.quadavel.driver.utils.BuglyManager
import com.quadavel.driver.utils.LogUtils
import kotlin.jvm.internal.Ref

class LocationSendTask(
    val context: Context,
    val name: String,
    val code: String,
    val shippingNotes: Array<ShippingNoteInfo>,
    val lastSendTime: Ref.LongRef,
    val prefs: SharedPreferences,
    val sendPrefs: SharedPreferences
) : Runnable {

    override fun run() {
        // Any exception from the send is logged and reported here, so it never leaves run().
        try {
            LocationOpenApi.send(
                LocationSdkHelper.resolveContext(context), name, code,
                "定时send", shippingNotes,
                ShippingSendListener(lastSendTime, name, code, prefs, sendPrefs)
            )
        } catch (e: Exception) {
            LogUtils.e("LocationOpenApi.send 崩溃拦截", e)
            BuglyManager.reportException(e)
        }
    }
}
