/*
 * Each invoke call builds a new data-access object over the same collections database; kind 0
 * gives a UserCollectionsRepository and every other byte value gives an
 * ImageGenerationMetadataDao.
 */
package unnamed;

import com.daltarel.freepik.features.collections.framework.local.room.CollectionsRoomDatabase_Impl;

public final class DaoProvider implements NoArgFunction {
    public final CollectionsRoomDatabase_Impl database;
    public final byte kind;

    public DaoProvider(CollectionsRoomDatabase_Impl database, byte b) {
        this.kind = b;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        CollectionsRoomDatabase_Impl database = this.database;
        switch (b) {
            case 0:
                return new UserCollectionsRepository(database);
            default:
                return new ImageGenerationMetadataDao(database);
        }
    }
}
