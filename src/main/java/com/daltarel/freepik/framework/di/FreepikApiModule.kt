/*
 * Converts between Date and UTC timestamp strings for Moshi. The pattern expects a literal Z right
 * after the seconds, so strings with other offsets or with fractional seconds fail to parse.
 */
package com.daltarel.freepik.framework.di

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class FreepikApiModule {
    class DateAdapter {
        @JvmField
        val formatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

        @FromJson
        fun fromJson(value: String): Date? = formatter.parse(value)

        @ToJson
        fun toJson(value: Date): String = formatter.format(value)
    }
}
