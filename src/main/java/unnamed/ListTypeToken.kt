package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Gson 解析 [DriverMarkDto] 列表时使用的类型标记
 */
class ListTypeToken : TypeToken<List<DriverMarkDto>>()
