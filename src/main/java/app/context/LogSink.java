package app.context;

/**
 * The type of app.cache.scan.Logger.sink; it only types that field.
 */
public interface LogSink {
}
