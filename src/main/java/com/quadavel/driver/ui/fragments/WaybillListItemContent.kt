/*
 * Renders the waybill at the given list index and wires six tap callbacks for it: opening its
 * detail page through H5FileUtils with the id in the path, three actions supplied by the caller,
 * and two activity launches for cancelling and for uploading a receipt. Every callback captures
 * the same item, so each tap acts on that row's waybill.
 */
package com.quadavel.driver.ui.fragments

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.quadavel.driver.ui.activities.CancelWaybillActivity
import com.quadavel.driver.ui.activities.UploadReceiptActivity

import unnamed.H5FileUtils
import unnamed.WaybillDto
import unnamed.WaybillItem

/** 运单列表项的 itemContent：绘制单个运单条目并绑定各操作 */
class WaybillListItemContent(
    private val items: List<WaybillDto>,
    private val context: Context,
    private val onAcceptClick: (WaybillDto) -> Unit,
    private val onLoadingClick: (WaybillDto) -> Unit,
    private val onUnloadClick: (WaybillDto) -> Unit
) {
    @Composable
    operator fun invoke(lazyScope: LazyItemScope, index: Int) {
        val item = items[index]
        WaybillItem(
            item,
            { H5FileUtils.openH5Page(context, "waybill/detail?id=${item.waybillId}") },
            { onAcceptClick(item) },
            { onLoadingClick(item) },
            { onUnloadClick(item) },
            {
                context.startActivity(Intent(context, CancelWaybillActivity::class.java).apply {
                    // A null id or number is sent as an empty string. The cancel screen gets
                    // snake_case extra keys, while the receipt screen below gets camelCase ones,
                    // so each target must read its own key names.
                    putExtra("waybill_id", item.waybillId?.toString() ?: "")
                    putExtra("waybill_num", item.waybillNum ?: "")
                })
            },
            {
                context.startActivity(Intent(context, UploadReceiptActivity::class.java).apply {
                    putExtra("waybillId", item.waybillId?.toString() ?: "")
                    putExtra("waybillNum", item.waybillNum ?: "")
                })
            }
        )
    }
}
