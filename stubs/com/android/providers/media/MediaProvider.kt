// Stand-in for the device's media library (Android's MediaProvider, authority "media"), which a JVM run doesn't
// have: it indexes the media files found in the emulated external storage and answers MediaStore queries (video,
// audio, albums, artists, files; any projection, selection and sort order) from that index. As on Android 11+, the
// media belongs to whoever put it there, so the app's own delete is refused: it asks through MediaStore's write and
// delete requests, whose consent screen ([grant], the user tapping Allow) carries them out. It opens a media file for
// reading, and scans a file for the media scanner. The start command and the tests register it, as a device provides it.
package com.android.providers.media

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException

class MediaProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    private var requests = 0

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT, " +
                "title TEXT, mime_type TEXT, media_type INTEGER, _size INTEGER, date_added INTEGER, " +
                "date_modified INTEGER, duration INTEGER, width INTEGER, height INTEGER, resolution TEXT, " +
                "album TEXT, artist TEXT, album_id INTEGER, artist_id INTEGER, bucket_display_name TEXT)"
        )
        // no thumbnails are made ahead: a thumbnail query finds none, and callers decode the media themselves
        db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, kind INTEGER, video_id INTEGER)")
        db.execSQL("CREATE VIEW video AS SELECT * FROM files WHERE media_type = ${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}")
        db.execSQL("CREATE VIEW audio AS SELECT * FROM files WHERE media_type = ${MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO}")
        db.execSQL(
            "CREATE VIEW audio_albums AS SELECT album_id AS _id, album, artist, COUNT(*) AS numsongs " +
                "FROM audio GROUP BY album_id"
        )
        db.execSQL(
            "CREATE VIEW audio_artists AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) AS " +
                "number_of_albums, COUNT(*) AS number_of_tracks FROM audio GROUP BY artist_id"
        )
        return true
    }

    /** Brings the index in line with the storage: new files are added (keeping the ids of known ones), gone ones dropped. */
    private fun scan() {
        val files = Environment.getExternalStorageDirectory().walkTopDown().filter { it.isFile && mediaType(it) != 0 }.toList()
        val paths = files.map { it.absolutePath }.toSet()
        db.rawQuery("SELECT _data FROM files", null).use { c ->
            while (c.moveToNext()) if (c.getString(0) !in paths) db.delete("files", "_data = ?", arrayOf(c.getString(0)))
        }
        for (file in files) {
            db.insertWithOnConflict("files", null, describe(file), SQLiteDatabase.CONFLICT_IGNORE)
        }
    }

    private fun describe(file: File): ContentValues {
        val meta = MediaMetadataRetriever()
        fun read(key: Int) = try {
            meta.extractMetadata(key)
        } catch (e: RuntimeException) {
            null
        }
        try {
            meta.setDataSource(file.absolutePath)
        } catch (e: RuntimeException) {
            // unreadable media: the fields below stay at their defaults
        }
        val width = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
        val height = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
        val album = read(MediaMetadataRetriever.METADATA_KEY_ALBUM) ?: file.parentFile?.name ?: ""
        val artist = read(MediaMetadataRetriever.METADATA_KEY_ARTIST) ?: MediaStore.UNKNOWN_STRING
        return ContentValues().apply {
            put("_data", file.absolutePath)
            put("_display_name", file.name)
            put("title", file.nameWithoutExtension)
            put("mime_type", MIME_TYPES[file.extension.lowercase()])
            put("media_type", mediaType(file))
            put("_size", file.length())
            put("date_added", file.lastModified() / 1000)
            put("date_modified", file.lastModified() / 1000)
            put("duration", read(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L)
            put("width", width)
            put("height", height)
            put("resolution", if (width > 0 && height > 0) "${width}x$height" else null)
            put("album", album)
            put("artist", artist)
            put("album_id", album.hashCode().toLong() and 0xffffffffL)
            put("artist_id", artist.hashCode().toLong() and 0xffffffffL)
            put("bucket_display_name", file.parentFile?.name)
        }
    }

    private fun mediaType(file: File) = when (MIME_TYPES[file.extension.lowercase()]?.substringBefore('/')) {
        "video" -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        "audio" -> MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
        else -> 0
    }

    /** The view a content uri names, with the row id when it names one item. */
    private fun target(uri: Uri): Pair<String, String?> {
        val segments = uri.pathSegments.drop(1) // the volume: external, external_primary
        val table = when {
            segments.firstOrNull() == "file" -> "files"
            segments.getOrNull(1) == "thumbnails" -> "thumbnails"
            segments.getOrNull(0) == "video" -> "video"
            segments.getOrNull(1) == "albums" -> "audio_albums"
            segments.getOrNull(1) == "artists" -> "audio_artists"
            else -> "audio"
        }
        return table to segments.lastOrNull()?.takeIf { it.all(Char::isDigit) }
    }

    private fun withId(selection: String?, id: String?) = when {
        id == null -> selection
        selection.isNullOrEmpty() -> "_id = $id"
        else -> "($selection) AND _id = $id"
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor {
        scan()
        val (table, id) = target(uri)
        return db.query(table, projection, withId(selection, id), selectionArgs, null, null, sortOrder).apply {
            setNotificationUri(context!!.contentResolver, uri)
        }
    }

    /** The app owns none of the media it finds, so a delete needs the user's consent (MediaStore.createDeleteRequest). */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        throw SecurityException("${callingPackage ?: "the caller"} has no access to $uri")

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? = when (method) {
        SCAN_FILE -> Bundle().apply {
            scan()
            db.rawQuery("SELECT _id, media_type FROM files WHERE _data = ?", arrayOf(arg)).use { c ->
                if (c.moveToFirst()) putParcelable(Intent.EXTRA_STREAM, contentUri(c.getLong(0), c.getInt(1)))
            }
        }
        CREATE_WRITE_REQUEST, CREATE_DELETE_REQUEST -> Bundle().apply {
            // the consent screen the app launches; the user's answer reaches grant()
            val request = Intent(ACTION_REQUEST).putExtra(EXTRA_METHOD, method)
            request.clipData = extras!!.getParcelable(EXTRA_CLIP_DATA, ClipData::class.java)
            // each request its own PendingIntent: with one request code, a later request would get the first one back
            putParcelable(EXTRA_RESULT, PendingIntent.getActivity(context, requests++, request, PendingIntent.FLAG_IMMUTABLE))
        }
        else -> null
    }

    /** The user allows a [request] from [call]: a write request grants write access, a delete request deletes the media. */
    fun grant(request: Intent) {
        if (request.getStringExtra(EXTRA_METHOD) != CREATE_DELETE_REQUEST) return
        scan()
        val clip = request.clipData!!
        for (i in 0 until clip.itemCount) {
            val (table, id) = target(clip.getItemAt(i).uri)
            db.query(table, arrayOf("_data"), withId(null, id), null, null, null, null).use { c ->
                while (c.moveToNext()) if (File(c.getString(0)).delete()) db.delete("files", "_data = ?", arrayOf(c.getString(0)))
            }
        }
        context!!.contentResolver.notifyChange(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), null)
    }

    private fun contentUri(id: Long, mediaType: Int) = ContentUris.withAppendedId(
        when (mediaType) {
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }, id
    )

    /** Opens a media file for reading, as the app may with its media permission (e.g. to check it before sharing it). */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        scan()
        val (table, id) = target(uri)
        db.query(table, arrayOf("_data"), withId(null, id), null, null, null, null).use { c ->
            if (id != null && c.moveToFirst()) return ParcelFileDescriptor.open(File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY)
        }
        throw FileNotFoundException("no media at $uri")
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        // MediaStore's own names for these calls and extras (hidden in the SDK)
        private const val SCAN_FILE = "scan_file"
        private const val CREATE_WRITE_REQUEST = "create_write_request"
        private const val CREATE_DELETE_REQUEST = "create_delete_request"
        private const val EXTRA_CLIP_DATA = "clip_data"
        private const val EXTRA_RESULT = "result"
        private const val ACTION_REQUEST = "com.android.providers.media.action.REQUEST"
        private const val EXTRA_METHOD = "method"
        private val MIME_TYPES = mapOf(
            "mp4" to "video/mp4", "m4v" to "video/mp4", "mkv" to "video/x-matroska", "webm" to "video/webm",
            "3gp" to "video/3gpp", "avi" to "video/avi", "mov" to "video/quicktime", "ts" to "video/mp2t",
            "mp3" to "audio/mpeg", "m4a" to "audio/mp4", "aac" to "audio/aac", "wav" to "audio/x-wav",
            "ogg" to "audio/ogg", "flac" to "audio/flac", "opus" to "audio/opus", "amr" to "audio/amr",
        )
    }
}
