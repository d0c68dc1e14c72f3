/*
 * Rebuilds each outgoing request with a JSON Accept header and a zh-CN Accept-Language header,
 * replacing any earlier values, then passes it down the OkHttp chain.
 */
package com.elsanor.xy10.net

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers that every call shares. */
class CommonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("Accept-Language", "zh-CN")
            .build()
        return chain.proceed(request)
    }
}
