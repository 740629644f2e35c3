/*
 * Shows the cancellation screen for one waybill, whose id and number are written as intent extras
 * by start and read back lazily by the fields. On success it asks the bottom navigation fragment
 * to refresh, sets RESULT_OK and closes, while back closes without setting a result.
 */
package com.quadavel.driver.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import unnamed.LifecycleLogActivity

class CancelWaybillActivity : LifecycleLogActivity() {

    companion object {
        private const val EXTRA_WAYBILL_ID = "waybill_id"
        private const val EXTRA_WAYBILL_NUM = "waybill_num"

        fun start(context: Context, waybillId: String, waybillNum: String) {
            context.startActivity(Intent(context, CancelWaybillActivity::class.java)
                .putExtra(EXTRA_WAYBILL_ID, waybillId)
                .putExtra(EXTRA_WAYBILL_NUM, waybillNum))
        }
    }

    /**
     * Lazy, so the intent is read on first use in onCreate. A missing extra becomes an empty
     * string rather than null.
     */
    private val waybillId by lazy { intent.getStringExtra(EXTRA_WAYBILL_ID) ?: "" }
    private val waybillNum by lazy { intent.getStringExtra(EXTRA_WAYBILL_NUM) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            unnamed.CancelWaybillScreen(
                sourceId = waybillId,
                waybillNo = waybillNum,
                onBack = { finish() },
                onSuccess = {
                    com.quadavel.driver.ui.fragments.MainBottomNavFragment.triggerRefresh()
                    setResult(RESULT_OK)
                    finish()
                }
            )
        }
    }
}
