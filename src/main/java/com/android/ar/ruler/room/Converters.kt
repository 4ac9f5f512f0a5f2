/*
 * Lets Room store Date as a nullable epoch-millisecond Long column and Uri as a non-null String
 * column, converting each type in both directions.
 */
package com.android.ar.ruler.room

import android.net.Uri

import androidx.room.TypeConverter

import java.util.Date

class Converters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun stringToUri(value: String): Uri = Uri.parse(value)

    @TypeConverter
    fun uriToString(uri: Uri): String = uri.toString()
}
