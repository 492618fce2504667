/*
 * Wraps a context in a ContextRequest and hands it, with the timeout in milliseconds, to
 * TimedRequest.
 */
package unnamed;

import android.content.Context;

public final class TimedContextRequest extends TimedRequest {
  public TimedContextRequest(Context context, long timeoutInMillis) {
    super(new ContextRequest(context), timeoutInMillis);
  }
}
