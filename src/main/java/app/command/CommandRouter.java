/*
 * Routes integer command ids to registered CommandHandler modules. invokeCommand finds the first
 * range in the static table whose inclusive bounds contain the id and takes that range's module
 * number. It then looks up the handler in the shared modules SparseArray through getModule and
 * returns whatever the handler's execute produces. An unknown id, a missing handler and an
 * exception from execute all end in a null return.
 */
package app.command;

import android.util.Log;
import android.util.SparseArray;

import java.util.concurrent.TimeUnit;

public class CommandRouter {
	/**
	 * Handlers keyed by module number; getModule reads from it and gets null for a number with no
	 * entry.
	 */
	public static SparseArray<CommandHandler> modules = new SparseArray<>();
	/**
	 * When true, invokeCommand logs ids whose module has no registered handler; other failures are
	 * never logged.
	 */
	public static boolean debugEnabled = false;

	public static final long ONE_MINUTE = TimeUnit.MINUTES.toMillis(1L);
	public static long lastRefreshMillis = 0L;

	/**
	 * One routing entry: ids from start to end, both inclusive, go to moduleId. Example: 0x112345
	 * lies in 0x112000..0x113fff, so it maps to module 3.
	 */
	public static final class CommandRange {
		public int start;
		public int end;
		public int moduleId;
		public CommandRange(final int start, final int end, final int moduleId) {
			this.start = start;
			this.end = end;
			this.moduleId = moduleId;
		}
	}
	
	// Command id ranges and the module that handles each of them; the first matching range wins.
	public static CommandRange[] ranges = {
		new CommandRange(0x100000, 0x10ffff, 1),
		new CommandRange(0x110000, 0x111fff, 2),
		new CommandRange(0x112000, 0x113fff, 3),
		new CommandRange(0x114000, 0x115fff, 4),
		new CommandRange(0x116000, 0x117fff, 5),
		new CommandRange(0x118000, 0x119fff, 6),
		new CommandRange(0x11a000, 0x11bfff, 7),
		new CommandRange(0x11c000, 0x11dfff, 8),
		new CommandRange(0x11e000, 0x11ffff, 9),
		new CommandRange(0x120000, 0x121fff, 10),
		new CommandRange(0x122000, 0x123fff, 11),
		new CommandRange(0x124000, 0x125fff, 12),
		new CommandRange(0x126000, 0x127fff, 13),
		new CommandRange(0x128000, 0x129fff, 14),
		new CommandRange(0x12a000, 0x12bfff, 15),
		new CommandRange(0x12c000, 0x12dfff, 16),
		new CommandRange(0x12e000, 0x12ffff, 17),
		new CommandRange(0x130000, 0x131fff, 18),
		new CommandRange(0x132000, 0x133fff, 19),
		new CommandRange(0x13c000, 0x13dfff, 24),
		new CommandRange(0x134000, 0x135fff, 20),
		new CommandRange(0x138000, 0x139fff, 22),
		new CommandRange(0x13a000, 0x13bfff, 23),
		new CommandRange(0x13e000, 0x13ffff, 32),
		new CommandRange(0x15e000, 0x15ffff, 28),
		new CommandRange(0x160000, 0x161fff, 29),
		new CommandRange(0x172000, 0x173fff, 30),
		new CommandRange(0x140000, 0x141fff, 26),
		new CommandRange(0x142000, 0x143fff, 27),
		new CommandRange(0x180000, 0x181fff, 33),
		new CommandRange(0x182000, 0x183fff, 34),
		new CommandRange(0x184000, 0x185fff, 35),
		new CommandRange(0x186000, 0x187fff, 36),
		new CommandRange(0x188000, 0x189fff, 37),
		new CommandRange(0x194000, 0x195fff, 54),
		new CommandRange(0x188000, 0x189fff, 37),
		new CommandRange(0x190000, 0x191fff, 39),
		new CommandRange(0x192000, 0x193fff, 38),
		new CommandRange(0x210000, 0x211fff, 48),
		new CommandRange(0x212000, 0x213fff, 49),
		new CommandRange(0x198000, 0x199fff, 43),
		new CommandRange(0x200000, 0x201fff, 42),
		new CommandRange(0x188000, 0x189fff, 37),
		new CommandRange(0x202000, 0x203fff, 44),
		new CommandRange(0x204000, 0x205fff, 45),
		new CommandRange(0x206000, 0x207fff, 46),
		new CommandRange(0x208000, 0x209fff, 47),
		new CommandRange(0x214000, 0x215fff, 50),
		new CommandRange(0x216000, 0x217fff, 51),
		new CommandRange(0x222000, 0x223fff, 53),
		new CommandRange(0x220000, 0x221fff, 52),
		new CommandRange(0x22e000, 0x22ffff, 55),
		new CommandRange(0x22c000, 0x22dfff, 56),
		new CommandRange(0x228000, 0x229fff, 59),
		new CommandRange(0x22a000, 0x22bfff, 60),
		new CommandRange(0x232000, 0x233fff, 61),
		new CommandRange(0x238000, 0x239fff, 64),
		new CommandRange(0x236000, 0x237fff, 63),
		new CommandRange(0x234000, 0x235fff, 62),
		new CommandRange(0x220000, 0x221fff, 52),
		new CommandRange(0x246000, 0x247fff, 70),
		new CommandRange(0x248000, 0x249fff, 71),
		new CommandRange(0x246000, 0x247fff, 70),
		new CommandRange(0x248000, 0x249fff, 71),
		new CommandRange(0x244000, 0x245fff, 69),
		new CommandRange(0x24c000, 0x24dfff, 73),
		new CommandRange(0x24a000, 0x24bfff, 72),
		new CommandRange(0x24e000, 0x24ffff, 75),
	};

	/**
	 * Returns the handler's execute result, or null. Example: id 0x10007A lies inside
	 * 0x100000..0x10ffff, so module 1's handler runs.
	 */
	public static Object invokeCommand(final int cmdId, final Object... params) {
		try {
			// 0 means no range matched, because every table entry uses a module number of 1 or
			// more.
			int moduleId = 0;
			for (CommandRange range : ranges) {
				if (cmdId >= range.start && cmdId <= range.end) {
					moduleId = range.moduleId;
					break;
				}
			}
			if (moduleId == 0) {
				// The catch below absorbs this, so an id outside every range makes the method
				// return null.
				throw new RuntimeException("Unknow Commander Module!");
			}

			CommandHandler module = getModule(moduleId);
			// A matched range whose module has no handler is not thrown as an error; the method
			// returns null and logs only in debug mode.
			if(module != null) {
				return module.execute();
			} else {
				if (debugEnabled) {
					Log.e("CMPlugin", "invokeCommandExpNull Can not found CMD: 0x" + Integer.toHexString(cmdId));
				}
			}
		} catch (Exception e) {}
		return null;
	}

	public static CommandHandler getModule(final int moduleId) {
		// Holds the CommandRouter class monitor during the lookup, so it is serialized with any
		// other code synchronizing on this class.
		synchronized (CommandRouter.class) {
			return modules.get(moduleId);
		}
	}
}
