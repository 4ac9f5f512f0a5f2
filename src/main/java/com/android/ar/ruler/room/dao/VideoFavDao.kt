package com.android.ar.ruler.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.ar.ruler.room.models.VideosModelClassEntity

@Dao
interface VideoFavDao {

    @Query("SELECT * FROM fav_video_table ORDER BY id DESC")
    fun getAllFavVideos(): LiveData<List<VideosModelClassEntity>>

    @Query("SELECT * FROM fav_video_table ORDER BY id ASC")
    fun getAllFavVideosByDes(): LiveData<List<VideosModelClassEntity>>

    @Query("select * from fav_video_table order by videoTitle asc")
    fun getAlFavVideosSortedByNameASC(): LiveData<List<VideosModelClassEntity>>

    @Query("select * from fav_video_table order by videoTitle desc")
    fun getAlFavVideosSortedByNameDESC(): LiveData<List<VideosModelClassEntity>>

    @Query("select * from fav_video_table order by videoDate asc")
    fun getAlFavVideosSortedByDateASC(): LiveData<List<VideosModelClassEntity>>

    @Query("select * from fav_video_table order by videoDate desc")
    fun getAlFavVideosSortedByDateDESC(): LiveData<List<VideosModelClassEntity>>

    @Query("select * from fav_video_table order by videoSize asc")
    fun getAlFavVideosSortedBySizeASC(): LiveData<List<VideosModelClassEntity>>

    @Query("select * from fav_video_table order by videoSize desc")
    fun getAlFavVideosSortedBySizeDESC(): LiveData<List<VideosModelClassEntity>>

    @Query("update fav_video_table set videoTitle = :newTitle where videoTitle=:oldTitle")
    fun renameVideoFavItem(oldTitle:String,newTitle:String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertVideoIntoFav(playlist: VideosModelClassEntity): Unit

    @Query("delete from fav_video_table where videoTitle = :mediaTitle")
    fun deleteVideoFromPlaylist(mediaTitle: String)

    @Query("select exists (select 1 from fav_video_table where videoTitle = :mediaTitle limit 1)")
    fun checkPlaylist(mediaTitle:String):Boolean
}
