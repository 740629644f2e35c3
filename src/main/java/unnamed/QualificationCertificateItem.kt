package unnamed

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
 * @Description: 从业资格证信息
 */
@Composable
fun QualificationCertificateItem(
    certificateExpiryDate: Long?,
    onDateClick: () -> Unit,
    certificateNumber: String,
    onCertificateNumberChange: (String) -> Unit,
    onQualificationPhotoClick: () -> Unit,
    qualificationCertificatePhotoUrl: Uri?,
) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = buildAnnotatedString {
                    // The red asterisk before the title marks the certificate as a required entry.
                    withStyle(style = SpanStyle(color = Color(0xffff2e29))) {
                        append("*")
                    }
                    withStyle(SpanStyle(color = Color(0xff1e2a45))) {
                        append("从业资格证信息")
                    }
                },
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // The outer box spans the full width only to centre the fixed 150×90dp preview;
            // padding is 16dp above and 8dp below.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(bottom = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // Fixed 150×90dp frame; both the picked photo and the placeholder fill it, so the
                // layout does not shift when the photo changes.
                Box(
                    modifier = Modifier
                        .width(150.dp)
                        .height(90.dp)
                        .appClickable { onQualificationPhotoClick() },
                    contentAlignment = Alignment.TopStart
                ) {
                    // A non-null photo uri is loaded with Coil; Crop fills the frame and trims
                    // whatever falls outside the 150×90 ratio.
                    qualificationCertificatePhotoUrl?.let {
                        AsyncImage(
                            model = it,
                            contentDescription = "从业资格证",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    } ?: run {
                        // With no photo uri, the bundled add placeholder is shown instead.
                        Image(
                            painter = painterResource(id = R.drawable.qualification_certificate_add),
                            contentDescription = "添加从业资格证",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }
            // The date and number values and callbacks are handed through, the edited number as a
            // plain String; this item keeps no state of its own.
            QualificationCertificateManualInputSection(
                modifier = Modifier.padding(top = 16.dp),
                certificateExpiryDate = certificateExpiryDate,
                onDateClick = onDateClick,
                certificateNumber = certificateNumber,
                onCertificateNumberChange = { onCertificateNumberChange(it.text) }
            )
        }
}
