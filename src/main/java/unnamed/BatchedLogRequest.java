/*
 * Wraps a list of log events as one batch request. getLogRequests exposes that list under the
 * encoded field name "logRequest", and equality, hashing and the text form all come from the list
 * alone.
 */
package unnamed;

import com.google.firebase.encoders.annotations.Encodable;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequest extends LogRequest {
    public final ArrayList logRequests;

    /**
     * Keeps the caller's list by reference, so later changes to it show through getLogRequests.
     */
    public BatchedLogRequest(ArrayList arrayList) {
        this.logRequests = arrayList;
    }

    @Override
    @Encodable.Field(name = "logRequest")
    public final List<LogEvent> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any LogRequest whose list is equal counts as equal, whatever its concrete class.
        if (obj instanceof LogRequest) {
            return this.logRequests.equals(((LogRequest) obj).getLogRequests());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
