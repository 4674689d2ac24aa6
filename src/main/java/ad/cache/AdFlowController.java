/*
 * Turns per-slot ad requests into AdStateEvent posts on EventRouter, depending on what AdCache
 * holds for the slot. loadAd posts a show-valid event when AdCache.checkValid says yes and a
 * need-load event otherwise. requestCache takes the cached value and posts need-show, show-wait or
 * sync-show. onLoadResult hands a successful load either to an adapter that AdCache returns or
 * back into the cache. Each request method stores its slot and adapter in static fields before
 * calling its update method, which reads those fields, so every caller shares one set of state and
 * calls are not isolated from one another.
 */
package ad.cache;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ads.events.EventRouter;
import app.ad.settings.AdsBootstrap;
import app.overlay.state.LoadResult;
import app.overlay.state.OverlayState;
import app.overlay.state.OverlayStateImpl;

public class AdFlowController {

    /**
     * These three fields keep the last arguments of onLoadResult and the adapter it took from the
     * cache; each call overwrites them.
     */
    public static AdCache.AdSlot successTrigger;
    public static LoadResult successResult;
    public static OverlayState successAdapter;
    public boolean isReady = false;
    public long retryDelay = 110;
    public String placementKey = "tknpjfwhzvut";
    public double ratioA = 199;
    public double ratioB = 111;
    public int priorityLevel = 155;
    public float weight = 246;
    public String adUnitKey = "vbumkwpbvy";
    public double thresholdValue = 151;
    public Context appContext = AdsBootstrap.getAppContext();
    public String sourceKey = "ziregvj";
    public boolean isLoading = false;
    public String labelKey = "hnbcrpkao";
    public long loadTimestamp = 135;
    public Intent loadIntent = new Intent();
    public Intent showIntent = new Intent();
    public long showTimestamp = 61;
    public boolean isShowing = false;
    public boolean isEnabled = true;
    public Bundle loadBundle = new Bundle();
    public String tagKey = "jfwjwaamjcmyeaijuygq";
    public Intent cacheIntent = new Intent();
    public Context cacheContext = AdsBootstrap.getAppContext();
    public long cacheTimestamp = 14;
    public Context showContext = AdsBootstrap.getAppContext();
    public Bundle showBundle = new Bundle();
    public String groupKey = "ekkzjfqyq";
    public long expireTimestamp = 229;
    public int maxAttempts = 147;

    /**
     * Accepts a load result for a slot and acts only when the result is non-null, has a non-null
     * value and reports success; any other result is dropped without an event.
     */
    public static void onLoadResult(AdCache.AdSlot slot, LoadResult result) {

        successTrigger = slot;
        successResult = result;
        if (successResult == null) return;
        if (successResult.getValue() == null) return;
        if (!successResult.isSuccess()) return;

        // If AdCache.takeResult returns an adapter for the slot, the value goes straight into it
        // and a need-show event is posted. handleCacheAd is the shown caller of
        // AdCache.saveResult.
        successAdapter = AdCache.takeResult(successTrigger);
        if (successAdapter != null) {
            successAdapter.setValue(successResult.getValue());
            updateNeedShowState(successTrigger, successAdapter);
            return;
        }
        // No adapter was returned, so the value is stored in the cache for a later requestCache or
        // loadAd to find.
        AdCache.putValue(successTrigger, successResult.getValue());
    }

    public static AdCache.AdSlot showTrigger;
    public static OverlayState showAdapter;
    public static AdStateEvent.State showValidState;

    /**
     * Ignores its arguments and reads showTrigger and showAdapter, so it must be reached through
     * requestShowValid; a direct call posts for whatever slot was stored last.
     */
    public static void updateShowValidState(AdCache.AdSlot slot, OverlayState adapter) {

        // Cleared first so that a slot constant outside the six cases posts nothing instead of
        // repeating the previous state.
        showValidState = null;
        // Switching on a null enum throws NullPointerException, so showTrigger has to be set
        // before this runs.
        switch (showTrigger) {
            case AD_TRIG_SPLASH:
                showValidState = AdStateEvent.State.CACH_VALID_TRIG_SPLASH;
                break;
            case AD_TRIG_INTERSTITIAL:
                showValidState = AdStateEvent.State.CACH_VALID_TRIG_INTERSTITIAL;
                break;
            case AD_TRIG_BANNER:
                showValidState = AdStateEvent.State.CACH_VALID_TRIG_BANNER;
                break;
            case AD_TRIG_NATIVE:
                showValidState = AdStateEvent.State.CACH_VALID_TRIG_NATIVE;
                break;
            case AD_OVER_INTERSTITIAL:
                showValidState = AdStateEvent.State.CACH_VALID_OVER_INTERSTITIAL;
                break;
            case AD_OVER_NATIVE:
                showValidState = AdStateEvent.State.CACH_VALID_OVER_NATIVE;
                break;
        }
        if (showValidState != null) {
            EventRouter.post(new AdStateEvent.Builder(showValidState).withResult(showAdapter).build());
        }
    }

    public static AdCache.AdSlot loadRequestTrigger;
    public static OverlayState loadRequestAdapter;
    public static AdStateEvent.State needLoadState;

    public static AdCache.AdSlot syncShowTrigger;
    public static OverlayState syncShowAdapter;
    public static AdStateEvent.State syncShowState;
    public static OverlayState syncShowAdapterRef;
    public static AdStateEvent.Builder syncShowRequest;

    /**
     * Reads syncShowTrigger and syncShowAdapter instead of its arguments, and the state argument
     * is not used. It does not clear syncShowState itself; requestSyncShow does that before
     * calling, so a direct call with an unmatched slot would post the previous state again.
     */
    public static void updateSyncShowState(AdCache.AdSlot slot, OverlayState adapter, AdStateEvent.State state) {

        syncShowAdapterRef = syncShowAdapter;
        switch (syncShowTrigger) {
            case AD_TRIG_SPLASH:
                syncShowState = AdStateEvent.State.SYNC_SHOW_NOCACH_TRIG_SPLASH;
                break;
            case AD_TRIG_INTERSTITIAL:
                syncShowState = AdStateEvent.State.SYNC_SHOW_NOCACH_TRIG_INTERSTITIAL;
                break;
            case AD_TRIG_BANNER:
                syncShowState = AdStateEvent.State.SYNC_SHOW_NOCACH_TRIG_BANNER;
                break;
            case AD_TRIG_NATIVE:
                syncShowState = AdStateEvent.State.SYNC_SHOW_NOCACH_TRIG_NATIVE;
                break;
            case AD_OVER_INTERSTITIAL:
                syncShowState = AdStateEvent.State.SYNC_SHOW_NOCACH_OVER_INTERSTITIAL;
                break;
            case AD_OVER_NATIVE:
                syncShowState = AdStateEvent.State.SYNC_SHOW_NOCACH_OVER_NATIVE;
                break;
        }
        if (syncShowState != null) {
            syncShowRequest = new AdStateEvent.Builder(syncShowState);
            syncShowRequest.withResult(syncShowAdapterRef);
            EventRouter.post(syncShowRequest.build());
        }
    }

    public static AdCache.AdSlot waitShowTrigger;
    public static OverlayState waitShowAdapter;
    public static AdStateEvent.State showWaitState;
    public static OverlayState showWaitAdapterRef;
    public static AdStateEvent.Builder showWaitRequest;

    /**
     * Same pattern as updateShowValidState, driven by waitShowTrigger and waitShowAdapter as set
     * by requestShowWait.
     */
    public static void updateShowWaitState(AdCache.AdSlot slot, OverlayState adapter) {

        showWaitState = null;
        switch (waitShowTrigger) {
            case AD_TRIG_SPLASH:
                showWaitState = AdStateEvent.State.SHOW_WAIT_TRIG_SPLASH;
                break;
            case AD_TRIG_INTERSTITIAL:
                showWaitState = AdStateEvent.State.SHOW_WAIT_TRIG_INTERSTITIAL;
                break;
            case AD_TRIG_BANNER:
                showWaitState = AdStateEvent.State.SHOW_WAIT_TRIG_BANNER;
                break;
            case AD_TRIG_NATIVE:
                showWaitState = AdStateEvent.State.SHOW_WAIT_TRIG_NATIVE;
                break;
            case AD_OVER_INTERSTITIAL:
                showWaitState = AdStateEvent.State.SHOW_WAIT_OVER_INTERSTITIAL;
                break;
            case AD_OVER_NATIVE:
                showWaitState = AdStateEvent.State.SHOW_WAIT_OVER_NATIVE;
                break;
        }
        showWaitAdapterRef = waitShowAdapter;
        if (showWaitState != null) {
            showWaitRequest = new AdStateEvent.Builder(showWaitState);
            showWaitRequest.withResult(showWaitAdapterRef);
            EventRouter.post(showWaitRequest.build());
        }
    }

    public static AdCache.AdSlot cacheTrigger;
    public static OverlayState cacheAdapter;
    public static Object cachedAd;

    // Works on the slot and adapter stored by requestCache, not on the arguments.
    public static void handleCacheAd(AdCache.AdSlot slot, OverlayState adapter) {

        cachedAd = AdCache.loadValue(cacheTrigger);
        // Every slot except AD_OVER_INTERSTITIAL is scheduled for removal right after the read,
        // whether or not a value was found.
        if (cacheTrigger != AdCache.AdSlot.AD_OVER_INTERSTITIAL) AdCache.scheduleRemoval(cacheTrigger);
        if (cachedAd == null) {
            // Cache miss with an adapter that reports itself not valid: the adapter is saved under
            // the slot and a show-wait event is posted.
            if (cacheAdapter != null && !cacheAdapter.isValid()) {
                AdCache.saveResult(cacheTrigger, cacheAdapter);
                requestShowWait(cacheTrigger, cacheAdapter);
                return;
            }
            // Reached on a miss when the adapter is null or valid; the sync-show event carries
            // that adapter, which may be null.
            requestSyncShow(cacheTrigger, cacheAdapter);
            return;
        }

        // On a hit a null adapter is replaced by a new OverlayStateImpl, so the need-show event
        // always carries an adapter holding the value.
        if (cacheAdapter == null) cacheAdapter = new OverlayStateImpl();
        cacheAdapter.setValue(cachedAd);
        updateNeedShowState(cacheTrigger, cacheAdapter);
    }

    public static AdCache.AdSlot needShowTrigger;
    public static OverlayState needShowAdapter;
    public static AdStateEvent.State needShowState;
    public static OverlayState needShowAdapterRef;
    public static AdStateEvent.Builder needShowRequest;

    /**
     * Unlike the other update methods, this one first copies its arguments into the static fields,
     * which lets onLoadResult and handleCacheAd call it directly.
     */
    public static void updateNeedShowState(AdCache.AdSlot slot, OverlayState adapter) {

        needShowTrigger = slot;
        needShowAdapter = adapter;
        needShowState = null;
        switch (needShowTrigger) {
            case AD_TRIG_SPLASH:
                needShowState = AdStateEvent.State.NEED_SHOW_TRIG_SPLASH;
                break;
            case AD_TRIG_INTERSTITIAL:
                needShowState = AdStateEvent.State.NEED_SHOW_TRIG_INTERSTITIAL;
                break;
            case AD_TRIG_BANNER:
                needShowState = AdStateEvent.State.NEED_SHOW_TRIG_BANNER;
                break;
            case AD_TRIG_NATIVE:
                needShowState = AdStateEvent.State.NEED_SHOW_TRIG_NATIVE;
                break;
            case AD_OVER_INTERSTITIAL:
                needShowState = AdStateEvent.State.NEED_SHOW_OVER_INTERSTITIAL;
                break;
            case AD_OVER_NATIVE:
                needShowState = AdStateEvent.State.NEED_SHOW_OVER_NATIVE;
                break;
        }
        needShowAdapterRef = needShowAdapter;
        if (needShowState != null) {
            needShowRequest = new AdStateEvent.Builder(needShowState);
            needShowRequest.withResult(needShowAdapterRef);
            EventRouter.post(needShowRequest.build());
        }
    }

    public static AdCache.AdSlot loadTrigger;
    public static OverlayState loadAdapter;

    /**
     * Entry point for a slot: either reports a cached ad as valid or asks for a load; exactly one
     * event is posted for any of the six known slots.
     */
    public static void loadAd(AdCache.AdSlot trigger, OverlayState adapter) {
        loadTrigger = trigger;
        loadAdapter = adapter;
        if (AdCache.checkValid(loadTrigger)) {
            requestShowValid(loadTrigger, loadAdapter);
            return;
        }
        // When the slot is not valid, its cache entry is scheduled for removal before the
        // need-load event is posted.
        AdCache.scheduleRemoval(loadTrigger);
        requestLoad(loadTrigger, loadAdapter);
    }

    public static void requestShowValid(AdCache.AdSlot slot, OverlayState adapter) {
        showTrigger = slot;
        showAdapter = adapter;
        updateShowValidState(slot, adapter);
    }

    /**
     * Stores the slot and adapter that updateNeedLoadState reads; the two steps must run in this
     * order.
     */
    public static void requestLoad(AdCache.AdSlot trigger, OverlayState adapter) {
        loadRequestTrigger = trigger;
        loadRequestAdapter = adapter;
        updateNeedLoadState(trigger, adapter);
    }

    /**
     * Posts the NEED_LOAD state matching loadRequestTrigger together with loadRequestAdapter; the
     * arguments are not used.
     */
    public static void updateNeedLoadState(AdCache.AdSlot slot, OverlayState adapter) {

        needLoadState = null;
        switch (loadRequestTrigger) {
            case AD_TRIG_SPLASH:
                needLoadState = AdStateEvent.State.NEED_LOAD_TRIG_SPLASH;
                break;
            case AD_TRIG_INTERSTITIAL:
                needLoadState = AdStateEvent.State.NEED_LOAD_TRIG_INTERSTITIAL;
                break;
            case AD_TRIG_BANNER:
                needLoadState = AdStateEvent.State.NEED_LOAD_TRIG_BANNER;
                break;
            case AD_TRIG_NATIVE:
                needLoadState = AdStateEvent.State.NEED_LOAD_TRIG_NATIVE;
                break;
            case AD_OVER_INTERSTITIAL:
                needLoadState = AdStateEvent.State.NEED_LOAD_OVER_INTERSTITIAL;
                break;
            case AD_OVER_NATIVE:
                needLoadState = AdStateEvent.State.NEED_LOAD_OVER_NATIVE;
                break;
        }
        if (needLoadState != null) {
            EventRouter.post(new AdStateEvent.Builder(needLoadState)
                    .withResult(loadRequestAdapter).build());
        }
    }

    /**
     * Clearing syncShowState here is what keeps an unmatched slot from reposting an old state in
     * updateSyncShowState.
     */
    public static void requestSyncShow(AdCache.AdSlot trigger, OverlayState adapter) {
        syncShowTrigger = trigger;
        syncShowAdapter = adapter;
        syncShowState = null;
        updateSyncShowState(trigger, adapter, null);
    }

    /**
     * Stores the slot and adapter that updateShowWaitState reads, then posts the show-wait event.
     */
    public static void requestShowWait(AdCache.AdSlot trigger, OverlayState adapter) {
        waitShowTrigger = trigger;
        waitShowAdapter = adapter;
        updateShowWaitState(trigger, adapter);
    }

    /**
     * Entry point for taking a cached ad out for display; stores the slot and adapter that
     * handleCacheAd reads.
     */
    public static void requestCache(AdCache.AdSlot trigger, OverlayState adapter) {
        cacheTrigger = trigger;
        cacheAdapter = adapter;
        handleCacheAd(cacheTrigger, cacheAdapter);
    }

}
