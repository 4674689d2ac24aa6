package app.junk.model;

/**
 * Represents the current state of an in-progress or completed scan.
 */
public class ScanStatus {

    public static final int STATUS_ZERO = 0;
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;
    public static final int STATUS_FOUR = 4;
    public static final int STATUS_FIVE = 5;

    /**
     * code starts at STATUS_ZERO and payload starts at null until a scan fills them in.
     */
    public Object payload = null;
    public int code = 0;
}
