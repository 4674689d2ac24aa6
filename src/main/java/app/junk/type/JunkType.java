package app.junk.type;

/**
 * Kind of a junk item; JunkItem derives its priority from it.
 */
public enum JunkType {
    UNKNOWN,
    SYSCACHE,
    SDCACHE,
    SYSFIXEDCACHE,
    ROOTCACHE,
    ADVERTISEMENT,
    TEMPFOLDER,
    BIGFILE,
    APPLEFTOVER,
    USELESSTHUMBNAIL,
    APKFILE,
    MYVIDEO,
    MYAUDIO,
    MYPHOTO
}
