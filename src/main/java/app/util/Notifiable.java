/*
 * An empty interface that FileWalker's notifier classes implement without members.
 */
package app.util;

public interface Notifiable {
}
