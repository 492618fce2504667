/*
 * Implements MediaGenerationDao over a Room database by preparing SQL on the connection that
 * performSuspending or createFlow hands in. Inserts go through the nested insertion adapter.
 * Lookups and deletes bind the job id as the only parameter, and observeJobs re-runs a query
 * ordered by timestamp. JobColumns resolves the column indexes once per statement and turns the
 * current row into an entity, mapping SQL NULL to null for the optional fields.
 */
package unnamed

import android.net.Uri
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Data access implementation for the `media_generation_jobs_table` table.
 */
class MediaGenerationJobDaoImpl(
    val database: RoomDatabase
) : MediaGenerationDao {

    /**
     * One adapter instance is created per DAO and reused for every insertJob call.
     */
    val insertAdapter: EntityInsertAdapter<MediaGenerationJobEntity> = MediaGenerationJobInsertionAdapter()

    override suspend fun insertJob(job: MediaGenerationJobEntity) {
        // Runs as a writable transaction. getJob instead passes read-only without a transaction.
        performSuspending(database, false, true) { insertAdapter.insert(it, job) }
    }

    override suspend fun getJob(jobId: String): MediaGenerationJobEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM media_generation_jobs_table WHERE jobId = ?").use { statement ->
                statement.bindText(1, jobId)
                val columns = JobColumns(statement)
                // Only the first matching row is read, and no match returns null.
                if (statement.step()) columns.read(statement) else null
            }
        }

    override suspend fun deleteJob(jobId: String): Int =
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM media_generation_jobs_table WHERE jobId = ?").use { statement ->
                statement.bindText(1, jobId)
                // step executes the delete, then getTotalChangedRows reports the rows it removed,
                // which is 0 when no job has that id.
                statement.step()
                getTotalChangedRows(connection)
            }
        }

    /**
     * The query flow lists media_generation_jobs_table as the table it observes. Rows come newest
     * first, and an empty table gives an empty list.
     */
    override fun observeJobs(): Flow<List<MediaGenerationJobEntity>> =
        createFlow(database, false, arrayOf("media_generation_jobs_table")) { connection ->
            connection.prepare("SELECT * FROM media_generation_jobs_table ORDER BY timestamp DESC").use { statement ->
                val columns = JobColumns(statement)
                buildList { while (statement.step()) add(columns.read(statement)) }
            }
        }

    /** Column indexes looked up by name, so a missing column throws before any row is read. */
    private class JobColumns(statement: SQLiteStatement) {
        val jobId = getColumnIndexOrThrow(statement, "jobId")
        val timestamp = getColumnIndexOrThrow(statement, "timestamp")
        val prompt = getColumnIndexOrThrow(statement, "prompt")
        val referenceUri = getColumnIndexOrThrow(statement, "referenceUri")
        val queueTimeMs = getColumnIndexOrThrow(statement, "queueTimeMs")
        val generationTimeMs = getColumnIndexOrThrow(statement, "generationTimeMs")
        val family = getColumnIndexOrThrow(statement, "family")

        /**
         * prompt, family and referenceUri become null when the column is SQL NULL. A stored URI
         * string is turned back into a Uri with Uri.parse, matching the toString used when
         * binding.
         */
        fun read(statement: SQLiteStatement) = MediaGenerationJobEntity(
            jobId = statement.getText(jobId),
            timestamp = statement.getLong(timestamp),
            prompt = if (statement.isNull(prompt)) null else statement.getText(prompt),
            referenceUri = if (statement.isNull(referenceUri)) null else Uri.parse(statement.getText(referenceUri)),
            queueTimeMs = statement.getLong(queueTimeMs),
            generationTimeMs = statement.getLong(generationTimeMs),
            family = if (statement.isNull(family)) null else statement.getText(family),
        )
    }

    class MediaGenerationJobInsertionAdapter : EntityInsertAdapter<MediaGenerationJobEntity>() {
        override fun createQuery(): String {
            // OR REPLACE makes an insert that conflicts with an existing row overwrite that row
            // instead of failing.
            return "INSERT OR REPLACE INTO `media_generation_jobs_table` " +
                    "(`jobId`,`timestamp`,`prompt`,`referenceUri`,`queueTimeMs`,`generationTimeMs`,`family`) " +
                    "VALUES (?,?,?,?,?,?,?)"
        }

        override fun bind(statement: SQLiteStatement, entity: MediaGenerationJobEntity) {
            val job = entity

            // Bind indexes 1 to 7 follow the column order in createQuery, so reordering either
            // one misplaces values.
            statement.bindText(1, job.jobId)
            statement.bindLong(2, job.timestamp)

            // Each nullable field binds NULL explicitly, so all seven placeholders get a value.
            if (job.prompt != null) {
                statement.bindText(3, job.prompt)
            } else {
                statement.bindNull(3)
            }

            // The elvis branch runs only for a null referenceUri, because let otherwise yields the
            // non-null Unit returned by bindText.
            job.referenceUri?.let {
                statement.bindText(4, it.toString())
            } ?: statement.bindNull(4)

            statement.bindLong(5, job.queueTimeMs)
            statement.bindLong(6, job.generationTimeMs)

            if (job.family != null) {
                statement.bindText(7, job.family)
            } else {
                statement.bindNull(7)
            }
        }
    }

}
