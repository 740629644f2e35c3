/*
 * Picks the Material 3 color scheme for the app's content and wraps that content in MaterialTheme
 * with the app's typography.
 */
package unnamed

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The static schemes are built once at top level and reused whenever dynamic color is off or
 * unavailable.
 */
val darkColorScheme: ColorScheme = darkColorScheme(primary = ThemeColors.darkPrimary, secondary = ThemeColors.darkSecondary, tertiary = ThemeColors.darkTertiary)
val lightColorScheme: ColorScheme = lightColorScheme(primary = ThemeColors.lightPrimary, secondary = ThemeColors.lightSecondary, tertiary = ThemeColors.lightTertiary)

@Composable
fun DriverTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // Wallpaper-based dynamic colors need Android 12 (API 31); older devices fall through to
        // the static schemes, even when dynamicColor is true.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        // darkTheme defaults to the system setting, so the static dark scheme follows the device
        // unless the caller overrides it.
        darkTheme -> darkColorScheme
        else -> lightColorScheme
    }
    
    MaterialTheme(colorScheme = colorScheme, typography = ThemeTypography.typography, content = { content() })
}
