/*
 * A start screen that starts three loads at once. A Firebase single-value read of the admob node
 * fills AdStore.adUnits and then starts the app-open and interstitial ads. A Volley GET fetches a
 * JSON list of other apps, which is parsed off the main thread and shown in serviceList through
 * the handler. A Facebook native ad is loaded into native_ad_container. The lyrical and album
 * cards first check storage permissions, then show an interstitial through AdManager and open
 * MainActivity or MyAlbumClass once it completes. The rate card opens this app's store page.
 */
package com.jalritra.dukandiet.beginner;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritra.dukandiet.AppOpenManager;
import com.jalritra.dukandiet.R;
import com.jalritra.dukandiet.activity.MyAlbumClass;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import ads.AdManager;
import ads.AdStore;
import adunits.AdUnits;
import androidx.core.app.ActivityCompat;

import com.android.volley.VolleyError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;
import model.ApiItem;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeginActivity extends AppCompatActivity {
    LinearLayout contentLayout, lyricalCard, albumCard, rateCard, topLayout, adsLayout;
    RecyclerView serviceList;
    /**
     * Set to 1 just before the lyrical card shows its interstitial and to 2 for the album card.
     */
    public int selectedAction;
    DatabaseReference admobRef;
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdContainer;
    private LinearLayout nativeAdView;
    /**
     * Filled by the parsing thread in loadApiList and read on the main thread by the handler and
     * the adapter. The handler is signalled only after the loop ends, so the adapter sees the
     * whole list.
     */
    ArrayList<ApiItem> apiItems = new ArrayList<>();
    /**
     * Built without an explicit Looper, so it binds to the thread that creates the activity, which
     * is the main thread. Its callback can therefore touch views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 1 = list loaded, 2 = JSON error, 3 = missing data
            if (msg.what == 1 && apiItems.size() > 0) {
                // Only code 1 with at least one item shows the ads section and builds the adapter.
                // Codes 2 and 3, or an empty list, leave adsLayout unchanged.
                adsLayout.setVisibility(View.VISIBLE);
                ApiAdapter apiAdapter = new ApiAdapter(BeginActivity.this, apiItems, new ApiAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        // Catches failures such as no app being able to handle the link
                        // (ActivityNotFoundException), so a bad entry makes the tap do nothing.
                        try {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(apiItems.get(pos).getUrl()));
                            startActivity(browserIntent);
                        } catch (Exception error) {
                        }
                    }
                });
                serviceList.setAdapter(apiAdapter);
            }
            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing by default.
            return false;
        }
    });

    private void startAppOpenAd() {
        // The new AppOpenManager is not stored in any field.
        new AppOpenManager(this);
    }

    private void inflateNativeAd(NativeAd ad) {
        // Called from onAdLoaded. unregisterView first clears any earlier registration for this ad
        // before it is bound to newly inflated views.
        ad.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with attachToRoot false returns the inflated LinearLayout itself rather than
        // the container, so the cast holds. The view is then added by hand.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, nativeAdContainer);
        adOptionsView.setIconColor(Color.GRAY);
        // Clearing the container before adding at index 0 keeps exactly one AdOptionsView, even if
        // this method runs again.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the title and the call-to-action button are registered as clickable. The media and
        // icon views are passed to registerViewForInteraction separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);


    }

    private void loadNativeAd() {
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // The placement id comes from the fb_native string resource. The load is asynchronous, and
        // every view change happens in the listener below.
        nativeAd = new NativeAd(this, getString(R.string.fb_native));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores a callback for any ad other than the one currently held in nativeAd.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // The top layout is swapped for the content layout only here. If the load fails,
                // onError does nothing and both layouts keep the visibility the layout file gives
                // them.
                topLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                inflateNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    private void requestStoragePermissions() {
        // Asks for both storage permissions with request code 7. This class does not override
        // onRequestPermissionsResult, so after granting, the user must tap the card again to go
        // on.
        ActivityCompat.requestPermissions(BeginActivity.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 7);
    }

    public void loadApiList() {
        // The system property app.list.url overrides the built-in list address.
        String url = System.getProperty("app.list.url", "https://www.app-list.example/dietsandfitness/dietsandfitness.php");
        Request<String> postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        // Volley calls onResponse on the main thread, so parsing moves to a new
                        // thread and the result comes back through the handler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonResponse = new JSONObject(response);
                                    Log.d("JSON", "JSON");
                                    // A response without a frame array is not treated as an error.
                                    // The loop is skipped and code 1 is still sent, and the
                                    // handler ignores it if apiItems is empty.
                                    if (jsonResponse.has("frame")) {
                                        JSONArray albumArray = jsonResponse.getJSONArray("frame");
                                        for (int i = 0; i < albumArray.length(); i++) {
                                            JSONObject albums = albumArray.getJSONObject(i);
                                            // getString throws JSONException when a key is
                                            // missing. That ends the loop and sends code 2;
                                            // entries added before then stay in apiItems but are
                                            // not shown.
                                            String title = albums.getString("ap_name");
                                            String logo = albums.getString("ap_img");
                                            String link = albums.getString("ap_url");
                                            // Any link that contains this app's package name is
                                            // dropped, so the list never offers this app itself.
                                            // For example, a store link whose id equals
                                            // getPackageName() is skipped.
                                            if (!link.contains(getPackageName())) {
                                                ApiItem ai = new ApiItem(title, logo, link);
                                                apiItems.add(ai);
                                            }
                                        }
                                    }
                                    handler.sendEmptyMessage(1);
                                } catch (JSONException e) {
                                    handler.sendEmptyMessage(2);
                                    e.printStackTrace();
                                } catch (NullPointerException eE) {
                                    handler.sendEmptyMessage(3);
                                    eE.printStackTrace();
                                }
                            }
                        }).start();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure is only logged. The handler is never signalled, so
                        // adsLayout stays as it is.
                        error.printStackTrace();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Returns an empty map. Volley uses getParams only to build a request body, so for
                // this GET it adds nothing.
                Map<String, String> params = new HashMap<String, String>();
                Log.d("JSON", "getParams");
                return params;
            }
        };
        // The first attempt may take up to 90000 ms (90 s). Each retry's timeout grows by the
        // default backoff multiplier, up to the default retry count.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(90000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is created on every call.
        Volley.newRequestQueue(this).add(postRequest);
    }

    public boolean hasStoragePermissions() {

        int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // True only when both write and read access are granted. If either is missing, a card tap
        // goes to requestStoragePermissions instead.
        return writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.begin_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        contentLayout = findViewById(R.id.lin1);
        topLayout = findViewById(R.id.linTop);
        adsLayout = findViewById(R.id.linAds);
        serviceList = findViewById(R.id.recService);
        lyricalCard = findViewById(R.id.cardLyrical);
        albumCard = findViewById(R.id.cardAlbum);
        rateCard = findViewById(R.id.cardRate);
        // Ad unit IDs are read once from the admob node. AdStore.adUnits is set only in this
        // callback, so anything that reads it, such as MainActivity's banner setup, depends on
        // this read having finished.
        admobRef = FirebaseDatabase.getInstance().getReference().child("admob");
        admobRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {

            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String interAd = snapshot.child("admob_interstitial").getValue().toString();
                String nativeAdMob = snapshot.child("ad_nativead").getValue().toString();
                String openAdMob = snapshot.child("admob_open_ad").getValue().toString();
                String bannerAd = snapshot.child("admob_banner").getValue().toString();
                // The arguments are passed in the order native, banner, interstitial, open, which
                // differs from the order the values are read above.
                AdStore.adUnits = new AdUnits(nativeAdMob, bannerAd, interAd, openAdMob);
                System.out.println("DATA==" + AdStore.adUnits.getNativeId() + "  " + AdStore.adUnits.getBannerId() + "  " + AdStore.adUnits.getOpenAdId() + "  " + AdStore.adUnits.getInterstitialId());
                // The app-open and interstitial ads start only after the IDs are stored, because
                // both calls come after the assignment inside this callback.
                startAppOpenAd();
                AdManager adMob = AdManager.getInstance();
                adMob.loadInterstitial(BeginActivity.this);
            }
        });
        // The app list and the native ad load alongside the Firebase read; neither waits for the
        // ad unit IDs.
        loadApiList();
        loadNativeAd();
        lyricalCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without both permissions, the tap only requests them and returns. A second tap
                // is needed once they are granted.
                if (!hasStoragePermissions()) {
                    requestStoragePermissions();
                    return;
                } else {
                    selectedAction = 1;
                    AdManager adMobShow = AdManager.getInstance();
                    // Navigation runs inside the completion callback, so MainActivity opens only
                    // when AdManager calls onAdComplete.
                    adMobShow.showInterstitial(BeginActivity.this, new AdManager.AdCompleteListener() {
                        @Override
                        public void onAdComplete() {
                            // If MainActivity is already in the task, CLEAR_TOP clears the
                            // activities above it instead of stacking another copy on top.
                            Intent intentLyric = new Intent(BeginActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intentLyric);
                        }
                    });
                }
            }
        });
        albumCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasStoragePermissions()) {
                    requestStoragePermissions();
                } else {
                    selectedAction = 2;
                    AdManager adMobShow = AdManager.getInstance();
                    adMobShow.showInterstitial(BeginActivity.this, new AdManager.AdCompleteListener() {
                        @Override
                        public void onAdComplete() {
                            Intent intentAlbum = new Intent(BeginActivity.this, MyAlbumClass.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intentAlbum);
                        }
                    });
                }
            }
        });
        rateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme targets an installed store app. If none can handle it,
                // ActivityNotFoundException triggers the https fallback below.
                Uri url = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                // These flags open the store page in a task of its own and keep it out of the
                // history once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException eN) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            // Releases the native ad before the activity is torn down.
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
