package unnamed

/**
 * One page of a list; the backend names the rows list, records or rows.
 */
data class PagedList<T>(
    val list: List<T>? = null,
    val records: List<T>? = null,
    val rows: List<T>? = null,
    val total: Int = 0,
    val current: Int = 0,
    val pages: Int = 0,
)
