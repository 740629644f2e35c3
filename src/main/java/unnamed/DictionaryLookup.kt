/*
 * Answers label and code lookups against the dictionary map held in entries. Every lookup returns
 * an empty result until other code stores that map. Each lookup scans one dictionary's list in
 * order and takes the first match, so with duplicate labels or codes the earliest entry wins.
 */
package unnamed

import com.google.gson.Gson
import com.quadavel.driver.utils.DicItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The dictionaries from common/dic/listdata, by dictionary name, and all their entries by code.
 */
object DictionaryLookup {
    /**
     * Volatile so that a map replaced from the IO scope is seen by readers on the main thread.
     */
    @JvmStatic
    @Volatile
    var entries: Map<String, List<DicItem>>? = null

    @JvmStatic
    @Volatile
    var byCode: Map<String, DicItem> = emptyMap()

    @JvmField
    val gson = Gson()

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The label of [code] in dictionary [dict], or "" when either is unknown. */
    @JvmStatic
    fun lookupLabel(dict: String, code: Int?): String =
        entries?.get(dict)?.firstOrNull { it.vcode == code?.toString() }?.vname ?: ""

    /**
     * The code is compared as text. For example, code 3 matches vcode "3" but not "03", and a null
     * code matches nothing unless an entry's vcode is null.
     */
    @JvmStatic
    fun entries(dict: String, code: Int): String = lookupLabel(dict, code)

    /**
     * A second alias of lookupLabel, with the same result. In findVcode, a vcode that is not a
     * number, such as "A", yields null.
     */
    @JvmStatic
    fun lookup(dict: String, code: Int): String = lookupLabel(dict, code)

    /** The code of the entry labelled [label] in dictionary [dict], or null. */
    @JvmStatic
    fun findVcode(dict: String, label: String): Int? =
        entries?.get(dict)?.firstOrNull { it.vname == label }?.vcode?.toIntOrNull()

    /** The labels of the entries in use in dictionary [dict], in server order; empty when unknown. */
    @JvmStatic
    fun getDictLabels(dict: String): List<String> =
        entries?.get(dict)?.filter { it.isValid }?.map { it.vname } ?: emptyList()

    /** The waybill statuses (dictionary YDZT) in dictionary order; empty until it is loaded. */
    @JvmStatic
    fun getWaybillStatusList(): List<DicItem> = entries?.get("YDZT") ?: emptyList()

    /** The waybill list's tab titles: "全部", then each status label. */
    @JvmStatic
    fun tabTitles(): List<String> = listOf("全部") + getWaybillStatusList().map { it.vname }
}
