/*
 * The static folder fields stay null until createDirs runs, which LyricalApplication does in
 * onCreate.
 */
package storage;

import android.content.Context;
import android.os.Environment;

import com.jalritra.dukandiet.R;

import java.io.File;

/**
 * The app's folders: made videos in albumDir (Movies/<app_name>), work files in tempDir.
 */
public class FileUtils {
    public static File albumDir;
    public static File tempDir;

    /** Sets both folders, creating them when missing. */
    public static void createDirs(Context context) {
        albumDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), context.getString(R.string.app_name));
        // tempDir lives in the app's private cache folder, while albumDir is in the shared Movies
        // folder.
        tempDir = new File(context.getCacheDir(), "temp");
        albumDir.mkdirs();
        tempDir.mkdirs();
    }

    /**
     * Returns File.delete's result, which is false when nothing was deleted.
     */
    public static boolean delete(File file) {
        return file.delete();
    }
}
