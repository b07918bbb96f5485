/*
 * The main-thread handler is created in onStartCommand and used by report() and by the final
 * stopSelf. A worker thread first encodes the frame files into tempDir/video.mp4 without sound. It
 * then reopens that file with mp4parser, adds the song from Constants.audioPath as an MP3 track,
 * and writes the result to a new file in albumDir. Progress runs from 0 to 90 over the frames and
 * jumps to 100, with the path, once the file is written. A failure outside the audio step ends the
 * run with no path, and the service stops either way.
 */
package com.jalritra.dukandiet.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.jalritra.dukandiet.LyricalApplication;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;
import org.mp4parser.boxes.iso14496.part14.ESDescriptorBox;
import org.mp4parser.boxes.sampleentry.AudioSampleEntry;
import org.mp4parser.muxer.FileDataSourceImpl;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.MP3TrackImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import common.Constants;
import common.ProgressListener;
import storage.FileUtils;

/**
 * Encodes ImageProAsync's frames, each lasting the image duration, into an H.264 MP4 in albumDir
 * with the song's audio, off the main thread, and reports the path.
 */
public class VideoProAsync extends Service {
    private Handler mainHandler;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mainHandler = new Handler(Looper.getMainLooper());
        // This must equal the number of frames ImageProAsync wrote, because frames are read by
        // index from 0 to count-1.
        final int count = Constants.imagePaths.size();
        // Whole milliseconds per image: 2.5 s gives 2500.
        final int frameMillis = Math.round(LyricalApplication.getInstance().getImageDuration() * 1000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File silentVideo = new File(FileUtils.tempDir, "video.mp4");
                    SeekableByteChannel channel = NIOUtils.writableChannel(silentVideo);
                    // The frame rate is 1000/frameMillis frames per second: 1000/2500 = 0.4 fps,
                    // so each frame lasts 2.5 s.
                    SequenceEncoder encoder = new SequenceEncoder(channel, Rational.R(1000, frameMillis), Format.MOV, Codec.H264, null);
                    for (int i = 0; i < count; i++) {
                        // A missing frame file decodes to null, toPicture then throws, and the run
                        // ends in the outer catch.
                        encoder.encodeNativeFrame(toPicture(BitmapFactory.decodeFile(ImageProAsync.frameFile(i).getPath())));
                        // The frames fill 90% of the bar: with 3 frames it reports 30, 60 and 90.
                        report((i + 1) * 90f / count, null);
                    }
                    // finish completes the file before the channel closes; MovieCreator below
                    // reads that file back.
                    encoder.finish();
                    channel.close();
                    Movie movie = MovieCreator.build(silentVideo.getPath());
                    try {
                        MP3TrackImpl song = new MP3TrackImpl(new FileDataSourceImpl(Constants.audioPath));
                        // mp4parser leaves the esds data unread-back (position at its end): rewound, it is written.
                        ((AudioSampleEntry) song.getSampleEntries().get(0)).getBoxes(ESDescriptorBox.class).get(0).getData().rewind();
                        movie.addTrack(song);
                    } catch (Exception e) {
                        // An unreadable song leaves the video silent.
                        e.printStackTrace();
                    }
                    // The name comes from the current local time, in the pattern yyyyMMdd_HHmmss.
                    File video = new File(FileUtils.albumDir, "video_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4");
                    try (FileOutputStream out = new FileOutputStream(video)) {
                        // Writes the video track and, if it was added, the song track; the stream
                        // is closed even if building throws.
                        new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
                    }
                    // Posted only after the file is fully written and closed.
                    report(100, video.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopSelf();
                    }
                });
            }
        }).start();
        return START_NOT_STICKY;
    }

    /** RGB with each sample less 128, as jcodec takes it. */
    private static Picture toPicture(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Picture picture = Picture.create(width, height, ColorSpace.RGB);
        byte[] data = picture.getPlaneData(0);
        for (int i = 0; i < pixels.length; i++) {
            // Each 0-255 channel shifts to -128..127, so red 255 is stored as 127 and red 0 as
            // -128. Samples are interleaved R, G, B per pixel in plane 0.
            data[3 * i] = (byte) (Color.red(pixels[i]) - 128);
            data[3 * i + 1] = (byte) (Color.green(pixels[i]) - 128);
            data[3 * i + 2] = (byte) (Color.blue(pixels[i]) - 128);
        }
        return picture;
    }

    /** Reports the progress, and the video's path once made, on the main thread. */
    private void report(final float progress, final String videoPath) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ProgressListener listener = LyricalApplication.getInstance().getProgressListener();
                // With no listener the update is dropped, the path included.
                if (listener == null) return;
                listener.onVideoProgress(progress);
                // Progress comes first, then the path, in the same post.
                if (videoPath != null) listener.onVideoCreated(videoPath);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
