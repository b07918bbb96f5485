package com.jalritra.dukandiet.fragments;

import album.PreviewFragment;

/**
 * MainActivity's second tab: the made videos, as the album's preview tab shows them.
 */
public class VideoStatusFragment extends PreviewFragment {
}
