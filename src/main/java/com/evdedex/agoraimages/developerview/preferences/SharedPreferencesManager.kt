/*
 * Keeps a process-wide registry of named SharedPreferences files and reads or writes their
 * entries. Files must be registered with addPreferencesFile before the read methods can see them.
 * getAllPreferences builds on getPreferencesKeyValues for each registered name. The typed write
 * and remove methods open files by name without using the registry, and save, read and remove all
 * work on one fixed file.
 */
package com.evdedex.agoraimages.developerview.preferences

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesManager {
    companion object {
        /**
         * Shared by every caller in the process and keyed by file name, so registering a name
         * twice replaces the earlier entry.
         */
        private val preferencesFiles = HashMap<String, SharedPreferences>()

        fun addPreferencesFile(context: Context, key: String) {
            preferencesFiles[key] = context.getSharedPreferences(key, Context.MODE_PRIVATE)
        }

        /**
         * Returns the registry itself, not a copy, so changes made through it affect later
         * lookups.
         */
        fun getPreferencesFiles(): HashMap<String, SharedPreferences> {
            return preferencesFiles
        }

        /**
         * Returns null for an unregistered name and an empty list for a registered file with no
         * entries; for example, a file holding count=3 yields [(count, 3)].
         */
        fun getPreferencesKeyValues(fileName: String): List<Pair<String, Any>>? {
            if (!preferencesFiles.containsKey(fileName)) {
                return null
            }

            val list: MutableList<Pair<String, Any>> = mutableListOf()

            val all = preferencesFiles[fileName]!!.all
            for ((key, value) in all) {
                list.add(Pair(key, value!!))
            }

            return list
        }

        /**
         * Returns null rather than an empty map when nothing is registered.
         */
        fun getAllPreferences(): HashMap<String, List<Pair<String, Any>>>? {
            val keys = preferencesFiles.keys
            if (keys.isEmpty()) {
                return null
            }

            val map = HashMap<String, List<Pair<String, Any>>>()
            // The !! holds because every key comes from the registry, so getPreferencesKeyValues
            // cannot return null here.
            keys.forEach { key ->
                map[key] = getPreferencesKeyValues(key)!!
            }

            return map
        }

        fun removeSharedPreferenceValue(context: Context, file: String, key: String)
        {
            // Opens the file by name directly, so this also works for files that were never
            // registered; commit writes synchronously before returning.
            context.getSharedPreferences(file, Context.MODE_PRIVATE)?.apply {
                edit().remove(key).commit()
            }
        }

        fun writeSharedPreferenceBoolean(context: Context, file: String, key: String, value: Boolean)
        {
            context.getSharedPreferences(file, Context.MODE_PRIVATE)?.apply {
                edit().putBoolean(key, value).commit()
            }
        }

        fun writeSharedPreferenceInt(context: Context, file: String, key: String, value: Int)
        {
            context.getSharedPreferences(file, Context.MODE_PRIVATE)?.apply {
                edit().putInt(key, value).commit()
            }
        }

        fun writeSharedPreferenceFloat(context: Context, file: String, key: String, value: Float)
        {
            context.getSharedPreferences(file, Context.MODE_PRIVATE)?.apply {
                edit().putFloat(key, value).commit()
            }
        }

        fun writeSharedPreferenceLong(context: Context, file: String, key: String, value: Long)
        {
            context.getSharedPreferences(file, Context.MODE_PRIVATE)?.apply {
                edit().putLong(key, value).commit()
            }
        }

        fun writeSharedPreferenceString(context: Context, file: String, key: String, value: String)
        {
            context.getSharedPreferences(file, Context.MODE_PRIVATE)?.apply {
                edit().putString(key, value).commit()
            }
        }

        /**
         * Uses the fixed file from getSharedPreferences, not the registry; read and remove share
         * that file.
         */
        fun save(context: Context, key: String, value: String) {
            val prefs = getSharedPreferences(context)
            with(prefs.edit()) {
                putString(key, value)
                commit()
            }
        }

        fun read(context: Context, key: String): String? {
            return getSharedPreferences(context)
                .getString(key, null)
        }

        fun remove(context: Context, key: String) {
            val prefs = getSharedPreferences(context)
            with(prefs.edit()) {
                remove(key)
                commit()
            }
        }

        private fun getSharedPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences("developer_view_prefs", Context.MODE_PRIVATE)
        }
    }
}
