/*
 * Covers BeginActivity, the home screen. It checks the native ad against the fallback top layout,
 * ad ids read at startup, and the other-apps list fetched from an AppListServer. It also checks
 * the cards' permission, navigation and rating behaviour. setUp clears AdStore.adUnits and points
 * app.list.url at a server serving stubs/applist.json. tearDown resets NativeAd.failure and the
 * firebase.database.file property, because static fields and system properties would otherwise
 * carry into the next test in the same JVM. awaitList never fails by itself, so callers assert
 * what the list ended up as.
 */
package com.jalritra.dukandiet.beginner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.jalritra.dukandiet.R;
import com.jalritra.dukandiet.activity.MyAlbumClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import ads.AdStore;
import applist.AppListServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BeginActivityTest {
    @Before
    public void setUp() throws Exception {
        // Clearing the ids means any values found later were set during startup, and the
        // missing-file test can expect null.
        AdStore.adUnits = null;
        System.setProperty("app.list.url", AppListServer.start(Paths.get("stubs/applist.json")));
    }

    @After
    public void tearDown() {
        NativeAd.failure = null;
        System.clearProperty("firebase.database.file");
    }

    private static BeginActivity start() {
        BeginActivity activity = Robolectric.buildActivity(BeginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Idles the main thread for up to three seconds, until the other-apps list shows. */
    private static void awaitList(BeginActivity activity) throws InterruptedException {
        // At most 60 rounds of 50 ms. It sleeps before idling so a background fetch has time to
        // post its result.
        for (int i = 0; i < 60 && activity.adsLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void nativeAdShowsTheContent() {
        BeginActivity activity = start();
        // A loaded ad hides topLayout and shows contentLayout; the next test shows the reverse on
        // failure.
        assertEquals(View.GONE, activity.topLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
        assertEquals("Sample advertiser", ((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Learn more", ((TextView) activity.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        assertTrue(((android.view.ViewGroup) activity.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);
    }

    @Test
    public void adErrorLeavesTheTopLayout() {
        // Setting a failure before start makes the native ad load fail.
        NativeAd.failure = new AdError();
        BeginActivity activity = start();
        assertEquals(View.VISIBLE, activity.topLayout.getVisibility());
        assertEquals(View.GONE, activity.contentLayout.getVisibility());
    }

    @Test
    public void adIdsStartTheAppOpenAdAndTheInterstitial() {
        start();
        // These ids were read at startup, since setUp left AdStore.adUnits null.
        assertEquals("local-native", AdStore.adUnits.getNativeId());
        assertEquals("local-banner", AdStore.adUnits.getBannerId());
        assertEquals("local-interstitial", AdStore.adUnits.getInterstitialId());
        assertEquals("local-open", AdStore.adUnits.getOpenAdId());
        // The "Ads" log tag records each ad action, so its entries show which ids were used for
        // the app-open ad and the interstitial.
        String logs = ShadowLog.getLogsForTag("Ads").toString();
        assertTrue(logs, logs.contains("app-open ad shown: local-open"));
        assertTrue(logs, logs.contains("interstitial ad loaded: local-interstitial"));
    }

    @Test
    public void missingDataFileSetsNoAdIds() {
        // Naming a data file that does not exist leaves the ids unset and writes no ad log entries
        // at all.
        System.setProperty("firebase.database.file", "missing.json");
        start();
        assertNull(AdStore.adUnits);
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }

    @Test
    public void otherAppsAreListedWithoutThisAppAndOpenOnTap() throws Exception {
        BeginActivity activity = start();
        awaitList(activity);
        RecyclerView list = activity.serviceList;
        // RecyclerView creates child rows only once it has been measured and laid out; the
        // 320×1000 bounds leave room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 320, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        assertEquals("Water Reminder", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        ImageView logo = row.findViewById(R.id.imgLogo);
        // The logo arrives later than the row, so this polls up to about three seconds for a
        // drawable.
        for (int i = 0; i < 60 && logo.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(logo.getDrawable());
        // A row tap opens the entry's URL with ACTION_VIEW.
        row.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://apps.example/details?id=com.example.water", opened.getDataString());
    }

    @Test
    public void badReplyOrMissingKeyShowsNoList() throws Exception {
        // The server is given this file's path, and the file is rewritten before each start, so
        // one server covers both replies.
        Path json = Files.createTempFile("applist", ".json");
        System.setProperty("app.list.url", AppListServer.start(json));
        // The first reply is not JSON. The second has a complete entry and one missing ap_img and
        // ap_url, yet the whole list stays hidden, not just the bad row.
        for (String reply : new String[]{"<html>", "{\"frame\":[{\"ap_name\":\"A\",\"ap_img\":\"x\",\"ap_url\":\"u\"},{\"ap_name\":\"B\"}]}"}) {
            Files.write(json, reply.getBytes());
            BeginActivity activity = start();
            awaitList(activity);
            assertEquals(View.GONE, activity.adsLayout.getVisibility());
        }
    }

    @Test
    public void cardsAskForStorageThenOpenTheirScreens() {
        BeginActivity activity = start();
        activity.lyricalCard.performClick();
        // Without storage permission, a card click asks with request code 7. The system permission
        // request is the only activity started.
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once both storage permissions are granted, the same card opens MainActivity directly.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.lyricalCard.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.albumCard.performClick();
        assertEquals(MyAlbumClass.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("Ads").toString().contains("interstitial ad shown"));
    }

    @Test
    public void rateCardOpensTheStoreOrTheWebPage() {
        BeginActivity activity = start();
        // checkActivities(true) makes starting an intent fail when nothing resolves it, so what
        // the rate card opens depends on which intents are registered.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With only the web page resolvable, the card opens it.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.jalritra.dukandiet"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        activity.rateCard.performClick();
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jalritra.dukandiet"));
        // Once the market URI also resolves, the card prefers it over the web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        activity.rateCard.performClick();
        assertEquals(market.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
