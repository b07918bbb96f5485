/*
 * A screen with two pages, LatestFragment and VideoStatusFragment, held in a ViewPager and
 * mirrored by a TabLayout. TabManager adds titled, iconed tabs to that layout and follows page
 * changes. An adaptive banner sized to the screen width is built from the banner id in
 * AdStore.adUnits, which must already be filled in. Storage permissions are requested at start if
 * either is missing, and a denial is reported with a toast.
 */
package com.jalritra.dukandiet.beginner;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalritra.dukandiet.R;
import com.jalritra.dukandiet.fragments.LatestFragment;
import com.jalritra.dukandiet.fragments.VideoStatusFragment;
import com.google.android.material.tabs.TabLayout;

import ads.AdStore;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import androidx.core.app.ActivityCompat;
import tabs.TabManager;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    ViewPager viewPager;
    private TabManager tabManager;
    private AdView adView;
    private ArrayList<String> menuTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    LinearLayout bannerContainer;
    TabLayout tabLayout;

    private AdSize createAdSize() {
        // Converts the screen width from pixels to dp for the adaptive banner. For example, 1080
        // px at density 2.625 gives 411.43, which truncates to 411 dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void setupBannerAd() {
        // Reads the banner unit id from AdStore.adUnits, which is set in BeginActivity's Firebase
        // callback. The container is cleared first so that only this AdView is inside it.
        bannerContainer = findViewById(R.id.startBanner);
        adView = new AdView(this);
        adView.setAdUnitId(AdStore.adUnits.getBannerId());
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);
        loadBannerAd();
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The size is set before loadAd because the Mobile Ads SDK needs an AdView's size and unit
        // id before it can load.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(MainActivity.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 7);
    }

    public boolean hasStoragePermissions() {

        int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity directly instead of using the default handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_activity);
        // menuOptions must have at least two entries, since indexes 0 and 1 are used for the tab
        // titles below.
        menuTitles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.menuOptions)));
        // Fragment order sets page order: page 0 is LatestFragment and page 1 is
        // VideoStatusFragment. This matches the titles and icons added at indexes 0 and 1.
        fragments.add(new LatestFragment());
        fragments.add(new VideoStatusFragment());
        viewPager = findViewById(R.id.container);
        // getItem returns the same fragment instances from the list rather than creating new ones.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // TabManager gets the TabLayout only after setupWithViewPager has linked it to the pager.
        tabManager = new TabManager(tabLayout);
        tabManager.addTab(menuTitles.get(0), R.drawable.ic_svg_music, R.color.love_red);
        tabManager.addTab(menuTitles.get(1), R.drawable.ic_svg_trending, R.color.love_red);
        tabManager.selectTab(0);
        // Registered as a page-change listener, so TabManager is told whenever the visible page
        // changes.
        viewPager.addOnPageChangeListener(tabManager);
        setupBannerAd();

        // Permissions are requested on entry if either is missing. A denial only produces a toast
        // in onRequestPermissionsResult.
        if (!hasStoragePermissions()) {
            requestStoragePermissions();
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 7 is the request code used by requestStoragePermissions. Results follow the order of the
        // request, so index 0 is write and index 1 is read.
        if (requestCode == 7) {
            if (grantResults.length > 0) {
                boolean writeAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean readAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (!writeAccepted || !readAccepted)
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // register here is paired with unregister in onStop, so the helper is bound only while the
        // activity is visible.
        tabManager.register(findViewById(R.id.tabLayout));
    }

    @Override
    protected void onStop() {
        super.onStop();
        tabManager.unregister();
    }
}
