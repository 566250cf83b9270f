/*
 * Room type converters that store Date as epoch milliseconds and a string list as Gson JSON text,
 * with one function for each direction. Every Date or List<String> field in the database passes
 * through these functions.
 */
package com.obvora.internal.data.room

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.Date

internal object PulsateAppDatabaseConverters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    @JvmStatic
    fun fromString(value: String?): List<String> {
        // For example, the text ["a","b"] reads back as a two-item ArrayList, and fromArrayList
        // writes that same text for listOf("a","b").
        val listType: Type = object : TypeToken<ArrayList<String?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    @JvmStatic
    fun fromArrayList(list: List<String>?): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun fromStringNonNull(value: String): List<String> {
        val listType: Type = object : TypeToken<ArrayList<String?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    @JvmStatic
    fun fromArrayListNonNull(list: List<String>): String {
        val gson = Gson()
        return gson.toJson(list)
    }

}
