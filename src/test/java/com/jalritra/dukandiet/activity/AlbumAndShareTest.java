/*
 * Exercises the album screen and the video share screen using real files in FileUtils.albumDir and
 * in the app's files directory. The first test checks that the Videos tab lists only .mp4 files,
 * newest first. It also checks that tapping one starts VideoShareClass with that file's path, and
 * that back from an album opened with EXTRA_FROM_VIDEO clears the task and starts BeginActivity.
 * The second test checks that the second tab lists saved JPEGs from the "Lyrical Video Maker"
 * folder. The third checks that the share screen plays the path it is given, sends the file as a
 * content URI, and returns to the album on back.
 */
package com.jalritra.dukandiet.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.VideoView;

import com.jalritra.dukandiet.R;
import com.jalritra.dukandiet.beginner.BeginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import storage.FileUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumAndShareTest {
    @Test
    public void albumListsVideosNewestFirstAndCropsAndGoesHomeFromAVideo() throws Exception {
        // Empty files are enough, since the list is checked only by name, count and order.
        File old = new File(FileUtils.albumDir, "old.mp4");
        File recent = new File(FileUtils.albumDir, "recent.mp4");
        old.createNewFile();
        recent.createNewFile();
        // notes.txt is present so that the expected count of 2 shows non-video files are left out.
        new File(FileUtils.albumDir, "notes.txt").createNewFile();
        // Pushing old.mp4's modification time far back makes recent.mp4 newer, however quickly the
        // two files were created. Without it both could share a timestamp and the order would be
        // undefined.
        old.setLastModified(1000000000000L);
        MyAlbumClass album = Robolectric.buildActivity(MyAlbumClass.class,
                new Intent().putExtra("EXTRA_FROM_VIDEO", true)).setup().get();
        assertEquals("Videos", ((com.google.android.material.tabs.TabLayout) album.findViewById(R.id.tabLayout)).getTabAt(0).getText().toString());

        // Fragment 0 is the Videos tab, and its root view is the ListView itself.
        ListView videos = (ListView) album.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(2, videos.getCount());
        assertEquals("recent.mp4", videos.getItemAtPosition(0));
        // Newest first puts old.mp4 at position 1, so the started intent must carry old.mp4's
        // absolute path.
        videos.performItemClick(null, 1, 1);
        Intent play = shadowOf(album).getNextStartedActivity();
        assertEquals(VideoShareClass.class.getName(), play.getComponent().getClassName());
        assertEquals(old.getAbsolutePath(), play.getStringExtra(Intent.EXTRA_TEXT));

        album.onBackPressed();
        Intent home = shadowOf(album).getNextStartedActivity();
        assertEquals(BeginActivity.class.getName(), home.getComponent().getClassName());
        // The flags are compared exactly, so any additional flag would fail this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(album.isFinishing());
    }

    @Test
    public void editingTabListsTheSavedCrops() throws Exception {
        // The same folder under the files directory is where LyricalVideoTest expects saved crops
        // to be written.
        File crops = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "Lyrical Video Maker");
        crops.mkdirs();
        new File(crops, "20260101_101010.jpeg").createNewFile();
        // A video in albumDir is added so that the count of 1 shows the second tab ignores album
        // videos.
        new File(FileUtils.albumDir, "video.mp4").createNewFile();
        MyAlbumClass album = Robolectric.buildActivity(MyAlbumClass.class).setup().get();
        ListView edits = (ListView) album.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(1, edits.getCount());
        assertEquals("20260101_101010.jpeg", edits.getItemAtPosition(0));
    }

    @Test
    public void shareScreenPlaysAndSharesTheVideoAndGoesBackToTheAlbum() throws Exception {
        File video = new File(FileUtils.albumDir, "video.mp4");
        video.createNewFile();
        // On a device the public folders lie in external storage; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStorageDirectory(FileUtils.albumDir.getParentFile().getParentFile().toPath());
        // The video path arrives through EXTRA_TEXT, the same extra the album puts on the intent
        // when an item is tapped.
        VideoShareClass share = Robolectric.buildActivity(VideoShareClass.class,
                new Intent().putExtra(Intent.EXTRA_TEXT, video.getAbsolutePath())).setup().get();
        VideoView player = share.findViewById(R.id.videoView);
        assertEquals(video.getAbsolutePath(), shadowOf(player).getVideoPath());
        // START shows playback was begun as soon as the screen opened.
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());

        share.findViewById(R.id.btnShare).performClick();
        // Sharing goes through a chooser intent, so the real ACTION_SEND intent is read from its
        // EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme means the file is handed over through a provider URI rather than a file
        // path, yet the path still ends with the file name.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath(), stream.getPath().endsWith("/video.mp4"));

        share.onBackPressed();
        Intent album = shadowOf(share).getNextStartedActivity();
        assertEquals(MyAlbumClass.class.getName(), album.getComponent().getClassName());
        // Only the presence of the extra is checked, not its value.
        assertTrue(album.hasExtra("EXTRA_FROM_VIDEO"));
    }
}
