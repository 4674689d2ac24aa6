package app.junk.engine;

import app.junk.cache.FoundItem;

/**
 * Callbacks for the cache scan that JunkEngine.scanCache starts.
 */
public interface ScanListener {

    void onProgress(int progress);

    void onItemFound(FoundItem item);

    void onFinish();
}
