/*
 * Holds one shared Material 3 Typography with every default text style.
 */
package unnamed

import androidx.compose.material3.Typography

object ThemeTypography {
    val typography = Typography()
}
