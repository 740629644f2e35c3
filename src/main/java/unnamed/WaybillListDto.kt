/*
 * Holds one page of waybills as Gson reads it, with the records list and the paging counters
 * total, size, current and pages, compared by value.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WaybillListDto: Serializable {
    @SerializedName("records")
    val records: List<WaybillDto>? = null
    @SerializedName("total")
    val total: Int = 0
    @SerializedName("size")
    val size: Int = 0
    @SerializedName("current")
    val current: Int = 0
    @SerializedName("pages")
    val pages: Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality checks every field in turn, matching the fields hashCode combines below.
        if (other !is WaybillListDto) return false
        if (records != other.records) return false
        if (total != other.total) return false
        if (size != other.size) return false
        if (current != other.current) return false
        if (pages != other.pages) return false
        return true
    }
    override fun hashCode(): Int {
        // A null records list hashes as 0; for example null records, total 2 and zeros elsewhere
        // give 2, then 62, 1922 and finally 59582.
        var result = records?.hashCode() ?: 0
        result = 31 * result + total
        result = 31 * result + size
        result = 31 * result + current
        result = 31 * result + pages
        return result
    }
    override fun toString(): String {
        return "WaybillListDto(records=${records}, total=$total, size=$size, current=$current, pages=$pages)"
    }
}
