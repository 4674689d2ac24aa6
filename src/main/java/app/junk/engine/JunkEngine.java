package app.junk.engine;

import java.util.ArrayList;

/**
 * Entry point for all scans. Call setTimeout and setMinFileSize before the scan they affect:
 * JunkEngineImpl reads the timeout when setScanListener starts and the minimum file size when
 * scanCache starts.
 */
public interface JunkEngine {
    /**
     * 设置扫描监听器并开始垃圾扫描
     *
     * @param listener 监听器实例
     */
    void setScanListener(JunkScanListener listener);

    /**
     * 设置扫描超时时间（毫秒）
     *
     * @param timeout 超时时间，单位毫秒
     */
    void setTimeout(int timeout);

    /**
     * 取消相似图片扫描的实时回调
     */
    void stopSimilarScan();

    /**
     * 取消所有正在进行的垃圾扫描任务
     */
    void cancel();

    /**
     * 取消文件扫描的实时回调
     */
    void stopFileScan();

    /**
     * 设置缓存回调并开始缓存扫描
     *
     * @param listener 接收缓存更新的回调
     */
    void scanCache(ScanListener listener);

    /**
     * 扫描指定路径列表
     *
     * @param paths    要扫描的路径列表
     * @param listener 接收扫描结果的回调
     */
    void scanPaths(ArrayList<String> paths, TaskListener listener);

    /**
     * 设置缓存扫描的最小文件大小
     *
     * @param minSize 最小文件大小，单位字节
     */
    void setMinFileSize(long minSize);

    /**
     * 取消缓存扫描的实时回调
     */
    void stopCacheScan();

    /**
     * 扫描相似图片
     *
     * @param listener 接收相似组结果的回调
     */
    void scanSimilar(SimilarListener listener);
}
