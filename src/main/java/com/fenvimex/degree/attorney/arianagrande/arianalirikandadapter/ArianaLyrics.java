/*
 * Shows one song's lyrics, read whole from an asset file, under the song title. It also has a
 * button that opens GrandeSoundsAdpt for that title, and an adaptive banner ad. onCreate takes the
 * title and asset path from intent extras set by GrandeLyricsAdpt.startIntent. It reads the asset
 * into the text view, then wires the button and finally the ad. The menu gives access to the
 * privacy screen.
 */
package com.fenvimex.degree.attorney.arianagrande.arianalirikandadapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvimex.degree.attorney.arianagrande.ArianaGrandePrivacy;
import com.fenvimex.degree.attorney.arianagrande.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.io.InputStream;

public class ArianaLyrics extends AppCompatActivity {

    TextView arianaviewliriks;
    ImageButton arianaplaysong;
    public String mainasset,maintitle;
    FrameLayout adFrameline;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ariana_main_liriks);

        // Keys match GrandeLyricsAdpt.startIntent; when there are no extras, both fields stay
        // null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            maintitle = extras.getString("song_list");
            mainasset = extras.getString("mainasset");
        }
        setTitle(maintitle);
        arianaplaysong = findViewById(R.id.tombol_sc);
        arianaviewliriks = findViewById(R.id.text_lirik);
        InputStream arianaopen;
        try {
            arianaopen = getAssets().open(mainasset);
            // The buffer is sized from available() and filled in one read, then decoded with the
            // platform default charset by new String(byte[]).
            int size = arianaopen.available();
            byte[] buffer = new byte[size];
            arianaopen.read(buffer);
            arianaopen.close();
            String text = new String(buffer);
            arianaviewliriks.setText(text);
        } catch (IOException e) {
             // Returning here skips everything after this block, so the play button gets no
             // listener and no banner is created.
             return;
        }
        arianaplaysong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the title travels on, under "title", which GrandeSoundsAdpt reads to build
                // its search URL.
                Intent intent = new Intent(getApplicationContext(),GrandeSoundsAdpt.class);
                intent.putExtra("title", maintitle);
                startActivity(intent);

            }
        });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        adFrameline =findViewById(R.id.gugusdepan) ;
        // The AdView is built in code and put into the gugusdepan frame. Its unit id is set before
        // loadBanner requests an ad.
        adView =new AdView(this);
        adFrameline.addView(adView);
        adView.setAdUnitId(this.getString(R.string.banner_promo));
        loadBanner();
    }
    private void loadBanner() {
        AdRequest adrequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        adView.loadAd(adrequest);
    }
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp for the adaptive banner. For example, 1080 px at density 2.625 gives 411.43,
        // which is truncated to 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.roys, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item reports as handled by returning true, but only Privacy does anything: it
        // opens ArianaGrandePrivacy.
        switch (item.getItemId()) {
            case R.id.Privacy:
                startActivity(new Intent(this, ArianaGrandePrivacy.class));
                return true;
        }
        return true;
    }
}
