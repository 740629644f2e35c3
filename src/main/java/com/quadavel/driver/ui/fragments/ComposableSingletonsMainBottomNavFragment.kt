/*
 * Holds the composable content for the main bottom navigation: an empty navigation destination,
 * and a wrapper that draws MainBottomNavScreen without passing any arguments.
 */
package com.quadavel.driver.ui.fragments

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Navigation destination that renders nothing.
@Composable
internal fun AnimatedContentScope.EmptyDestination(it: NavBackStackEntry) {
}

@Composable
internal fun MainBottomNavContent() {
    MainBottomNavScreen()
}
