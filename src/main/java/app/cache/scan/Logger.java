/*
 * Static LogSink slot and a log method that the other classes here call for diagnostics.
 */
package app.cache.scan;

import app.context.LogSink;

public final class Logger {
   public static LogSink sink;

   // no-op
   public static void log(String tag, String message) {
   }
}
