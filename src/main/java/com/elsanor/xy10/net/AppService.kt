/*
 * Retrofit calls: a GET for the switch list and a form POST of one integer field "value", each
 * suspending and answering a nullable PlotBean.
 */
package com.elsanor.xy10.net

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** The app server's calls, made by ServiceCreator. */
interface AppService {
    @GET("api/switch/list")
    suspend fun switchList(): PlotBean?

    @FormUrlEncoded
    @POST("api/data/upload")
    suspend fun uploadData(@Field("value") value: Int): PlotBean?
}
