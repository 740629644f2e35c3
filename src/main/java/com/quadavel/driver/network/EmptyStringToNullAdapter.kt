package com.quadavel.driver.network

import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Writes go straight to the delegate, so a null value is never written out as "".
 */
class EmptyStringToNullAdapter<T>(
    private val delegateAdapter: TypeAdapter<T>,
    private val elementAdapter: TypeAdapter<JsonElement>
) : TypeAdapter<T>() {

    override fun write(out: JsonWriter, value: T?) {
        delegateAdapter.write(out, value)
    }

    /**
     * The string token can be read only once, so the delegate converts the buffered tree instead
     * of reading from the reader.
     */
    override fun read(reader: JsonReader): T? {
        // peek() 判断当前准备要解析的字段的 JSON 类型
        if (reader.peek() == JsonToken.STRING) {
            // 先用 elementAdapter 读出 JsonElement 树，这会消耗 JSON 但不转成目标类型
            val jsonElement = elementAdapter.read(reader)

            // 如果它是原始字符串且是 "", 返回 null
            if (jsonElement.isJsonPrimitive) {
                val primitive = jsonElement.asJsonPrimitive
                // Only "" maps to null. A blank string such as " " still goes to the delegate.
                if (primitive.isString && primitive.asString.isEmpty()) {
                    return null
                }
            }

            // 如果不是空字符串, 再交还给标准适配器去把刚捕获出来的 JsonElement 转成目标类
            return delegateAdapter.fromJsonTree(jsonElement)
        }

        // 非 STRING (比如 NUMBER, BOOLEAN, NULL 或对象), 直接交给标准处理流程
        return delegateAdapter.read(reader)
    }
}
