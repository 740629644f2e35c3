/*
 * Captures the generic type Map of String to a DicItem list, so Gson can parse JSON into it.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.quadavel.driver.utils.DicItem

class DicItemMapTypeToken : TypeToken<Map<String?, List<DicItem>>>()
