package com.quadavel.driver.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Full-width sheet at the bottom of the screen listing options under a title. A tap on an option
 * passes it to onSelect; 取消, Back and a tap outside the sheet call onDismissRequest.
 */
@Composable
fun BottomSheetSelect(title: String, options: List<String>, onDismissRequest: () -> Unit, onSelect: (String) -> Unit) {
    Dialog(onDismissRequest, DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize().clickable { onDismissRequest() }, contentAlignment = Alignment.BottomCenter) {
            Column(
                Modifier.fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .clickable { }
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top
            ) {
                Text(title, Modifier.fillMaxWidth().padding(16.dp), fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                HorizontalDivider()
                LazyColumn(Modifier.heightIn(max = 360.dp)) {
                    items(options) { option ->
                        Text(option, Modifier.fillMaxWidth().clickable { onSelect(option) }.padding(16.dp), fontSize = 15.sp, textAlign = TextAlign.Center)
                        HorizontalDivider(color = Color(0xFFF0F0F0))
                    }
                }
                Text("取消", Modifier.fillMaxWidth().clickable { onDismissRequest() }.padding(16.dp), color = Color.Gray, fontSize = 15.sp, textAlign = TextAlign.Center)
            }
        }
    }
}
