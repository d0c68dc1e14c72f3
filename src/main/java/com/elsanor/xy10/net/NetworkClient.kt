/*
 * Process-wide client over the AppService that ServiceCreator builds: Holder creates one instance
 * on first getInstance, and each suspend method forwards straight to its service call, so
 * exceptions and nulls reach the caller unchanged.
 */
package com.elsanor.xy10.net

class NetworkClient private constructor() {
    private val service = ServiceCreator.create(AppService::class.java)

    /** The ad switch list. */
    suspend fun appSwitctInfoListrequest(): PlotBean? {
        return service.switchList()
    }

    /** Sends one ad revenue value. */
    suspend fun uploadDataRequest(value: Int): PlotBean? {
        return service.uploadData(value)
    }

    companion object {
        fun getInstance(): NetworkClient {
            return Holder.instance
        }
    }

    object Holder {
        val instance = NetworkClient()
    }
}
