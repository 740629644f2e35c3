/*
 * Converts any JSON value into a plain Kotlin value for Gson. JSON null becomes null, numbers
 * become plain-notation strings, other primitives become their string form, and objects or arrays
 * become JSON text.
 */
package com.quadavel.driver.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.math.BigDecimal
import java.math.BigInteger

class RawStringDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        if (json == null || json.isJsonNull) return null
        if (json.isJsonPrimitive) {
            val primitive = json.asJsonPrimitive
            if (primitive.isNumber) {
                // Examples: 1.50 gives "1.5", 1E+10 gives "10000000000", and 0.00 gives "0", so a
                // number always arrives as one string without exponent notation.
                return primitive.asBigDecimal
                    .let { decimal ->
                        // 零值统一为无小数位的 0，其余去掉末尾的 0，再以普通记数法输出，避免 1.0E+10 这类科学计数法
                        if (decimal.signum() == 0) {
                            BigDecimal(BigInteger.ZERO, 0)
                        } else {
                            decimal.stripTrailingZeros()
                        }
                    }
                    .toPlainString()
            }
            return primitive.asString
        }

        // Objects and arrays come back as compact JSON text, not as maps or lists.
        return json.toString()
    }
}
