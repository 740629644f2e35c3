/*
 * Draws the driver licence upload form: a title marked as required, two tappable photo slots for
 * the front and back pages side by side, and the manual input section below them. The composable
 * holds no state of its own. Every value comes in as a parameter and every user action goes out
 * through a callback, so the caller must keep the state and pass the updated values back for the
 * screen to recompose. Each photo slot shows the chosen image from its Uri once one is set, and a
 * placeholder drawable until then.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quadavel.driver.R

/**
 * Null issue or expiry dates and null photo Uris are valid inputs: the dates go to the input
 * section unchanged, and a null Uri makes its slot show the "add" placeholder.
 */
@Composable
fun DriverLicenseUploadContent(
    issueDate: Long?,
    expiryDate: Long?,
    onIssueDateClick: () -> Unit,
    onExpiryDateClick: () -> Unit,
    vehicleType: String,
    onVehicleTypeClick: () -> Unit,
    licenseNumber: String,
    onLicenseNumberChange: (String) -> Unit,
    authorityName: String,
    onAuthorityNameChange: (String) -> Unit,
    isLongTermValid: Boolean,
    onLongTermValidChange: (Boolean) -> Unit,
    fileNumber: String,
    onFileNumberChange: (String) -> Unit,
    onDriverLicenseFrontPhotoClick: () -> Unit,
    onDriverLicenseBackPhotoClick: () -> Unit,
    driverLicenseFrontPhotoUrl: Uri?,
    driverLicenseBackPhotoUrl: Uri?
) {
    // Everything stacks from the top-left inside 16dp of padding on every side, so the content
    // width is the available width minus 32dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is an annotated string so the leading asterisk and the title text can have
        // different span colours while sharing the same 18sp bold style.
        Text(
            buildAnnotatedString {
                withStyle(
                    style = androidx.compose.ui.text.SpanStyle(
                        color = Color(0xFFFF2E29)
                    )
                ) { append("*") }
                withStyle(
                    style = androidx.compose.ui.text.SpanStyle(
                        color = Color(0xFF1E2A45)
                    )
                ) { append("驾驶证（驾照）信息") }
            },
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        // Both boxes have weight 1f, so they split whatever width the 16dp spacer leaves. For
        // example, a 360dp screen gives a 328dp row, and each box is (328 − 16) / 2 = 156dp wide
        // and 90dp high.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The whole box is the tap target, so tapping the picked photo or the placeholder both
            // call the front callback. Choosing and storing the image is left to the caller.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(90.dp)
                    .appClickable { onDriverLicenseFrontPhotoClick() },
                contentAlignment = Alignment.TopStart
            ) {
                // The slot switches to the loaded photo only after the caller passes a non-null
                // Uri. Until then the placeholder stays visible.
                if (driverLicenseFrontPhotoUrl != null) {
                    // AsyncImage loads the Uri without blocking the frame. Crop keeps the aspect
                    // ratio and fills the whole 90dp-high box, cutting off any overflow.
                    AsyncImage(
                        model = driverLicenseFrontPhotoUrl,
                        contentDescription = "驾驶证主页",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // The placeholder uses the same crop scaling, so an empty slot and a filled
                    // slot take the same space.
                    Image(
                        painter = painterResource(id = R.drawable.driver_license_front_side_add),
                        contentDescription = "添加驾驶证主页",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // This spacer is the only gap between the two slots. Its 16dp is subtracted before the
            // weighted boxes share the rest of the width.
            Spacer(modifier = Modifier.width(16.dp))

            // The back slot mirrors the front one, with its own callback, Uri and placeholder.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(90.dp)
                    .appClickable { onDriverLicenseBackPhotoClick() },
                contentAlignment = Alignment.TopStart
            ) {
                // A null back Uri shows the placeholder, the same way as the front slot.
                if (driverLicenseBackPhotoUrl != null) {
                    AsyncImage(
                        model = driverLicenseBackPhotoUrl,
                        contentDescription = "驾驶证副页",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.driver_license_back_side_add),
                        contentDescription = "添加驾驶证副页",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }

        // The manual-input fields and callbacks are passed through, the edited texts as plain
        // Strings. Only the 16dp top padding is added here, to separate them from the images.
        DriverLicenseManualInputSection(
            modifier = Modifier.padding(top = 16.dp),
            issueDate = issueDate,
            expiryDate = expiryDate,
            onIssueDateClick = onIssueDateClick,
            onExpiryDateClick = onExpiryDateClick,
            vehicleType = vehicleType,
            onVehicleTypeClick = onVehicleTypeClick,
            licenseNumber = licenseNumber,
            onLicenseNumberChange = { onLicenseNumberChange(it.text) },
            authorityName = authorityName,
            onAuthorityNameChange = { onAuthorityNameChange(it.text) },
            isLongTermValid = isLongTermValid,
            onLongTermValidChange = onLongTermValidChange,
            fileNumber = fileNumber,
            onFileNumberChange = { onFileNumberChange(it.text) }
        )
    }
}
