package com.dorrivik.cityhome.network

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Converts String bodies as plain text both ways and declines every other type, which then
 * falls through to the next factory (Gson).
 */
class StringConverterFactory private constructor() : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit)
            : Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>,
                                      methodAnnotations: Array<Annotation>, retrofit: Retrofit)
            : Converter<*, RequestBody>? =
        if (type == String::class.java)
            Converter<String, RequestBody> { RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), it) }
        else null

    companion object {
        fun create(): StringConverterFactory = StringConverterFactory()
    }
}
