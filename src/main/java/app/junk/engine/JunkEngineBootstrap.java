package app.junk.engine;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import sdk.clean.cache.callback.VerifyListener;
import clean.cache.ApiKeyVerifier;
import clean.cache.ServerRegion;
import com.cloud.cleanjunksdk.task.AddedPkgParseService;

public class JunkEngineBootstrap {
    public static Context appContext;

    public static void init() {
    }

    /**
     * The package receiver is registered before verification, so it stays registered whether or
     * not the key is accepted. The callback gets either an engine built on the application context
     * or the failure reason.
     */
    public static void start(Application application, Context context, ServerRegion region, EngineCallback callback) {
        /**
         * 注册安装包监听广播
         */
        registerReceiver(context);

        final Context ctx = context;
        new ApiKeyVerifier(context, region).verifyApiKey(new VerifyListener() {

            @Override
            public void onSuccess() {
                if (ctx != null) {
                    JunkEngineImpl engine = new JunkEngineImpl(ctx.getApplicationContext(), region);
                    callback.onEngineReady(engine);
                }
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        });
    }

    /**
     * Passes each newly added package name to AddedPkgParseService. The filter also lets REPLACED
     * broadcasts in, but only the ADDED action passes this check.
     */
    public static BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && TextUtils.equals("android.intent.action.PACKAGE_ADDED", intent.getAction())) {
                Uri data = intent.getData();
                if (data != null) {

                    String packageName = data.getSchemeSpecificPart();
                    new StringBuilder("----Received app path test-------->").append(packageName).append(",action:")
                            .append(intent.getAction());

                    Intent service = new Intent(context, AddedPkgParseService.class);
                    service.putExtra("package_name", packageName);
                    // From Android O, background apps cannot start plain services, so the
                    // foreground variant is used there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(service);
                    } else {
                        context.startService(service);
                    }

                    new StringBuilder("----installed app packageName-------->").append(packageName);
                }
            }
        }
    };

    /**
     * 包安装、替换监听广播接收
     */
    public static void registerReceiver(Context context) {
        // The package data scheme is required; without it, package broadcasts never match this
        // filter.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addDataScheme("package");
        context.registerReceiver(packageReceiver, intentFilter);
    }
}
