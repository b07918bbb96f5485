/*
 * The path from EXTRA_TEXT is kept in a field because the share button reads it later. Playback
 * starts at once, with system media controls. Back always opens MyAlbumClass with EXTRA_FROM_VIDEO
 * set to true and finishes this activity, rather than returning to the screen that started it.
 */
package com.jalritra.dukandiet.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.jalritra.dukandiet.R;

import java.io.File;

/**
 * Plays the video whose path comes in EXTRA_TEXT and shares it; back goes to the album.
 */
public class VideoShareClass extends AppCompatActivity {
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_share);
        videoPath = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(videoPath);
        videoView.start();
        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is wrapped in a content URI from the FileProvider whose authority is
                // the package name plus ".provider". getUriForFile throws IllegalArgumentException
                // if the file lies outside that provider's configured paths.
                Uri uri = FileProvider.getUriForFile(VideoShareClass.this, getPackageName() + ".provider", new File(videoPath));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/mp4");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                // Grants the receiving app read access to that URI.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share video"));
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MyAlbumClass.class).putExtra("EXTRA_FROM_VIDEO", true));
        finish();
    }
}
