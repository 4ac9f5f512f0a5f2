/*
 * Persists ten independent string-keyed maps, each in its own preferences file, by serialising the
 * whole map to JSON with Gson and storing it under the single key "map". Every save method
 * replaces the stored map wholesale, so a caller that wants to change one entry must read the map,
 * modify it and save it back. Every read method falls back to the JSON of an empty map, so a file
 * that was never written yields an empty HashMap. The theme, key and questions maps and the seven
 * sorting maps follow the same pattern and share nothing beyond the injected application Context.
 */
package com.android.ar.ruler.room

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * All ten files are opened eagerly when the class is constructed; DBModule provides a single
 * instance for the whole app.
 */
class SharedPreferenceClass @Inject constructor(@ApplicationContext context: Context) {


    /**
     * Holds the String-to-Int map written by insertToSp and read by readFromSP.
     */
    private val sharedPreferencesKey: SharedPreferences =
        context.getSharedPreferences("Private_Folder_Key", Context.MODE_PRIVATE)

    private val sharedPreferencesQuestions: SharedPreferences =
        context.getSharedPreferences("Private_Folder_Questions", Context.MODE_PRIVATE)

    /**
     * The seven sorting files below each back exactly one save/read pair, so sort choices for
     * different screens never overwrite one another.
     */
    private val sharedPreferencesVideos: SharedPreferences =
        context.getSharedPreferences("Video_Screen_Sorting", Context.MODE_PRIVATE)
    private val sharedPreferencesAudio: SharedPreferences =
        context.getSharedPreferences("Audio_Screen_Sorting", Context.MODE_PRIVATE)
    private val sharedPreferencesFolders: SharedPreferences =
        context.getSharedPreferences("Folder_Screen_Sorting", Context.MODE_PRIVATE)
    private val sharedPreferencesPlaylist: SharedPreferences =
        context.getSharedPreferences("Playlist_Screen_Sorting", Context.MODE_PRIVATE)

    private val sharedPreferencesVideosPrivate: SharedPreferences =
        context.getSharedPreferences("Private_Video_Screen_Sorting", Context.MODE_PRIVATE)
    private val sharedPreferencesVideosFolder: SharedPreferences =
        context.getSharedPreferences("Folder_Video_Screen_Sorting", Context.MODE_PRIVATE)
    private val sharedPreferencesVideosPlaylist: SharedPreferences =
        context.getSharedPreferences("Playlist_Video_Screen_Sorting", Context.MODE_PRIVATE)

    private val sharedPreferencesTheme: SharedPreferences =
        context.getSharedPreferences("App_Theme", Context.MODE_PRIVATE)


    //Theme Mode
    fun setTheme(ePK: HashMap<String, String>) {
        // Example: a map holding mode to dark is stored as the string {"mode":"dark"}.
        val json = Gson().toJson(ePK)
        val preferencesEditor = sharedPreferencesTheme.edit()
        preferencesEditor.putString("map", json)
        // apply() updates the in-memory copy at once and writes to disk in the background, so an
        // immediate getTheme() already sees the new map, but a process kill right afterwards can
        // lose the write.
        preferencesEditor.apply()
    }

    fun getTheme(): HashMap<String, String> {
        // Used when "map" was never saved: the JSON {} parses back to an empty HashMap.
        val default = Gson().toJson(HashMap<String, String>())
        val sharedPreferences = sharedPreferencesTheme.getString("map", default)
        // The anonymous TypeToken subclass keeps the generic HashMap<String, String> type at
        // runtime so Gson builds that exact map type.
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        // A stored string that is not valid JSON for this type makes Gson throw
        // JsonSyntaxException.
        return Gson().fromJson(sharedPreferences, type)
    }

    /**
     * Overwrites the whole stored String-to-Int map, so entries absent from ePK are gone after
     * this call.
     */
    fun insertToSp(ePK: HashMap<String, Int>) {
        val gson = Gson()
        val json = gson.toJson(ePK)
        val preferencesEditor = sharedPreferencesKey.edit()
        preferencesEditor.putString("map", json)
        preferencesEditor.apply()
    }

    fun readFromSP(): HashMap<String, Int> {
        val gson = Gson()
        val default = gson.toJson(HashMap<String, Int>())
        val sharedPreferences = sharedPreferencesKey.getString("map", default)
        // With this token Gson reads each JSON value as an Int, so {"a":3} comes back as a map
        // with a mapped to 3.
        val type = object : TypeToken<HashMap<String, Int>>() {}.type
        return gson.fromJson(sharedPreferences, type)
    }

    /**
     * Same whole-map replace as the other save methods, but in its own file, so it never collides
     * with the theme or sort maps even though all of them use the key "map".
     */
    fun saveSecurityQuestions(ePK: HashMap<String, String>) {
        val gson = Gson()
        val json = gson.toJson(ePK)
        val preferencesEditor = sharedPreferencesQuestions.edit()
        preferencesEditor.putString("map", json)
        preferencesEditor.apply()
    }

    /**
     * Returns an empty map until saveSecurityQuestions has run at least once.
     */
    fun readSecurityQuestions(): HashMap<String, String> {
        val gson = Gson()
        val default = gson.toJson(HashMap<String, String>())
        val sharedPreferences = sharedPreferencesQuestions.getString("map", default)
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        return gson.fromJson(sharedPreferences, type)
    }

    /**
     * The seven sort-preference pairs from here down differ only in which file they use; a save
     * followed by the matching read returns an equal map.
     */
    fun saveVideosSortPrefs(ePK: HashMap<String, String>) {
        val json = Gson().toJson(ePK)
        val preferencesEditor = sharedPreferencesVideos.edit()
        preferencesEditor.putString("map", json)
        preferencesEditor.apply()
    }

    fun readVideosSortPrefs(): HashMap<String, String> {
        val default = Gson().toJson(HashMap<String, String>())
        val sharedPreferences = sharedPreferencesVideos.getString("map", default)
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        return Gson().fromJson(sharedPreferences, type)
    }

    fun saveAudioSortPrefs(ePK: HashMap<String, String>) {
        val json = Gson().toJson(ePK)
        val preferencesEditor = sharedPreferencesAudio.edit()
        preferencesEditor.putString("map", json)
        preferencesEditor.apply()
    }

    fun readAudioSortPrefs(): HashMap<String, String> {
        val default = Gson().toJson(HashMap<String, String>())
        val sharedPreferences = sharedPreferencesAudio.getString("map", default)
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        return Gson().fromJson(sharedPreferences, type)
    }

    /**
     * Folder screen sort map, kept apart from the per-folder video sort map in
     * Folder_Video_Screen_Sorting.
     */
    fun saveFolderSortPrefs(ePK: HashMap<String, String>) {
        val json = Gson().toJson(ePK)
        val preferencesEditor = sharedPreferencesFolders.edit()
        preferencesEditor.putString("map", json)
        preferencesEditor.apply()
    }

    fun readFolderSortPrefs(): HashMap<String, String> {
        val default = Gson().toJson(HashMap<String, String>())
        val sharedPreferences = sharedPreferencesFolders.getString("map", default)
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        return Gson().fromJson(sharedPreferences, type)
    }

    /**
     * Playlist screen sort map, independent of the playlist video sort map saved further down.
     */
    fun savePlaylistSortPrefs(ePK: HashMap<String, String>) {
        val json = Gson().toJson(ePK)
        val preferencesEditor = sharedPreferencesPlaylist.edit()
        preferencesEditor.putString("map", json)
        preferencesEditor.apply()
    }

    fun readPlaylistSortPrefs(): HashMap<String, String> {
        val default = Gson().toJson(HashMap<String, String>())
        val sharedPreferences = sharedPreferencesPlaylist.getString("map", default)
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        return Gson().fromJson(sharedPreferences, type)
    }

    /**
     * Writes to Private_Video_Screen_Sorting, separate from the general video sort map in
     * Video_Screen_Sorting.
     */
    fun savePrivateVideoSortPrefs(ePK: HashMap<String, String>) {
        val json = Gson().toJson(ePK)
        val preferencesEditor = sharedPreferencesVideosPrivate.edit()
        preferencesEditor.putString("map", json)
        preferencesEditor.apply()
    }

    fun readPrivateVideoSortPrefs(): HashMap<String, String> {
        val default = Gson().toJson(HashMap<String, String>())
        val sharedPreferences = sharedPreferencesVideosPrivate.getString("map", default)
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        return Gson().fromJson(sharedPreferences, type)
    }

    fun saveFolderVideoSortPrefs(ePK: HashMap<String, String>) {
        val json = Gson().toJson(ePK)
        val preferencesEditor = sharedPreferencesVideosFolder.edit()
        preferencesEditor.putString("map", json)
        preferencesEditor.apply()
    }

    fun readFolderVideoSortPrefs(): HashMap<String, String> {
        val default = Gson().toJson(HashMap<String, String>())
        val sharedPreferences = sharedPreferencesVideosFolder.getString("map", default)
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        return Gson().fromJson(sharedPreferences, type)
    }

    fun savePlaylistVideoSortPrefs(ePK: HashMap<String, String>) {
        val json = Gson().toJson(ePK)
        val preferencesEditor = sharedPreferencesVideosPlaylist.edit()
        preferencesEditor.putString("map", json)
        preferencesEditor.apply()
    }

    /**
     * Like every reader here, builds a fresh Gson per call and returns a new HashMap, so mutating
     * the result changes nothing stored until the matching save method is called.
     */
    fun readPlaylistVideoSortPrefs(): HashMap<String, String> {
        val default = Gson().toJson(HashMap<String, String>())
        val sharedPreferences = sharedPreferencesVideosPlaylist.getString("map", default)
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        return Gson().fromJson(sharedPreferences, type)
    }

}
