/*
 * Gson TypeToken that captures Map<String, AppConfigItemDto> for generic deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, AppConfigItemDto>>()
