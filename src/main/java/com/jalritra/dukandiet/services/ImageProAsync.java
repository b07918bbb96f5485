/*
 * onStartCommand reads the theme and copies the crop list on the main thread. A worker thread then
 * draws one 576x1024 frame per path, saves it under its index and posts the progress to the main
 * thread. After the last frame it posts the start of VideoProAsync, which reads the frames by the
 * same index, and the service stops itself. Frame files of the same index are overwritten on each
 * run.
 */
package com.jalritra.dukandiet.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.jalritra.dukandiet.LyricalApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import common.Constants;
import common.ProgressListener;
import storage.FileUtils;
import theme.Themes;

/**
 * Turns each saved crop into a video frame (tempDir/frame_<n>.jpg) with the theme named in
 * "selected_theme", off the main thread, then starts VideoProAsync.
 */
public class ImageProAsync extends Service {
    private static final int FRAME_WIDTH = 576;
    private static final int FRAME_HEIGHT = 1024;

    /**
     * Also used by VideoProAsync, so both agree on which file holds frame n.
     */
    static File frameFile(int index) {
        return new File(FileUtils.tempDir, "frame_" + index + ".jpg");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The extra must be an exact constant name such as Shine3; valueOf throws on any other
        // name or on null.
        final Themes theme = Themes.valueOf(intent.getStringExtra("selected_theme"));
        // A copy, so changes to the shared list during the run don't change what is drawn.
        final List<String> paths = new ArrayList<>(Constants.imagePaths);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < paths.size(); i++) {
                    Bitmap frame = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(frame);
                    Bitmap image = BitmapFactory.decodeFile(paths.get(i));
                    if (image != null) {
                        // A null source rect with the full destination rect stretches the whole
                        // image to the frame without keeping its proportions. An image that can't
                        // be decoded leaves only the theme on the frame.
                        canvas.drawBitmap(image, null, new Rect(0, 0, FRAME_WIDTH, FRAME_HEIGHT), new Paint(Paint.FILTER_BITMAP_FLAG));
                    }
                    theme.apply(canvas, FRAME_WIDTH, FRAME_HEIGHT);
                    try (OutputStream out = new FileOutputStream(frameFile(i))) {
                        frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Percent done: with 4 images it reports 25, 50, 75 and 100.
                    final float progress = (i + 1) * 100f / paths.size();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ProgressListener listener = LyricalApplication.getInstance().getProgressListener();
                            if (listener != null) listener.onImageProgress(progress);
                        }
                    });
                }
                // This is posted on the same main-thread handler after all the progress posts, so
                // the listener sees 100 before the video service starts.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startService(new Intent(ImageProAsync.this, VideoProAsync.class));
                        stopSelf();
                    }
                });
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
