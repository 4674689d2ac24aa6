package app.lazy;

import app.command.CommandRouter;

/**
 * Caches the command result after its first non-null return.
 */
public final class LazyValue<T> {
    /**
     * Volatile so the unlocked read in get() sees a value written under the lock.
     */
    public volatile T value;
    public final int key;
    public final T fallback;

    public LazyValue(int key, T def) {
        // The key argument is not used; the value is always resolved through command 0x10007A.
        this.key = 1048698;
        this.fallback = def;
    }

    @SuppressWarnings("unchecked")
    public final T get() {
        if (value != null) return value;
        synchronized(this) {
            value = (T) CommandRouter.invokeCommand(key);
            // A null result returns the fallback without caching it, so the next call runs the
            // command again.
            return value == null ? this.fallback : value;
        }
    }
}
