/*
 * Six fixed Compose colors, primary, secondary and tertiary for each of the light and dark
 * schemes, each built from a 32-bit ARGB hex value.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** The app's blue and its companions, for the light and dark schemes. */
object ThemeColors {
    val lightPrimary = Color(0xFF005DFF)
    val lightSecondary = Color(0xFF4A78D0)
    val lightTertiary = Color(0xFFFF8A00)
    val darkPrimary = Color(0xFF8AB4FF)
    val darkSecondary = Color(0xFFAFC6F0)
    val darkTertiary = Color(0xFFFFB866)
}
