/*
 * start() packs the waybill id and number under the EXTRA_ keys. onCreate reads them back once and
 * hands them to UploadReceiptScreen, together with a back action that finishes this activity.
 */
package com.quadavel.driver.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import unnamed.LifecycleLogActivity
import unnamed.UploadReceiptScreen

/**
 * Late receipt photos for one waybill: hosts UploadReceiptScreen with the id and number passed to
 * start(). Missing extras become empty strings; the view model refuses an empty id on submit.
 */
class UploadReceiptActivity : LifecycleLogActivity() {

    companion object {
        /**
         * The keys that start() writes and onCreate reads; a caller building its own intent must
         * use them.
         */
        const val EXTRA_WAYBILL_ID = "waybillId"
        const val EXTRA_WAYBILL_NUM = "waybillNum"

        fun start(context: Context, waybillId: String, waybillNum: String) {
            context.startActivity(Intent(context, UploadReceiptActivity::class.java)
                .putExtra(EXTRA_WAYBILL_ID, waybillId)
                .putExtra(EXTRA_WAYBILL_NUM, waybillNum))
        }

        /** The screen's back action. */
        @JvmStatic
        fun finishActivity(activity: UploadReceiptActivity) = activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per creation; the composition captures these strings, so recomposition does
        // not change them.
        val waybillId = intent.getStringExtra(EXTRA_WAYBILL_ID).orEmpty()
        val waybillNum = intent.getStringExtra(EXTRA_WAYBILL_NUM).orEmpty()
        setContent {
            UploadReceiptScreen(id = waybillId, waybillNo = waybillNum, onBack = { finishActivity(this) })
        }
    }
}
