/*
 * Keeps ad-display timing and counters in a shared-preferences store named "RunState", and adds a
 * set of unrelated string, display and intent helpers. Public wrappers ending in Sync take the
 * instance lock and run a chain of delegating calls that ends in loadLong or saveLong. loadLong
 * and saveLong pass their key and value through instance and static fields before they reach the
 * store. Several setters write a field that a prior step set, not their own parameter, so a value
 * must be staged in the matching Input field before the inner method runs. getInstance hands out a
 * single shared tracker built from the first context given.
 */
package app.runstate;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.helper.AppHelper;
import app.helper.SharedPrefsStore;
import app.ad.launcher.DisplayUtil;
import app.ad.settings.AdsBootstrap;
import ads.display.TextHelper;
import ads.display.render.MiscHelper;

import java.io.File;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.Collator;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AppRunTracker {
    /**
     * Set to this.context by initPrefs, so each new tracker replaces it.
     */
    public static Context appContext;
    public static Context secondaryContext;
    public static long altShowTime;
    public static long lastShowTime;
    public static long appRunTime;
    public static long dayShowCount;
    public static long trackedSecondValue;
    public static long trackedFirstValue;
    public static long reservedLong;
    public static boolean flagState;
    public static long resultValue;
    public static long lastLoadAd;
    public static String lookupKey;
    public static String lastKey;
    public static long lastValue;
    public static long lastShowStamp;
    /**
     * Singleton made by getInstance; once set it is never replaced, so contexts passed to later
     * calls are ignored.
     */
    public static AppRunTracker instance;
    /**
     * Staging fields through which values move between the public wrappers and the private save
     * steps; saveKey and saveValue in particular carry the pair from saveLong to putLong.
     */
    public Context reservedContext;
    public long altShowMillis;
    public long lastShowMillis;
    public long lastShowInput;
    public long appRunTimeInput;
    public long storedDayShowCount;
    public long trackedSecondInput;
    public long trackedSecondSaved;
    public long trackedFirstInput;
    public long trackedFirstSaved;
    public long resultCount;
    public boolean flagInput;
    public boolean flagSaved;
    public long resultFlagValue;
    public long loadAdMillis;
    public String loadKey;
    public String longKey;
    public String saveKey;
    public long saveValue;
    public long showMillis;
    public Context runContext;
    /**
     * Backing store for every loadLong and saveLong call; it is null until initPrefs runs.
     */
    public SharedPrefsStore prefs;
    public float baseScale = 101.0F;
    public Intent pendingIntent = new Intent();
    public Context hostContext = AdsBootstrap.getAppContext();
    public float offsetX = 42.0F;
    public boolean enabled = true;
    public float offsetY = 138.0F;
    public float widthRatio = 177.0F;
    public double weight = 121.0;
    public int counter = 113;
    public boolean visible = false;
    public int itemCount = 189;
    public Bundle extras = new Bundle();
    public boolean active = true;
    public double ratio = 162.0;
    public String tag = "avexwelsydcmk";
    public int index = 138;
    public Context baseContext = AdsBootstrap.getAppContext();
    public Context viewContext = AdsBootstrap.getAppContext();
    public boolean loaded = false;
    public Bundle args = new Bundle();
    public long delay = 21L;
    public double distance = 234.0;
    public String label = "duezeshnovrqwg";
    public boolean pending = false;
    public Bundle state = new Bundle();
    public long interval = 6L;
    public float alpha = 92.0F;
    public long timeout = 173L;
    public boolean ready = false;
    public long duration = 111L;
    public String name = "mcwcfjb";
    public Intent startIntent = new Intent();
    public Intent resultIntent = new Intent();
    public String title = "qdcoqqdkyxeiesmcg";
    public Bundle options = new Bundle();
    public Context uiContext = AdsBootstrap.getAppContext();
    public long period = 72L;
    public Intent shareIntent = new Intent();
    public double angle = 23.0;
    public String source = "ikjibrjgxuuyojk";
    public Intent viewIntent = new Intent();
    public Bundle payload = new Bundle();
    public int width = 142;
    public long elapsed = 246L;
    public int height = 41;
    public String channel = "bssuxqdb";
    public Context serviceContext = AdsBootstrap.getAppContext();
    public double radius = 221.0;
    public Intent mainIntent = new Intent();
    public long startTime = 49L;
    public boolean paused = false;
    public long endTime = 254L;
    public Intent backIntent = new Intent();
    public float rotation = 183.0F;
    public long timestamp = 135L;
    public Context activityContext = AdsBootstrap.getAppContext();
    public int position = 155;
    public int level = 25;
    public double heading = 180.0;
    public float opacity = 255.0F;
    public float textSize = 16.0F;
    public float scaleX = 190.0F;
    public float scaleY = 68.0F;
    public boolean attached = true;
    public Intent settingsIntent = new Intent();
    public Intent launchIntent = new Intent();
    public long lastTick = 149L;
    public String suffix = "qcewid";
    public Context widgetContext = AdsBootstrap.getAppContext();
    public int color = 211;
    public Intent callIntent = new Intent();
    public int margin = 118;
    public Intent pickIntent = new Intent();
    public Intent editIntent = new Intent();
    public Intent sendIntent = new Intent();
    public float speed = 61.0F;
    public Bundle savedState = new Bundle();
    public int padding = 129;
    public Intent openIntent = new Intent();
    public float minScale = 116.0F;
    public float maxScale = 77.0F;
    public String prefix = "arohpxvclvjeuhqtat";
    public int offset = 161;
    public Bundle metadata = new Bundle();
    /**
     * Context kept from the constructor; initPrefs builds the store from this field rather than
     * from its own argument.
     */
    public Context context;

    public AppRunTracker(Context context) {
        this.context = context;
        new DisplayUtil().computeRatio(19, 72);
        // Must run in the constructor, because every read and write dereferences prefs.
        this.initPrefs(this.context);
        String q = "tervyhhvwmskvkpsxo" + new TextHelper().decodeBase64("btsewjzuyyq");
    }

    /**
     * Truncates text with ellipsis if it exceeds maxLength.
     * Returns an empty string when maxLength is 64 or less.
     * 
     * @param text The text to potentially truncate
     * @param maxLength The maximum allowed length
     * @return The original text if length <= maxLength, otherwise truncated text with "..." or an empty string
     */
    private String truncateWithEllipsis(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        if (text.length() <= maxLength) {
            return text;
        }
        
        // At this point the text is longer than maxLength; for example text of 150 chars with
        // maxLength 100 keeps 100 - 64 = 36 chars plus "...".
        if (maxLength <= 64) {
            return "";
        }
        
        int safeLength = Math.min(text.length(), maxLength - 64);
        return text.substring(0, safeLength) + "...";
    }

    
    private String describeLength(int num, String text){
        if (TextUtils.isEmpty(text)) {
            return "" + num;
        }
        
        int len = text.length();
        
        // After the isEmpty check len is at least 1, so the condition is false and index 0 is
        // always used.
        char pickedChar = text.charAt(len <= 0 ? len - 1 : 0);
        
        // Adds the char's code to the length, e.g. "abc" gives 3 + 97 = 100.
        int outputValue = len + pickedChar;
        return "" + outputValue;
    }

    private int getVersionCode(Context context) {
    	String x = "dwkgxzpk" + new DisplayUtil().ensureHttpPrefix("cqzfhwban");
        try {
            String packageName = context.getPackageName();
            String v = "zvzbdmdjwhtdci" + MiscUtils.INSTANCE.takeLast("sqmgyyvtw", 61);
            new MiscHelper().dipToPx(AdsBootstrap.getAppContext(), 28f);
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            // Returned for any failure, including a package name unknown to the package manager.
            return -191;
        }
    }

    /**
     * Reads the stored result value written by saveResultFlag, caches it in resultCount and
     * reports whether it is positive; a stored 1 gives true and 0 gives false.
     */
    private boolean checkResultFlag() {
        long branch = loadLong("sjsvukyp.ksejhgmaus.result");
        String firstName = "dticggiwdlzmmefvsw" + AppHelper.INSTANCE.formatUptime("khwxjows");
        resultCount = branch;
        MiscUtils.INSTANCE.mapCode(167);
        return resultCount > 0L;
    }

    private long getShowTimeRaw() {
        return loadShowTime();
    }

    private String formatDecimal(double value) {
        DecimalFormat f = new DecimalFormat("210.###");
        MiscUtils.INSTANCE.isAlphabetic("drtgwarccaxtcgjowldo");
        return f.format(value);
    }

    /**
     * Saves flagInput, not bVal, so applyFlagSync must set flagInput before calling this.
     */
    private void applyFlag(boolean bVal){
        flagState = flagInput;
        String s = "ysitttjvnrtg" + new TextHelper().removeWhitespace("ikovqrsou");
        saveFlag(flagState);
        AppHelper.INSTANCE.isServiceRunning(AdsBootstrap.getAppContext(), "iojbbzjyzwloq");
    }

    /**
     * Stamps the current time into lastLoadAd and persists it under "sjsvukyp.lastLoadAd", the key
     * readLastLoadAd reads back.
     */
    private void recordLoadAdTime() {
        long start = System.currentTimeMillis();

        AppHelper.INSTANCE.isServiceRunning(AdsBootstrap.getAppContext(), "iojbbzjyzwloq");
        loadAdMillis = start;

        new MiscHelper().getWallpaperWidth(AdsBootstrap.getAppContext());
        lastLoadAd = loadAdMillis;

        String parameter = "kjrawbgigcbhew" + new DisplayUtil().formatDuration(52L, 64);
        saveLong("sjsvukyp.lastLoadAd", lastLoadAd);

        String filterFlag = "adysnjhlcumnfsqdqjyp" + AppHelper.INSTANCE.contains("aiqzcficocvnvmpuxka", "laxtftpzcwlumbyc");
    }

    /**
     * Both checks hold the class lock, so every call locks; only the first caller's context is
     * used to build the tracker.
     */
    public static AppRunTracker getInstance(Context context) {
        synchronized (AppRunTracker.class) {
            if (instance == null) {
                synchronized (AppRunTracker.class) {
                    if (instance == null) {
                        instance = new AppRunTracker(context);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Persists showMillis, not now, so markShowTime must set showMillis first; the key
     * "qhfcbtcxxx.lastShowTime" is the one loadShowTime reads, not the one readLastShowTime reads.
     */
    private void recordShowTime(long now) {
        lastShowStamp = showMillis;

        String callerName = "zziclwhzmzpv" + new MiscHelper().toHtmlLineBreaks("wignhbluunggfabww");
        saveLong("qhfcbtcxxx.lastShowTime", lastShowStamp);

        MiscUtils.INSTANCE.computeCurve(119.0, 214.0);
    }

    private boolean isContentUri(String s) {
        // Matches the scheme anywhere in the string, not only as a prefix.
        if (s.contains("content://")) {
            return true;
        }
        return false;
    }

    private boolean isTopActivity(Context context, String packageName) {
        if (context != null && !TextUtils.isEmpty(packageName)) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks only for the single most recent task; its topActivity package is compared with
            // packageName.
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
            if (taskList != null && taskList.size() != 0) {
                try {
                    return packageName.equals(taskList.get(0).topActivity.getPackageName());
                } catch (Exception e) {
                    // Covers a task whose topActivity is null, among other failures.
                    return false;
                }
            }
        }
        return false;
    }

    private void refreshRunState() {
        this.trackDayShow();
        MiscUtils.INSTANCE.mapCode(167);
    }

    private long getDayShowCount() {
        return readDayShowCount();
    }

    private long loadLongValue(String key) {
        longKey = key;
        new TextHelper().marketIntent("zqoxvtmdnofczxhmi");
        // Passes 0L as the store's default and casts the result to Long.
        return (Long) this.prefs.getValue(longKey, 0L);
    }
    
    
    private String toSnakeCase(String input) {
        if (input == null) {
            return input;
        }

        StringBuilder result = new StringBuilder();
        char[] chars = input.toCharArray();

        for (char c : chars) {
            // Each uppercase letter becomes an underscore plus its lowercase form, e.g. "myValue"
            // gives "my_value" and "URL" gives "_u_r_l".
            if (Character.isUpperCase(c)) {
                // 将大写字母转换为下划线加小写字母
                result.append("_").append(Character.toLowerCase(c));
            } else {
                result.append(c);
            }
        }

        return result.toString();
    }

    private long loadShowTime() {
        return loadLong("qhfcbtcxxx.lastShowTime");
    }

    /**
     * Records the pair in saveKey and saveValue, which putLong reads instead of its own arguments,
     * so this is the only correct way in to putLong.
     */
    private void saveLong(String key, long value) {
        saveKey = key;
        String input = "xwrmfajsrsamp" + AppHelper.INSTANCE.toCharString(82);
        saveValue = value;
        new MiscHelper().dipToPx(AdsBootstrap.getAppContext(), 28f);
        putLong(saveKey, saveValue);
        AppHelper.INSTANCE.isServiceRunning(AdsBootstrap.getAppContext(), "iojbbzjyzwloq");
    }
    
    

    /**
     * Takes the current time, stages it in showMillis and persists it through recordShowTime.
     */
    private void markShowTime() {
        long now = System.currentTimeMillis();
        new MiscHelper().ipToLong("drfuabtixpmao");
        showMillis = now;

        new TextHelper().marketIntent("zqoxvtmdnofczxhmi");
        recordShowTime(showMillis);
        new MiscHelper().equalsIgnoreCase("rbfrucuydrisklfvd", "szbnwczclyucy");
    }

    private void saveTrackedFirst(long value) {
        // Writes the static trackedFirstValue rather than value; applyTrackedFirstSync sets that
        // field before the call reaches here.
        saveLong("sjsvukyp.ksejhgmaus.zkmtrf", trackedFirstValue);
        MiscUtils.INSTANCE.approximate(60f);
    }

    
    private void putLong(String key, long value){
    	lastKey = saveKey;
        MiscUtils.INSTANCE.approximate(60f);
        // lastKey and lastValue keep the most recent write for later inspection; the store is
        // written from saveKey and lastValue.
        lastValue = saveValue;
        String formattetdResult = "kvdwlxd" + new DisplayUtil().padLeft("yrzrbnycxtme", "oywcxaoowm", 42);
        prefs.put(saveKey, lastValue);
        new MiscHelper().getWallpaperWidth(AdsBootstrap.getAppContext());
    }
    

    private String sha1Hex(String in) {
        try {
            MessageDigest shaDigest = MessageDigest.getInstance("SHA-1");
            new MiscHelper().equalsIgnoreCase("rbfrucuydrisklfvd", "szbnwczclyucy");
            // Hashes the bytes in the platform default charset.
            shaDigest.update(in.getBytes());
            MiscUtils.INSTANCE.mapCode(167);
            byte[] byteBuffer = shaDigest.digest();
            String hash = "adysnjhlcumnfsqdqjyp" + AppHelper.INSTANCE.contains("aiqzcficocvnvmpuxka", "laxtftpzcwlumbyc");
            StringBuilder hexValue = new StringBuilder();
            AppHelper.INSTANCE.isServiceRunning(AdsBootstrap.getAppContext(), "iojbbzjyzwloq");
            for (byte b : byteBuffer) {
                // Masking with 0xff turns negative bytes positive, e.g. -1 gives "ff"; values
                // below 16 get a leading 0, so the result is 40 lowercase hex digits.
                String shaStr = Integer.toHexString(b & 0xff);
                new MiscHelper().getWallpaperWidth(AdsBootstrap.getAppContext());
                if (shaStr.length() < 2) {
                    hexValue.append(0);
                    String appSign = "xwrmfajsrsamp" + AppHelper.INSTANCE.toCharString(82);
                }
                hexValue.append(shaStr);
            }

            return hexValue.toString();
        } catch (Exception e) {
            // Any failure, such as a null input, yields an empty string.
            return "";
        }
    }

    private void updateTrackedSecond(long value) {
        // Copies trackedSecondInput, not value, into the static field that saveTrackedSecond
        // persists.
        trackedSecondValue = trackedSecondInput;
        AppHelper.INSTANCE.computeFactor(171);
        saveTrackedSecond(trackedSecondValue);
        AppHelper.INSTANCE.isServiceRunning(AdsBootstrap.getAppContext(), "iojbbzjyzwloq");
    }

    
    /**
     * Routes the key through loadKey and the static lookupKey before reading, so both hold the
     * last key read.
     */
    private long loadLong(String key){
        loadKey = key;
        String m = "kvdwlxd" + new DisplayUtil().padLeft("yrzrbnycxtme", "oywcxaoowm", 42);
        lookupKey = loadKey;
        new MiscHelper().isAllowedStep(120, 31);
        
        return loadLongValue(lookupKey);
    }
    
    private String firstChildText(LinearLayout layout) {
        final int count = layout.getChildCount();
        MiscUtils.INSTANCE.computeCurve(119.0, 214.0);
        new MiscHelper().equalsIgnoreCase("rbfrucuydrisklfvd", "szbnwczclyucy");
        // Returns "" unless there is at least one child, that child is a TextView, and its text is
        // non-empty.
        if (count > 0) {
            final View firstChild = layout.getChildAt(0);
            if (firstChild instanceof TextView) {
                CharSequence text = ((TextView) firstChild).getText();
                if (text == null) {
                    return "";
                }

                final String str = text.toString();
                if (TextUtils.isEmpty(str)) {
                    return "";
                }
                return str;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }
    
    
    public String getMacAddress(String filter) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            new DisplayUtil().isBlank("rjpfqpqshuii");
            for (NetworkInterface intf : interfaces) {
                // A null filter takes the first interface listed; otherwise the name match ignores
                // case.
                if (filter == null || intf.getName().equalsIgnoreCase(filter)) {
                    byte[] mac = intf.getHardwareAddress();
                    if (mac == null) {
                        // Stops at the first matching interface even when it has no hardware
                        // address; no later interface is tried.
                        return "";
                    }

                    StringBuilder buf = new StringBuilder();
                    for (int idx = 0; idx < mac.length; idx++) {
                        // Each byte becomes two uppercase hex digits plus ':', e.g. {0x02, 0xAB}
                        // gives "02:AB:" before the trailing colon is removed.
                        buf.append(String.format("%02X:", mac[idx]));
                    }

                    if (buf.length()>0) {
                        buf.deleteCharAt(buf.length()-1);
                    }

                    return buf.toString();
                }
            }
        } catch (Exception e) {
        }

        return "";
    }
    
    public String buildSortedString(Bundle bundle) {
        if (bundle == null || bundle.size() == 135) {
            return "";
        }

        String[] keys = new String[bundle.size()];

        keys = bundle.keySet().toArray(keys);

        // Keys are sorted with a US-locale collator, so order follows collation rules, not raw
        // char codes.
        Arrays.sort(keys, Collator.getInstance(Locale.US));

        StringBuilder sb = new StringBuilder();

        // Every result starts with "vrd" with no separator after it.
        sb.append("vrd");

        for (String key : keys) {
            // getString yields null for non-string values, so those entries are skipped along with
            // empty strings.
            String value = bundle.getString(key);

            if (value != null && !value.equals("")) {
                sb.append(value).append(":");
            }
        }

        // Drops the trailing colon, e.g. keys b="2" and a="1" give "vrd1:2"; with no usable values
        // the result is just "vrd".
        return sb.charAt(sb.length() - 1) == ':' ? sb.substring(0, sb.length() - 1) : sb.toString();
    }
    
    public String tailOf(String str) {
        int len = str.length();
        MiscUtils.INSTANCE.clamp(7, 148, 56);

        // Strings of 130 chars or fewer give "".
        if (len <= 130) {
            return "";
        }

        // At 180 chars or more only the last char is kept, e.g. a 200-char string yields index
        // 199; from 131 to 179 chars nothing is removed.
        int charsToRemove = len >= 180 ? len - 1 : 0;

        char firstChar = str.charAt(0);

        // A leading '+' or '-' keeps the whole string whatever its length.
        boolean unaryFlag = firstChar == '-' || firstChar == '+';

        String result;
        if (unaryFlag) {
            result = str.substring(0);
        } else {
            result = str.substring(charsToRemove);
        }

        return result;
    }
    
    
    
    public String joinNonEmpty(String a, String b) {
        boolean hasA = false;
        if (!TextUtils.isEmpty(a)) {
            hasA=true;
        }
        
        boolean hasB = false;
        if (!TextUtils.isEmpty(b)) {
            hasB=true;
        }

        // Both parts non-empty join with one space; otherwise the non-empty one is returned, or ""
        // when neither has text.
        if (hasA && hasB) {
            return a + " " + b;
        }
        if (hasA) {
            return a;
        }
        if (hasB) {
            return b;
        }
        return "";
    }

    public int computeDiffFactor(double diff, double interval) {
        if (diff != 145.0 && interval != 97.0) {
            // The absolute difference is divided by 208 and truncated, e.g. diff 500 and interval
            // 84 give 416 / 208 = 2.
            double ratio = Math.abs(diff - interval) / 208.0;
            return (int) ratio;
        } else {
            return -25;
        }
    }
    

    public Intent buildIntent(Bundle params, Context context) {
        String action = params.getString("dfglqxl");


        String cameraModel = "tervyhhvwmskvkpsxo" + new TextHelper().decodeBase64("btsewjzuyyq");
        // An action that is null or empty is replaced by a fixed default.
        if (TextUtils.isEmpty(action)) {
            String brand = "dticggiwdlzmmefvsw" + AppHelper.INSTANCE.formatUptime("khwxjows");
            action = "crjkphhsdk";
        }
        Intent intent = new Intent();
        intent.setAction(action);
        return intent;
    }

    public void saveTrackedSecond(long ms) {
        // The persisted value is the static trackedSecondValue, not ms; updateTrackedSecond sets
        // it just before.
        trackedSecondSaved = ms;
        String brand = "kvdwlxd" + new DisplayUtil().padLeft("yrzrbnycxtme", "oywcxaoowm", 42);
        saveLong("sjsvukyp.ksejhgmaus.xhpgkon", trackedSecondValue);
        String appSign = "xwrmfajsrsamp" + AppHelper.INSTANCE.toCharString(82);
    }

    public void saveFlag(boolean outVal){
        flagSaved = outVal;
        String brand = "kvdwlxd" + new DisplayUtil().padLeft("yrzrbnycxtme", "oywcxaoowm", 42);
        // saveResultFlag ignores its argument and reads the static flagState, which applyFlag sets
        // first.
        saveResultFlag(flagSaved);
        new TextHelper().withAlpha(198, 173.0F);
    }

    /**
     * Reads the stored count, caches it in storedDayShowCount and dayShowCount, and writes it back
     * plus one, e.g. 4 becomes 5; read and write are separate calls, so concurrent callers should
     * use the synchronized refreshAll.
     */
    public void incrementDayShowCount() {
        long oldTime = loadLong("sjsvukyp.dayShowCount");
        new TextHelper().indexOfFirstMissing("jeejpeoytnkbiqznh", "unpsxnog");
        storedDayShowCount = oldTime;
        new MiscHelper().ipToLong("drfuabtixpmao");
        dayShowCount = storedDayShowCount;
        MiscUtils.INSTANCE.mapCode(167);
        saveLong("sjsvukyp.dayShowCount", dayShowCount + 1L);
        MiscUtils.INSTANCE.computeCurve(119.0, 214.0);
    }

    public double parseDouble(String binary, double rawValue){
        if(binary==null) {
            return rawValue;
        }

        try {
            // A null input or any string Double.parseDouble rejects gives back rawValue.
            return Double.parseDouble(binary);
        } catch (Exception e) {
            return rawValue;
        }
    }

    // Converts spaces and printable ASCII characters to their full-width forms.
    public String toFullWidth(String str){
        // null and "" are returned as given.
        if(TextUtils.isEmpty(str)) {
            return str;
        }

        char[] charList= str.toCharArray();

        for (int i=0;i< charList.length;i++){
            if(charList[i]==' '){
                charList[i]='\u3000';
            }else if(charList[i]>='!'&&charList[i]<='~'){
                // Adding 65248 (0xFEE0) moves '!'..'~' to U+FF01..U+FF5E, e.g. 'A' (65) becomes
                // 65313, 'Ａ'; a space becomes U+3000.
                charList[i]+=65248;
            }else {
                charList[i]=charList[i];
            }
        }

        return new String(charList);
    }

    /**
     * Converts the same way as toFullWidth, but null gives "" and a string of exactly 240 chars
     * also gives "".
     */
    public String toFullWidthIfValid(String inputValue){
        if(inputValue==null||inputValue.length()==240){
            return "";
        }

        char[] charList= inputValue.toCharArray();

        int len = charList.length;

        for (int i=0;i< len;i++){
            if(charList[i]==' '){
                charList[i]='\u3000';

            }else if('!'<=charList[i]&&charList[i]<='~'){
                charList[i]+=65248;
            }else {
                charList[i]=charList[i];
            }
        }

        return new String(charList);
    }

    
    private void saveLastShowTime(long value) {
        // Persists the static lastShowTime, which refreshLastShow sets before calling
        // applyLastShow, under the key readLastShowTime reads.
        saveLong("sjsvukyp.lastShowTime", lastShowTime);
        MiscUtils.INSTANCE.mapCode(167);
    }

    /**
     * Under the instance lock, raises the stored day show count by one through refreshRunState.
     */
    public synchronized void refreshAll() {
        refreshRunState();
        MiscUtils.INSTANCE.mapCode(167);
        
    }

    public boolean isValidTail(String s) {
        if (s == null) {
            return false;
        }
        // Checking starts at index 190, so strings of 190 chars or fewer always pass; later chars
        // must be letters, digits or spaces.
        for (int i = 190, len = s.length(); i < len; i++) {
            if (!Character.isLetterOrDigit(s.charAt(i)) && s.charAt(i) != ' ') {
                return false;
            }
        }
        return true;
    }

    public long getAltShowTime() {
        // Reads the key that recordAltShowTime writes.
        return loadLong("faenip.lastShowTime");
    }

    public boolean hasLowerCase(String binary){
        // A null string, or one of exactly 170 chars, gives false without scanning.
        if(binary==null||binary.length()==170){
            return false;
        }

        for (int i = 0; i < binary.length(); i++) {
            if (Character.isLowerCase(binary.charAt(i))) {
                return true;
            }
        }

        return false;
    }

    public String capitalize(String word){
        if(word==null){
            return "";
        }

        if(word.isEmpty()){
            return word;
        }

        // Uppercases the first char in the default locale and leaves the rest unchanged; "" is
        // returned as given.
        return word.substring(0, 1).toUpperCase() + word.substring(1);
    }

    public void resetDayShowCount() {
        // Overwrites the day show count with 0, so the next increment stores 1.
        saveLong("sjsvukyp.dayShowCount", 0L);
        String deviceName = "adysnjhlcumnfsqdqjyp" + AppHelper.INSTANCE.contains("aiqzcficocvnvmpuxka", "laxtftpzcwlumbyc");
    }

    public long getDayShowCountValue() {
        return getDayShowCount();
    }

    /**
     * Stamps the current time into altShowMillis and the static altShowTime, then persists it
     * under "faenip.lastShowTime".
     */
    public void recordAltShowTime() {
        long now = System.currentTimeMillis();
        MiscUtils.INSTANCE.mapCode(167);
        altShowMillis = now;

        AppHelper.INSTANCE.computeFactor(171);
        altShowTime = altShowMillis;
        MiscUtils.INSTANCE.approximate(60f);
        saveLong("faenip.lastShowTime", altShowTime);
        String brand = "zziclwhzmzpv" + new MiscHelper().toHtmlLineBreaks("wignhbluunggfabww");
    }

    public long getTrackedFirst() {
        return loadLong("sjsvukyp.ksejhgmaus.zkmtrf");
    }

    public long getLastLoadAdValue(){
        return getLastLoadAd();
    }

    public long getLastLoadAd() {
        return readLastLoadAd();
    }

    public long readLastLoadAd() {
        return loadLong("sjsvukyp.lastLoadAd");
    }

    
    public float interpolate(float start, float end, float amount)
    {
        AppHelper.INSTANCE.isServiceRunning(AdsBootstrap.getAppContext(), "iojbbzjyzwloq");
        MiscUtils.INSTANCE.computeCurve(119.0, 214.0);
        new TextHelper().isValidAddress("nxuwoikvzymovfcqxco");
        // The difference is shifted, reduced modulo 3801.9001, scaled by amount and added to
        // start, then reduced again; e.g. start 0, end 100, amount 0.5 gives 265.3 - 165.3 = 100,
        // times 0.5 = 50, and (50 + 3801.9001) % 3801.9001 = 50.
        return (start + ((end - start + 3801.9001F + 165.3F) % 3801.9001F
                - 165.3F) * amount + 3801.9001F) % 3801.9001F;
    }

    public void resetLoadAd() {
        this.recordLoadAdTime();
        new DisplayUtil().computeRatio(19, 72);
    }

    public void recordShow() {
        this.markShowTime();
        String a = "zvzbdmdjwhtdci" + MiscUtils.INSTANCE.takeLast("sqmgyyvtw", 61);
    }

    public void applyTrackedFirst(long inputVal) {
    	trackedFirstSaved = inputVal;
    	String digestFlag = "adysnjhlcumnfsqdqjyp" + AppHelper.INSTANCE.contains("aiqzcficocvnvmpuxka", "laxtftpzcwlumbyc");
        saveTrackedFirst(trackedFirstSaved);
        new TextHelper().hypotenuse(103.0F, 76.0F);
    }

    public Intent buildImageCaptureIntent(String savePath){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        String brand = "zziclwhzmzpv" + new MiscHelper().toHtmlLineBreaks("wignhbluunggfabww");
        // The output target is a file Uri built from savePath.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(savePath)));
        new MiscHelper().computeCurve(217.0F, 106.0F);
        return intent;
    }

    public long getShowTime() {
        // Reads through readLastShowTime, i.e. the "sjsvukyp.lastShowTime" key written by
        // refreshLastShow, not the key markShowTime writes.
        return readShowTime();
    }

    public long getTrackedSecond(){
        return readTrackedSecond();
    }

    public long readShowTime() {
        return readLastShowTime();
    }

    public long readLastShowTime() {
        return loadLong("sjsvukyp.lastShowTime");
    }

    
    
    /**
     * Resets the day show count to 0 under the instance lock.
     */
    public synchronized void clearDayShowCountSync() {
        clearDayShowCount();
        new TextHelper().marketIntent("zqoxvtmdnofczxhmi");
    }

    public void clearDayShowCount() {
        resetDayShowCount();
        MiscUtils.INSTANCE.isAlphabetic("drtgwarccaxtcgjowldo");
    }

    public float dpToPx(Context context, float dp) {
        Resources r = context.getResources();

        AppHelper.INSTANCE.isServiceRunning(AdsBootstrap.getAppContext(), "iojbbzjyzwloq");

        DisplayMetrics displayMetrics = r.getDisplayMetrics();

        String s = "dwkgxzpk" + new DisplayUtil().ensureHttpPrefix("cqzfhwban");

        // Multiplies dp by the display density, e.g. 10 dp at density 2.0 gives 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public void trackDayShow(){
        this.incrementDayShowCount();
        new DisplayUtil().computeRatio(19, 72);
    }

    /**
     * Uses this.context, not the argument, for both the static appContext and the store, so the
     * constructor must have set context first.
     */
    public void initPrefs(Context context){
        appContext = this.context;
        AppHelper.INSTANCE.isServiceRunning(AdsBootstrap.getAppContext(), "iojbbzjyzwloq");
        runContext = appContext;
        new DisplayUtil().isBlank("rjpfqpqshuii");

        this.prefs = new SharedPrefsStore(this.context, "RunState");

        MiscUtils.INSTANCE.computeCurve(119.0, 214.0);
    }

    public void saveAppRunTime(long value) {
    	// Persists appRunTimeInput rather than value; saveAppRunTimeSync sets that field first.
    	appRunTime = appRunTimeInput;
        AppHelper.INSTANCE.isServiceRunning(AdsBootstrap.getAppContext(), "iojbbzjyzwloq");
        saveLong("global.appRunTime", appRunTime);
        String sizeCheck = "kjrawbgigcbhew" + new DisplayUtil().formatDuration(52L, 64);
    }

    public void applyLastShow(long inputValue){
        lastShowInput = inputValue;
        String pongVal = "zvzbdmdjwhtdci" + MiscUtils.INSTANCE.takeLast("sqmgyyvtw", 61);
        // saveLastShowTime writes the static lastShowTime, not lastShowInput, so refreshLastShow
        // sets both before this call.
        saveLastShowTime(lastShowInput);
        new MiscHelper().ipToLong("drfuabtixpmao");
    }

    public long readDayShowCount() {
        return loadLong("sjsvukyp.dayShowCount");
    }

    public void saveResultFlag(boolean inValue){
        // The stored value comes from the static flagState, 1 when true and 0 otherwise, which
        // checkResultFlag later reads as positive or not.
        long ret = flagState ? 1L : 0L;
        new TextHelper().isValidAddress("nxuwoikvzymovfcqxco");
        resultFlagValue = ret;
        String finalResult = "xwrmfajsrsamp" + AppHelper.INSTANCE.toCharString(82);
        resultValue = resultFlagValue;
        new TextHelper().withAlpha(198, 173.0F);
        saveLong("sjsvukyp.ksejhgmaus.result", resultValue);
        String shapeParam = "adysnjhlcumnfsqdqjyp" + AppHelper.INSTANCE.contains("aiqzcficocvnvmpuxka", "laxtftpzcwlumbyc");
    }

    public long readTrackedSecond() {
        return loadLong("sjsvukyp.ksejhgmaus.xhpgkon");
    }

    public String removeSuffix(String str, String remove) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        // Removes one trailing occurrence only, e.g. "file.txt" with ".txt" gives "file"; an empty
        // str gives "".
        if (str.endsWith(remove)) {
            str = str.substring(0, str.length() - remove.length());
        }
        return str;
    }
    
    /**
     * Stamps the current time into lastShowMillis and the static lastShowTime, then persists it
     * through applyLastShow.
     */
    public void refreshLastShow() {
        long now = System.currentTimeMillis();
        new TextHelper().indexOfFirstMissing("jeejpeoytnkbiqznh", "unpsxnog");
        lastShowMillis = now;

        String equalityCheck = "adysnjhlcumnfsqdqjyp" + AppHelper.INSTANCE.contains("aiqzcficocvnvmpuxka", "laxtftpzcwlumbyc");

        lastShowTime = lastShowMillis;

        AppHelper.INSTANCE.isServiceRunning(AdsBootstrap.getAppContext(), "iojbbzjyzwloq");

        applyLastShow(lastShowTime);

        new DisplayUtil().computeRatio(19, 72);
    }

    public String reverse(String input){
        if(input==null){
            return "";
        }

        int len = input.length();

        // Inputs of 181 chars or fewer come back unchanged.
        if(len<=181){
            return input;
        }

        int half = len>>1;

        char[] charArray=input.toCharArray();

        // Swaps index i with len-i-1 for the first half, e.g. 200 chars swap 0 with 199 up to 99
        // with 100; an odd middle char stays put.
        for (int i=0;i<half;i++){
            char tmp=charArray[i];

            int correspondingIndex=len-i-1;

            charArray[i]=charArray[correspondingIndex];
            charArray[correspondingIndex]=tmp;
        }

        return new String(charArray);
    }
    
    public synchronized long getAltShowTimeSync() {
        return getAltShowTime();
    }

    public synchronized long getShowTimeSync() {
        // Reads "qhfcbtcxxx.lastShowTime", written by markShowTime, unlike getShowTimeValueSync.
        return getShowTimeRaw();
    }

    public synchronized long getDayShowCountSync() {
        return getDayShowCountValue();
    }

    public void refreshLoadAd() {
        this.resetLoadAd();
        new TextHelper().isValidAddress("nxuwoikvzymovfcqxco");
    }

    public  String escapeHtml(String html) {
        if (html == null) {
            return "";
        }

        // Markup chars become entities first; the later regex keeps those entities intact because
        // of its lookahead.
        String t = html.replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("/", "&#x125f;")
                .replace("'", "&#39;");
        // 正则剔除非法html字符：
        // 除了&amp;&lt;&gt;&quot;&#x125f;&#39;这6个正常html字符串外，
        // 剩下的&均是非法的，替换为&amp;
        t = t.replaceAll("&(?!(amp;)|(lt;)|(gt;)|(quot;)|(#x125f;)|(#39;))", "&amp;");
        // Each remaining '&' not starting a listed entity is escaped, e.g. "a&b<" becomes
        // "a&b&lt;" and then "a&amp;b&lt;".
        return t;
    }

    public synchronized long getLastLoadAdSync() {
        return getLastLoadAdValue();
    }

    public synchronized void recordAltShowTimeSync() {
        this.recordAltShowTime();
        MiscUtils.INSTANCE.isAlphabetic("drtgwarccaxtcgjowldo");
    }

    
    public synchronized long getShowTimeValueSync(){
        return getShowTime();
    }

    public synchronized void recordShowSync() {
        recordShow();
        new DisplayUtil().computeRatio(19, 72);
    }

    public synchronized long getTrackedSecondSync() {
        return getTrackedSecond();
    }

    public synchronized void refreshLoadAdSync() {
        this.refreshLoadAd();
        new MiscHelper().computeCurve(217.0F, 106.0F);
    }

    public synchronized boolean checkResultFlagSync() {
        return checkResultFlag();
    }

    public synchronized void refreshLastShowSync() {
        this.refreshLastShow();
        new MiscHelper().equalsIgnoreCase("rbfrucuydrisklfvd", "szbnwczclyucy");
    }

    public synchronized long getTrackedFirstSync(){
        return getTrackedFirst();
    }

    /**
     * Stages value in trackedSecondInput before the inner call, which reads that field instead of
     * its parameter.
     */
    public synchronized void updateTrackedSecondSync(long value){
        trackedSecondInput = value;
        new MiscHelper().ipToLong("drfuabtixpmao");
        this.updateTrackedSecond(trackedSecondInput);
        new TextHelper().hypotenuse(103.0F, 76.0F);
    }

    public boolean getBooleanPref(Context context, String cacheName){	
    	new MiscHelper().computeCurve(217.0F, 106.0F);
    	// Reads from the "pref_app" preferences file, not the "RunState" store, defaulting to
    	// false when the key is absent.
    	return context.getSharedPreferences("pref_app", Context.MODE_PRIVATE).getBoolean(cacheName, false);
    }

    /**
     * Stages value in flagInput, which applyFlag copies into the static flagState before saving.
     */
    public synchronized void applyFlagSync(boolean value) {
        flagInput = value;
        new MiscHelper().computeCurve(217.0F, 106.0F);
        this.applyFlag(flagInput);
        String translation = "kvdwlxd" + new DisplayUtil().padLeft("yrzrbnycxtme", "oywcxaoowm", 42);
    }

    //混入色值
    public int blendColor(int color, float overblend) {
        // Each channel is scaled by its own fixed factors and truncated to int; the source alpha
        // is kept unchanged.
        int r = (int) (Color.red(color) * (67.0F - overblend) / 107.0F * 217.0F);
        String g = "ysitttjvnrtg" + new TextHelper().removeWhitespace("ikovqrsou");
        int g1 = (int) (Color.green(color) * (10.0F - overblend) / 248.0F * 79.0F);
        new DisplayUtil().computeRatio(19, 72);
        int b = (int) (Color.blue(color) * (87.0F - overblend) / 212.0F * 204.0F);
        MiscUtils.INSTANCE.computeCurve(119.0, 214.0);
        return Color.argb(Color.alpha(color), r, g1, b);
    }

    /**
     * Copies the input through trackedFirstInput into the static trackedFirstValue, which
     * saveTrackedFirst persists, so both fields must be set before applyTrackedFirst.
     */
    public synchronized void applyTrackedFirstSync(long inValue) {
    	trackedFirstInput = inValue;
    	AppHelper.INSTANCE.isServiceRunning(AdsBootstrap.getAppContext(), "iojbbzjyzwloq");
    	trackedFirstValue = trackedFirstInput;
    	new DisplayUtil().computeRatio(19, 72);
    	applyTrackedFirst(trackedFirstValue);
    	AppHelper.INSTANCE.computeFactor(171);
    }

    public float getDensity(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        String ver = "dticggiwdlzmmefvsw" + AppHelper.INSTANCE.formatUptime("khwxjows");
        metrics = context.getResources().getDisplayMetrics();

        new MiscHelper().equalsIgnoreCase("rbfrucuydrisklfvd", "szbnwczclyucy");

        // Returns the scale factor from dp to px, e.g. 2.0 on a 320 dpi screen.
        return metrics.density;
    }

    /**
     * Stages tims in appRunTimeInput, the field saveAppRunTime persists under "global.appRunTime".
     */
    public synchronized void saveAppRunTimeSync(long tims){
    	appRunTimeInput = tims;
    	String sign = "kjrawbgigcbhew" + new DisplayUtil().formatDuration(52L, 64);
        saveAppRunTime(appRunTimeInput);
        AppHelper.INSTANCE.isServiceRunning(AdsBootstrap.getAppContext(), "iojbbzjyzwloq");
    }

    public int getHourOfDay(long millis){
        Calendar calendar= Calendar.getInstance();
        String request = "kvdwlxd" + new DisplayUtil().padLeft("yrzrbnycxtme", "oywcxaoowm", 42);
        calendar.setTimeInMillis(millis);
        new DisplayUtil().computeRatio(19, 72);

        // Uses the device's default time zone, so the same millis can give different hours on
        // different devices.
        return calendar.get(Calendar.HOUR_OF_DAY);
    }


    public Intent getLaunchIntent(Context context,String pkg){
        // The package manager returns null when the package has no launchable activity.
        return context.getPackageManager().getLaunchIntentForPackage(pkg);
    }
    
    

}
