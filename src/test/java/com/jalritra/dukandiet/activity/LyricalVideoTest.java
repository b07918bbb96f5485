/*
 * Runs the lyrical-video pipeline under Robolectric with native graphics, from cropping pictures
 * to a finished MP4. setUp writes two solid-colour PNGs into the public Pictures folder and adds
 * an entry for each to GalleryActivity.J. It also copies the raw dumm resource to song.mp3, sets
 * that as Constants.audioPath and fixes its reported length at one second. cropAll drives
 * CropActivity through every image. The tests then check the 9:16 JPEG crops, per-image duration,
 * the pinch guard and the 30-second fallback. The last test checks that ImageProAsync hands off to
 * VideoProAsync, which writes a two-track MP4. await keeps the main looper turning so background
 * work can finish.
 */
package com.jalritra.dukandiet.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import com.jalritra.dukandiet.LyricalApplication;
import com.jalritra.dukandiet.R;
import com.jalritra.dukandiet.services.ImageProAsync;
import com.jalritra.dukandiet.services.VideoProAsync;
import com.litao.android.lib.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.boxes.iso14496.part14.ESDescriptorBox;
import org.mp4parser.boxes.sampleentry.AudioSampleEntry;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import ads.AdStore;
import adunits.AdUnits;
import common.Constants;
import ra.b_2;
import storage.FileUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LyricalVideoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AdStore.adUnits = new AdUnits("native-id", "banner-id", "interstitial-id", "open-id");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A fresh list each run keeps entries from an earlier test from raising the count above
        // the two images added here.
        GalleryActivity.J = new ArrayList<>();
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            // Naming each file after its colour value gives the two images distinct names.
            File image = new File(pictures, color + ".png");
            try (FileOutputStream out = new FileOutputStream(image)) {
                // The images are 400×300 landscape, so a 9:16 portrait crop has to cut width.
                Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(color);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            GalleryActivity.J.add(new b_2(image.getPath()));
        }
        File song = new File(app.getFilesDir(), "song.mp3");
        try (InputStream in = app.getResources().openRawResource(R.raw.dumm)) {
            // Without a replace option, Files.copy throws FileAlreadyExistsException if song.mp3
            // already exists.
            Files.copy(in, song.toPath());
        }
        Constants.audioPath = song.getPath();
        // The host's media framework reads the song's length: one second.
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
    }

    /**
     * Up to 600 rounds of idle plus a 50 ms sleep, about thirty seconds. The final assert turns a
     * timeout into a test failure instead of a silent pass.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts CropActivity and saves a crop of each picked image. */
    private static CropActivity cropAll() throws InterruptedException {
        // The loop expects the indicator to read "1 / 2" and then "2 / 2", matching the two
        // entries placed in GalleryActivity.J by setUp.
        final CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        for (int i = 0; i < GalleryActivity.J.size(); i++) {
            assertEquals((i + 1) + " / 2", crop.indicatorView.getText().toString());
            // Running queued main-thread work first lets the current image settle in the crop view
            // before the finish item is clicked.
            shadowOf(Looper.getMainLooper()).idle();
            crop.findViewById(R.id.action_finish).performClick();
            final int next = i + 1;
            // Saving completes only after the click returns, so the loop waits for currentIndex to
            // move on before clicking again. The lambda needs the final copy of i + 1.
            await(() -> crop.currentIndex == next);
        }
        return crop;
    }

    @Test
    public void eachImageIsCroppedTo9By16AndSavedThenTheDoneDialogShows() throws Exception {
        CropActivity crop = cropAll();
        // A one-second song shared over two images gives each image 1 / 2 = 0.5 seconds.
        assertEquals(1f, Constants.audioDuration, 0f);
        assertEquals(0.5f, LyricalApplication.getInstance().getImageDuration(), 0f);
        assertEquals(2, Constants.imagePaths.size());
        String saved = Constants.imagePaths.get(1);
        assertNotEquals(Constants.imagePaths.get(0), saved);
        // The saved crop must be a new file under the files directory's "Lyrical Video Maker"
        // folder, not the original picture path.
        assertTrue(saved, saved.startsWith(new File(app.getFilesDir(), "Lyrical Video Maker").getPath()));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved, bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        // A 9:16 crop needs height = 16 × width / 9; for example, width 90 needs height 160. The
        // tolerance of 1 covers the truncation of the integer division.
        assertEquals(16 * bounds.outWidth / 9, bounds.outHeight, 1);
        assertTrue(crop.doneDialog.isShowing());
        // available() on a freshly opened raw resource stream is used as its full size, so
        // temp.mp3 must hold the whole song.
        assertEquals(app.getResources().openRawResource(R.raw.dumm).available(), new File(FileUtils.tempDir, "temp.mp3").length());
        // The home (up) menu item finishes the crop screen.
        shadowOf(crop).clickMenuItem(android.R.id.home);
        assertTrue(crop.isFinishing());
    }

    /**
     * Builds one event with a finger per x value, all at y 300, with pointer ids 0 to n-1. Callers
     * must already have packed any pointer index into action.
     */
    private static MotionEvent touch(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 300;
        }
        return MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void aTapDuringAPinchSavesNothingAndLeavesTheFinishItemUsable() {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        crop.cropView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200));
        // The pointer index 1 is shifted into the action bits, so this adds the second finger at x
        // 300 while the first stays at 200.
        crop.cropView.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 300));
        // Spreading the fingers from 100 px apart to 700 px apart drives the crop view into a
        // scale gesture.
        crop.cropView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 700));
        assertTrue(crop.cropView.isChangingScale());
        // Clicking finish mid-pinch saves nothing, so currentIndex stays 0. The finish item is
        // left without an action view and can still be clicked.
        crop.findViewById(R.id.action_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(crop.actionItem.getActionView());
        assertEquals(0, crop.currentIndex);
    }

    @Test
    public void anUnreadableSongCountsAs30Seconds() {
        // With a song file that cannot be read, duration falls back to 30 seconds, so each of the
        // two images gets 30 / 2 = 15.
        Constants.audioPath = new File(app.getFilesDir(), "missing.mp3").getPath();
        Robolectric.buildActivity(CropActivity.class).setup();
        assertEquals(30f, Constants.audioDuration, 0f);
        assertEquals(15f, LyricalApplication.getInstance().getImageDuration(), 0f);
    }

    @Test
    public void makeVideoWritesAnMp4OfTheFramesWithTheSongAndOpensItsShareScreen() throws Exception {
        final CropActivity crop = cropAll();
        // Robolectric only records started services, so the intent is captured here and the test
        // runs each service itself.
        crop.makeVideoCard.performClick();
        Intent imageWork = shadowOf(app).getNextStartedService();
        assertEquals(ImageProAsync.class.getName(), imageWork.getComponent().getClassName());
        assertEquals("Shine3", imageWork.getStringExtra("selected_theme"));
        // The latest dialog still showing means progress is on screen while the work runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // startCommand is given distinct start ids (1, then 2) for the two services. ImageProAsync
        // is judged finished when it starts VideoProAsync and has stopped itself.
        ServiceController<ImageProAsync> images = Robolectric.buildService(ImageProAsync.class, imageWork).create().startCommand(0, 1);
        await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent videoWork = shadowOf(app).getNextStartedService();
        assertEquals(VideoProAsync.class.getName(), videoWork.getComponent().getClassName());
        assertTrue(shadowOf(images.get()).isStoppedBySelf());
        ServiceController<VideoProAsync> video = Robolectric.buildService(VideoProAsync.class, videoWork).create().startCommand(0, 2);
        // The result card becoming visible is the crop screen's signal that the video is written.
        await(() -> crop.resultCard.getVisibility() == View.VISIBLE);
        assertEquals("Lyrical Video Created Successfully", crop.statusText.getText().toString());
        // The service may stop itself after the UI update, so this is awaited separately.
        await(() -> shadowOf(video.get()).isStoppedBySelf());

        crop.resultCard.performClick();
        String path = shadowOf(crop).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // The finished video lies directly in FileUtils.albumDir, the folder the album's Videos
        // tab lists.
        assertEquals(FileUtils.albumDir.getPath(), new File(path).getParent());
        Movie movie = MovieCreator.build(path);
        assertEquals(2, movie.getTracks().size());
        Track frames = movie.getTracks().get(0);
        assertEquals("vide", frames.getHandler());
        // One video sample per cropped image. Duration divided by the timescale gives seconds,
        // which must match the one-second song within 0.01.
        assertEquals(2, frames.getSamples().size());
        assertEquals(1.0, frames.getDuration() / (double) frames.getTrackMetaData().getTimescale(), 0.01);
        Track song = movie.getTracks().get(1);
        assertEquals("soun", song.getHandler());
        // The audio track's ES descriptor gives the codec through its object type indication.
        ESDescriptorBox esds = ((AudioSampleEntry) song.getSampleEntries().get(0)).getBoxes(ESDescriptorBox.class).get(0);
        assertEquals(0x6B, esds.getEsDescriptor().getDecoderConfigDescriptor().getObjectTypeIndication()); // MP3
    }
}
