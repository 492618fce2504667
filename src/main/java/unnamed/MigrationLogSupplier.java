/*
 * Produces a value from a list of migration items, with the kind byte choosing how.
 */
package unnamed;

import java.util.List;

public final class MigrationLogSupplier implements ValueSupplier {
    public final byte kind;
    public final List migrationItems;

    public MigrationLogSupplier(List list, byte b) {
        this.kind = b;
        this.migrationItems = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 builds a log message with the item count, so three items give
                // "...Migrated 3 tags."; the other kinds delegate to helper functions.
                return "Migration for SDK metadata completed successfully. Migrated " + this.migrationItems.size() + " tags.";
            case 1:
                return bo.app.fd.c(this.migrationItems);
            case 2:
                return bo.app.mh.b(this.migrationItems);
            default:
                return bo.app.p8.a(this.migrationItems);
        }
    }
}
