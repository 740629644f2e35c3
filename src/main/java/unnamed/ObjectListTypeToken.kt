/*
 * Captures the generic type nullable List<Any?> for Gson.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ObjectListTypeToken : TypeToken<List<Any?>?>()
