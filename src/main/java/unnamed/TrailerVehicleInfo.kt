/*
 * Wraps the trailer licence section in a full-width white card and passes the three image URIs,
 * the plate text and the four click handlers unchanged to the overload with different parameter
 * names.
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
 * Card holding the trailer's three licence images (front, back, sub page) and its plate number.
 * Each URI may be null.
 */
@Composable
fun TrailerVehicleInfoSection(
    onFrontClick: () -> Unit,
    onBackClick: () -> Unit,
    onSubPageClick: () -> Unit,
    frontImageUri: Uri?,
    backImageUri: Uri?,
    subPageImageUri: Uri?,
    plateNumber: String,
    onPlateClick: () -> Unit
) {
    // Card styling: a 16dp top gap from the content above, a 4dp corner radius and 4dp shadow
    // elevation.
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
        // Parameter names differ here: the sub-page image and its click become the
        // registration-back pair, and the plate number and its click become the licence fields.
        TrailerVehicleInfoSection(
            frontUri = frontImageUri,
            backUri = backImageUri,
            registrationBackUri = subPageImageUri,
            licenseText = plateNumber,
            onFrontClick = onFrontClick,
            onBackClick = onBackClick,
            onRegistrationBackClick = onSubPageClick,
            onLicensePlateClick = onPlateClick,
        )

    }
}
