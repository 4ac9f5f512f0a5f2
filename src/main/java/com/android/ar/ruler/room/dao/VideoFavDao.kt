/*
 * Declares Room queries over the VideoFav table, mapped to VideosModelClassEntity: LiveData reads
 * ordered by title, dataMedia or sizeMedia in either direction, plus blocking insert, rename,
 * delete and existence calls. Unlike AudioFav, entries here are matched by title alone.
 */
package com.android.ar.ruler.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.ar.ruler.room.models.VideosModelClassEntity

@Dao
interface VideoFavDao {

    @Query("SELECT * FROM VideoFav ORDER BY titleMedia ASC")
    fun getAllFavVideos(): LiveData<List<VideosModelClassEntity>>

    @Query("SELECT * FROM VideoFav ORDER BY titleMedia DESC")
    fun getAllFavVideosByDes(): LiveData<List<VideosModelClassEntity>>

    @Query("SELECT * FROM VideoFav ORDER BY titleMedia ASC")
    fun getAlFavVideosSortedByNameASC(): LiveData<List<VideosModelClassEntity>>

    @Query("SELECT * FROM VideoFav ORDER BY titleMedia DESC")
    fun getAlFavVideosSortedByNameDESC(): LiveData<List<VideosModelClassEntity>>

    @Query("SELECT * FROM VideoFav ORDER BY dataMedia ASC")
    fun getAlFavVideosSortedByDateASC(): LiveData<List<VideosModelClassEntity>>

    @Query("SELECT * FROM VideoFav ORDER BY dataMedia DESC")
    fun getAlFavVideosSortedByDateDESC(): LiveData<List<VideosModelClassEntity>>

    @Query("SELECT * FROM VideoFav ORDER BY sizeMedia ASC")
    fun getAlFavVideosSortedBySizeASC(): LiveData<List<VideosModelClassEntity>>

    @Query("SELECT * FROM VideoFav ORDER BY sizeMedia DESC")
    fun getAlFavVideosSortedBySizeDESC(): LiveData<List<VideosModelClassEntity>>

    @Query("UPDATE VideoFav SET titleMedia = :newTitle WHERE titleMedia = :oldTitle")
    fun renameVideoFavItem(oldTitle:String,newTitle:String)

    /**
     * REPLACE deletes any row that clashes on a unique key, then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideoIntoFav(playlist: VideosModelClassEntity): Unit

    /**
     * Removes every row with a matching title, since title is the only field compared here.
     */
    @Query("DELETE FROM VideoFav WHERE titleMedia =:mediaTitle")
    fun deleteVideoFromPlaylist(mediaTitle: String)

    /**
     * Returns false for a null title, because titleMedia = NULL is never true in SQL.
     */
    @Query("SELECT EXISTS (SELECT titleMedia FROM VideoFav WHERE titleMedia =:mediaTitle)")
    fun checkPlaylist(mediaTitle:String?):Boolean
}
