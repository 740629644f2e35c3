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
 * Card holding up to three certificate images. Each URI may be null.
 */
@Composable
fun TrailerVehicleInfoSection(
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onThirdClick: () -> Unit,
    firstUri: Uri?,
    secondUri: Uri?,
    thirdUri: Uri?,
    title: String,
    onFourthClick: () -> Unit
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
        // Argument names differ from the section's: fourth is edit, and first, second and third
        // view the main, sub and third images.
        CertificateSectionLambda(
            title = title,
            onEdit = onFourthClick,
            onViewMain = onFirstClick,
            onViewSub = onSecondClick,
            mainUri = firstUri,
            subUri = secondUri,
            onViewThird = onThirdClick,
            thirdUri = thirdUri,
        )

    }
}
