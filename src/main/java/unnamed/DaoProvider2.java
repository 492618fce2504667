/*
 * Builds a new data-access object over the captured WorkDatabase_Impl on each call, with no
 * instance cached between calls.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;
import kotlin.jvm.functions.Function0;

public final class DaoProvider2 implements Function0 {
    public final byte caseId;
    public final WorkDatabase_Impl database;

    public DaoProvider2(WorkDatabase_Impl workDatabase_Impl, byte b) {
        this.caseId = b;
        this.database = workDatabase_Impl;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        // Code 0 gives a WorkSpecDao; every other code gives a WorkNameDaoImpl.
        switch (this.caseId) {
            case 0:
                return new WorkSpecDao(this.database);
            default:
                return new WorkNameDaoImpl(this.database);
        }
    }
}
