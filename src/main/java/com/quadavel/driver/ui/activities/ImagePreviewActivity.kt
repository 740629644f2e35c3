/*
 * Shows one image full screen. start puts the URL in an "image_url" extra, and onCreate reads it
 * back and renders ImagePreviewScreen. That screen layers a Coil AsyncImage over black and puts
 * the close button above it; the button's callback finishes the activity.
 */
package com.quadavel.driver.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import unnamed.LifecycleLogActivity

/**
 * 图片预览Activity
 */
class ImagePreviewActivity : LifecycleLogActivity() {

    companion object {
        fun start(context: Context, imageUrl: String) {
            val intent = Intent(context, ImagePreviewActivity::class.java).apply {
                // The key is a plain literal here and in onCreate, so both places must change
                // together.
                putExtra("image_url", imageUrl)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge lets the black backdrop run under the system bars. The close button adds
        // statusBarsPadding so it stays below the status bar.
        enableEdgeToEdge()

        // A missing extra turns into an empty string passed as the image model, rather than null.
        val imageUrl = intent.getStringExtra("image_url") ?: ""

        setContent {
            ImagePreviewScreen(imageUrl) { finish() }
        }
    }
}

/**
 * The photo on black, fitted to the screen, with the close icon at the top end.
 */
@Composable
fun ImagePreviewScreen(imageUrl: String, onClose: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
        // Declared after the image, so it draws on top of the image.
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd).statusBarsPadding().padding(8.dp)) {
            renderCloseIcon()
        }
    }
}
