package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A click target for the app's own rows and buttons. */
fun Modifier.appClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
