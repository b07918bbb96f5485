/*
 * The list is rebuilt on every onResume. listFiles supplies the candidates, accepts filters them,
 * sort orders them, and their names feed a plain text adapter. The files field keeps the same
 * order as the adapter, so a tap's position indexes it directly. Subclasses override those hooks
 * and onFileClick. The fragment's view must stay the ListView built in onCreateView, because
 * onResume casts it.
 */
package album;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.jalritra.dukandiet.activity.VideoShareClass;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the made videos (the .mp4 files in albumDir), newest first; a tap opens VideoShareClass.
 * The other file lists take its code with their own folder, files and tap.
 */
public class PreviewFragment extends Fragment {
    protected final List<File> files = new ArrayList<>();

    protected File[] listFiles() {
        return storage.FileUtils.albumDir.listFiles();
    }

    protected boolean accepts(File file) {
        return file.getName().endsWith(".mp4");
    }

    protected void sort(List<File> files) {
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The arguments are reversed so a larger lastModified sorts first: a file modified
                // at 2000 comes before one modified at 1000.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
    }

    protected void onFileClick(File file) {
        // The absolute path travels in EXTRA_TEXT, which VideoShareClass reads back.
        startActivity(new Intent(getContext(), VideoShareClass.class).putExtra(Intent.EXTRA_TEXT, file.getAbsolutePath()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        list.setId(android.R.id.list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onFileClick(files.get(position));
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is cleared first so that returning to the fragment doesn't add the same entries
        // twice.
        files.clear();
        File[] found = listFiles();
        // A null result from listFiles, such as for a missing folder, yields an empty list.
        for (File file : found == null ? new File[0] : found) {
            if (accepts(file)) files.add(file);
        }
        sort(files);
        List<String> names = new ArrayList<>();
        for (File file : files) names.add(file.getName());
        ((ListView) getView()).setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}
