/*
 * Provides two link URLs chosen by store channel, and each one is computed once when AdLinks is
 * first accessed.
 */
package com.elsanor.xy10.config

object AdLinks {
    val primaryLink: String = buildPrimaryLink()
    val secondaryLink: String = buildSecondaryLink()

    fun buildPrimaryLink(): String {
        // Store channel this build targets
        return when ("vivo") {
            "vivo" -> "http://203.0.113.10:8888/api/link/detail?id=1779441307729330177"
            "huawei" -> "http://203.0.113.10:8888/api/link/detail?id=1779441186400698369"
            "oppo" -> "http://203.0.113.10:8888/api/link/detail?id=1779441387916034049"
            "xiaomi" -> "http://203.0.113.10:8888/api/link/detail?id=1779441481570648065"
            "应用宝" -> "http://203.0.113.10:8888/api/link/detail?id=1779441578203217922"
            else -> ""
        }
    }

    /**
     * Uses the same channel table as buildPrimaryLink, but each channel maps to a different id.
     */
    fun buildSecondaryLink(): String {
        // Store channel this build targets
        return when ("vivo") {
            "vivo" -> "http://203.0.113.10:8888/api/link/detail?id=1779441934907801601"
            "huawei" -> "http://203.0.113.10:8888/api/link/detail?id=1779441857799716865"
            "oppo" -> "http://203.0.113.10:8888/api/link/detail?id=1779442008912101378"
            "xiaomi" -> "http://203.0.113.10:8888/api/link/detail?id=1779442077065347073"
            "应用宝" -> "http://203.0.113.10:8888/api/link/detail?id=1779442145428307969"
            else -> ""
        }
    }
}
