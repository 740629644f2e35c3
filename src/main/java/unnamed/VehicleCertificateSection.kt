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

@Composable
fun VehicleRegistrationCertificateSection(
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    tertiaryAction: () -> Unit,
    imageUri: Uri?,
    thumbnailUri: Uri?,
    fullUri: Uri?,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
    onDone: () -> Unit,
    onSkip: () -> Unit,
    durationMillis: Long?,
    startMillis: Long?,
    endMillis: Long?,
    elapsedMillis: Long?,
    title: String,
    onTitleClick: () -> Unit,
    subtitle: String,
    onSubtitleClick: () -> Unit,
    label: String,
    onLabelClick: () -> Unit,
    description: String,
    onDescriptionClick: () -> Unit,
    hint: String,
    onHintChange: (String) -> Unit,
    error: String,
    onErrorClick: () -> Unit,
    caption: String?,
    onCaptionClick: (() -> Unit)?,
    note: String?,
    onNoteClick: (() -> Unit)?,
    extra: String?,
    onExtraChange: ((String) -> Unit)?,
    footer: String?,
    onFooterChange: ((String) -> Unit)?,
    badge: String?,
    onBadgeChange: ((String) -> Unit)?,
    tag: String?,
    onTagChange: ((String) -> Unit)?,
    supporting: String?,
    onSupportingChange: ((String) -> Unit)?,
    helper: String?,
    onHelperChange: ((String) -> Unit)?
) {
    // Full-width card, white, with 4dp corners, 4dp elevation and a 16dp top gap.
    Card(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The argument order differs from the declared order. The six action and Uri values go
        // last as primary, tertiary, imageUri, fullUri, secondary, thumbnailUri. Any reordering of
        // either signature must keep these positions matched, because several have the same type
        // and a swap would still compile.
        VehicleRegistrationCertificateContent(
            onRetry, onCancel, onDone, onSkip,
            durationMillis, startMillis, endMillis, elapsedMillis,
            title, onTitleClick, subtitle, onSubtitleClick, label, onLabelClick,
            description, onDescriptionClick, hint, onHintChange, error, onErrorClick,
            caption, onCaptionClick, note, onNoteClick, extra, onExtraChange,
            footer, onFooterChange, badge, onBadgeChange, tag, onTagChange,
            supporting, onSupportingChange, helper, onHelperChange,
            primaryAction, tertiaryAction, imageUri, fullUri, secondaryAction, thumbnailUri
        )
    }
}
