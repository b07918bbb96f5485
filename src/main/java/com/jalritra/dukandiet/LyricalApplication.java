/*
 * onCreate stores the instance for the static getInstance and creates the app folders, so both are
 * ready before any activity or service runs. The fields are plain in-memory values that are not
 * saved anywhere. The services read the image duration and the progress listener from here.
 */
package com.jalritra.dukandiet;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import common.ProgressListener;
import model.MusicData;
import storage.FileUtils;
import theme.Themes;

/**
 * The application: holds what the video steps share (image duration, audio, theme) and the
 * listener that the video services report to.
 */
public class LyricalApplication extends Application {
    private static LyricalApplication instance;
    public Themes selectedTheme;
    private float imageDuration;
    private MusicData musicData;
    private String currentTheme;
    private ProgressListener progressListener;

    public static LyricalApplication getInstance() {
        return instance;
    }

    /**
     * Scans the services that ActivityManager reports as running and matches them by fully
     * qualified class name; Integer.MAX_VALUE asks for the whole list.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) return true;
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // FileUtils' static folder fields stay null until this runs.
        FileUtils.createDirs(this);
    }

    public float getImageDuration() {
        return imageDuration;
    }

    public void setImageDuration(float imageDuration) {
        this.imageDuration = imageDuration;
    }

    public void setMusicData(MusicData musicData) {
        this.musicData = musicData;
    }

    public String getCurrentTheme() {
        return currentTheme;
    }

    public void setCurrentTheme(String currentTheme) {
        this.currentTheme = currentTheme;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    /**
     * Null is allowed; the services check for it and skip reporting.
     */
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
