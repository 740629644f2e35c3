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
    // Full-width card, white, with 4dp corners, 4dp elevation and a 16dp top gap.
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
            // Two styled spans share one Text, so the asterisk and the title get different colours
            // but the same 18.sp bold style.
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
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Both photo boxes have weight 1, so they split the width left after the 16.dp
                // spacer equally. For example, 360.dp of row content gives 172.dp each.
                Box(
                    modifier = Modifier
                        .weight(1.0f)
                        .height(90.dp)
                        .appClickable { onFrontClick() }
                ) {
                    // A null URI shows the add placeholder instead. The box and its click handler
                    // stay the same either way, so tapping again can replace an existing photo.
                    if (frontImageUri != null) {
                        // The model is the URI's string form rather than the Uri object. The image
                        // is cropped to fill the fixed 90.dp height.
                        AsyncImage(
                            model = frontImageUri.toString(),
                            contentDescription = "行驶证主页",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(90.dp),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        Image(
                            painter = painterResource(R.drawable.vehicle_registration_certificate_front_side_add),
                            contentDescription = "添加行驶证主页",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(90.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                Spacer(Modifier.width(16.dp))
                Box(
                    modifier = Modifier
                        .weight(1.0f)
                        .height(90.dp)
                        .appClickable { onSubPageClick() }
                ) {
                    if (subPageImageUri != null) {
                        AsyncImage(
                            model = subPageImageUri.toString(),
                            contentDescription = "行驶证副页",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(90.dp),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        Image(
                            painter = painterResource(R.drawable.vehicle_registration_certificate_back_side_add1),
                            contentDescription = "添加行驶证副页",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(90.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Unlike the two weighted slots above, this slot has a fixed 150.dp by 90.dp size
                // and is centred by the outer full-width box.
                Box(
                    modifier = Modifier
                        .width(150.dp)
                        .height(90.dp)
                        .appClickable { onBackClick() }
                ) {
                    if (backImageUri != null) {
                        // fillMaxSize takes the parent's fixed 150.dp by 90.dp. This differs from
                        // the slots above, which set their height explicitly.
                        AsyncImage(
                            model = backImageUri.toString(),
                            contentDescription = "行驶证背面",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        Image(
                            painter = painterResource(R.drawable.vehicle_registration_certificate_back_side_add2),
                            contentDescription = "添加行驶证背面",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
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
