/*
 * Builds Compose pieces for the driver and vehicle certification screens. These are a dimmed
 * bottom sheet that hosts the date picker, two blue header bars sharing one back icon, a
 * three-step progress card, and a submit area gated by a privacy checkbox. Data comes in only as
 * parameters and goes out only through callbacks such as onDateSelected, onBackClick and
 * onSubmitClick. The only state kept here is the checkbox flag, held in remember inside the submit
 * area. The caller owns isLoading and must set it to true while a submit runs, because the button
 * reads it on every tap and recomposition.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 自定义 DatePicker 对话框实现
 *
 */
@Composable
fun CustomDatePickerDialog(
    onDateSelected: (Int, Int, Int) -> Unit,
    onDismiss: () -> Unit,
    initialDate: Long?
) {

    // 内容（遮罩层拦截点击）
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)).clickable { },
        contentAlignment = Alignment.TopStart
    ) {

        // DatePicker 容器
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    Color.White,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .clickable { },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // DatePicker 组件
            datePickerSlider(
                onConfirm = onDateSelected,
                onCancel = onDismiss,
                selectedDateMillis = initialDate
            )
        }
    }

}
/**
 * 司机认证页面顶部导航栏
 */
@Composable
fun DriverCertificationHeader(
    onBackClick: () -> Unit
) {
    // The background sits on the outer full-width Box, so the bar colour spans the whole width
    // behind the button and title.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF5F91FE)),
        contentAlignment = Alignment.TopStart
    ) {
        // TopBar
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start

        ) {
            // 返回按钮
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.size(48.dp),
            ) {
                // The 24dp icon sits inside the 48dp IconButton, so the touch target is twice the
                // size of the glyph. The button, not the icon, handles the click and forwards it
                // to onBackClick. White is passed as the tint so the arrow shows against the blue
                // bar.
                DriverCertificationBackIcon(
                    tint = Color.White,
                    modifier = Modifier.size(24.dp)
                )
            }
            // The end padding matches the 48dp back button, so the centred title sits in the
            // middle of the full bar rather than the space left of the button.
            Text(
                text = "司机认证",
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 48.dp),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * 返回图标，司机与车辆认证页面的头部共用
 */
@Composable
fun DriverCertificationBackIcon(
    tint: Color,
    modifier: Modifier
) {
    // The auto-mirrored ArrowBack flips horizontally in right-to-left layouts, so the arrow always
    // points toward the start edge. The description "返回" is what accessibility services read
    // aloud. The modifier is passed through unchanged, so its size comes from the caller, which is
    // 24dp in both headers.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "返回",
        tint = tint,
        modifier = modifier
    )
}

/**
 * 顶部步骤指示器
 */
@Composable
fun NavigationStepIndicator(
    currentStep: Int = 1, // 当前步骤，默认为1
) {
    // The zero-width transparent border leaves the card with no visible outline, so only the
    // elevation separates it from the background.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
        border = BorderStroke(0.dp, Color.Transparent)
    ) {
        // Each circle and connector turns green once currentStep reaches its number. A value below
        // 1 leaves everything grey, and any value of 3 or more fills every step.
        Row(
            modifier = Modifier.padding(24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // 步骤1
            StepCircle(
                text = "1",
                backgroundColor = if (currentStep >= 1) Color(0xFF4DDA9A) else Color(0xFFE5E7EB),
                textColor = if (currentStep >= 1) Color.White else Color(0xFF9CA3AF),
            )

            // 连接线
            Box(
                modifier = Modifier
                    .width(120.dp)
                    .height(2.dp)
                    .background(if (currentStep >= 2) Color(0xFF4DDA9A) else Color(0xFFE5E7EB)),
            )

            // 步骤2
            StepCircle(
                text = "2",
                backgroundColor = if (currentStep >= 2) Color(0xFF4DDA9A) else Color(0xFFE5E7EB),
                textColor = if (currentStep >= 2) Color.White else Color(0xFF9CA3AF),
            )

            // 连接线
            Box(
                modifier = Modifier
                    .width(120.dp)
                    .height(2.dp)
                    .background(if (currentStep >= 3) Color(0xFF4DDA9A) else Color(0xFFE5E7EB)),
            )

            // 步骤3
            StepCircle(
                text = "3",
                backgroundColor = if (currentStep >= 3) Color(0xFF4DDA9A) else Color(0xFFE5E7EB),
                textColor = if (currentStep >= 3) Color.White else Color(0xFF9CA3AF),
            )
        }
        // 步骤标签
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // The start paddings grow from 0 to 32 to 64dp, shifting each label on top of the even
            // spacing.
            StepLabel(
                text = "身份上传",
                color = if (currentStep >= 1) Color(0xFF4DDA9A) else Color(0xFF9CA3AF),
                modifier = Modifier.padding(start = 0.dp)
            )
            // This label's colour also tests currentStep >= 1, the same condition as the first
            // label.
            StepLabel(
                text = "三证上传",
                color = if (currentStep >= 1) Color(0xFF4DDA9A) else Color(0xFF9CA3AF),
                modifier = Modifier.padding(start = 32.dp)
            )
            // This label's colour also tests currentStep >= 1.
            StepLabel(
                text = "完善信息",
                color = if (currentStep >= 1) Color(0xFF4DDA9A) else Color(0xFF9CA3AF),
                modifier = Modifier.padding(start = 64.dp)
            )
        }
    }
}

/**
 * 步骤圆圈
 */
@Composable
fun StepCircle(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    modifier :Modifier = Modifier
) {
    // RoundedCornerShape(50) is a 50 percent corner, which turns the 15dp square into a circle.
    Box(
        modifier = modifier
            .size(15.dp)
            .background(backgroundColor, RoundedCornerShape(50)),
        contentAlignment = Alignment.Center
    ) {
        // The digit is centred by the Box's contentAlignment. Its size is in sp while the circle
        // is a fixed 15dp, so the circle does not grow with the text. The caller supplies the
        // colours, so white-on-green or grey-on-light-grey is chosen entirely from currentStep in
        // NavigationStepIndicator.
        Text(
            text = text,
            color = textColor,
            fontSize = 12.sp
        )
    }
}

/**
 * 步骤标签
 */
@Composable
fun StepLabel(
    text: String,
    color: Color,
    modifier: Modifier
) {
    // The modifier has no default, so every caller must pass one to set the label offset.
    Text(
        text = text,
        color = color,
        fontSize = 12.sp,
        modifier = modifier
    )
}

/**
 * 提交按钮区域
 */
@Composable
fun SubmitButtonArea(
    modifier: Modifier,
    onSubmitClick: () -> Unit,
    isLoading: Boolean = false
) {
    // 同意隐私政策状态
    var isPrivacyChecked by remember { mutableStateOf(false) }
    // The context is captured once during composition and shared by the toast and the privacy link
    // listener.
    val context = LocalContext.current
    // The white background is applied before the vertical padding, so the padding area is white
    // too.
    Column (
        modifier = modifier
            .background(Color.White)
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // 2. 同意隐私政策
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp,vertical = 8.dp)
                .clickable { isPrivacyChecked = !isPrivacyChecked },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ){
            // 1. checkbox开关
            Checkbox(
                checked = isPrivacyChecked,
                onCheckedChange = {isPrivacyChecked = it},
                modifier = Modifier.size(24.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = Color(0xFF5F91FE),
                )
            )
            // 2. 小字体协议文本（AnnotatedString + LinkAnnotation）
            val annotatedText = buildAnnotatedString {
                // The string is rebuilt on every recomposition of this row. The segments are
                // appended in a fixed order: plain lead-in, coloured title, link over the title,
                // then the trailing sentence. The link range is computed from the running length,
                // so inserting or changing text before the title moves the range with it
                // automatically. Changing the title literal, however, requires updating both the
                // withStyle text and the length subtracted in addLink, because they must match.
                append("我已阅读并同意")

                // 设置文字样式
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF1976D2),
                    )
                ) {
                    // 链接文本
                    append("《隐私政策》")
                }

                // 添加可点击的链接
                val linkStart = length
                // linkStart is the length right after the bracketed title is appended, so
                // subtracting the title length makes the link cover exactly that title. For
                // example, the 7-character lead-in plus the 6-character title gives a range of 7
                // to 13. This must run before the trailing sentence is appended, or the range
                // would point at the wrong text.
                addLink(
                    LinkAnnotation.Clickable(
                        tag = "隐私政策",
                        linkInteractionListener = remember(context) {
                            // The remember call keeps one listener across recompositions and
                            // builds a new one only when the context changes. It is valid here
                            // because buildAnnotatedString is inline, so this still runs in the
                            // composable scope.
                            PrivacyLinkListener(context, 2)
                        }
                    ),
                    start = linkStart - "《隐私政策》".length,
                    end = linkStart
                )

                // This sentence is appended after addLink, so it lies outside the link range. It
                // has no SpanStyle, so it takes the grey colour set on the Text below, as does the
                // lead-in. Only the bracketed title is blue and clickable. Taps elsewhere in the
                // row reach the Row's clickable, which flips the checkbox.
                append("，并同意平台收集我的身份证件信息用于司机资质审查与实名认证。")
            }
            // 显示文本
            Text(
                text = annotatedText,
                color = Color(0xFF7F8695),
                fontSize = 12.sp,
                modifier = Modifier
                    .padding(start = 8.dp),
            )
        }
        // 3. 提交按钮
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .height(48.dp)
                .background(
                    color = if (isLoading) {
                        // Grey marks the button as busy while isLoading is true.
                        Color(0xFFCCCCCC)
                    } else {
                        // This blue is the same as the header bars and the checked checkbox. In
                        // the modifier chain, padding comes before height and background, so the
                        // coloured rounded area is inset 24dp on each side and is exactly 48dp
                        // tall. clickable comes after background, so the tap area matches the
                        // visible button and not the padding.
                        Color(0xFF5F91FE)
                    },
                    shape = RoundedCornerShape(8.dp)
                )
                .clickable {
                    // The loading check comes first so that taps made while a submit is in
                    // progress do nothing, not even the privacy toast.
                    if (isLoading) {
                        // The labelled return leaves only the click lambda, not the composable, so
                        // the tap is simply ignored while loading. The grey colour and spinner
                        // keep showing until the caller sets isLoading back to false.
                        return@clickable
                    }
                    // Submission is gated on the local checkbox state. That state lives in
                    // remember, so it starts unchecked again whenever this area re-enters
                    // composition.
                    if (!isPrivacyChecked) {
                        // The toast uses the context captured during composition and shows for the
                        // short duration. It appears again on every tap while the box stays
                        // unchecked. The tap never checks the box itself, so the user must tick it
                        // or tap the row.
                        Toast.makeText(context, "请先阅读并同意隐私政策", Toast.LENGTH_SHORT).show()
                        // Returning here means onSubmitClick never runs without consent, and
                        // isLoading is left untouched because this composable never changes it.
                        return@clickable
                    }
                    // The callback is reached only when not loading and the privacy box is
                    // checked.
                    onSubmitClick()
                },
            contentAlignment = Alignment.Center
        ) {
            // The spinner replaces the label rather than overlaying it, so the button height stays
            // at 48dp.
            if (isLoading) {
                // The spinner is 24dp with a 2dp white stroke and sits on the grey busy
                // background. The Box's contentAlignment centres it, the same way as the label it
                // replaces.
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.dp,
                    color = Color.White
                )
            } else {
                // The label and the blue colour depend only on isLoading, not on the checkbox. The
                // button therefore looks active even while the privacy box is unchecked, and
                // consent is checked only when it is tapped.
                Text(
                    text = "提交审核",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
/**
 * 车辆认证页面顶部导航栏
 */
@Composable
fun VehicleCertificationHeader(
    onBackClick: () -> Unit
) {
    // The background sits on the outer full-width Box, so the bar colour spans the whole width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF5F91FE)),
        contentAlignment = Alignment.TopStart
    ) {
        // TopBar
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start

        ) {
            // 返回按钮
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.size(48.dp),
            ) {
                // This reuses the same back icon as the driver header.
                DriverCertificationBackIcon(
                    tint = Color.White,
                    modifier = Modifier.size(24.dp)
                )
            }
            // The end padding matches the 48dp back button, so the title is centred on the full
            // bar width.
            Text(
                text = "车辆认证",
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 48.dp),
                textAlign = TextAlign.Center,
            )
        }
    }
}
