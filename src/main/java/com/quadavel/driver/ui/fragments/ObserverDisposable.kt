/*
 * Result of a Compose disposable effect: when disposed, it removes the given observer from the
 * owner's lifecycle, so no more lifecycle events reach it after the effect leaves composition.
 */
package com.quadavel.driver.ui.fragments

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
