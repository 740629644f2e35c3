/*
 * Opens a cargo form for one waybill. The companion puts the type, waybill id and waybill number
 * into the launch Intent, and onCreate reads them back and passes them to CargoScreen inside a
 * Material theme. start launches the form directly, while intent() builds the same Intent for
 * callers that launch it themselves. Extras must be written and read with the same key constants,
 * or the screen gets defaults.
 */
package com.quadavel.driver.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import unnamed.CargoScreen
import unnamed.LifecycleLogActivity

class CargoActivity : LifecycleLogActivity() {

    companion object {
        const val EXTRA_WAYBILL_ID = "waybillId"
        const val EXTRA_WAYBILL_NUM = "waybillNum"
        const val EXTRA_TYPE = "type"

        /**
         * Goes through intent() so that both ways of launching put the same three extras.
         */
        fun start(context: Context, type: Int, waybillId: String, waybillNum: String) {
            context.startActivity(intent(context, type, waybillId, waybillNum))
        }

        /** The form for a waybill: [type] 1 loads, 2 unloads; for callers that wait for its result. */
        fun intent(context: Context, type: Int, waybillId: String, waybillNum: String) =
            Intent(context, CargoActivity::class.java).apply {
                putExtra(EXTRA_TYPE, type)
                putExtra(EXTRA_WAYBILL_ID, waybillId)
                putExtra(EXTRA_WAYBILL_NUM, waybillNum)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A launch without the type extra falls back to 1, the loading form.
        val type = intent.getIntExtra(EXTRA_TYPE, 1)
        // Missing id and number extras become empty strings, not null.
        val waybillId = intent.getStringExtra(EXTRA_WAYBILL_ID).orEmpty()
        val waybillNum = intent.getStringExtra(EXTRA_WAYBILL_NUM).orEmpty()

        // The extras are renamed on the way in: waybillId is passed as orderNo and waybillNum as
        // waybillNo.
        setContent {
            MaterialTheme {
                // Fills the whole window with the theme's background colour behind the form.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Back finishes this activity; after a successful submit the screen first
                    // sets RESULT_OK, so the caller refreshes.
                    CargoScreen(
                        mode = type,
                        orderNo = waybillId,
                        waybillNo = waybillNum,
                        onBack = { finish() }
                    )
                }
            }
        }
    }
}
