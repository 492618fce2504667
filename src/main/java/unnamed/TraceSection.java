package unnamed;

import android.os.Trace;

public final class TraceSection implements AutoCloseable {
  public static void beginSection(String sectionName) {
    // Names longer than 127 characters are cut and end in "...".
    String sectionNameLimited =
        sectionName.length() > 127
            ? sectionName.substring(0, 124) + "..."
            : sectionName;
    Trace.beginSection(sectionNameLimited);
  }

  @Override
  public void close() {
  }
}
