package compat.pm.stats;

import android.content.pm.PackageStats;

/**
 * Receives one package's sizes from PackageManager.getPackageSizeInfo (before Android O).
 */
public interface PackageStatsObserver {
    void onStatsCompleted(PackageStats stats, boolean succeeded);

    abstract class Stub implements PackageStatsObserver {
    }
}
