/*
 * Captures List<DriverMarkDto> as a runtime type for Gson deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ReceiptListTypeToken : TypeToken<List<DriverMarkDto>>() {}
