/*
 * Covers MainActivity: its two tabs with tinted icons, the My Videos list read from
 * FileUtils.albumDir, the banner and back. It also covers the storage permission prompt and the
 * path from a song tap through GalleryActivity to CropActivity. setUp places fixed ad ids in
 * AdStore before each activity starts. iconColor reads a tab icon's tint from its
 * PorterDuffColorFilter. It throws ClassCastException if the icon has another kind of filter, and
 * NullPointerException if it has none.
 */
package com.jalritra.dukandiet.beginner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.jalritra.dukandiet.R;
import com.jalritra.dukandiet.activity.CropActivity;
import com.litao.android.lib.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import ads.AdStore;
import adunits.AdUnits;
import common.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        AdStore.adUnits = new AdUnits("native-id", "banner-id", "interstitial-id", "open-id");
    }

    private static int iconColor(TabLayout tabs, int position) {
        return ((PorterDuffColorFilter) tabs.getTabAt(position).getIcon().getColorFilter()).getColor();
    }

    @Test
    public void tabsVideosBannerAndBack() throws Exception {
        new File(storage.FileUtils.albumDir, "made.mp4").createNewFile();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        int red = activity.getColor(R.color.love_red);
        assertEquals("Songs", tabs.getTabAt(0).getText().toString());
        assertEquals("My Videos", tabs.getTabAt(1).getText().toString());
        // The selected tab's icon is love_red and the others are gray; moving the pager to page 1
        // swaps them.
        assertEquals(red, iconColor(tabs, 0));
        assertEquals(Color.GRAY, iconColor(tabs, 1));
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        assertEquals(Color.GRAY, iconColor(tabs, 0));
        assertEquals(red, iconColor(tabs, 1));
        // Fragment 1 is the My Videos tab, whose root view is the ListView.
        ListView videos = (ListView) activity.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("made.mp4", videos.getItemAtPosition(0));

        AdView banner = (AdView) ((android.view.ViewGroup) activity.findViewById(R.id.startBanner)).getChildAt(0);
        // The banner's text is "Ad " followed by the banner id placed in AdStore by setUp.
        assertEquals("Ad banner-id", banner.getText().toString());
        assertEquals(320, banner.getLayoutParams().width);

        // Back, opened without any extra, simply finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storagePermissionIsAskedAndARefusalToasted() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity asks for storage with request code 7 as soon as it opens.
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Both grants give no toast. A single denial, here the read permission, is enough to
        // toast.
        activity.onRequestPermissionsResult(7, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(0, ShadowToast.shownToastCount());
        activity.onRequestPermissionsResult(7, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void songTapOpensThePickerAndThePicksOpenCropActivity() throws Exception {
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        music.mkdirs();
        pictures.mkdirs();
        // notes.txt and clip.mp4 are present so the counts of 2 show that only the .mp3 songs and
        // the .jpg and .png pictures are listed.
        for (String name : new String[]{"b.mp3", "a.mp3", "notes.txt"}) new File(music, name).createNewFile();
        for (String name : new String[]{"one.jpg", "two.png", "clip.mp4"}) new File(pictures, name).createNewFile();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ListView songs = (ListView) activity.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(2, songs.getCount());
        // Alphabetical order puts a.mp3 first, so position 1 is b.mp3.
        assertEquals("a.mp3", songs.getItemAtPosition(0));
        // A song tap stores its absolute path in Constants.audioPath, then starts the gallery for
        // a result.
        songs.performItemClick(null, 1, 1);
        assertEquals(new File(music, "b.mp3").getAbsolutePath(), Constants.audioPath);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GalleryActivity.class.getName(), pick.getComponent().getClassName());

        // The gallery is built from the captured intent, so it receives the same extras
        // MainActivity sent.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, pick).setup().get();
        ListView images = gallery.findViewById(android.R.id.list);
        assertEquals(2, images.getCount());
        // Items are tapped in reverse, position 1 (two.png) then 0 (one.jpg). GalleryActivity.J
        // keeps tap order, as the b() checks below show.
        images.performItemClick(null, 1, 1);
        images.performItemClick(null, 0, 0);
        gallery.findViewById(android.R.id.button1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(2, GalleryActivity.J.size());
        assertTrue(GalleryActivity.J.get(0).b().endsWith("two.png"));
        assertTrue(GalleryActivity.J.get(1).b().endsWith("one.jpg"));

        // Robolectric does not send the result back on its own; receiveResult delivers it, and the
        // idle lets MainActivity go on to start CropActivity.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CropActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
