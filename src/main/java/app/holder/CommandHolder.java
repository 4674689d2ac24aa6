/*
 * Exposes a CommandService resolved lazily through command 0x10007A, falling back to a new
 * CommandHolder.
 */
package app.holder;

import app.lazy.LazyValue;

public final class CommandHolder implements CommandService {
	public static LazyValue<CommandService> instance = new LazyValue<CommandService>(1048698, new CommandHolder());

    public static CommandService get() {
		return instance.get();
    }
}
