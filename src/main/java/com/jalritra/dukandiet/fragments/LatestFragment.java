/*
 * Overrides PreviewFragment's hooks to list the public Music folder in alphabetical order. The
 * song's path is stored in Constants.audioPath before the gallery opens, so the path is set even
 * when no images come back.
 */
package com.jalritra.dukandiet.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.jalritra.dukandiet.activity.CropActivity;
import com.litao.android.lib.GalleryActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;

import album.PreviewFragment;

/**
 * Lists the songs (.mp3 files in the Music folder) by name. A tap takes that song and opens the
 * image picker; once images are picked, CropActivity opens.
 */
public class LatestFragment extends PreviewFragment {
    private static final int PICK_IMAGES = 1;

    @Override
    protected File[] listFiles() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles();
    }

    @Override
    protected boolean accepts(File file) {
        // The name is lower-cased first so that ".MP3" also matches.
        return file.getName().toLowerCase().endsWith(".mp3");
    }

    @Override
    protected void sort(List<File> files) {
        // File's natural order compares the path names.
        Collections.sort(files);
    }

    @Override
    protected void onFileClick(File file) {
        common.Constants.audioPath = file.getAbsolutePath();
        startActivityForResult(new Intent(getContext(), GalleryActivity.class), PICK_IMAGES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CropActivity opens only for this request, with a successful result and a non-empty
        // GalleryActivity.J; after a cancelled pick the user stays on this list.
        if (requestCode == PICK_IMAGES && resultCode == Activity.RESULT_OK && !GalleryActivity.J.isEmpty()) {
            startActivity(new Intent(getContext(), CropActivity.class));
        }
    }
}
