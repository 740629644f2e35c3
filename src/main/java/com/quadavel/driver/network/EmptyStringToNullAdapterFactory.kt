/*
 * Builds a Gson adapter for each type except JVM primitives and String. The adapter reads an empty
 * JSON string as null and passes everything else to the adapter Gson would otherwise use, so boxed
 * fields such as Int? or Long? accept "".
 */
package com.quadavel.driver.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * 自定义 Gson 适配器工厂
 * 当 JSON 字段为空字符串 "" 时，将其在反序列化时视作 null 并返回。
 */
class EmptyStringToNullAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType

        // 跳过基本类型和 String
        if (rawType.isPrimitive || rawType == String::class.java) {
            return null // 交给 Gson 内置适配器处理
        }

        // 获取标准解析器, 用来为其余类型做转换
        val delegateAdapter: TypeAdapter<T> = gson.getDelegateAdapter(this, type)
        val jsonElementAdapter: TypeAdapter<JsonElement> = gson.getAdapter(JsonElement::class.java)

        // getDelegateAdapter skips this factory, so the wrapped adapter never loops back into it.
        return EmptyStringToNullAdapter(delegateAdapter, jsonElementAdapter)
    }
}
