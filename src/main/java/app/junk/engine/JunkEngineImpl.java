package app.junk.engine;

import android.content.Context;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import java.util.ArrayList;

import app.junk.ad.AdScanTask;
import app.junk.ad.AdUtils;
import app.junk.bigfile.BigFileScanTask;
import app.junk.cache.CacheScanTask;
import app.junk.cache.CacheState;
import app.junk.duplicate.DuplicateScanTask;
import app.junk.process.ProcessScanTask;
import app.junk.residual.ResidualScanTask;
import app.media.scan.AppJunkScanTask;
import app.media.scan.AudioScanTask;
import app.media.scan.DocScanTask;
import app.media.scan.MediaScanTask;
import app.media.scan.ObsoleteThumbnailCleaner;
import app.media.scan.PhotoScanTask;
import app.scan2.PackageScanner;
import clean.cache.ApiKeyVerifier;
import clean.cache.PkgInfo;
import clean.cache.SdkUtils;
import clean.cache.ServerRegion;
import photo.similar.ScanState;
import photo.similar.SimilarScanTask;

/**
 * Runs each scan as an AsyncTask on the shared thread pool. Each task and its listener are kept in
 * fields so that cancel and the stop methods can reach them later. appContext is static, so every
 * instance uses the context of the most recently constructed engine.
 */
public final class JunkEngineImpl implements JunkEngine {
    public static Context appContext;
    public ScanListener cacheListener;

    public SimilarListener similarListener;
    public CacheScanTask cacheScan;
    public TaskListener duplicateListener;

    public JunkScanListener listener;
    public ResidualScanTask residualTask;
    public AdScanTask adScanTask;
    public BigFileScanTask bigFileTask;
    public ProcessScanTask processTask;

    public AppJunkScanTask pkgTask;
    public PhotoScanTask apkTask;
    public ObsoleteThumbnailCleaner cacheTask;
    public DocScanTask junkTask;
    public AudioScanTask appTask;
    public MediaScanTask mediaTask;

    public SimilarScanTask similarTask;
    public DuplicateScanTask duplicateTask;

    public long cacheMinSize;
    /**
     * The default scan timeout is 60000 ms, one minute. setTimeout changes it only for later
     * setScanListener calls.
     */
    public int timeoutMs = 60000;
    public CountDownTimer timeoutTimer;

    public boolean running = false;
    public ServerRegion cleanConfig;

    public JunkEngineImpl(Context context, ServerRegion config) {
        super();
        appContext = context;
        cleanConfig = config;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * These static accessors let ScanTimeoutTimer read the task fields.
     */
    public static ResidualScanTask getResidualTask(JunkEngineImpl junkEngineImpl) {
        return junkEngineImpl.residualTask;
    }

    public static AdScanTask getAdTask(JunkEngineImpl junkEngineImpl) {
        return junkEngineImpl.adScanTask;
    }

    public static BigFileScanTask getBigFileTask(JunkEngineImpl junkEngineImpl) {
        return junkEngineImpl.bigFileTask;
    }

    /**
     * Runs on its own thread because it lists installed packages and passes them to
     * ApiKeyVerifier.sendData. It is started after a full scan or a path scan begins.
     */
    private void startCleanApi() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PackageScanner packageScan = new PackageScanner(getContext());
                ArrayList<PkgInfo> list = packageScan.scanInstalledApps();
                new StringBuilder("###########callCleanApi test").append(list);

                ApiKeyVerifier apiKeyVerifier = new ApiKeyVerifier(getContext(), getCleanConfig(JunkEngineImpl.this));
                apiKeyVerifier.sendData(getContext(), list);
            }
        }).start();
    }

    public static ServerRegion getCleanConfig(JunkEngineImpl junkEngineImpl) {
        return junkEngineImpl.cleanConfig;
    }

    public static Context getContext() {
        return appContext;
    }

    @Override
    public void setScanListener(JunkScanListener listener) {
        // A null listener starts nothing. onStart is sent before the permission checks. Without
        // storage permission nothing runs and no further callback follows. Without ad permission
        // the listener gets onFailure 4001.
        if (listener != null) {
            try {
                this.listener = listener;

                listener.onStart();

                if (appContext != null && SdkUtils.hasWriteStoragePermission(appContext)) {
                    if (AdUtils.hasAdPermission(appContext)) {
                        adScanTask = new AdScanTask(listener);
                        adScanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        bigFileTask = new BigFileScanTask(listener);
                        bigFileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        processTask = new ProcessScanTask(listener);
                        processTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        pkgTask = new AppJunkScanTask(appContext.getApplicationContext(), listener);
                        pkgTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        apkTask = new PhotoScanTask(appContext.getApplicationContext(), listener);
                        apkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        cacheTask = new ObsoleteThumbnailCleaner(appContext.getApplicationContext(), listener);
                        cacheTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        junkTask = new DocScanTask(appContext.getApplicationContext(), listener);
                        junkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        appTask = new AudioScanTask(appContext.getApplicationContext(), listener);
                        appTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        mediaTask = new MediaScanTask(appContext.getApplicationContext(), listener);
                        mediaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        // Any earlier timer is cancelled, so repeated calls leave only one timeout
                        // pending. Exceptions from cancelling are ignored.
                        try {
                            if (timeoutTimer != null) {
                                timeoutTimer.cancel();
                            }
                        } catch (Exception e) {
                        }

                        // onTick does nothing, so the interval has no effect. onFinish fires
                        // timeoutMs after this point.
                        timeoutTimer = new ScanTimeoutTimer(this, timeoutMs, timeoutMs);
                        timeoutTimer.start();

                        startCleanApi();
                    } else {
                        listener.onFailure(4001, new Throwable("4001"));
                    }
                }
            } catch (Exception e) {
                // ignored
            }
        }
    }

    @Override
    public void setTimeout(int ms) {
        this.timeoutMs = ms;
    }

    @Override
    public void stopSimilarScan() {
        // Only a RUNNING task is stopped. stopScan is called in addition to cancel(true), because
        // cancel only flags the task and interrupts its thread. The listener is cleared in every
        // case.
        if (similarTask != null && similarTask.getStatus() == AsyncTask.Status.RUNNING) {
            similarTask.stopScan();
            similarTask.cancel(true);
        }

        if (similarListener != null) {
            similarListener = null;
        }
    }

    @Override
    public void cancel() {
        // Only the residual, ad, big-file and process tasks get stopScan; the media tasks just get
        // cancel(true). The similar, duplicate and cache scans are left running and need their own
        // stop methods.
        if (residualTask != null && residualTask.getStatus() == AsyncTask.Status.RUNNING) {
            residualTask.stopScan();
            residualTask.cancel(true);
        }

        if (adScanTask != null && adScanTask.getStatus() == AsyncTask.Status.RUNNING) {
            adScanTask.stopScan();
            adScanTask.cancel(true);
        }

        if (bigFileTask != null && bigFileTask.getStatus() == AsyncTask.Status.RUNNING) {
            bigFileTask.stopScan();
            bigFileTask.cancel(true);
        }

        if (processTask != null && processTask.getStatus() == AsyncTask.Status.RUNNING) {
            processTask.stopScan();
            processTask.cancel(true);
        }

        if (apkTask != null && apkTask.getStatus() == AsyncTask.Status.RUNNING) {
            apkTask.cancel(true);
        }

        if (cacheTask != null && cacheTask.getStatus() == AsyncTask.Status.RUNNING) {
            cacheTask.cancel(true);
        }

        if (junkTask != null && junkTask.getStatus() == AsyncTask.Status.RUNNING) {
            junkTask.cancel(true);
        }

        if (appTask != null && appTask.getStatus() == AsyncTask.Status.RUNNING) {
            appTask.cancel(true);
        }

        if (mediaTask != null && mediaTask.getStatus() == AsyncTask.Status.RUNNING) {
            mediaTask.cancel(true);
        }

        if (pkgTask != null && pkgTask.getStatus() == AsyncTask.Status.RUNNING) {
            pkgTask.cancel(true);
        }

        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void stopFileScan() {
        if (duplicateTask != null && duplicateTask.getStatus() == AsyncTask.Status.RUNNING) {
            duplicateTask.stopScan();
            duplicateTask.cancel(true);
        }

        if (duplicateListener != null) {
            duplicateListener = null;
        }
    }

    @Override
    public void scanCache(ScanListener listener) {
        // Without storage permission the call does nothing, and the listener is neither stored nor
        // called. The shared CacheState is reset first so totals from an earlier run are not
        // carried over.
        if (SdkUtils.hasWriteStoragePermission(appContext)) {
            cacheListener = listener;

            CacheState.totalSize = 0;
            CacheState.currentPath = "";
            cacheScan = new CacheScanTask(listener);

            cacheScan.setMinSize(cacheMinSize);
            cacheScan.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void scanPaths(ArrayList<String> paths, TaskListener listener) {
        // The listener is stored even when the scan does not start. Storage and ad permission are
        // both required; if either is missing, no callback is made.
        duplicateListener = listener;

        if (listener != null && appContext != null) {
            if (SdkUtils.hasWriteStoragePermission(appContext) && AdUtils.hasAdPermission(appContext)) {
                duplicateTask = new DuplicateScanTask(listener, paths);
                duplicateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                startCleanApi();
            }
        }
    }

    @Override
    public void setMinFileSize(long minSize) {
        cacheMinSize = minSize;
    }

    @Override
    public void stopCacheScan() {
        if (cacheScan != null && cacheScan.getStatus() == AsyncTask.Status.RUNNING) {
            cacheScan.stopScan();
            cacheScan.cancel(true);
        }

        if (cacheListener != null) {
            cacheListener = null;
        }
    }

    @Override
    public void scanSimilar(SimilarListener listener) {
        if (SdkUtils.hasWriteStoragePermission(appContext)) {
            similarListener = listener;
            // The shared ScanState path is reset before each similar scan.
            ScanState.currentPath = "";

            similarTask = new SimilarScanTask(listener);
            similarTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
