package com.quadavel.driver.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import unnamed.LifecycleLogActivity

/**
 * 图片预览Activity
 */
class ImagePreviewActivity : LifecycleLogActivity() {

    companion object {
        fun start(context: Context, imageUrl: String) {
            val intent = Intent(context, ImagePreviewActivity::class.java).apply {
                // The "image_url" key is repeated literally in onCreate, so both must change
                // together.
                putExtra("image_url", imageUrl)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before setContent so the preview draws behind the system bars.
        enableEdgeToEdge()

        // A missing extra yields an empty URL rather than null.
        val imageUrl = intent.getStringExtra("image_url") ?: ""

        setContent {
            // Closing the preview finishes the activity.
            ImagePreviewScreen(imageUrl) { finish() }
        }
    }
}
