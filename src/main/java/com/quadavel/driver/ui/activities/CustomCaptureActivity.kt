/*
 * Forwards every activity lifecycle callback to a CaptureManager built around the
 * DecoratedBarcodeView that Compose's AndroidView factory creates. The manager can only exist once
 * that factory has run. Until then capture stays null, and each forward is skipped while it is
 * null.
 */
package com.quadavel.driver.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import unnamed.LifecycleLogActivity

/**
 * The scan tab's camera page (started by ScanFeatures.launchScanner): the barcode view fills the
 * screen, and ZXing's CaptureManager reads the scan options of the intent, decodes one code and
 * finishes with it as the result.
 */
class CustomCaptureActivity : LifecycleLogActivity() {
    private var capture: CaptureManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AndroidView(
                factory = { context -> DecoratedBarcodeView(context).also { onBarcodeViewReady(savedInstanceState, it) } },
                modifier = Modifier.fillMaxSize()
            )
        }
    }

    private fun onBarcodeViewReady(savedInstanceState: Bundle?, barcodeView: DecoratedBarcodeView) {
        // initializeFromIntent runs before decode so the intent's scan options apply to that scan.
        capture = CaptureManager(this, barcodeView).apply {
            initializeFromIntent(intent, savedInstanceState)
            decode()
            // Resumed by hand because the activity's own onResume may already have run while
            // capture was still null.
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        capture?.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture?.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The manager asks for the camera permission itself, so the answer has to reach it.
        capture?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
