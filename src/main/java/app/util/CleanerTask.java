package app.util;

import com.cleanmaster.util.DirEntries;

/** Directory entry list returned by the directory lister. */
public class CleanerTask extends DirEntries {
}
