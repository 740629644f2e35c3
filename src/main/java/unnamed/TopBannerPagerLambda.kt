/*
 * Serves as either an animated content block that forwards to waybillContent, or one page of a
 * looping banner pager. In pager mode, p2 is the page index, p3 the Composer and p4 the changed
 * flags, and p1 is not used. The page picks an item, remembers a click action for it in the
 * composer and shows the item's first image, cropped, between trace markers.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavBackStackEntry
import coil.compose.AsyncImage
import com.quadavel.driver.ui.fragments.waybillContent

/**
 * 实现 Function4 接口，根据 kind 分发：
 * - kind=0：AnimatedContent 的内容块，转交 [waybillContent]；
 * - 其余：首页顶部 Banner 的 HorizontalPager 页面内容，渲染轮播图并处理点击。
 */
class TopBannerPagerLambda(
    // 当前实例的使用场景
    val kind: Int,

    // kind=0 时为 MutableState；否则为轮播数据 List<NewsItem>
    val firstArg: Any,

    // kind=0 时为 MutableState；否则为 Context
    val secondArg: Any,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * 统一的调用入口，根据 kind 分发到不同的逻辑分支
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Both MutableState arguments are forwarded unchanged, along with all four parameters.
        return if (kind == 0) {
                waybillContent(
                    firstArg as MutableState<Boolean>,
                    secondArg as MutableState<Boolean>,
                    p1 as AnimatedContentScope,
                    p2 as NavBackStackEntry,
                    p3 as Composer,
                    p4 as Int
                )
        } else {
            val list = firstArg as List<NewsItem>
            val context = secondArg as Context
            // The list must not be empty, or the modulo below throws. For example, page 7 with 3
            // items shows item 1.
            val page = p2 as Int
            val composer = p3 as Composer
            val changed = p4 as Int
            if (isTraceInProgress()) {
                traceEventStart(
                    -428842083, changed, -1,
                    "com.quadavel.driver.ui.components.home.TopBanner.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TopBanner.kt:155)"
                )
            }
            // 页码按列表长度取模，实现循环轮播
            val item = list[page % list.size]
            // This is null when images is null or empty. AsyncImage still receives the null.
            val imageUrl = item.images?.firstOrNull()?.url
            val modifier = Modifier.fillMaxSize()
            // The click action is rebuilt only when the context or item instance changes, or when
            // the slot is still Empty on first composition. Otherwise the remembered object is
            // reused.
            val invalid = composer.changedInstance(context) or composer.changedInstance(item)
            var onClick = composer.rememberedValue()
            if (invalid || onClick == Composer.Empty) {
                onClick = CapturedAction(17, context, item)
                composer.updateRememberedValue(onClick)
            }
            AsyncImage(
                model = imageUrl,
                contentDescription = item.description,
                modifier = onClickModifier(modifier, onClick as () -> Unit),
                contentScale = ContentScale.Crop
            )
            // This uses the same check as the start call, so start and end stay paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // The pager expects Unit from a page's content.
            Unit
        }
    }
}
