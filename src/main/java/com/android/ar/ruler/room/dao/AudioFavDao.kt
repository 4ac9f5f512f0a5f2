package com.android.ar.ruler.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.ar.ruler.room.models.AudioFavModel

@Dao
interface AudioFavDao {

    @Query("select * from fav_table")
    fun getAllFavItems(): LiveData<List<AudioFavModel>>

    @Query("select * from fav_table order by mediaTitle asc")
    fun getAlFavAudiosSortedByNameASC(): LiveData<List<AudioFavModel>>

    @Query("select * from fav_table order by mediaTitle desc")
    fun getAlFavAudiosSortedByNameDESC(): LiveData<List<AudioFavModel>>

    @Query("select * from fav_table order by mediaDate asc")
    fun getAlFavAudiosSortedByDateASC(): LiveData<List<AudioFavModel>>

    @Query("select * from fav_table order by mediaDate desc")
    fun getAlFavAudiosSortedByDateDESC(): LiveData<List<AudioFavModel>>

    @Query("select * from fav_table order by mediaSize asc")
    fun getAlFavAudiosSortedBySizeASC(): LiveData<List<AudioFavModel>>

    @Query("select * from fav_table order by mediaSize desc")
    fun getAlFavAudiosSortedBySizeDESC(): LiveData<List<AudioFavModel>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun createFavItem(history: AudioFavModel)

    @Query("delete from fav_table")
    fun deleteAllFavItems()

    @Query("delete from fav_table where mediaTitle = :favTitle ")
    fun deleteFavItem(favTitle: String)

    @Query("update fav_table set mediaTitle = :newTitle where mediaTitle=:oldTitle")
    fun renameFavItem(oldTitle:String,newTitle:String)

    @Query("select exists (select 1 from fav_table where mediaTitle = :mediaTitle AND mediaArtist = :mediaArtist limit 1)")
    fun checkFavItem(mediaTitle:String,mediaArtist: String): Boolean
}
