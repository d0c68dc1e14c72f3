/*
 * Builds one shared Retrofit instance for the main server, whose OkHttp client runs
 * CommonInterceptor and then LoggingInterceptor and allows one minute each to connect, write and
 * read; create turns a service interface into a client bound to it.
 */
package com.elsanor.xy10.net

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ServiceCreator {
    /**
     * Timeout in milliseconds, so 60000 gives 60 seconds for each phase.
     */
    private const val time:Long = 60000
    private val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
        .addInterceptor(CommonInterceptor())
        .addInterceptor(LoggingInterceptor())
        .connectTimeout(time, TimeUnit.MILLISECONDS)
        .writeTimeout(time, TimeUnit.MILLISECONDS)
        .readTimeout(time, TimeUnit.MILLISECONDS)
    /**
     * Scalars is registered before Gson, so String and primitive bodies are read as plain text;
     * any other type falls through to Gson's JSON parsing.
     */
    private val builder: Retrofit.Builder = Retrofit.Builder()
        // The system property xy10.server points the app at another server, such as this machine.
        .baseUrl(System.getProperty("xy10.server", "http://203.0.113.1:8888/"))
        .client(httpClient.build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
    private val retrofit = builder.build()
    /**
     * Each call returns a client for the given interface that shares this one Retrofit instance
     * and its connection settings.
     */
    fun <T> create(serviceClass: Class<T>) = retrofit.create(serviceClass)
}
