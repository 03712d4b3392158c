/*
 * Builds the ServiceApi proxy on a Retrofit client that points at CommonUrl.url and uses the
 * OkHttp client from OkHttpClientHelper. Every read of service builds a new Retrofit instance and
 * a new proxy.
 */
package com.dorrivik.cityhome.network

import com.dorrivik.cityhome.common.CommonUrl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ServiceClient {
    companion object {

        private fun getRetrofit(): Retrofit {
            // Retrofit tries converter factories in the order they were added, so
            // StringConverterFactory gets the first chance before Gson.
            var retrofit = Retrofit.Builder()
                    .baseUrl(CommonUrl.url)
                    .client(OkHttpClientHelper.getOkHttpClient())
                    .addConverterFactory(StringConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
            return  retrofit
        }
        val service: ServiceApi @JvmName("service") get() = getService()

        fun getService(): ServiceApi {
            return getRetrofit().create(ServiceApi::class.java)
        }
    }
}
