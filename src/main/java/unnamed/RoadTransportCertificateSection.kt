package unnamed

import android.net.Uri

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Card for the road transport certificate, with one image slot and two text fields. onClick
 * becomes the add action, and onDismiss is passed through unchanged.
 */
@Composable
fun RoadTransportCertificateSection(onClick: () -> Unit, uri : Uri?, onDismiss: () -> Unit, timeout: Long?, title: String?,
                                    onTitle: ((String) -> Unit)?, label: String?, onLabel: ((String) -> Unit)?) {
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
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // Parameter names cross over here. title feeds the first field ("道路运输证") and label
            // feeds the second ("道路运输证编号"), each with its own change callback.
            CertificateSectionTitle(
                title = "道路运输证",
                subtitles = listOf("请上传经营许可证"),
                onAddClick = onClick,
                uri = uri,
                onDismiss = onDismiss,
                targetSize = 160,
                label = "道路运输证",
                value = title,
                onValue = onTitle,
                label2 = "道路运输证编号",
                value2 = label,
                onValue2 = onLabel
            )
        }
    }
}
