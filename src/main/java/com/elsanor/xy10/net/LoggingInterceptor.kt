package com.elsanor.xy10.net

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/** Logs each request and response, headers and body, under the tag "Http". */
class LoggingInterceptor : Interceptor {
    private val logger = HttpLoggingInterceptor { message -> Log.d("Http", message) }
        .apply { level = HttpLoggingInterceptor.Level.BODY }

    override fun intercept(chain: Interceptor.Chain): Response {
        return logger.intercept(chain)
    }
}
