/*
 * Wraps an HttpURLConnection to turn a non-2xx response into a readable error message, and
 * disconnects it on close. getErrorMessage returns null for a 2xx status. Otherwise it builds a
 * message from the URL, the status and the error body read by readErrorStream. A
 * NullPointerException or IOException while building it is logged and its message returned
 * instead.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection httpURLConnection) {
        connection = httpURLConnection;
    }

    public static String readErrorStream(HttpURLConnection connection) throws IOException {
        // When getErrorStream returns null, constructing the reader throws NullPointerException,
        // which getErrorMessage catches and reports.
        InputStreamReader inputStreamReader = new InputStreamReader(connection.getErrorStream());
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        StringBuilder stringBuilder = new StringBuilder();

        try {
            String str;
            // Each line gets a '\n' appended, so any non-empty body ends in a newline whatever
            // separators the server sent.
            while ((str = bufferedReader.readLine()) != null) {
                stringBuilder.append(str);
                stringBuilder.append('\n');
            }
        } finally {
            try {
                // Close failures are swallowed so they cannot replace the body or an exception
                // thrown while reading.
                bufferedReader.close();
            } catch (Exception ignored) {
            }
        }

        return stringBuilder.toString();
    }

    public final String getErrorMessage() {
        HttpURLConnection connection = this.connection;
        boolean isSuccess;
        Throwable throwable;
        try {
            // Integer division by 100 maps the whole 200 to 299 range to 2. For example, 204
            // counts as success, while 304 gives 3 and counts as failure.
            isSuccess = connection.getResponseCode() / 100 == 2;
        } catch (IOException ignored) {
            // A failing status lookup is treated as an unsuccessful response
            isSuccess = false;
        } catch (NullPointerException throwable1) {
            AppLog.error("get error failed ", throwable1);
            return throwable1.getMessage();
        }
        if (isSuccess) return null;
        try {
            // This reads the status again and then the error body; failures here are logged below.
            return "Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode() + "\n" + readErrorStream(connection);
        } catch (IOException | NullPointerException throwable2) {
            throwable = throwable2;
        }
        AppLog.error("get error failed ", throwable);
        return throwable.getMessage();
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
