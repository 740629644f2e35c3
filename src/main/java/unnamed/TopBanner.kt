/*
 * Draws the top section: a blue strip behind a row with the driver's name and a customer-service
 * link, then an image banner that pages itself in a loop, plus a hidden debug dialog. Five quick
 * taps on the name open that dialog through toggleTestEnv, whose tap counter lives in file-level
 * variables. The dialog's answer goes to the debug_h5_prefs SharedPreferences file, which is also
 * read on first composition and each time the dialog opens. The banner makes its loop by paging
 * through Int.MAX_VALUE pages and mapping each page back onto the list by modulo.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quadavel.driver.R
import kotlinx.coroutines.delay

/**
 * 顶部轮播图横幅区域
 */
@Composable
fun TopBanner(
    context: Context,
    waybillNumber: String?,
    bannerItems: List<Any?>
) {
    // Plain remember, not rememberSaveable, so the dialog starts closed again if the activity is
    // recreated.
    val showDebugDialog = remember { mutableStateOf(false) }
    // Read once on first composition; a missing or blank stored URL becomes null, and after that
    // only the toggle callback and the dialog callbacks change it.
    val debugH5Url = remember {
        mutableStateOf(
            context.getSharedPreferences("debug_h5_prefs", Context.MODE_PRIVATE)
                .getString("debug_h5_url", null)
                .takeIf { !it.isNullOrBlank() }
        )
    }
    Box(modifier = Modifier.fillMaxWidth()) {
        // Drawn first, so the 100dp blue strip sits behind the name row and the top of the banner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .align(Alignment.TopStart)
                .background(Color(0xFF5F91FE))
        )
       Column() {
           // SpaceBetween pushes the name to the start and the customer-service link to the end of
           // the row.
           Row(
               modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 0.dp),
               horizontalArrangement = Arrangement.SpaceBetween,
               verticalAlignment = Alignment.CenterVertically
           ) {
               // A missing or blank stored name falls back to the app name.
               val driverName = ConfigStore.get("DRIVERNAME").takeIf { !it.isNullOrBlank() } ?: stringResource(R.string.app_name)
               Text(
                   text = driverName,
                   color = Color.White,
                   fontSize = 16.sp,
                   fontWeight = FontWeight.Bold,
                   modifier = Modifier.clickableNoRipple {
                       // Every tap goes through toggleTestEnv. Only the fifth tap of a quick run
                       // calls back, passing the address read from the preferences at that moment,
                       // so debugH5Url picks up whatever is stored on disk.
                       toggleTestEnv(context) { newValue ->
                           debugH5Url.value = newValue
                           // The debug dialog is opened only from this callback.
                           showDebugDialog.value = true
                       }
                   }
               )
               Row(
                   modifier = Modifier.clickableNoRipple {
                       // waybillNumber is passed as the number to dial. A null or empty value only
                       // shows a toast.
                       contactCustomerService(waybillNumber, context)
                   },
                   verticalAlignment = Alignment.CenterVertically
               ) {
                   Image(
                       painter = painterResource(id = R.drawable.customer_service),
                       contentDescription = "客服",
                       modifier = Modifier.size(16.dp)
                   )

                   Text(
                       text = "客服",
                       color = Color.White,
                       fontSize = 14.sp,
                       modifier = Modifier.padding(start = 4.dp)
                   )
               }



           }
           // 轮播图区域
           Box(
               modifier = Modifier
                   .fillMaxWidth()
                   .padding(horizontal = 8.dp, vertical = 8.dp)
           ) {
               // An empty list skips the pager entirely, which also keeps the modulo below from
               // dividing by zero.
               if (bannerItems.isNotEmpty()) {
                   // 使用无限循环的 HorizontalPager
                   val pageCount = Int.MAX_VALUE
                   // 计算初始页面，选择 bannerItems.size 的整数倍，使其位于滚动轴的中间
                   val initialPage = pageCount / 2 - (pageCount / 2) % bannerItems.size
                   // The initial page only applies when the state is first created; if
                   // bannerItems.size later changes, the pager keeps its page and the modulo below
                   // still maps it into range.
                   val pagerState = rememberPagerState(
                       initialPage = initialPage,
                       pageCount = { pageCount }
                   )

                   // 自动循环：每隔12秒翻页
                   LaunchedEffect(bannerItems.size) {
                       // The effect is keyed on the list size, so this loop restarts when the size
                       // changes and is cancelled when the pager leaves composition.
                       while (true) {
                           // The wait comes before the first step, so the first page stays up for
                           // the full interval after composition, and again after each restart of
                           // the effect.
                           delay(12000)
                           // The page is read after each wait, so a manual swipe is kept and the
                           // next step continues from wherever the user left it.
                           val currentPage = pagerState.currentPage
                           // From the middle start there are about 1073741827 pages ahead. At one
                           // step every 12 seconds, reaching the last page would take roughly 408
                           // years.
                           pagerState.animateScrollToPage(currentPage + 1)
                       }
                   }

                   // Height and clip are set on the pager, so every page shares the 140dp rounded
                   // frame that the empty-state image also uses.
                   HorizontalPager(
                       state = pagerState,
                       modifier = Modifier
                           .fillMaxWidth()
                           .height(140.dp)
                           .clip(RoundedCornerShape(8.dp))
                   ) { page ->
                       val item = bannerItems[page % bannerItems.size]
                       // Worked example with four items: 1073741823 % 4 = 3, so initialPage is
                       // 1073741820, and 1073741820 % 4 = 0 shows the first item; page 1073741821
                       // shows the second. Each element is passed unchanged to Coil as the model.
                       AsyncImage(
                           model = item,
                           contentDescription = "Banner Image",
                           modifier = Modifier
                               .fillMaxWidth(),
                           contentScale = ContentScale.Crop
                       )

                   }
               } else {
                   // 空状态显示默认图片
                   Image(
                       painter = painterResource(id = R.drawable.swiper),
                       contentDescription = "Banner",
                       modifier = Modifier
                           .fillMaxWidth()
                           .height(140.dp)
                           .clip(RoundedCornerShape(8.dp)),
                       contentScale = ContentScale.Crop
                   )
               }
           }
       }
    }

    // H5页面记录弹窗
    // A blank entry clears the stored address, any other text is saved.
    DebugH5Dialog(
        show = showDebugDialog.value,
        initialText = debugH5Url.value,
        onTextChange = { newUrl ->
          if (newUrl.isNotBlank()) {
            // The state changes before the write, so the dialog's initialText shows the new value
            // at once. apply() writes the file in the background.
            debugH5Url.value = newUrl
            context.getSharedPreferences("debug_h5_prefs", Context.MODE_PRIVATE)
                .edit().putString("debug_h5_url", newUrl).apply()
            // The toast tells the user the address is saved and that the app must be force-closed
            // before its data refreshes.
            ToastUtils.show("已保存至调试地址\n需强制关闭APP刷新数据")
          } else {
            // Clearing sets the state to null, the same value the first read gives for a missing
            // key.
            debugH5Url.value = null
            context.getSharedPreferences("debug_h5_prefs", Context.MODE_PRIVATE)
                .edit().remove("debug_h5_url").apply()
          }
        },
        onConfirm = {},
        onDismiss = { showDebugDialog.value = false }
    )
}

/**
 * Passing null for both the interaction source and the indication gives clicks with no ripple or
 * pressed feedback.
 */
private fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)

/**
 * File-level, so the count is shared by every TopBanner and lasts until the process ends, through
 * recomposition and leaving the screen.
 */
private var debugTapCount = 0
private var debugLastTapTime = 0L

/**
 * 连续快速点击司机名称 5 次，打开调试 H5 地址弹窗，回调当前保存的调试地址
 */
private fun toggleTestEnv(context: Context, onOpen: (String?) -> Unit) {
    val now = System.currentTimeMillis()
    // The gap must be strictly under 1000 ms. Taps at 0, 400, 900, 1300 and 1800 ms count 1 to 5
    // and open the dialog, while a gap of exactly 1000 ms starts over at 1. The very first tap
    // always counts as 1 because the stored time starts at 0.
    debugTapCount = if (now - debugLastTapTime < 1000) debugTapCount + 1 else 1
    debugLastTapTime = now
    if (debugTapCount >= 5) {
        // The count resets before the callback, so a sixth quick tap counts as 1 and does not
        // reopen the dialog.
        debugTapCount = 0
        // Unlike the first read in TopBanner, this value is not blank-filtered before it reaches
        // the callback.
        onOpen(context.getSharedPreferences("debug_h5_prefs", Context.MODE_PRIVATE).getString("debug_h5_url", null))
    }
}

/**
 * 拨打客服电话：打开拨号盘并填入号码，号码为空时提示
 */
private fun contactCustomerService(phone: String?, context: Context) {
    // isNullOrEmpty lets a value made only of spaces through to the dialer.
    if (phone.isNullOrEmpty()) {
        ToastUtils.showToast("客服电话暂未配置")
        return
    }
    // ACTION_DIAL only fills in the dialer, and the user still places the call. The value goes
    // after "tel:" exactly as given.
    context.startActivity(Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$phone") })
}
