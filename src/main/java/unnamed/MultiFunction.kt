/*
 * A single-argument function whose index, fixed at construction, picks one of many conversions or
 * callbacks. Indices 0 to 6 convert Compose geometry values to and from animation vectors. Index 7
 * validates a string. Indices 9 to 16 act on app-level objects. The rest call window inset and
 * layout helpers. The argument is cast to whatever type the chosen branch expects.
 */
package unnamed

import android.content.Context
import android.webkit.WebView
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material3.`WideNavigationRailKt$WideNavigationRailLayout$1$2`
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.quadavel.driver.ui.fragments.createWebView
import com.quadavel.driver.ui.fragments.ignoreWaybillClick
import com.quadavel.driver.ui.fragments.ignoreWaybillSelect
import com.quadavel.driver.ui.fragments.ignoreWebViewUpdate
import com.quadavel.driver.ui.fragments.noopIndexAction
import com.quadavel.driver.ui.fragments.onWaybillIgnored
import com.quadavel.driver.ui.fragments.waybillIdOrZero
import com.quadavel.driver.ui.viewmodels.VehicleCertificationUiState

class MultiFunction(val index: Int) : Function1<Any?, Any?> {
    /**
     * A wrong argument type throws ClassCastException. Indices of 29 or more, and negative ones,
     * fall to the final branch.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> VectorConvertersKt.k(p1 as IntOffset)
        1 -> VectorConvertersKt.m(p1 as AnimationVector2D)
        2 -> VectorConvertersKt.a(p1 as IntSize)
        3 -> VectorConvertersKt.h(p1 as AnimationVector2D)
        4 -> VectorConvertersKt.r(p1 as Rect)
        5 -> VectorConvertersKt.q(p1 as AnimationVector4D)
        6 -> VectorConvertersKt.j(p1 as AnimationVector1D)
        7 -> Regex("^[\\u4e00-\\u9fa5a-zA-Z·•・.]{0,15}$").matches(p1 as String)
        // Accepts any string, but a non-string argument still fails the cast.
        8 -> { p1 as String; true }
        // Returns a copy whose first constructor parameter is set to false.
        9 -> (p1 as VehicleCertificationUiState).copy(false)
        10 -> (p1 as Waybill).waybillIdOrZero()
        11 -> (p1 as Int).noopIndexAction()
        12 -> (p1 as Waybill).ignoreWaybillClick()
        13 -> (p1 as Waybill).onWaybillIgnored()
        14 -> (p1 as Waybill).ignoreWaybillSelect()
        15 -> (p1 as WebView).ignoreWebViewUpdate()
        16 -> (p1 as Context).createWebView()
        17 -> `WideNavigationRailKt$WideNavigationRailLayout$1$2`.b(p1 as Placeable.PlacementScope)
        // Indices 18 to 28 and the fallback each send the holder to a separate inset helper.
        18 -> WindowInsetsPadding_androidKt.j(p1 as WindowInsetsHolder)
        19 -> WindowInsetsPadding_androidKt.g(p1 as WindowInsetsHolder)
        20 -> WindowInsetsPadding_androidKt.c(p1 as WindowInsetsHolder)
        21 -> WindowInsetsPadding_androidKt.b(p1 as WindowInsetsHolder)
        22 -> WindowInsetsPadding_androidKt.e(p1 as WindowInsetsHolder)
        23 -> WindowInsetsPadding_androidKt.k(p1 as WindowInsetsHolder)
        24 -> WindowInsetsPadding_androidKt.i(p1 as WindowInsetsHolder)
        25 -> WindowInsetsPadding_androidKt.d(p1 as WindowInsetsHolder)
        26 -> WindowInsetsPadding_androidKt.l(p1 as WindowInsetsHolder)
        27 -> WindowInsetsPadding_androidKt.f(p1 as WindowInsetsHolder)
        28 -> WindowInsetsPadding_androidKt.h(p1 as WindowInsetsHolder)
        else -> WindowInsetsPadding_androidKt.a(p1 as WindowInsetsHolder)
    }
}
