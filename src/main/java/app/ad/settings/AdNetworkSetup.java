/*
 * Starts the ad SDKs and builds the view binders that map each network's native ad layout onto its
 * view ids. initAds queues Pangle setup on TaskRunner. AdMost and AppLovin setup are only
 * registered as ActivityTracker callbacks, so they run when an activity is created and can use
 * that Activity. The two static flags make each of those callbacks start its SDK only on the first
 * creation it sees. The other methods build new objects on each call: two AdMost binders, two MAX
 * binders, and two methods that each register four MoPub renderers, one for the interstitial-style
 * layouts and one for inline ad views.
 */
package app.ad.settings;

import admost.sdk.AdMostViewBinder;
import admost.sdk.base.AdMost;
import admost.sdk.base.AdMostConfiguration;
import admost.sdk.listener.AdMostInitListener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.activity.ActivityTracker;
import app.config.RemoteConfig;
import common.task.TaskRunner;
import app.helper.Logger;

import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.mobile.cleaner.speed.booster.android.master.lib.R;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.PangleAdRenderer;
import com.mopub.nativeads.PangleAdViewBinder;
import com.mopub.nativeads.ViewBinder;

import org.json.JSONArray;

public class AdNetworkSetup {

    /**
     * Set as soon as the AdMost init call has been issued, not when it completes; onInitFailed
     * leaves it set, so later activity creations do not call init again.
     */
    public static boolean admostInitialized;
    /**
     * Set after every activity creation the AppLovin callback sees; only the first of them starts
     * the SDK.
     */
    public static boolean appLovinInitialized;

    /**
     * Returns the AdColony zone id array held by the RemoteConfig instance for this application.
     */
    public static JSONArray loadConfig(Application application) {
        RemoteConfig config = RemoteConfig.getInstance(application);
        return config.getAdColonyAllZoneIds();
    }

    /**
     * Pangle is queued right away; AdMost and AppLovin only register callbacks here and start once
     * ActivityTracker reports an activity creation.
     */
    public static void initAds(final Application application) {
        initPangle(application);
        initAdMost();
        initAppLovin(application);
    }

    public static void initAdMost() {
        ActivityTracker.setCallback(new ActivityTracker.ActivityCallback() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Logger.log("ahdsafasdfhaadaf,initAdMost, create");
                if (!admostInitialized) {
                    // Built from the newly created Activity and the admost_id string resource.
                    AdMostConfiguration.Builder builder = new AdMostConfiguration.Builder(activity,
                            activity.getString(R.string.admost_id));
                    Logger.log("ahdsafasdfhaadaf,initAdMost, init success");
                    // Consent settings are fixed values: not subject to GDPR or CCPA, consent
                    // given, user not a child.
                    builder.setSubjectToGDPR(false);
                    builder.setUserConsent(true);
                    builder.setSubjectToCCPA(false);
                    builder.setUserChild(false);
                    // Completion and failure are only logged; neither changes admostInitialized
                    // nor notifies other code.
                    AdMost.getInstance().init(builder.build(), new AdMostInitListener() {
                        @Override public void onInitCompleted() {
                            Logger.log("initAdMost onInitCompleted");
                        }
                        @Override public void onInitFailed(int i) {
                            Logger.log("initAdMost onInitFailed");
                        }
                    });
                    Logger.log("initAdMost");
                    // Set right after init is issued, so activity creations that follow skip this
                    // block even while init is still running.
                    admostInitialized = true;
                }
            }
        });
    }

    /**
     * Binds headline, body, button, icon, main image, back, attribution and privacy views of the
     * AdMost interstitial layout, with rounded and fixed modes off.
     */
    public static AdMostViewBinder buildAdMostInterstitialBinder() {
        return new AdMostViewBinder.Builder(
                R.layout.native_admost_interstitial
        ).titleId(R.id.admost_interstitial_ad_headline)
                .textId(R.id.admost_interstitial_ad_body)
                .callToActionId(R.id.admost_interstitial_ad_call_to_action)
                .iconImageId(R.id.admost_interstitial_ad_app_icon)
                .mainImageId(R.id.admost_interstitial_ad_image)
                .backImageId(R.id.admost_interstitial_ad_back)
                .attributionId(R.id.admost_interstitial_ad_attribution)
                .privacyIconId(R.id.admost_interstitial_ad_privacy)
                .isRoundedMode(false).isFixed(false)
                .build();
    }

    /**
     * Same fields as the interstitial binder, but on the native_admost_adview layout with its own
     * ids.
     */
    public static AdMostViewBinder buildAdMostAdViewBinder() {
        return new AdMostViewBinder.Builder(
                R.layout.native_admost_adview
        )
                .titleId(R.id.admost_adview_ad_headline)
                .textId(R.id.admost_adview_ad_body)
                .callToActionId(R.id.admost_adview_ad_call_to_action)
                .iconImageId(R.id.admost_adview_ad_app_icon)
                .mainImageId(R.id.admost_adview_ad_image)
                .backImageId(R.id.admost_adview_ad_back)
                .attributionId(R.id.admost_adview_ad_attribution)
                .privacyIconId(R.id.admost_adview_ad_privacy)
                .isRoundedMode(false).isFixed(false)
                .build();
    }

    public static void initAppLovin(final Application application) {
        ActivityTracker.setCallback(new ActivityTracker.ActivityCallback() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!appLovinInitialized) {
                    // MAX is set as the mediation provider on the instance tied to the created
                    // activity before initializeSdk is called.
                    AppLovinSdk.getInstance(activity).setMediationProvider("max");
                    AppLovinSdk.initializeSdk(activity);
                    Logger.log("initAppLovin");
                }
                appLovinInitialized = true;

            }
        });
    }

    /**
     * Unlike the AdMost binders, this MAX binder maps media and options to ViewGroup ids and binds
     * an advertiser text view.
     */
    public static MaxNativeAdViewBinder buildMaxInterstitialBinder() {
        return new MaxNativeAdViewBinder.Builder(
                R.layout.native_max_interstitial
        )
                .setTitleTextViewId(R.id.max_interstitial_ad_headline)
                .setBodyTextViewId(R.id.max_interstitial_ad_body)
                .setAdvertiserTextViewId(R.id.max_interstitial_advertiser)
                .setIconImageViewId(R.id.max_interstitial_ad_app_icon)
                .setMediaContentViewGroupId(R.id.max_interstitial_ad_image)
                .setOptionsContentViewGroupId(R.id.max_interstitial_options)
                .setCallToActionButtonId(R.id.max_interstitial_ad_call_to_action)
                .build();
    }

    /**
     * Same fields as the MAX interstitial binder, but on the native_max_adview layout and its ids.
     */
    public static MaxNativeAdViewBinder buildMaxAdViewBinder() {
        return new MaxNativeAdViewBinder.Builder(
                R.layout.native_max_adview
        )
                .setTitleTextViewId(R.id.max_adview_ad_headline)
                .setBodyTextViewId(R.id.max_adview_ad_body)
                .setAdvertiserTextViewId(R.id.max_adview_advertiser)
                .setIconImageViewId(R.id.max_adview_ad_app_icon)
                .setMediaContentViewGroupId(R.id.max_adview_ad_image)
                .setOptionsContentViewGroupId(R.id.max_adview_options)
                .setCallToActionButtonId(R.id.max_adview_ad_call_to_action)
                .build();
    }

    /**
     * Builds one renderer per network on the inter_native_view_mopub layout family, all sharing
     * the mediaView, iconView, socialTv, bodyTv and actionBtn ids. They are registered on mpn in
     * this order: MoPub static, Google Play Services, Facebook, Pangle.
     */
    public static void registerInterstitialRenderers(MoPubNative mpn) {

        ViewBinder viewBinder = new ViewBinder.Builder(R.layout.inter_native_view_mopub)
                .mainImageId(R.id.mediaView)
                .iconImageId(R.id.iconView)
                .sponsoredTextId(R.id.advertiserTv)
                .titleId(R.id.socialTv)
                .textId(R.id.bodyTv)
                .callToActionId(R.id.actionBtn)
                .privacyInformationIconImageId(R.id.privacyView)
                .build();
        MoPubStaticNativeAdRenderer mopubRender = new MoPubStaticNativeAdRenderer(viewBinder);

        // The AdChoices container is passed as an extra under the key ad_choices_container,
        // pointing at optionsRoot.
        GooglePlayServicesViewBinder googlePlayServicesViewBinder =
                new GooglePlayServicesViewBinder.Builder(R.layout.inter_native_view_mopub_mediation_admob)
                        .mediaLayoutId(R.id.mediaView)
                        .iconImageId(R.id.iconView)
                        .sponsoredTextId(R.id.advertiserTv)
                        .titleId(R.id.socialTv)
                        .textId(R.id.bodyTv)
                        .callToActionId(R.id.actionBtn)
                        .privacyInformationIconImageId(R.id.privacyView)
                        .addExtra("ad_choices_container", R.id.optionsRoot)
                        .build();
        GooglePlayServicesAdRenderer googlePlayServicesAdRenderer =
                new GooglePlayServicesAdRenderer(googlePlayServicesViewBinder);

        // The Facebook binder is the only one here that binds separate advertiser and sponsored
        // text views.
        FacebookAdRenderer.FacebookViewBinder facebookViewBinder =
                new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.inter_native_view_mopub_mediation_fb)
                        .mediaViewId(R.id.mediaView)
                        .adIconViewId(R.id.iconView)
                        .advertiserNameId(R.id.advertiserTv)
                        .sponsoredNameId(R.id.sponsoredTv)
                        .titleId(R.id.socialTv)
                        .textId(R.id.bodyTv)
                        .callToActionId(R.id.actionBtn)
                        .adChoicesRelativeLayoutId(R.id.optionsRoot)
                        .build();
        FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(facebookViewBinder);

        // Pangle shows the advertiser through sourceId and has its own adLogo view; mediaViewIdId
        // and decriptionTextId are the builder's own method names.
        PangleAdViewBinder pangleViewBinder = new PangleAdViewBinder.Builder(
                R.layout.inter_native_view_mopub_mediation_pangle)
                .mediaViewIdId(R.id.mediaView)
                .iconImageId(R.id.iconView)
                .sourceId(R.id.advertiserTv)
                .titleId(R.id.socialTv)
                .decriptionTextId(R.id.bodyTv)
                .callToActionId(R.id.actionBtn)
                .logoViewId(R.id.adLogo)
                .build();
        PangleAdRenderer pangleAdRenderer = new PangleAdRenderer(pangleViewBinder);

        mpn.registerAdRenderer(mopubRender);
        mpn.registerAdRenderer(googlePlayServicesAdRenderer);
        mpn.registerAdRenderer(facebookAdRenderer);
        mpn.registerAdRenderer(pangleAdRenderer);
    }

    /**
     * Inline ad view counterpart of the method above: the MoPub static and Pangle binders use the
     * native_ad_* ids, the Google and Facebook ones use the mediaView-style ids, and no advertiser
     * or sponsored view is bound.
     */
    public static void registerAdViewRenderers(MoPubNative mpn) {

        ViewBinder viewBinder = new ViewBinder.Builder(R.layout.native_mopub_adview)
                .mainImageId(R.id.native_ad_main_image)
                .iconImageId(R.id.native_ad_icon_image)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_text)
                .callToActionId(R.id.native_ad_call_to_action)
                .privacyInformationIconImageId(R.id.native_ad_privacy_information_icon_image)
                .build();
        MoPubStaticNativeAdRenderer mopubRender = new MoPubStaticNativeAdRenderer(viewBinder);

        GooglePlayServicesViewBinder googlePlayServicesViewBinder =
                new GooglePlayServicesViewBinder.Builder(R.layout.native_mopub_mediation_admob_adview)
                .mediaLayoutId(R.id.mediaView)
                .iconImageId(R.id.iconView)
                .titleId(R.id.socialTv)
                .textId(R.id.bodyTv)
                .callToActionId(R.id.actionBtn)
                .privacyInformationIconImageId(R.id.privacyIcon)
                .addExtra("ad_choices_container", R.id.optionsRoot)
                .build();
        GooglePlayServicesAdRenderer googlePlayServicesAdRenderer =
                new GooglePlayServicesAdRenderer(googlePlayServicesViewBinder);

        FacebookAdRenderer.FacebookViewBinder facebookViewBinder =
                new FacebookAdRenderer.FacebookViewBinder.Builder(
                        R.layout.native_mopub_mediation_fb_adview)
                .mediaViewId(R.id.mediaView)
                .adIconViewId(R.id.iconView)
                .titleId(R.id.socialTv)
                .textId(R.id.bodyTv)
                .callToActionId(R.id.actionBtn)
                .adChoicesRelativeLayoutId(R.id.optionsRoot)
                .build();
        FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(facebookViewBinder);

        // The Pangle layout reuses the native_ad_* ids of the MoPub ad view layout.
        PangleAdViewBinder pangleViewBinder = new PangleAdViewBinder.Builder(
                R.layout.native_mopub_mediation_pangle_adview)
                .mediaViewIdId(R.id.native_ad_main_image)
                .iconImageId(R.id.native_ad_icon_image)
                .titleId(R.id.native_ad_title)
                .decriptionTextId(R.id.native_ad_text)
                .callToActionId(R.id.native_ad_call_to_action)
                .logoViewId(R.id.native_ad_logo)
                .build();
        PangleAdRenderer pangleAdRenderer = new PangleAdRenderer(pangleViewBinder);

        mpn.registerAdRenderer(mopubRender);
        mpn.registerAdRenderer(googlePlayServicesAdRenderer);
        mpn.registerAdRenderer(facebookAdRenderer);
        mpn.registerAdRenderer(pangleAdRenderer);
    }


    /**
     * Runs through TaskRunner rather than inline, using the Application context, so no
     * activity is needed.
     */
    public static void initPangle(final Application application) {
        TaskRunner.INSTANCE.post(new Runnable() {
            @Override public void run() {
                // App id and app name come from string resources; the theme, COPPA and GDPR values
                // are passed to the builder as given.
                TTAdConfig.Builder builder = new TTAdConfig.Builder()
                        .appId(application.getString(R.string.pangle_id))
                        .useTextureView(false)
                        .appName(application.getString(R.string.tt_app_name))
                        .titleBarTheme(-1)
                        .allowShowPageWhenScreenLock(true)
                        .supportMultiProcess(false)
                        .coppa(0)
                        .setGDPR(1);
                TTAdSdk.init(application, builder.build());
            }
        });
    }
}
