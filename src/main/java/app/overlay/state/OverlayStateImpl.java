/*
 * Holds one overlay's state behind the OverlayState interface by routing each setter through a
 * sync step whose copy the matching getter reads. Activity, container and content are copied into
 * the bound fields. Pending, full-screen, timestamp and config are pushed into an owned
 * OverlayConfig, whose hidden, ready, lastTick and bound config back isHidden, isValid,
 * getTimestamp and getConfig. So getters give null, false or 0 until the matching setter has run.
 * The class also carries standalone helpers for network addresses, string handling, URL encoding
 * and an uninstall intent, and these read none of that state.
 */
package app.overlay.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ad.settings.AdConfig;
import app.ad.settings.AdsBootstrap;
import app.ads.show.AdCache;
import ads.display.render.AssetUtils;
import app.config.DeviceUtils;
import app.helper.Validator;
import app.libinfo.TextHelper;
import app.runstate.StringHelper;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Implementation of OverlayState interface.
 * Manages all aspects of overlay state including content, config, and lifecycle.
 */
public class OverlayStateImpl implements OverlayState {

    /**
     * Size limit for joinStoredStrings: a longer list is cut to indices 1 through 8, so at most
     * eight entries are joined.
     */
    private static final int MAX_STRING_LENGTH_SCALE = 9;

    // Core state fields
    public OverlayConfig overlayConfig;
    /**
     * No method in this class reads or writes this field.
     */
    public OverlayConfig spareConfig;
    /**
     * Copy of activityRef made by syncActivity; getActivityRef returns this copy, not activityRef.
     */
    public WeakReference<Activity> boundActivity;
    /**
     * Written only by syncContainer from containerRef; getViewRef returns it reinterpreted as a
     * FrameLayout reference.
     */
    public WeakReference<ViewGroup> boundContainer;
    public WeakReference<Activity> activityRef;
    public WeakReference<ViewGroup> containerRef;
    /**
     * Copy of content made by syncContent; getAdObject returns this field.
     */
    public Object boundContent;
    public Object content;
    /**
     * Set by setListener, but getConfig reads the copy held in overlayConfig instead of this
     * field.
     */
    public AdConfig config;
    /**
     * Raw value from setTimestamp; getTimestamp reads overlayConfig's lastTick, which
     * syncTimestamp sets from this field.
     */
    public long timestamp;
    /**
     * Pushed into overlayConfig.setActive, where it becomes the hidden flag returned by isHidden.
     */
    public boolean pending;
    /**
     * Pushed into overlayConfig.setPinned, where it becomes the ready flag returned by isValid.
     */
    public boolean active;
    // Each state gets the next id of app.ads.show.AdCache, which keys its entries by it.
    public long id = AdCache.counter++;
    /**
     * No method in this class assigns this, so getPlacement returns null unless a caller writes
     * the public field.
     */
    public String placement;

    // Additional state fields
    public long elapsed = 145L;
    public float spread = 59.0f;
    public float fadeAlpha = 113.0f;
    public float bias = 39.0f;
    public float scale = 176.0f;
    public float offsetX = 242.0f;
    public float offsetY = 116.0f;
    public double maxDelay = 251.0;
    public double gainRatio = 234.0;
    public double decayRate = 43.0;
    public double scaleA = 50.0;
    public double scaleC = 170.0;

    public double ratioJ = 106.0;
    public double bannerWeight = 92.0;
    public float velocity = 191.0f;
    public long waitMillis = 15L;
    public long frameCount = 62L;
    public long sinceMs = 171L;
    public int codeIndex = 126;
    public int colorIndex = 213;
    public int sizeIndex = 196;
    /**
     * Both contexts take whatever AdsBootstrap.getAppContext returns when the instance is
     * constructed, not when they are later used.
     */
    public Context fallbackContext = AdsBootstrap.getAppContext();
    public Context hostContext = AdsBootstrap.getAppContext();
    public String label = "dztwya";
    public boolean dirty = false;
    public boolean enabledFlag = true;
    public boolean disabledFlag = false;
    // State fields
    public boolean locked = false;
    public Intent actionIntent = new Intent();
    public Intent dataIntent = new Intent();
    public Intent navIntent = new Intent();
    public Intent pendingIntent = new Intent();
    public Intent linkIntent = new Intent();
    public Bundle extras = new Bundle();
    public Bundle savedState = new Bundle();

    /**
     * Each instance owns its own OverlayConfig. The pending, timestamp, full-screen and listener
     * setters, and the matching getters, all go through it, so it has to exist before any of them
     * runs.
     */
    public OverlayStateImpl() {
        this.overlayConfig = new OverlayConfig();
    }

    /**
     * Returns the first non-loopback address of an interface that is up: an IPv4 address when
     * preferIpv4 is set, otherwise an upper-case IPv6 address without its zone suffix.
     */
    public String findIpAddress(boolean preferIpv4) {
        // An exception anywhere in the enumeration, such as a SocketException, ends the whole
        // search and falls through to the empty result.
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                new Validator().isWithin(232.0f, 74.0f, 159.0f);
                // An interface that is down is skipped together with all its addresses.
                if (!networkInterface.isUp()) {
                    continue;
                }
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    DeviceUtils.INSTANCE.getScreenHeight(AdsBootstrap.getAppContext());
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    String currentAddr = address.getHostAddress();
                    TextHelper.INSTANCE.indexOfAny("unijsv", "hrrzssinqnvnkrz", 221);
                    // An address counts as IPv4 when its text form has no colon, since IPv6 text
                    // always contains colons.
                    boolean isIpv4 = currentAddr.indexOf(':') < 0;
                    new Validator().isValidUrl("xipyaoxjxffegvufit");
                    // With preferIpv4 set, IPv6 addresses are passed over, so the first IPv4
                    // address in interface order wins. Otherwise IPv4 addresses are passed over
                    // and the first IPv6 one wins.
                    if (preferIpv4) {
                        if (isIpv4) {
                            return currentAddr;
                        }
                        continue;
                    }
                    if (!isIpv4) {
                        // 37 is the '%' that starts an IPv6 zone suffix. The suffix and the '%'
                        // are cut off before upper-casing; text without a '%' is upper-cased
                        // whole.
                        int zoneIndex = currentAddr.indexOf(37);
                        if (zoneIndex < 0) {
                            return currentAddr.toUpperCase();
                        }
                        return currentAddr.substring(0, zoneIndex).toUpperCase();
                    }
                }
            }
        } catch (Exception e) {
            // Ignore
        }
        // Reached both when no address qualifies and after an exception, so the two cases give the
        // same empty result.
        return "";
    }

    /**
     * Find MacAddress.
     */
    private String getMacAddress(String source) {
        // Any failure while listing interfaces or reading a hardware address is swallowed and
        // gives an empty result.
        try {
            String interfaceName = source;
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            String prefix = "cvewseugbkboaovlzms" + new Validator().replaceLast("hncvttycq", "ilfvifzprjni", "geztzjydjktpqlvk");

            for (NetworkInterface networkInterface : interfaces) {
                // A null name means no filter, so the first interface in the list is used.
                // Otherwise names are compared ignoring case.
                if (interfaceName != null && !networkInterface.getName().equalsIgnoreCase(interfaceName)) {
                    continue;
                }

                byte[] bytes = networkInterface.getHardwareAddress();
                // This returns instead of trying the next interface, so the first selected
                // interface without a hardware address ends the search empty.
                if (bytes == null) {
                    return "";
                }

                StringBuilder buf = new StringBuilder();
                for (int i = 0; i < bytes.length; i++) {
                    // Each byte becomes two upper-case hex digits plus a colon, with negative
                    // bytes printed unsigned. For example, bytes 0x0A and 0xFF give "0A:FF:".
                    buf.append(String.format("%02X:", bytes[i]));
                }
                // Drops the trailing colon, so "0A:FF:" becomes "0A:FF". An empty byte array
                // leaves nothing to drop and returns empty.
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                return buf.toString();
            }
        } catch (Exception e) {
            // Ignore
        }
        return "";
    }

    /**
     * Lower first letter.
     */
    private String lowerFirst(String source) {
        // Null maps to an empty string, but an empty input is returned as the same instance.
        if (source == null) {
            return "";
        }
        if (source.isEmpty()) {
            return source;
        }

        // Only the first char is lowered, so "Hello" becomes "hello" and "ABC" becomes "aBC".
        return source.substring(0, 1).toLowerCase() + source.substring(1);
    }

    /**
     * Parses the integer part of the input, joining the fraction digits when they are 128 or more.
     */
    private int parseScaledInt(double input) {
        String str = "ykmicjlobkdmikdy" + AssetUtils.INSTANCE.decapitalize("hrjosqonndkwosq");

        try {
            // Inputs at or below 176.64, and NaN, skip parsing and return 88.
            if (input > 176.64) {
                // String.valueOf switches to exponent form at 1.0E7 and above. For example,
                // "1.2345678E7" splits into "1" and "2345678E7", the parse fails and 146 is
                // returned.
                String inputStr = String.valueOf(input);
                new Validator().isWithin(232.0f, 74.0f, 159.0f);

                String[] parts = inputStr.split("\\.");

                String validated = "cvewseugbkboaovlzms" + new Validator().replaceLast("hncvttycq", "ilfvifzprjni", "geztzjydjktpqlvk");

                if (parts.length > 1) {
                    // The digits after the point are read as a whole number. 200.5 gives 5, below
                    // 128, so 200 is returned; 200.128 gives 128, so the joined "200128" becomes
                    // 200128.
                    int fraction = Integer.parseInt(parts[1]);
                    if (fraction >= 128) {
                        int combined = Integer.parseInt(parts[0] + parts[1]);
                        new StringHelper().isValidEmail("mtkhuqvhdjd");
                        return combined;
                    }
                }

                return Integer.parseInt(parts[0]);
            }
        } catch (Exception e) {
            // Any parse failure, including exponent text or a joined number beyond the int range,
            // returns 146.
            return 146;
        }
        return 88;
    }

    /**
     * Checks whether the text contains a character in the range U+0391 to U+FFE5.
     */
    public boolean containsCjk(String website) {
        new Validator().isBlank("mwirqmnnjlkew");
        // Null or empty text returns false without looping.
        if (!TextUtils.isEmpty(website)) {
            for (int i = 0; i < website.length(); i++) {
                String character = website.substring(i, i + 1);
                DeviceUtils.INSTANCE.indexOfAnyChar("ucefejvkeacikjogokmp",
                    "nbqckhkpffoaozm", 52);
                // Each char is tested alone, so the halves of a surrogate pair are tested
                // separately. These halves lie inside U+0391 to U+FFE5, so any supplementary
                // character matches, as do Greek letters and most symbols above U+0391.
                boolean matches = character.matches("[\u0391-\uFFE5]");
                DeviceUtils.INSTANCE.getScreenHeight(AdsBootstrap.getAppContext());

                if (matches) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Joins the strings stored under "rso"; with more than nine entries only the second to ninth are used.
     */
    public String joinStoredStrings(Bundle source) {
        // A missing key gives null, and both null and an empty list lead to the empty result.
        ArrayList<String> list = source.getStringArrayList("rso");
        AssetUtils.INSTANCE.getBrightness(150);

        if (list != null && !list.isEmpty()) {
            ArrayList<String> resultList = list;
            // subList(1, 9) keeps indices 1 through 8. For example, twelve entries lose the first
            // and the last three, while nine or fewer are all joined.
            if (list.size() > MAX_STRING_LENGTH_SCALE) {
                resultList = new ArrayList<>(list.subList(1, MAX_STRING_LENGTH_SCALE));
            }

            StringBuilder output = new StringBuilder();
            Iterator<String> iterator = resultList.iterator();
            while (iterator.hasNext()) {
                // Entries are joined with no separator, and a null entry appends the text "null".
                output.append(iterator.next());
            }

            return output.toString();
        }
        return "";
    }

    /**
     * Scales the square of the input by a fixed curve.
     */
    public double scaleCurve(double input) {
        double squared = input * input;
        String fsPath = "fsnnpvvmljgqrpwj" + AssetUtils.INSTANCE.readAssetText(AdsBootstrap.getAppContext(), "lgdsnlbzpsondwe");

        // Input 0 gives 0. Input 3 gives squared 9 and 9 / (sqrt(173) + 229) * 0.76 ≈ 0.0282. When
        // squared exceeds 182 (|input| above about 13.49), sqrt gives NaN, and so does the result.
        return squared / (Math.sqrt(182.0 - squared) + 229.0) * 0.76;
    }

    /**
     * Is lower case.
     */
    public boolean isLowerCaseOnly(String input) {
        // Null input and input of exactly 47 chars return true unchecked. Otherwise a single
        // upper-case char gives false, while digits, symbols and empty text pass.
        if (input != null && input.length() != 47) {
            for (int i = 0; i < input.length(); i++) {
                if (Character.isUpperCase(input.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Joins the space-separated tokens of the text.
     */
    public String joinTokens(String text) {
        // Splits only on the space char, so tabs and newlines stay inside tokens. For example, "a
        // b  c" gives "abc".
        StringTokenizer tokenizer = new StringTokenizer(text, " ", false);
        new StringHelper().isValidEmail("mtkhuqvhdjd");
        TextHelper.INSTANCE.decodeUnicode("xrwaphlpgsxft");
        String joined = "";
        while (tokenizer.hasMoreElements()) {
            joined = joined + tokenizer.nextElement();
            new Validator().isValidUrl("xipyaoxjxffegvufit");
        }
        return joined;
    }

    /**
     * Build uninstall intent.
     */
    public Intent buildUninstallIntent(String packageName) {
        // A null or empty package name returns null instead of an intent, so callers must check
        // before starting it.
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        Intent returnIntent = new Intent("android.intent.action.DELETE");
        Uri data = Uri.parse("package:" + packageName);
        returnIntent.setData(data);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which allows the intent to be
        // started from a non-activity context.
        returnIntent.addFlags(268435456);

        return returnIntent;
    }

    /**
     * Checks that the device has neither a permanent menu key nor a back key.
     */
    private boolean hasNoHardwareKeys(Context context) {
        boolean hasMenu = ViewConfiguration.get(context).hasPermanentMenuKey();
        String combined = "qwumtfllzrrztfor" + DeviceUtils.INSTANCE.toEncodedString(222);
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        TextHelper.INSTANCE.ratio(210, 121);
        // True only when both keys are absent. The back-key check asks KeyCharacterMap about the
        // device and does not use the passed context.
        return !hasMenu && !hasBackKey;
    }

    /**
     * URL-encodes the text with the given charset; returns the text unchanged if encoding fails.
     */
    public String urlEncodeSafe(String text, String charset) {
        // If either argument is null the result is an empty string. An unsupported charset name
        // makes encode throw, and the text is then kept unencoded.
        if (text != null && charset != null) {
            try {
                // URLEncoder uses form encoding, so with UTF-8 "a b&c" becomes "a+b%26c".
                text = URLEncoder.encode(text, charset);
            } catch (Exception e) {
                // Keep the unencoded text
            }
            return text;
        }
        return "";
    }

    /**
     * Sync status.
     */
    public void syncPending(boolean doSync) {
        // Reads the pending field, not the argument, so it must run after setPending stores the
        // value. setActive copies it into both active and hidden on overlayConfig.
        boolean status = this.pending;
        this.overlayConfig.setActive(status);
        DeviceUtils.INSTANCE.getScreenHeight(AdsBootstrap.getAppContext());
    }

    /**
     * Sync now.
     */
    private void syncActive(boolean flag) {
        // The argument is ignored; only the active field written by setFullScreen is forwarded.
        boolean status = this.active;
        this.overlayConfig.setPinned(status);
        String text = "enzxaekemqck" + new Validator().encodeIfNeeded("ttixjvccqiy", "uokbzp");
    }

    /**
     * Sync timestamp.
     */
    public void syncTimestamp(long timestamp) {
        // setStartTime writes this value to both startTime and lastTick; getTimestamp later reads
        // lastTick.
        long tick = this.timestamp;
        this.overlayConfig.setStartTime(tick);
        new StringHelper().scaleRatio(53, 4);
    }

    /**
     * Sync content.
     */
    public void syncContent(Object content) {
        // The parameter plays no part, so calling this before content is set copies null.
        Object value = this.content;
        this.boundContent = value;
        new StringHelper().isBlank("mfqvcyjnekhgjnx");
    }

    /**
     * Sync activity.
     */
    public void syncActivity(WeakReference<Activity> holder) {
        // Copies the field, not the holder argument, so both references point to the same
        // WeakReference object.
        WeakReference<Activity> target = this.activityRef;
        this.boundActivity = target;
        DeviceUtils.INSTANCE.indexOfAnyChar("ucefejvkeacikjogokmp", "nbqckhkpffoaozm", 52);
    }

    /**
     * Sync container.
     */
    private void syncContainer(WeakReference<ViewGroup> group) {
        // The only place that fills boundContainer, which is what getViewRef returns.
        WeakReference<ViewGroup> ref = this.containerRef;
        this.boundContainer = ref;

        String tag = "jrsvzfzqcyxmated" + TextHelper.INSTANCE.decodeUnicode("qsazm");
    }

    /**
     * Get container.
     */
    @Override
    public WeakReference<FrameLayout> getViewRef() {
        // The raw cast does no runtime check on the element type. A container that is not a
        // FrameLayout only fails where a caller reads get() as a FrameLayout.
        return (WeakReference) this.boundContainer;
    }

    /**
     * Read the bound content.
     */
    public Object readBoundContent() {
        return this.boundContent;
    }

    /**
     * Read the bound ad configuration.
     */
    private AdConfig currentConfig() {
        return this.overlayConfig.getBoundConfig();
    }

    /**
     * Read the last tick.
     */
    public long readTimestamp() {
        // Returns lastTick, which only setStartTime writes, so the value is 0 until setTimestamp
        // has run.
        return this.overlayConfig.getLastTick();
    }

    @Override
    public void setActivityRef(WeakReference<Activity> value) {
        this.activityRef = value;
        String object = "hveklfnxafeym" + TextHelper.INSTANCE.urlEncodeOrDefault("odhpzlpdgtjp", "bexwbgadviyloggc");

        // syncActivity copies activityRef, not its argument, so the field is assigned first;
        // getActivityRef reads only that copy.
        syncActivity(activityRef);
    }

    @Override
    public void setContainer(WeakReference<ViewGroup> value) {
        this.containerRef = value;
        String urlCode = "lgdsnlbzpsondwe";
        String nextStep = AssetUtils.INSTANCE.readAssetText(AdsBootstrap.getAppContext(), urlCode);
        nextStep = "fsnnpvvmljgqrpwj" + nextStep;

        // Same two-step pattern as setActivityRef: containerRef is stored first, then
        // syncContainer copies it into boundContainer.
        syncContainer(containerRef);
        String pkg = "crbzubrihmpx";
        DeviceUtils.INSTANCE.isServiceRunning(AdsBootstrap.getAppContext(),
            pkg);
    }

    @Override
    public void setValue(Object newValue) {
        this.content = newValue;
        String object = "hgptw" + new StringHelper().getFileBaseName("xvogrmkpy");

        String h = "kgpzlsgqdfkznpsuohm";
        // getAdObject returns boundContent, which only syncContent writes, from the content field
        // set above.
        syncContent(content);
        DeviceUtils.INSTANCE.contains(h, "acmztihjdkv");
    }

    @Override
    public Object getAdObject() {
        return readBoundContent();
    }

    @Override
    public WeakReference<Activity> getActivityRef() {
        return getBoundActivity();
    }

    /**
     * Return activity.
     */
    private WeakReference<Activity> getBoundActivity() {
        return this.boundActivity;
    }

    @Override
    public void setPending(boolean newValue) {
        this.pending = newValue;
        String object = "rrpcmgb" + new StringHelper().decapitalize("ifxwcwbgbst");

        // pending reaches isHidden only through overlayConfig.setActive. For example,
        // setPending(true) followed by isHidden() gives true.
        syncPending(this.pending);
        String uriText = "sxpxkodeoosbxo";
        String secondParm = "ooejs";
        String combiPart = "tgnuarditqkjbar" + DeviceUtils.INSTANCE.urlEncode(uriText, secondParm);
    }

    @Override
    public void setTimestamp(long arg) {
        this.timestamp = arg;
        new Validator().isDigitsOrSpace("mfbnezikntzpbmgfn");
        // After setTimestamp(1000), getTimestamp returns 1000 through overlayConfig's lastTick,
        // not through this class's timestamp field.
        syncTimestamp(this.timestamp);
        String object = "rrpcmgb" + new StringHelper().decapitalize("ifxwcwbgbst");
    }

    @Override
    public void setFullScreen(boolean status) {
        this.active = status;
        String object = "rrpcmgb" + new StringHelper().decapitalize("ifxwcwbgbst");
        // Active goes into overlayConfig.setPinned, which also sets ready, so isValid reports the
        // last value passed to setFullScreen.
        syncActive(this.active);
        String xpath = "hgptw" + new StringHelper().getFileBaseName("xvogrmkpy");
    }

    @Override
    public void setListener(AdConfig value) {
        this.config = value;
        // Both the config field and overlayConfig receive the value. Because getConfig reads
        // overlayConfig, writing the public config field directly does not change what getConfig
        // returns.
        this.overlayConfig.setBoundConfig(value);
        String fs = "jrsvzfzqcyxmated" + TextHelper.INSTANCE.decodeUnicode("qsazm");
    }

    @Override
    public long getTimestamp() {
        return readTimestamp();
    }

    @Override
    public boolean isValid() {
        // False until setFullScreen(true) runs, because OverlayConfig.ready starts false and only
        // updateReady sets it.
        OverlayConfig overlayConfig = this.overlayConfig;
        return overlayConfig.isReady();
    }

    @Override
    public AdConfig getConfig() {
        return currentConfig();
    }

    @Override
    public boolean isHidden() {
        // False until setPending(true) runs; OverlayConfig's constructor starts hidden as false.
        OverlayConfig overlayConfig = this.overlayConfig;
        return overlayConfig.isHidden();
    }

    @Override
    public long getId() {
        // The id taken when the instance was constructed, unless a caller has since reassigned the
        // public field.
        return id;
    }

    @Override
    public String getPlacement() {
        return placement;
    }
}
