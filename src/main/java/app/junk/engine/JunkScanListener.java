package app.junk.engine;

import com.cm.plugincluster.junkengine.junk.bean.MediaFile;

import app.junk.ad.AdItem;
import app.junk.bigfile.BigFileItem;
import app.junk.bigfile.CacheItem;
import app.junk.bigfile.GroupItem;
import app.junk.model.SdcardRubbishResult;
import app.junk.process.ProcessItem;
import app.junk.residual.AppJunkInfo;
import app.junk.type.MediaType;

/**
 * Receives results from every task that setScanListener starts. The tasks run in parallel on the
 * thread pool, so callbacks from different scans can arrive in any order. onFailure with 4001
 * means the ad permission check failed. After a timeout, onCancel arrives once and the listener is
 * dropped.
 */
public interface JunkScanListener {

        // 进度更新
        void onSizeUpdate(SdcardRubbishResult item);

        // 缓存项
        void onCacheItem(CacheItem item);

        // 缓存扫描完成
        void onCacheDone();

        // 进程项
        void onProcessFound(ProcessItem item);

        // 残留文件
        void onResidualFound(AppJunkInfo item);

        // 广告项
        void onAdItem(AdItem item);

        // 扫描错误
        void onFailure(int errorCode, Throwable throwable);

        // 扫描取消
        void onCancel();

        // 大文件项
        void onBigFileFound(BigFileItem item);

        // 扫描结束
        void onFinish();

        // 重复项
        void onGroupFound(GroupItem item);

        // 开始
        void onStart();

        void onStopped();

        void onApkDone();

        void onAppFound(MediaType type);

        void onDuplicateDone();

        void onMediaDone();

        void onMediaFound(MediaType type, MediaFile item);

        void onSimilarDone();
}
