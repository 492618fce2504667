/*
 * Declares an id and a way to open an InputStream for the given options, which may fail with
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamFetcher {

    public String getId();

    public InputStream openStream(EmptySource.Options imageSource) throws IOException;
}
