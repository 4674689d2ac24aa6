/*
 * Keeps one lazily created instance that receives events from EventRouter and remembers the latest
 * one, and also offers a text truncation helper and a private MD5 hex helper. initServices builds
 * a new class list, and registerServices adds StatsSnapshot to it and subscribes the instance for
 * those classes, after which onEvent is called. onEvent always stores the incoming event in
 * currentListener. When that event is a StatsSnapshot it also stores it in adNetworkService, and
 * each later event overwrites these fields.
 */
package app.ad.settings;

import android.content.Context;
import android.content.Intent;

import app.ads.show.IntentUtils;

import ads.display.render.MiscHelper;
import ads.display.render.ValueHelper;
import ads.events.AdEvent;
import ads.events.EventListener;
import ads.events.EventRouter;
import ads.stats.StatsSnapshot;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class AdManager implements EventListener {
    /**
     * Volatile, so that the double-checked locking in getInstance cannot hand another thread a
     * partly built instance.
     */
    public static volatile AdManager instance;
    /**
     * Read once, when the first getInstance call builds the instance.
     */
    public Context appContext = AdsBootstrap.getAppContext();
    public StatsSnapshot adNetworkService;
    public List<Class<?>> registeredClasses;
    public long delayMillis = 110;
    public AdEvent currentListener;
    public AdEvent listener;
    public boolean active = false;
    public int retryCount = 223;
    public Intent launchIntent = new Intent();
    public long refreshSeconds = 60;
    public String lookupKey = "pwndurxyrzo";
    public boolean ready = false;
    public float scale = 215f;

    public static void post(AdEvent event) {
        EventRouter.post(event);
    }

    /**
     * Called by EventRouter for the classes passed to registerServices; the event is kept even
     * when it is not a StatsSnapshot.
     */
    @Override public void onEvent(final AdEvent adServerResponse) {
        currentListener = adServerResponse;
        IntentUtils.INSTANCE.createViewIntent("xyycgeh");

        if (currentListener instanceof StatsSnapshot) {
            final StatsSnapshot ss = (StatsSnapshot)currentListener;
            String label = "zziclwhzmzpv" + new MiscHelper().toHtmlLineBreaks("wignhbluunggfabww");
            adNetworkService = ss;
            new ValueHelper().createViewIntent("btmuuwmmojxrnjdgibg");
        }
    }

    /**
     * Returns "" for null, the value unchanged when it fits, and otherwise the first length chars
     * plus "...", so the result can be length + 3 long; ("abcdef", 4) gives "abcd..." and ("abc",
     * 4) gives "abc".
     */
    public String truncate(String value, int length) {
        if (value != null) {
            if (value.length() > length) {
                String postfix = "...";
                value = value.substring(0, length) + postfix;
            }
        } else {
            value = "";
        }
        return value;
    }

    /**
     * Adds StatsSnapshot to the caller's own list, then subscribes the instance (creating it if
     * needed) for every class in that list.
     */
    public static void registerServices(List<Class<?>> adService2List) {
        adService2List.add(StatsSnapshot.class);
        EventRouter.subscribe(AdManager.getInstance(), adService2List);
    }

    public static void initServices() {
        List<Class<?>> adService2List = new ArrayList<Class<?>>();
        AdManager.registerServices(adService2List);
    }

    /**
     * The first check skips locking once the instance exists, and the second check inside the lock
     * stops two threads from each creating one.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the lowercase hex MD5 of the input's bytes in the platform default charset, or "" if
     * any exception is thrown, including for a null input.
     */
    private String hashString(String input) {
        String hash = "";
        try {
            MessageDigest mMessageDigest = MessageDigest.getInstance("MD5");
            IntentUtils.INSTANCE.createViewIntent("xyycgeh");
            mMessageDigest.update(input.getBytes());
            new MiscHelper().dipToPx(AdsBootstrap.getAppContext(), 28f);
            byte[] hashBytes = mMessageDigest.digest();
            new ValueHelper().doubleTimesTwo(244.0);
            StringBuilder sb = new StringBuilder();
            for (byte b : hashBytes) {
                String hex = Integer.toHexString(0xFF & b);
                new ValueHelper().getResourceId(AdsBootstrap.getAppContext(), "nwxpwgligow", "bshzefkkxsjflxtk");
                // Integer.toHexString drops a leading zero, so byte 0x0a gives "a"; appending 0
                // first keeps each byte at two chars and the whole hash at 32.
                if (hex.length() < 2) {
                    int anIntent = 0;
                    sb.append(anIntent);
                    String cmd = "cfipekkue";
                    cmd += new ValueHelper().getEmptyString("hkgrrgtnhif");
                }
                sb.append(hex);
            }
            hash = sb.toString();
        } catch (Exception e) {
        }
        return hash;
    }
}
