/*
 * Declares the Room queries over the AudioFav table: LiveData reads sorted by title, date or size,
 * an insert, deletes, a rename and an existence check. The LiveData methods re-query and emit
 * again whenever the table changes, while the other methods are plain blocking calls that run on
 * the caller's thread.
 */
package com.android.ar.ruler.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.ar.ruler.room.models.AudioFavModel

@Dao
interface AudioFavDao {

    @Query("SELECT * FROM AudioFav ORDER BY titleMedia ASC")
    fun getAllFavItems(): LiveData<List<AudioFavModel>>

    @Query("SELECT * FROM AudioFav ORDER BY titleMedia ASC")
    fun getAlFavAudiosSortedByNameASC(): LiveData<List<AudioFavModel>>

    @Query("SELECT * FROM AudioFav ORDER BY titleMedia DESC")
    fun getAlFavAudiosSortedByNameDESC(): LiveData<List<AudioFavModel>>

    @Query("SELECT * FROM AudioFav ORDER BY dateMedia ASC")
    fun getAlFavAudiosSortedByDateASC(): LiveData<List<AudioFavModel>>

    @Query("SELECT * FROM AudioFav ORDER BY dateMedia DESC")
    fun getAlFavAudiosSortedByDateDESC(): LiveData<List<AudioFavModel>>

    @Query("SELECT * FROM AudioFav ORDER BY sizeMedia ASC")
    fun getAlFavAudiosSortedBySizeASC(): LiveData<List<AudioFavModel>>

    @Query("SELECT * FROM AudioFav ORDER BY sizeMedia DESC")
    fun getAlFavAudiosSortedBySizeDESC(): LiveData<List<AudioFavModel>>

    /**
     * REPLACE deletes any row that clashes on a unique key and then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createFavItem(history: AudioFavModel)

    @Query("DELETE FROM AudioFav")
    fun deleteAllFavItems()

    /**
     * Deletion and checkFavItem match title and artist together, so a row counts as the same
     * favourite only when both are equal.
     */
    @Query("DELETE FROM AudioFav WHERE titleMedia =:favTitle AND artistMedia =:favArtist")
    fun deleteFavItem(favTitle: String, favArtist: String)

    /**
     * Matches on title alone, so every row with that title is renamed, whatever its artist.
     */
    @Query("UPDATE AudioFav SET titleMedia = :newTitle WHERE titleMedia = :oldTitle")
    fun renameFavItem(oldTitle:String,newTitle:String)

    @Query("SELECT EXISTS (SELECT titleMedia,artistMedia FROM AudioFav WHERE titleMedia =:mediaTitle AND artistMedia =:mediaArtist)")
    fun checkFavItem(mediaTitle:String,mediaArtist: String): Boolean
}
