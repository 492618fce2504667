/*
 * Immutable key that pairs a package name with a library name. Its equality, hashing and bracketed
 * text form are all built from both fields.
 */
package unnamed;

import java.util.Objects;

public final class PackageLibraryKey {
    public final String libraryName;
    public final String packageName;

    public PackageLibraryKey(String packageName, String libraryName) {
        this.packageName = packageName;
        this.libraryName = libraryName;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PackageLibraryKey) {
            PackageLibraryKey packageLibraryKey = (PackageLibraryKey) obj;
            // Objects.equals lets either field be null, so two keys whose fields are both null are
            // equal.
            return Objects.equals(this.packageName, packageLibraryKey.packageName) && Objects.equals(this.libraryName, packageLibraryKey.libraryName);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Null fields hash as 0, so a key with both fields null gives 0. Only the package hash is
        // multiplied by 37 before the library hash is added.
        return Objects.hashCode(this.libraryName) + (Objects.hashCode(this.packageName) * 37);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces text such as [packageName=a,libraryName=b], with a null field printed as null.
        StringBuilder sb = new StringBuilder("[packageName=");
        sb.append(this.packageName);
        sb.append(",libraryName=");
        sb.append(this.libraryName);
        sb.append("]");
        return sb.toString();
    }
}
