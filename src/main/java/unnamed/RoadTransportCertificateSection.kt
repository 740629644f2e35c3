/*
 * Two card composables, one for the vehicle and one for the trailer road transport certificate.
 * Each draws the same Card: full width, 16dp top padding, 4dp rounded corners, white background
 * and 4dp elevation. Each passes its arguments to an inner overload, where the names change: the
 * image becomes the front image, the road licence becomes digitsText and the plate becomes
 * licenseText. The validity-date click becomes onCompanyCodeClick. The date stays in epoch-style
 * milliseconds, and null means no date.
 */
package unnamed

import android.net.Uri

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Card for the road transport certificate, with one image slot, the validity date and two text
 * fields: the certificate number and the operating licence number.
 */
@Composable
fun RoadTransportCertificateSection(
    onClick: () -> Unit,
    imageUri: Uri?,
    onRoadTransportValidUntilClick: () -> Unit,
    roadTransportValidUntil: Long?,
    vehicleRoadLicense: String,
    onVehicleRoadLicenseChange: (String) -> Unit,
    vehicleCarLicensePlate: String,
    onVehicleCarLicensePlateChange: (String) -> Unit
) {
    // Card styling is repeated exactly in the trailer version below, so a change to one card's
    // look must be made in both.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        // These named arguments do not match this function's parameters, so the call resolves to
        // another overload and is not a recursive call.
        RoadTransportCertificateSection(
            onFrontClick = onClick,
            frontUri = imageUri,
            digitsText = vehicleRoadLicense,
            licenseText = vehicleCarLicensePlate,
            onCompanyCodeClick = onRoadTransportValidUntilClick,
            dateMillis = roadTransportValidUntil,
            onDigitsChange = onVehicleRoadLicenseChange,
            onLicenseChange = onVehicleCarLicensePlateChange
        )
    }
}

/**
 * The same card for the trailer's road transport certificate.
 */
@Composable
fun TrailerRoadTransportCertificateSection(
    onClick: () -> Unit,
    imageUri: Uri?,
    onRoadTransportValidUntilClick: () -> Unit,
    roadTransportValidUntil: Long?,
    vehicleRoadLicense: String,
    onVehicleRoadLicenseChange: (String) -> Unit,
    vehicleCarLicensePlate: String,
    onVehicleCarLicensePlateChange: (String) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        // Resolves to the trailer overload that takes the renamed parameters, as in the vehicle
        // card.
        TrailerRoadTransportCertificateSection(
            onFrontClick = onClick,
            frontUri = imageUri,
            digitsText = vehicleRoadLicense,
            licenseText = vehicleCarLicensePlate,
            onCompanyCodeClick = onRoadTransportValidUntilClick,
            dateMillis = roadTransportValidUntil,
            onDigitsChange = onVehicleRoadLicenseChange,
            onLicenseChange = onVehicleCarLicensePlateChange
        )
    }
}
