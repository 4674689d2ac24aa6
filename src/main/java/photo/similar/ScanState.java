/*
 * Static slot holding the path of the photo the scan last hashed or grouped.
 */
package photo.similar;

public class ScanState{
    public static String currentPath = "";
}
