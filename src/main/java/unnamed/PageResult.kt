/*
 * Carries one page of a paged list as Gson maps it: the records list plus the total, size,
 * current, searchCount and pages counters. Only records is public. The counters are private and
 * default to zero or false, so other code sees them only through equals, hashCode and toString,
 * which compare and print all six fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PageResult<T> : Serializable {
    /**
     * 列表数据 records
     */
    @SerializedName("records")
    val records: List<T>? = null

    /**
     * 总数 total
     */
    @SerializedName("total")
    private val total = 0

    /**
     * 每页大小 size
     */
    @SerializedName("size")
    private val size = 0

    /**
     * 当前页码 current
     */
    @SerializedName("current")
    private val current = 0

    /**
     * searchCount
     */
    @SerializedName("searchCount")
    private val searchCount = false

    /**
     * 总页数 pages
     */
    @SerializedName("pages")
    private val pages = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageResult<*>) return false
        if (records != other.records) return false
        if (total != other.total) return false
        if (size != other.size) return false
        if (current != other.current) return false
        if (searchCount != other.searchCount) return false
        return if (pages != other.pages) false else true
    }

    override fun hashCode(): Int {
        // A null records list contributes 0, so two pages with null records and equal counters
        // hash alike.
        var result = if (records != null) records.hashCode() else 0
        result = 31 * result + total
        result = 31 * result + size
        result = 31 * result + current
        // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false.
        result = 31 * result + if (searchCount) 1231 else 1237
        result = 31 * result + pages
        return result
    }

    override fun toString(): String {
        return "CustomWayBillListResultDto(" +
                "records=" + records +
                ", total=" + total +
                ", size=" + size +
                ", current=" + current +
                ", searchCount=" + searchCount +
                ", pages=" + pages + ")"
    }
}
