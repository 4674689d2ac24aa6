package com.cloud.cleanjunksdk.task;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import java.util.ArrayList;

import app.scan2.PackageScanner;

/**
 * Parses a newly added package (its APK's md5 and details) into the package store, so the next
 * upload finds it ready. Started by JunkEngineBootstrap's package receiver with "package_name".
 */
public class AddedPkgParseService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // Started with startForegroundService from Android O, so it must show itself at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("pkg_parse", "App check", NotificationManager.IMPORTANCE_MIN));
            startForeground(1, new Notification.Builder(this, "pkg_parse").setSmallIcon(android.R.drawable.stat_notify_sync).build());
        }
        final ArrayList<String> packages = new ArrayList<>();
        if (intent != null && intent.getStringExtra("package_name") != null) {
            packages.add(intent.getStringExtra("package_name"));
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                new PackageScanner(AddedPkgParseService.this).scanPackages(packages);
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
