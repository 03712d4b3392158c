package com.dorrivik.cityhome.network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * One OkHttpClient for every Retrofit instance, so connections and threads are shared.
 */
object OkHttpClientHelper {
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = client
}
