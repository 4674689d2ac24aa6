package app.util;

/** Signals cancellation of a scan. */
public interface Cancellable {

	/** Returns true if cancellation has been requested. */
	public boolean isCancelled();
}
