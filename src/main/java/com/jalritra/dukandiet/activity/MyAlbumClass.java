/*
 * Album screen with two swipeable tabs, a preview fragment and an editing fragment, whose titles
 * come from the albumOptions string array. A TabManager draws the tabs, follows page changes, and
 * is registered in onStart and unregistered in onStop. Before the layout is built, the album
 * folder is handed to the media scanner. When opened with EXTRA_FROM_VIDEO, going back restarts
 * BeginActivity in a fresh task.
 */
package com.jalritra.dukandiet.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalritra.dukandiet.R;
import com.jalritra.dukandiet.beginner.BeginActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tabs.TabManager;

public class MyAlbumClass extends AppCompatActivity {

    /**
     * True when the launching intent carries EXTRA_FROM_VIDEO; only the extra's presence is
     * checked, not its value.
     */
    private boolean fromVideo = false;

    ViewPager viewPager;

    TabLayout tabLayout;
    private TabManager tabManager;
    private ArrayList<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private void initExtras() {

    }

    @Override
    public void onBackPressed() {
        // From the video flow, BeginActivity starts with NEW_TASK and CLEAR_TASK and this activity
        // finishes; super.onBackPressed still runs afterwards.
        if (fromVideo) {
            Intent i = new Intent(MyAlbumClass.this, BeginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            navigation.ActivityStarter.start(tabLayout, i);
            finish();
        }
        super.onBackPressed();
    }

    private void setupViewPager() {
        // get(0) and get(1) follow, so the albumOptions array needs at least two entries.
        titles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.albumOptions)));
        // List order sets page order: index 0 is preview and index 1 is editing, matching the tabs
        // added below.
        fragments.add(new album.PreviewFragment());
        fragments.add(new album.EditingFragment());
        viewPager = findViewById(R.id.container);
        // The adapter returns the same fragment instances from the list and never creates new
        // ones.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(
                getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }


        };
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        // The tabs are added and tab 0 is selected after the ViewPager is attached, so the first
        // page and the first tab start in step.
        tabManager = new TabManager(tabLayout);
        tabManager.addTab(titles.get(0), R.drawable.ic_svg_preview, R.color.love_red);
        tabManager.addTab(titles.get(1), R.drawable.ic_svg_editing, R.color.love_red);
        tabManager.selectTab(0);

        // As a page-change listener, the TabManager keeps the highlighted tab in line with swipes.
        viewPager.addOnPageChangeListener(tabManager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Failures of this scan are only printed, so the screen still opens.
            MediaScannerConnection.scanFile(this, new String[]{storage.FileUtils.albumDir.getPath()}, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);
        // Read before setupViewPager, so onBackPressed has the right value from the start.
        fromVideo = getIntent().hasExtra("EXTRA_FROM_VIDEO");
        setContentView(R.layout.movie_album);
        Window window = this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setupViewPager();
        initExtras();

    }


    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {


        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Routes the toolbar home button through onBackPressed so the video-flow handling
            // applies there too.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onStart() {
        super.onStart();

        // tabManager is created in onCreate, so it is not null here; registering in onStart pairs
        // with unregistering in onStop.
        tabManager.register(findViewById(R.id.tabLayout));
    }

    @Override
    protected void onStop() {
        super.onStop();
        tabManager.unregister();
    }
}
