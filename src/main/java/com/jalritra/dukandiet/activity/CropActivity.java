/*
 * Lets the user crop each image picked in the gallery, one at a time, to 9:16 and saves each crop
 * as a JPEG whose path is added to common.Constants.imagePaths. onCreate loads the first item and
 * splits the audio length evenly across the images. Each finish tap runs SaveImageTask, which
 * writes the crop off the UI thread and then either loads the next item or, after the last one,
 * prepares a temp audio file and shows the done dialog. That dialog starts ImageProAsync and opens
 * the saving dialog. There, a progress listener fills one bar across image and video work, and the
 * result card leads through an interstitial to the share screen.
 */
package com.jalritra.dukandiet.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.jalritra.dukandiet.LyricalApplication;
import com.jalritra.dukandiet.R;
import com.jalritra.dukandiet.imagecrop.view.ImageCropView;
import com.jalritra.dukandiet.nativetemplates.TemplateView;
import com.jalritra.dukandiet.services.ImageProAsync;
import com.jalritra.dukandiet.services.VideoProAsync;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.iammert.tileprogressview.TiledProgressView;
import com.litao.android.lib.GalleryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import styles.NativeTemplateStyle;

public class CropActivity extends AppCompatActivity {


    /**
     * Index into mediaItems of the image on screen; it only advances after a successful save, and
     * reaching mediaItems.size() means every image is cropped.
     */
    public int currentIndex = 0;
    Dialog savingDialog;
    Dialog doneDialog;
    ImageCropView cropView;
    TextView indicatorView;

    /**
     * Taken from GalleryActivity.J in onCreate, which reads element 0 and divides by its size, so
     * it must hold at least one item.
     */
    List<ra.b_2> mediaItems;
    MenuItem actionItem;
    LyricalApplication application;
    private NativeAd nativeAd;
    LinearLayout adsLayout;
    LinearLayout progressLayout;
    TextView statusText;
    CardView resultCard;
    CardView makeVideoCard;
    TiledProgressView progressView;
    CardView nativeAdCard;
    TemplateView templateView;
    LinearLayout bannerContainer;
    private AdView adBanner;
    /**
     * Written by SaveImageTask on its background thread and read in onPostExecute; null there
     * means the last save produced no file.
     */
    private String savedPath;
    /**
     * Set when the video is reported as created, and handed to the share screen as EXTRA_TEXT.
     */
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_crop_activity);
        Window window = this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cropView = findViewById(R.id.imgCropView);
        indicatorView = findViewById(R.id.txtIndicator);

        mediaItems = new ArrayList<>();
        application = LyricalApplication.getInstance();
        mediaItems = GalleryActivity.J;
        // Cleared so the list holds only this session's crops, in the order they were saved.
        common.Constants.imagePaths.clear();
        loadImage(mediaItems.get(currentIndex).b());
        createDoneDialog();
        try {
            // getAudioDuration already returns 30 on its own failures; this catch also falls back
            // to 30 seconds if a NullPointerException escapes.
            common.Constants.audioDuration = getAudioDuration();

        } catch (NullPointerException e) {
            common.Constants.audioDuration = 30f;

        }
        // Each image gets an equal share of the audio, e.g. 60 seconds over 4 images gives 15 per
        // image.
        application.setImageDuration(common.Constants.audioDuration / mediaItems.size());
        updateIndicator();
        setupBanner();
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner, e.g. 1080 px at density
     * 3.0 gives 360.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Reads the track length in milliseconds and integer-divides it by 1000, so 95500 ms gives 95
     * seconds. Any exception, including a missing file or null metadata failing to parse, yields
     * 30. The retriever is released in every case.
     */
    private float getAudioDuration() {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(common.Constants.audioPath);
            String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long duration = Long.parseLong(durationStr) / 1000;
            return duration;
        } catch (Exception e) {
            return 30;
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds the banner in code and empties the container first, so the container only ever holds
     * this one AdView.
     */
    private void setupBanner() {
        bannerContainer = findViewById(R.id.gBanner);
        adBanner = new AdView(this);
        adBanner.setAdUnitId(ads.AdStore.adUnits.getBannerId());
        bannerContainer.removeAllViews();
        bannerContainer.addView(adBanner);
        loadBannerAd();
    }

    /**
     * The ad size has to be set on the AdView before loadAd is called.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adBanner.setAdSize(adSize);
        adBanner.loadAd(adRequest);

    }


    /**
     * Opens the share screen for the finished video with NEW_TASK and CLEAR_TOP, going through
     * navigation.ActivityStarter with cropView as the anchor view.
     */
    private void shareVideo() {
        Intent intent = new Intent(CropActivity.this, VideoShareClass.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(Intent.EXTRA_TEXT, videoPath);
        navigation.ActivityStarter.start(cropView, intent);
    }

    /**
     * Uses nativeAdCard and templateView from the saving dialog, so it must run after
     * showSavingDialog has looked them up. The card stays hidden until an ad actually arrives.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(CropActivity.this, ads.AdStore.adUnits.getNativeId());

        AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {

                nativeAdCard.setVisibility(View.VISIBLE);

                // Any native ad already held is destroyed before the field is replaced, so only
                // the latest ad is kept.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = ad;
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                templateView.setStyles(styles);
                templateView.setNativeAd(ad);
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Copies the raw resource dumm to temp.mp3 in storage.FileUtils.tempDir, replacing any earlier
     * copy, and registers a MusicData holder with the application. The holder's duration is
     * assigned only inside the prepared callback, which also stops and releases the player.
     * Exceptions are printed, so the done dialog still shows.
     */
    private void createTempAudio() {
        try {
            File file = new File(storage.FileUtils.tempDir, "temp.mp3");
            if (file.exists())
                storage.FileUtils.delete(file);
            InputStream inputStream = getResources().openRawResource(R.raw.dumm);
            FileOutputStream fileOutputStream = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int counter;

            // Copies in 1 KB chunks until read returns zero or -1.
            while ((counter = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, counter);
            }
            inputStream.close();
            fileOutputStream.close();
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            final model.MusicData durationHolder = new model.MusicData();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    durationHolder.duration = mp.getDuration();
                    mp.stop();
                    mp.release();
                }
            });
            application.setMusicData(durationHolder);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built once in onCreate and shown after the last crop. It cannot be cancelled, so it closes
     * only through the make-video card, which dismisses it, starts ImageProAsync with the chosen
     * theme and opens the saving dialog.
     */
    private void createDoneDialog() {
        doneDialog = new Dialog(this, R.style.Theme_Dialog);
        doneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        doneDialog.getWindow().setBackgroundDrawable(colorDrawable);
        doneDialog.setCancelable(false);
        doneDialog.setContentView(R.layout.crop_done_dialog);
        makeVideoCard = doneDialog.findViewById(R.id.cardMakeVideo);
        makeVideoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doneDialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), ImageProAsync.class);
                // The assignment inside the call sets selectedTheme to Shine3 and stores its
                // string as the current theme in one step.
                application.setCurrentTheme((application.selectedTheme = theme.Themes.Shine3).toString());
                intent.putExtra("selected_theme", application.getCurrentTheme());
                startService(intent);
                showSavingDialog();
            }
        });


    }

    /**
     * Shows a one-based position, e.g. index 0 of 5 items reads "1 / 5".
     */
    private void updateIndicator() {
        indicatorView.setText((currentIndex + 1) + " / " + mediaItems.size());
    }

    private void addSavedPath(String path) {
        common.Constants.imagePaths.add(path);
    }

    /**
     * Every image gets the same fixed 9:16 crop frame.
     */
    private void loadImage(String imagePath) {
        cropView.setImageFilePath(imagePath);
        cropView.setAspectRatio(9, 16);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return true;
    }

    @Override
    protected void onDestroy() {

        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (adBanner != null) {
            adBanner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_finish) {
            // Kept so onPostExecute can remove the progress spinner from this item.
            actionItem = item;

            // A tap while the crop view is changing scale starts no save; the tap is still
            // consumed.
            if (!cropView.isChangingScale()) {
                item.setActionView(new ProgressBar(this));
                new SaveImageTask().execute();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches the listener so progress callbacks stop reaching this activity's views; only
        // showSavingDialog sets it again.
        application.setProgressListener(null);
        // If video processing is still running when the screen stops, the activity closes itself.
        if (LyricalApplication.isServiceRunning(CropActivity.this,
                VideoProAsync.class)) {
            finish();
        }
    }

    /**
     * Full-screen, non-cancellable dialog that shows processing progress, a native ad and, once
     * the video exists, the result card.
     */
    public void showSavingDialog() {

        savingDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        savingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        savingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        savingDialog.setCancelable(false);

        savingDialog.setContentView(R.layout.saving_dialog);
        adsLayout = savingDialog.findViewById(R.id.linAds);
        progressLayout = savingDialog.findViewById(R.id.linProgress);
        statusText = savingDialog.findViewById(R.id.txtStatus);
        progressView = savingDialog.findViewById(R.id.tiledPro);
        progressView.setLoadingColorRes(R.color.love_red);
        progressView.setColor(ContextCompat.getColor(this, R.color.gnt_blue));
        resultCard = savingDialog.findViewById(R.id.cardView);
        nativeAdCard = savingDialog.findViewById(R.id.native_ad_container);
        templateView = savingDialog.findViewById(R.id.my_template);
        loadNativeAd();
        // Image processing fills the first quarter of the bar, video creation the rest.
        application.setProgressListener(new common.ProgressListener() {
            @Override
            public void onImageProgress(float progress) {
                // Image progress maps onto 0 to 25 of the bar, e.g. 60 becomes 15.
                progressView.setProgress((int) (progress * 25f / 100f));

            }

            @Override
            public void onVideoCreated(String videoPath) {
                // The result card only appears here, so the share path is reachable only after a
                // video path has been stored.
                progressView.setLoadingColorRes(R.color.color4);
                statusText.setText("Lyrical Video Created Successfully");
                CropActivity.this.videoPath = videoPath;
                resultCard.setVisibility(View.VISIBLE);

            }

            @Override
            public void onVideoProgress(float progress) {
                // Video progress maps onto 25 to 100, e.g. 40 becomes 40 * 0.75 + 25 = 55, and 100
                // becomes 100.
                progressView.setProgress((int) (progress * 75f / 100f + 25f));
            }
        });


        // Switches the dialog to its ads layout, closes it, and starts sharing only from the
        // interstitial's completion callback.
        resultCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                adsLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                savingDialog.dismiss();
                ads.AdManager.getInstance().showInterstitial(CropActivity.this, new ads.AdManager.AdCompleteListener() {
                    @Override
                    public void onAdComplete() {
                        shareVideo();
                    }
                });
            }
        });

        savingDialog.show();
    }

    /**
     * Writes the current crop as a JPEG under filesDir/<app_name>/; once it is written, moves to
     * the next image, or shows the done dialog after the last one.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            // The cropped bitmap is taken on the background thread.
            Bitmap bmp = cropView.getCroppedImage();
            // With no bitmap nothing is written, and savedPath stays null.
            savedPath = null;
            if (bmp != null) {
                File path = getFilesDir();
                // The folder is filesDir/<app_name>; mkdirs creates it on first use.
                File myDir = new File(path.getAbsolutePath() + "/" + getString(R.string.app_name));
                myDir.mkdirs();
                // Names have millisecond resolution (yyyyMMdd_HHmmss_SSS), so saves made in quick
                // succession each get their own file.
                String n = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date()) + ".jpeg";
                File file = new File(myDir, n);
                file.renameTo(file);

                try {
                    OutputStream out = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG setting.
                    boolean written = bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);

                    out.flush();
                    out.close();
                    // savedPath is set only once the whole JPEG is written.
                    if (written)
                        savedPath = path.getAbsolutePath() + "/" + getString(R.string.app_name) + "/" + n;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The spinner is removed whether or not the save worked, so the finish item can be
            // tapped again.
            actionItem.setActionView(null);
            // Nothing was saved, so the same image stays on screen for another tap.
            if (savedPath == null)
                return;
            addSavedPath(savedPath);
            currentIndex++;
            // After the last save the index equals the count, e.g. the third save of 3 items makes
            // it 3, which triggers the done dialog.
            if (currentIndex >= mediaItems.size()) {
                createTempAudio();
                doneDialog.show();
            } else {
                loadImage(mediaItems.get(currentIndex).b());
                updateIndicator();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

}
