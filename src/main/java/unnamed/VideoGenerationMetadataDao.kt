/*
 * Stores and reads video-generation metadata rows in one SQLite table through Room. Writes run in
 * a transaction through performSuspending. Reads go through readAll, which maps each result row to
 * an entity by column name. insert binds an entity through insertAdapter, trimTo keeps only the
 * rows with the highest ids, and observeLatest re-runs its query whenever the table changes.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.daltarel.freepik.features.collections.framework.local.room.ImageReferenceTaggedListTypeConverter
import kotlinx.coroutines.flow.Flow

/** Room implementation of [RemoteMediaSource]. */
class VideoGenerationMetadataDao(
    val database: RoomDatabase
): RemoteMediaSource {

    /**
     * Turns the videoReferences list into text for column 12 when writing and turns it back when
     * reading.
     */
    internal val typeConverter = ImageReferenceTaggedListTypeConverter()

    /**
     * Bind positions 1 to 15 must follow the column order in createQuery; reordering either side
     * silently stores values in the wrong columns.
     */
    val insertAdapter = object: EntityInsertAdapter<VideoGenerationMetadataEntity>() {
        // Positions 1, 6 and 14 always bind numbers; every other position binds text or NULL.
        override fun bind(statement: SQLiteStatement, entity: VideoGenerationMetadataEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.api)
            statement.bindText(3, entity.mode)
            statement.bindText(4, entity.prompt)
            statement.bindText(5, entity.aspectRatio)
            statement.bindLong(6, entity.seconds.toLong())
            // Each nullable column follows this pattern: a null value binds SQL NULL, and any
            // other value binds its text.
            val _tmpResolution: String? = entity.resolution
            if (_tmpResolution == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpResolution)
            }
            val _tmpStyle: String? = entity.style
            if (_tmpStyle == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpStyle)
            }
            val _tmpCameraMotion: String? = entity.cameraMotion
            if (_tmpCameraMotion == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpCameraMotion)
            }
            val _tmpStartFrameUri: String? = entity.startFrameUri
            if (_tmpStartFrameUri == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpStartFrameUri)
            }
            val _tmpEndFrameUri: String? = entity.endFrameUri
            if (_tmpEndFrameUri == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpEndFrameUri)
            }
            // References are stored as the converter's JSON text, and a null result binds NULL.
            val _tmp: String? = typeConverter.toJson(entity.videoReferences)
            if (_tmp == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmp)
            }
            val _tmpDurationConfig: String? = entity.durationConfig
            if (_tmpDurationConfig == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpDurationConfig)
            }
            statement.bindLong(14, entity.createdAt)
            val _tmpPromptMode: String? = entity.promptMode
            if (_tmpPromptMode == null) {
                statement.bindNull(15)
            } else {
                statement.bindText(15, _tmpPromptMode)
            }
        }
        // nullif(?, 0) stores an id of 0 as NULL rather than 0; OR REPLACE makes a row with an
        // nullif(?, 0) stores an id of 0 as NULL rather than 0; OR REPLACE makes a row with an
        // existing id overwrite that row instead of failing.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `video_generation_metadata` (`id`,`api`,`mode`,`prompt`,`aspectRatio`,`seconds`,`resolution`,`style`,`cameraMotion`,`startFrameUri`,`endFrameUri`,`videoReferences`,`durationConfig`,`createdAt`,`promptMode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * The returned flow is tied to the video_generation_metadata table. LATEST reads only the row
     * with the highest id: the most recently inserted metadata, or null when the table is empty.
     */
    override fun observeLatest(): Flow<VideoGenerationMetadataEntity?> =
        createFlow(database, false, arrayOf("video_generation_metadata")) { readAll(it.prepare(LATEST)).firstOrNull() }

    /**
     * Opens the database read-only without a transaction and returns null when the table is empty.
     */
    override suspend fun getLatest(): VideoGenerationMetadataEntity? =
        performSuspending(database, true, false) { readAll(it.prepare(LATEST)).firstOrNull() }

    /**
     * Rows come newest first, ordered by descending id.
     */
    override suspend fun getAll(): List<VideoGenerationMetadataEntity> =
        performSuspending(database, true, false) { readAll(it.prepare(ALL)) }

    /**
     * Deletes every row outside the keep highest ids: with ids 1 to 10 and keep 3, ids 1 to 7 are
     * removed. keep 0 empties the table, and a negative keep removes nothing because SQLite treats
     * a negative LIMIT as no limit.
     */
    override suspend fun trimTo(keep: Int) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM video_generation_metadata WHERE id NOT IN (SELECT id FROM video_generation_metadata ORDER BY id DESC LIMIT ?)").use { statement ->
                statement.bindLong(1, keep.toLong())
                // One step runs the DELETE, and use closes the statement even if the step throws.
                statement.step()
            }
        }
    }

    override suspend fun deleteAll() {
        // Removes every row inside one write transaction.
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM video_generation_metadata").use { it.step() }
        }
    }

    /**
     * Returns the row id reported for the inserted row; the query binds an id of 0 as NULL.
     */
    override suspend fun insert(metadata: VideoGenerationMetadataEntity): Long =
        performSuspending(database, false, true) { insertAdapter.insertAndReturnId(it, metadata) }

    /**
     * Every row of [statement], in its order. Columns are looked up by name, and the statement is
     * always closed.
     */
    private fun readAll(statement: SQLiteStatement): List<VideoGenerationMetadataEntity> = statement.use {
        // getColumnIndexOrThrow throws when the result lacks a named column, so a missing column
        // fails before any row is read.
        val id = getColumnIndexOrThrow(it, "id")
        val api = getColumnIndexOrThrow(it, "api")
        val mode = getColumnIndexOrThrow(it, "mode")
        val prompt = getColumnIndexOrThrow(it, "prompt")
        val aspectRatio = getColumnIndexOrThrow(it, "aspectRatio")
        val seconds = getColumnIndexOrThrow(it, "seconds")
        val resolution = getColumnIndexOrThrow(it, "resolution")
        val style = getColumnIndexOrThrow(it, "style")
        val cameraMotion = getColumnIndexOrThrow(it, "cameraMotion")
        val startFrameUri = getColumnIndexOrThrow(it, "startFrameUri")
        val endFrameUri = getColumnIndexOrThrow(it, "endFrameUri")
        val videoReferences = getColumnIndexOrThrow(it, "videoReferences")
        val durationConfig = getColumnIndexOrThrow(it, "durationConfig")
        val createdAt = getColumnIndexOrThrow(it, "createdAt")
        val promptMode = getColumnIndexOrThrow(it, "promptMode")
        // Reads a nullable text column and gives null for SQL NULL.
        fun text(index: Int) = if (it.isNull(index)) null else it.getText(index)
        val rows = mutableListOf<VideoGenerationMetadataEntity>()
        // Each step moves to the next row and returns false after the last one.
        while (it.step()) {
            // api, mode, prompt and aspectRatio are read with getText directly, so those columns
            // are expected to be non-null. seconds is narrowed with toInt, which keeps only the
            // low 32 bits.
            rows.add(VideoGenerationMetadataEntity(
                it.getLong(id), it.getText(api), it.getText(mode), it.getText(prompt), it.getText(aspectRatio),
                it.getLong(seconds).toInt(), text(resolution), text(style), text(cameraMotion), text(startFrameUri),
                text(endFrameUri), typeConverter.fromJson(text(videoReferences)), text(durationConfig),
                it.getLong(createdAt), text(promptMode),
            ))
        }
        rows
    }

    private companion object {
        /**
         * Both queries sort by descending id, so LATEST returns the same row that comes first in
         * ALL.
         */
        const val LATEST = "SELECT * FROM video_generation_metadata ORDER BY id DESC LIMIT 1"
        const val ALL = "SELECT * FROM video_generation_metadata ORDER BY id DESC"
    }
}
