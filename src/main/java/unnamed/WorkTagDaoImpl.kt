/*
 * Work-tag DAO that runs both reads and writes through DatabaseRunner with different flag pairs;
 * inserts use a nested adapter.
 */
package unnamed

class WorkTagDaoImpl(val database: AppDatabase) : WorkTagDao {
    val insertAdapter = WorkTagInsertAdapter(8)

    override fun getTags(workSpecId: String): List<String> {
        val query = DbReadLambda(workSpecId, 17)
        return DatabaseRunner.execute(database, true, false, query) as List<String>
    }

    override fun insertTags(workTag: WorkTag) {
        val callable = DbWriteLambda(this, workTag, 23)
        DatabaseRunner.execute(database, false, true, callable)
    }

    class WorkTagInsertAdapter(variant: Byte) : InsertAdapter<WorkTag>(variant) {
        /**
         * OR IGNORE skips a conflicting row instead of raising an error.
         */
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"

        override fun bind(statement: QueryCursor, value: WorkTag) {
            // Bind indices are 1-based and follow the column order in the query.
            statement.bindText(1, value.tag)
            statement.bindText(2, value.workSpecId)
        }
    }
}
