package app.media.scan;

import android.content.Context;
import android.provider.MediaStore;

import app.junk.engine.JunkScanListener;
import app.junk.type.JunkType;
import app.junk.type.MediaType;

/**
 * Documents from the media store (media type 6): each existing file goes to onMediaFound(DOC),
 * and onAppFound(DOC) ends the scan.
 */
public final class DocScanTask extends MediaScanTask {

    public DocScanTask(Context context, JunkScanListener listener) {
        super(context, listener);
        uri = MediaStore.Files.getContentUri("external");
        selection = "media_type=6 AND _size > 0";
        type = MediaType.DOC;
        kind = JunkType.UNKNOWN;
        mediaType = 6;
    }
}
