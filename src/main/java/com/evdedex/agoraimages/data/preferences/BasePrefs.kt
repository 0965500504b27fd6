package com.evdedex.agoraimages.data.preferences

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * this is the base class to help us manage all our sharedPreferences variables for every entities (user, event, settings ...)
 */

abstract class BasePrefs(
    private val context: Context
) {
    //This is the shared preference object used for operations on our data. It is only initialized once per instance
    private var sharedPreferences: SharedPreferences? = null

    //all our sharedPreferences should be loaded in the same file to prevent any conflict. So we need to tell the class which file we are using in the process
    protected abstract val settingsFile: String
    abstract val separator: String

    /**
     * Prefix of the keys holding A/B test values
     */
    protected var AB_TEST = "ab."

    /**
     * helper to instantiate the sharedPreferences once we need it
     */
    private fun getPreferences(): SharedPreferences? {
        // Opened on first use, not in the constructor: settingsFile is a subclass property that is
        // not yet initialised while this base class is being constructed.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(settingsFile, Context.MODE_PRIVATE)
        }
        return sharedPreferences
    }

    /**
     * generic helper to save some settings
     */
    fun setSetting(settingName: String?, value: Boolean) {
        val settings = getPreferences()
        val editor = settings!!.edit()
        editor.putBoolean(settingName, value)
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        editor.apply()
    }

    fun setSetting(settingName: String?, value: Int) {
        val settings = getPreferences()
        val editor = settings!!.edit()
        editor.putInt(settingName, value)
        editor.apply()
    }

    fun setSetting(settingName: String?, value: Long) {
        val settings = getPreferences()
        val editor = settings!!.edit()
        editor.putLong(settingName, value)
        editor.apply()
    }

    fun setSetting(settingName: String?, value: String?) {
        val settings = getPreferences()
        val editor = settings!!.edit()
        editor.putString(settingName, value)
        editor.apply()
    }

    /**
     * Each getter throws ClassCastException if the key holds a value of another type.
     */
    fun getBooleanSetting(propertyName: String?): Boolean {
        return getPreferences()!!.getBoolean(propertyName, false)
    }

    fun getBooleanSettingWithDefault(propertyName: String?, defaultValue: Boolean): Boolean {
        return getPreferences()!!.getBoolean(propertyName, defaultValue)
    }

    fun getIntSetting(propertyName: String?): Int {
        return getPreferences()!!.getInt(propertyName, 0)
    }

    /**
     * Returns an empty list when the key is absent; a stored value must be a JSON array of
     * strings.
     */
    fun getListStringSetting(propertyName: String?): MutableList<String> {
        var strings: MutableList<String> = mutableListOf()
        val json: String? = getPreferences()!!.getString(propertyName, null)
        if (json != null) {
            val gson = Gson()
            val type: Type = object : TypeToken<List<String?>?>() {}.type
            strings = gson.fromJson(json, type)
        }

        return strings
    }

    fun getStringSetting(propertyName: String?): String? {
        return getPreferences()!!.getString(propertyName, "")
    }

    fun getStringSettingWithDefault(propertyName: String?, defaultString: String?): String? {
        return getPreferences()!!.getString(propertyName, defaultString)
    }

    /**
     * Returns -1 when unset, so a stored -1 cannot be told apart from a missing key.
     */
    fun getLongSetting(propertyName: String?): Long {
        return getPreferences()!!.getLong(propertyName, -1)
    }

    protected fun hasSetting(settingName: String?): Boolean {
        return getPreferences()!!.contains(settingName)
    }

    fun deletePreference(propertyName: String?) {
        getPreferences()!!.edit().remove(propertyName).apply()
    }

    /**
     * Removes every key in the settingsFile file, whichever class wrote it.
     */
    fun clearPreferences() {
        getPreferences()!!.edit().clear().apply()
    }
}
