/*
 * Builds three form sections in Compose for road transport and trailer documents: two road
 * transport certificate sections and one trailer vehicle section. Each section is a padded column
 * with a bold title and one or more tappable image slots. A slot shows the chosen image, loaded by
 * Coil, when its Uri is non-null, and a placeholder drawable otherwise. The composables hold no
 * state of their own. The caller supplies every Uri, text and date and must pass new values after
 * a callback fires, or nothing on screen changes. The certificate sections hand their text, date
 * and callbacks on unchanged to a manual input section, and the trailer section ends with a
 * licence plate field.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quadavel.driver.R

/**
 * 道路运输证信息区块：带红色星号的标题、可点击的证件图片槽，以及 [RoadTransportCertificateManualInputSection]。
 */
@Composable
fun ColumnScope.RoadTransportCertificateSection(
    onFrontClick: () -> Unit,
    frontUri: Uri?,
    digitsText: String,
    licenseText: String,
    onCompanyCodeClick: () -> Unit,
    dateMillis: Long?,
    onDigitsChange: (String) -> Unit,
    onLicenseChange: (String) -> Unit,
) {
    // The column fills the width with 16 dp padding on every side, so the title, the slot and the
    // input section all share one inset.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            buildAnnotatedString {
                // The title is two spans: a red asterisk, then the label in the dark blue that
                // every section title in this file uses.
                withStyle(SpanStyle(color = Color(0xFFFF2E29))) { append("*") }
                withStyle(SpanStyle(color = Color(0xFF1E2A45))) {
                    append(" 道路运输证信息")
                }
            },
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(16.dp))
        // The outer box spans the full width and centres the fixed 150×90 dp slot horizontally.
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The click modifier sits on the slot itself, so a tap reaches onFrontClick both
            // before and after an image is chosen.
            Box(
                Modifier
                    .width(150.dp)
                    .height(90.dp)
                    .appClickable { onFrontClick() }
            ) {
                // ContentScale.Crop fills the 150×90 dp (5:3) box. For example, a 4:3 photo scaled
                // to 150 dp wide is 112.5 dp tall, so 22.5 dp of its height is cut off.
                if (frontUri != null) {
                    AsyncImage(
                        model = frontUri.toString(),
                        contentDescription = "道路运输证",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.road_transportation_certificate_add),
                        contentDescription = "添加道路运输证",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
        // The arguments are positional in the callee's order, which differs from this function's
        // parameter order. Because digitsText and licenseText are both Strings, swapping them
        // would still compile.
        RoadTransportCertificateManualInputSection(
            Modifier.padding(top = 16.dp),
            onCompanyCodeClick,
            dateMillis,
            digitsText,
            onDigitsChange,
            licenseText,
            onLicenseChange,
        )
    }
}

/**
 * 挂车道路运输证信息区块：标题、可点击的证件图片槽，以及 [TrailerRoadTransportCertificateManualInputSection]。
 */
@Composable
fun ColumnScope.TrailerRoadTransportCertificateSection(
    onFrontClick: () -> Unit,
    frontUri: Uri?,
    digitsText: String,
    licenseText: String,
    onCompanyCodeClick: () -> Unit,
    dateMillis: Long?,
    onDigitsChange: (String) -> Unit,
    onLicenseChange: (String) -> Unit,
) {
    // This follows the same layout as RoadTransportCertificateSection; only the title, the content
    // descriptions and the manual input section differ.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This title is plain text with no leading asterisk, so it starts one glyph further left
        // than the titles that begin with an asterisk.
        Text(
            "挂车道路运输证信息",
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF1E2A45),
        )
        Spacer(Modifier.height(16.dp))
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Box(
                Modifier
                    .width(150.dp)
                    .height(90.dp)
                    .appClickable { onFrontClick() }
            ) {
                // Here the Uri is also converted to a String before it reaches AsyncImage; the
                // placeholder drawable is shared with the first section.
                if (frontUri != null) {
                    AsyncImage(
                        model = frontUri.toString(),
                        contentDescription = "挂车道路运输证",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.road_transportation_certificate_add),
                        contentDescription = "添加挂车道路运输证",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
        // The arguments follow the same positional order as in the first section, so the same care
        // applies when the callee's signature changes.
        TrailerRoadTransportCertificateManualInputSection(
            Modifier.padding(top = 16.dp),
            onCompanyCodeClick,
            dateMillis,
            digitsText,
            onDigitsChange,
            licenseText,
            onLicenseChange,
        )
    }
}

/**
 * 挂车车辆信息区块：挂车正本/副本两张图片、挂车行驶证副页背面图片，以及挂车车牌号输入行。
 */
@Composable
fun ColumnScope.TrailerVehicleInfoSection(
    frontUri: Uri?,
    backUri: Uri?,
    registrationBackUri: Uri?,
    licenseText: String,
    onFrontClick: () -> Unit,
    onBackClick: () -> Unit,
    onRegistrationBackClick: () -> Unit,
    onLicensePlateClick: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            buildAnnotatedString {
                // 透明星号，仅用于与其它区块标题对齐
                withStyle(SpanStyle(color = Color.Transparent)) {
                    append("*")
                }
                withStyle(SpanStyle(color = Color(0xFF1E2A45))) {
                    append(" 挂车车辆信息")
                }
            },
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(16.dp))
        // Both boxes take weight 1f, so they split what remains after the 16 dp spacer. For
        // example, in a 328 dp row each slot gets (328 − 16) / 2 = 156 dp, and both are 90 dp
        // tall.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                Modifier
                    .weight(1f)
                    .height(90.dp)
                    .appClickable { onFrontClick() }
            ) {
                if (frontUri != null) {
                    // Unlike the first two sections, this slot passes the Uri itself to AsyncImage
                    // as its model rather than its String form.
                    AsyncImage(
                        model = frontUri,
                        contentDescription = "挂车正本",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.trailer_document_front_add),
                        contentDescription = "添加挂车正本",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            Spacer(Modifier.width(16.dp))
            // This slot mirrors the original-copy slot but reads backUri and forwards taps to
            // onBackClick.
            Box(
                Modifier
                    .weight(1f)
                    .height(90.dp)
                    .appClickable { onBackClick() }
            ) {
                if (backUri != null) {
                    AsyncImage(
                        model = backUri,
                        contentDescription = "挂车副本",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.trailer_document_back_add),
                        contentDescription = "添加挂车副本",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
        Spacer(Modifier.height(16.dp))
        // The registration slot goes back to the centred, fixed 150×90 dp size of the certificate
        // sections, so it does not stretch with screen width.
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Box(
                Modifier
                    .width(150.dp)
                    .height(90.dp)
                    .appClickable { onRegistrationBackClick() }
            ) {
                if (registrationBackUri != null) {
                    AsyncImage(
                        model = registrationBackUri,
                        contentDescription = "挂车行驶证副页背面",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.vehicle_registration_certificate_back_side_add2),
                        contentDescription = "添加挂车行驶证副页背面",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
        Spacer(Modifier.height(16.dp))
        // No change callback is passed, so the plate text shown comes only from licenseText. A tap
        // is forwarded to onLicensePlateClick, and the caller must then supply the updated text.
        LicensePlateInputField(
            "挂车车牌号",
            licenseText,
            onLicensePlateClick,
            false,
        )
    }
}
