/*
 * Composable behind MainFragment. It starts the H5 package check once and passes each state the
 * check reports, beginning with Skipped, to MainScreen along with the location fetcher. JvmName
 * fixes the name of the generated class.
 */
@file:JvmName("MainFragmentKt")

package com.quadavel.driver.ui.fragments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import unnamed.AppHelper2
import unnamed.H5CheckResult
import unnamed.LocationFetcher
import unnamed.MainScreen

/** Receives each state of the H5 package check (AppHelper2.loadH5). */
typealias LoadStateCallback = (H5CheckResult) -> Unit

@Composable
fun MainFragmentScreen(locationManager: LocationFetcher) {
    val context = LocalContext.current
    // Holds Skipped until the first callback from loadH5 arrives.
    var h5LoadState by remember {
        mutableStateOf<H5CheckResult>(H5CheckResult.Skipped)
    }
    var isLoading by remember { mutableStateOf(false) }

    // H5检测（静默执行，不显示加载状态）
    LaunchedEffect(Unit) {
        // Runs once while this composable stays in composition. Each callback writes h5LoadState,
        // which recomposes MainScreen with the new result.
        AppHelper2.loadH5(context) { h5LoadState = it }
    }

    // 始终显示MainScreen，H5检测在后台静默执行
    MainScreen(
        h5LoadState,
        isLoading,
        locationManager,
        Modifier
    )
}
