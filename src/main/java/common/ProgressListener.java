/*
 * Progress values are percentages from 0 to 100; onVideoCreated comes once, right after the final
 * onVideoProgress.
 */
package common;

/**
 * Told by ImageProAsync and VideoProAsync, on the main thread, how the video is coming on.
 */
public interface ProgressListener {
    void onImageProgress(float progress);

    void onVideoProgress(float progress);

    void onVideoCreated(String videoPath);
}
