/*
 * Applies an OCR upload result map to Compose state. loading is set to false first, then fields
 * are filled from the nested OCR map, read from ocrDTO and otherwise from ocrResult. Kind 0 fills
 * the validity start date, the long-term flag and the end date; any other kind fills name, ID
 * number and address. A state is only written when its value is found, so missing data leaves the
 * earlier value in place.
 */
package unnamed

import androidx.compose.runtime.MutableState

class OcrFieldsUpdater(
    private val loading: MutableState<Boolean>,
    private val fileResourceId: MutableState<Any?>,
    private val primaryText: MutableState<Any?>,
    private val secondaryText: MutableState<Any?>,
    private val tertiaryText: MutableState<Any?>,
    private val kind: Int,
) : (Map<String, Any>) -> Unit {

    override fun invoke(data: Map<String, Any>) {
        when (kind) {
            0 -> {
                loading.value = false
                // A missing or non-numeric fileResourceId becomes 0, and 0 never overwrites the
                // fileResourceId state.
                val fileId = (data["fileResourceId"] as? Number)?.toInt() ?: 0
                val ocr = (data["ocrDTO"] as? Map<String, Any?>)
                    ?: (data["ocrResult"] as? Map<String, Any?>)

                val validFrom = (ocr?.get("idcardValidFrom") as? String) ?: (ocr?.get("validFrom") as? String)
                val rawValidity = (ocr?.get("idcardValidity") as? String) ?: (ocr?.get("validTo") as? String)

                val validFromDate = MapDataUtils.parseDate(validFrom)
                // Only checked when a validity value is present; stays null otherwise
                val isLongTerm = if (rawValidity != null && rawValidity.isNotEmpty()) MapDataUtils.isLongTerm(rawValidity) else null
                // A long-term validity leaves validToDate null. An absent validity also leaves it
                // null, but its null isLongTerm skips the update below.
                val validToDate = if (isLongTerm != true) MapDataUtils.parseDate(rawValidity) else null

                if (fileId != 0) fileResourceId.value = fileId
                if (validFromDate != null) primaryText.value = validFromDate
                // Both states are written together, so a long-term result sets tertiaryText to
                // null and clears an earlier end date.
                if (isLongTerm != null) {
                    secondaryText.value = isLongTerm
                    tertiaryText.value = validToDate
                }
            }
            else -> {
                loading.value = false
                val fileId = (data["fileResourceId"] as? Number)?.toInt() ?: 0
                val ocr = (data["ocrDTO"] as? Map<String, Any?>)
                    ?: (data["ocrResult"] as? Map<String, Any?>)

                val name = ocr?.get("contactName") as? String ?: ""
                val idcard = ocr?.get("idcard") as? String ?: ""
                val address = ocr?.get("idcardAddress") as? String ?: ""

                if (fileId != 0) fileResourceId.value = fileId
                if (name.isNotEmpty()) primaryText.value = name
                if (idcard.isNotEmpty()) secondaryText.value = idcard
                if (address.isNotEmpty()) tertiaryText.value = address
            }
        }
    }
}
