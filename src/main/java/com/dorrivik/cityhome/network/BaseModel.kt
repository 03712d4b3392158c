/*
 * Builds JSON request bodies for ServiceApi calls and tests reply codes. The map overload
 * serializes with Gson, which leaves out entries whose value is null, and isSuccess accepts only
 * the exact string "0".
 */
package com.dorrivik.cityhome.network

import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.RequestBody

class BaseModel{
    companion object{

        /**
         *
         * 封装通用２raw　RequestBody
         *
         */
        fun generalRequestBody(jsonObj: String): RequestBody {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj)
        }

        /**
         *
         * 封装通用　RequestBody
         *
         */
        fun generalRequestBody(map: Map<String, Any?>): RequestBody {
            val jsonObj=Gson().toJson(map)
            // FormBody.create is the factory inherited from RequestBody, so this yields the same
            // kind of JSON body as the String overload.
            return FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj)
        }

        /**
         *
         * 判断请求结果是否成功
         *
         */
        fun isSuccess(code:String):Boolean{
			return "0"==code
        }

    }
}
