/*
 * Reuses PreviewFragment's listing and newest-first sort and changes only the folder and the
 * filter; a tap on a row does nothing.
 */
package album;

import java.io.File;

/**
 * Lists the JPEG crops saved under filesDir/<app_name>/, newest first.
 */
public class EditingFragment extends PreviewFragment {
    @Override
    protected File[] listFiles() {
        // listFiles returns null when the folder doesn't exist, and onResume treats that as an
        // empty list.
        return new File(getContext().getFilesDir(), getString(com.jalritra.dukandiet.R.string.app_name)).listFiles();
    }

    @Override
    protected boolean accepts(File file) {
        return file.getName().endsWith(".jpeg");
    }

    @Override
    protected void onFileClick(File file) {
    }
}
