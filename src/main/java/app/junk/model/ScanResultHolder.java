/*
 * Keeps the latest ScanSummary in one shared instance, created lazily by getInstance on its first
 * call and returned afterwards.
 */
package app.junk.model;

/**
 * Holder for the most recent scan result.
 */
public class ScanResultHolder {

    public ScanSummary scanResult;
    public static ScanResultHolder instance;

    public static ScanResultHolder getInstance() {
        if (instance == null) {
            instance = new ScanResultHolder();
        }
        return instance;
    }

    public void setScanResult(ScanSummary result) {
        this.scanResult = result;
    }
}
