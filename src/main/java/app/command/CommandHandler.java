/*
 * Contract for a module whose execute returns a result object.
 */
package app.command;

public interface CommandHandler {
    public Object execute() throws NoSuchMethodException;
}
