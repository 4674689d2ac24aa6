/*
 * Keeps one shared holder whose constructor builds a store and runs ensureTrimTrigger, so the
 * store returned by getStore already has its database open and its trigger in place before callers
 * insert.
 */
package app.scan.store;

import android.content.Context;

public final class PkgInfoStoreHolder {
    public static PkgInfoStoreHolder instance = null;
    public PkgInfoStore store = null;

    public PkgInfoStoreHolder(Context context) {
        if(store == null){
            store = new PkgInfoStore(context);
        }
        store.ensureTrimTrigger();
    }

    public static PkgInfoStoreHolder getInstance(Context context) {
        if (instance == null) {
            instance = new PkgInfoStoreHolder(context);
        }
        return instance;
    }

    public final PkgInfoStore getStore(){
        return store;
    }
}
