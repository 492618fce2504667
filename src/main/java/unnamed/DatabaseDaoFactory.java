/*
 * Lazily builds a data access object over the collections Room database held at construction. The
 * kind byte picks which one: 0 gives a CreationDao and any other value a
 * VideoGenerationMetadataDao.
 */
package unnamed;

import com.daltarel.freepik.features.collections.framework.local.room.CollectionsRoomDatabase_Impl;
import kotlin.jvm.functions.Function0;

public final class DatabaseDaoFactory implements Function0 {
   public final byte kind;

   public final CollectionsRoomDatabase_Impl database;

   public DatabaseDaoFactory(CollectionsRoomDatabase_Impl database, byte kind) {
      this.kind = kind;
      this.database = database;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      CollectionsRoomDatabase_Impl database = this.database;
      switch (kind) {
         // Each invoke creates a fresh object rather than caching one.
         case 0:
            return new CreationDao(database);
         default:
            return new VideoGenerationMetadataDao(database);
      }
   }
}
