package unnamed

/**
 * Data access implementation for the `media_generation_jobs_table` table.
 */
class MediaGenerationJobDaoImpl(
    val database: Database
) : RemoteDataSource {

    val insertAdapter: MediaGenerationJobInsertionAdapter = MediaGenerationJobInsertionAdapter(8)

    override suspend fun submitItem(job: GenerationJob) {
        RoomOperationWrapper.execute(
            database,
            false,
            true,
            SubmitJobLambda(this, job, 1)
        )
    }

    override suspend fun fetchItem(id: String): GenerationJob? {
        return RoomOperationWrapper.execute(
            database,
            true,
            false,
            SqlOperation(id, this)
        )
    }

    override suspend fun fetchPage(cursor: String): List<GenerationJob> {
        return RoomOperationWrapper.execute(
            database,
            false,
            true,
            SqlOperation(cursor, 10)
        )
    }

    /**
     * The query flow lists media_generation_jobs_table as the table it observes.
     */
    override fun getSession(): QueryFlow<List<GenerationJob>> {
        return SessionModule.make(
            database,
            false,
            arrayOf("media_generation_jobs_table"),
            ObserveJobsOperation(this)
        )
    }

    class MediaGenerationJobInsertionAdapter(
        virtualToolbarWidth: Byte
    ) : AbstractRowEncoder(virtualToolbarWidth) {
        override fun sqlStatement(): String {
            // INSERT OR REPLACE means a row that conflicts on a key is overwritten instead of
            // failing the insert.
            return "INSERT OR REPLACE INTO `media_generation_jobs_table` " +
                    "(`jobId`,`timestamp`,`prompt`,`referenceUri`,`queueTimeMs`,`generationTimeMs`,`family`) " +
                    "VALUES (?,?,?,?,?,?,?)"
        }

        override fun encodeFields(statement: Statement, value: Any?) {
            // The cast throws ClassCastException for anything that is not a GenerationJob.
            val job = value as GenerationJob

            // Bind indexes 1 to 7 follow the column order in sqlStatement, so reordering either
            // one misplaces values.
            statement.setString(1, job.jobId)
            statement.setLong(
                index = 2,
                value = job.timestamp
            )

            if (job.prompt != null) {
                statement.setString(3, job.prompt)
            } else {
                statement.bindNull(3)
            }

            // A null prompt, referenceUri or family is stored as SQL NULL, and a present
            // referenceUri is stored as its string form.
            job.referenceUri?.let {
                statement.setString(4, it.toString())
            } ?: statement.bindNull(4)

            statement.setLong(
                index = 5,
                value = job.queueTimeMs
            )
            statement.setLong(
                index = 6,
                value = job.generationTimeMs
            )

            if (job.family != null) {
                statement.setString(7, job.family)
            } else {
                statement.bindNull(7)
            }
        }
    }

}
