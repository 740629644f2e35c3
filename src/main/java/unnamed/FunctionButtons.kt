/*
 * Draws a row of four tappable icon buttons with Jetpack Compose. FunctionButtons lays out the row
 * and gives each FunctionButton its drawable, title and click callback. FunctionButton stacks the
 * icon over a caption and can overlay a red count badge on the icon's corner. Only the waybill
 * button is passed a count, so the other three keep the default of 0 and never show a badge.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quadavel.driver.R

/**
 * The whole column is the click target, so taps on the caption or the badge also fire onClick.
 */
@Composable
fun FunctionButton(icon: Int, title: String, onClick: () -> Unit, badgeCount: Int = 0) {
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box {
            Image(painterResource(id = icon), contentDescription = title, modifier = Modifier.size(48.dp))
            // A zero or negative count draws no badge at all.
            if (badgeCount > 0) {
                // The badge is aligned to the icon's top-right corner, then shifted 6dp right and
                // 6dp up, so it overhangs the 48dp icon's edge.
                Box(
                    modifier = Modifier
                        .offset(x = 6.dp, y = (-6).dp)
                        .size(18.dp)
                        .background(Color.Red, CircleShape)
                        .align(Alignment.TopEnd)
                        .clip(CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Counts above 99 are capped in the text, so 100 shows as 99+ while 42 shows
                    // as 42.
                    Text(
                        text = if (badgeCount > 99) "99+" else badgeCount.toString(),
                        color = Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = title,
            color = Color.Black,
            fontSize = 12.sp,
        )
    }
}

@Composable
fun FunctionButtons(
    onWaybillClick: () -> Unit,
    onDriverClick: () -> Unit,
    onCarsClick: () -> Unit,
    onCardsClick: () -> Unit,
    waybillCount: Int
) {
    // The two padding calls together give a 16dp horizontal and 8dp vertical inset. SpaceBetween
    // puts the first and last buttons at the edges and spreads the rest evenly.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .padding(horizontal = 0.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Only this button receives a badge count, taken from waybillCount.
        FunctionButton(icon = R.drawable.index_supply, title = "运单", onClick = onWaybillClick, badgeCount = waybillCount)
        FunctionButton(icon = R.drawable.index_driver, title = "司机", onClick = onDriverClick)
        FunctionButton(icon = R.drawable.index_cars, title = "车辆", onClick = onCarsClick)
        FunctionButton(icon = R.drawable.index_cards, title = "银行卡", onClick = onCardsClick)
    }
}
