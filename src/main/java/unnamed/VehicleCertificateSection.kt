/*
 * Builds the vehicle registration certificate card: a marked title, three photo slots and the
 * manual-input form. The function holds no state of its own. Each photo shows the given URI or a
 * placeholder, and every tap or edit is reported through the matching callback, so the caller owns
 * the data and recomposes with new values. Two slots share one row at equal widths, and the third
 * sits centred below at a fixed width.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
 * Parameters arrive under the caller's names and are forwarded to
 * VehicleRegistrationCertificateManualInputSection under that section's names. For example,
 * totalMass becomes reserved7 and drivingLicense becomes archiveNumber, so a new field has to be
 * wired on both sides. The four nullable dates pass through unchanged.
 */
@Composable
fun VehicleRegistrationCertificateSection(
    onFrontClick: () -> Unit,
    onBackClick: () -> Unit,
    onSubPageClick: () -> Unit,
    frontImageUri: Uri?,
    backImageUri: Uri?,
    subPageImageUri: Uri?,
    onValidUntilClick: () -> Unit,
    onRegistrationDateClick: () -> Unit,
    onIssueDateClick: () -> Unit,
    onForceScrapDateClick: () -> Unit,
    validUntil: Long?,
    registrationDate: Long?,
    issueDate: Long?,
    forceScrapDate: Long?,
    plateNumber: String,
    onPlateClick: () -> Unit,
    plateColor: String,
    onPlateColorClick: () -> Unit,
    vehicleType: String,
    onVehicleTypeClick: () -> Unit,
    energyType: String,
    onEnergyTypeClick: () -> Unit,
    outsideDimension: String,
    onOutsideDimensionChange: (String) -> Unit,
    vehicleIdentification: String,
    onVehicleIdentificationClick: () -> Unit,
    totalMass: String,
    onTotalMassClick: () -> Unit,
    approvedLoad: String,
    onApprovedLoadClick: () -> Unit,
    carOwner: String,
    onCarOwnerChange: (String) -> Unit,
    carvinNo: String,
    onCarvinNoChange: (String) -> Unit,
    carIssuingOrg: String,
    onCarIssuingOrgChange: (String) -> Unit,
    carUseCharacter: String,
    onCarUseCharacterChange: (String) -> Unit,
    drivingLicense: String,
    onDrivingLicenseChange: (String) -> Unit,
    vehicleEngineNo: String,
    onEngineNoChange: (String) -> Unit
) {
    // The card sits 16 dp below whatever comes before it, with 4 dp elevation. The inner Column
    // adds 16 dp padding on every side.
    Card(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The title is one AnnotatedString, so the required-field asterisk and the label each
            // get their own colour while sharing the 18 sp bold style.
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = Color(0xFFFF2E29))) {
                        append("*")
                    }
                    withStyle(SpanStyle(color = Color(0xFF1E2A45))) {
                        append(" 行驶证（行车证）信息")
                    }
                },
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(16.dp))
            // Both slots carry weight(1f), so they split what is left after the 16 dp spacer. For
            // example, a 328 dp row gives each slot (328 − 16) / 2 = 156 dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The left slot is the front page and the right slot is the sub-page, each with
                // its own placeholder drawable and click callback.
                PhotoSlot(frontImageUri, R.drawable.vehicle_registration_certificate_front_side_add, "行驶证主页",
                    Modifier.weight(1.0f).height(90.dp), onFrontClick)
                Spacer(Modifier.width(16.dp))
                PhotoSlot(subPageImageUri, R.drawable.vehicle_registration_certificate_back_side_add1, "行驶证副页",
                    Modifier.weight(1.0f).height(90.dp), onSubPageClick)
            }
            Spacer(Modifier.height(16.dp))
            // The back-side slot is centred in a full-width Box at a fixed 150 dp, so it does not
            // stretch like the weighted slots above.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                PhotoSlot(backImageUri, R.drawable.vehicle_registration_certificate_back_side_add2, "行驶证背面",
                    Modifier.width(150.dp).height(90.dp), onBackClick)
            }
            // Top padding separates the form from the back photo. The valid-until callback is
            // passed as the section's onDateClick, and the force-scrap date maps to scrapDate.
            VehicleRegistrationCertificateManualInputSection(
                modifier = Modifier.padding(top = 16.dp),
                onDateClick = onValidUntilClick,
                onRegistrationDateClick = onRegistrationDateClick,
                onIssueDateClick = onIssueDateClick,
                onScrapDateClick = onForceScrapDateClick,
                validUntil = validUntil,
                registrationDate = registrationDate,
                issueDate = issueDate,
                scrapDate = forceScrapDate,
                plateNumber = plateNumber, onPlateClick = onPlateClick,
                plateColor = plateColor, onPlateColorClick = onPlateColorClick,
                vehicleType = vehicleType, onVehicleTypeClick = onVehicleTypeClick,
                energyType = energyType, onEnergyTypeClick = onEnergyTypeClick,
                outerDimensions = outsideDimension, onOuterDimensionsChange = onOutsideDimensionChange,
                vehicleMark = vehicleIdentification, onVehicleMarkClick = onVehicleIdentificationClick,
                reserved7 = totalMass, reservedAction10 = onTotalMassClick,
                reserved8 = approvedLoad, reservedAction11 = onApprovedLoadClick,
                owner = carOwner, onOwnerChange = onCarOwnerChange,
                vehicleIdentificationCode = carvinNo, onVehicleIdentificationCodeChange = onCarvinNoChange,
                issuingAuthority = carIssuingOrg, onIssuingAuthorityChange = onCarIssuingOrgChange,
                usageNature = carUseCharacter, onUsageNatureChange = onCarUseCharacterChange,
                archiveNumber = drivingLicense, onArchiveNumberChange = onDrivingLicenseChange,
                engineNumber = vehicleEngineNo, onEngineNumberChange = onEngineNoChange
            )
        }
    }
}

/**
 * One photo slot of a document: the photo, cropped to the slot, when there is one, else the add
 * placeholder. The slot and its click stay the same either way, so tapping again replaces a photo.
 */
@Composable
private fun PhotoSlot(uri: Uri?, placeholder: Int, description: String, modifier: Modifier, onClick: () -> Unit) {
    Box(modifier = modifier.appClickable { onClick() }) {
        if (uri != null) {
            // The model is the URI's string form rather than the Uri object.
            AsyncImage(model = uri.toString(), contentDescription = description, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            // The empty slot's description puts a prefix before the slot label, so accessibility
            // text differs between the empty and filled states. Crop fills the slot and trims the
            // drawable's edges if its aspect ratio differs from 90 dp high.
            Image(painter = painterResource(placeholder), contentDescription = "添加$description", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
    }
}
