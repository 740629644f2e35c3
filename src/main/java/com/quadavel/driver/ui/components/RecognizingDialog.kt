package com.quadavel.driver.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Waiting overlay: a dark 120 dp rounded box with a white spinner above the message. Back and a
 * tap outside call onDismiss.
 */
@Composable
fun RecognizingDialog(message: String = "识别中", onDismiss: () -> Unit) {
    Dialog(onDismiss, DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true, usePlatformDefaultWidth = false)) {
        Box(
            Modifier.size(120.dp).background(Color(0xCC000000), RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator(Modifier.size(36.dp), Color.White, 3.dp)
                Spacer(Modifier.height(12.dp))
                Text(message, color = Color.White, fontSize = 14.sp)
            }
        }
    }
}
