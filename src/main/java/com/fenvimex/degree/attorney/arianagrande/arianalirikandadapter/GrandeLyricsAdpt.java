/*
 * Lists songs whose titles and asset file names come from two string arrays, and opens
 * ArianaLyrics for the row tapped. Rows are built in the ViewLyricList AsyncTask behind a progress
 * dialog. The task's onPostExecute appends them to arianasonglistop, the same list
 * ArianaAdapterLirik displays, and notifies the adapter. A tap copies that row's asset and title
 * into mainasset and maintitle, which startIntent then reads, so the two must be set before it is
 * called. A banner ad and a privacy menu item complete the screen.
 */
package com.fenvimex.degree.attorney.arianagrande.arianalirikandadapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvimex.degree.attorney.arianagrande.ArianaGrandePrivacy;
import com.fenvimex.degree.attorney.arianagrande.R;
import com.fenvimex.degree.attorney.arianagrande.arianamodullist.ArianaLyricsList;
import com.fenvimex.degree.attorney.arianagrande.arianamodullist.ArianaRecyclerTouchs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class GrandeLyricsAdpt extends AppCompatActivity {

    RecyclerView arianasongrec;
    RecyclerView.Adapter songlistadapter;
    /**
     * Shared by reference with ArianaAdapterLirik. It stays empty, showing no rows, until
     * ViewLyricList.onPostExecute adds to it.
     */
    List<Object> arianasonglistop = new ArrayList<>();
    ProgressDialog progressDialog;
    /**
     * Written by the row click just before startIntent reads them, so they always hold the last
     * tapped song.
     */
    String maintitle,mainasset;
    FrameLayout adFrameline;
    private AdView adView;
    /**
     * Read from R.array.asset_title; entries pair by index with songTitles.
     */
    String[] assetTitles;
    /**
     * Its length drives the loop in doInBackground. Index i pairs with assetTitles[i].
     */
    String[] songTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grande_lyrics_adpt);
        arianasongrec = findViewById(R.id.daftar_lirik);
        // Both arrays are loaded before the task starts, because doInBackground reads these
        // fields.
        assetTitles = this.getResources().getStringArray(R.array.asset_title);
        songTitles = this.getResources().getStringArray(R.array.song_title);

        arianasongrec.setHasFixedSize(true);
        arianasongrec.setLayoutManager(new LinearLayoutManager(this));
        arianasongrec.setItemAnimator(new DefaultItemAnimator());
        songlistadapter = new ArianaAdapterLirik(this,arianasonglistop);
        arianasongrec.setAdapter(songlistadapter);
        // The click position indexes arianasonglistop, the list the adapter draws from, so the
        // tapped row and the song read here match.
        arianasongrec.addOnItemTouchListener(new ArianaRecyclerTouchs(GrandeLyricsAdpt.this, arianasongrec, new ArianaRecyclerTouchs.ClickListener() {

            @Override
            public void onClick(View view, int position) {
                ArianaLyricsList listarianaSong = (ArianaLyricsList) arianasonglistop.get(position);
                mainasset = listarianaSong.getLyricAsset();
                maintitle = listarianaSong.getTitle();

                startIntent();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Started after the adapter is attached, so the notifyDataSetChanged in onPostExecute
        // refreshes a RecyclerView that is already showing it.
        new ViewLyricList().execute();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        adFrameline =findViewById(R.id.gugusdepan) ;
        adView =new AdView(this);
        adFrameline.addView(adView);
        adView.setAdUnitId(this.getString(R.string.banner_promo));
        loadBanner();
    }

    @Override
    protected void onDestroy() {
        // Closed or rotated during the load: the dialog's window goes with the screen, and the
        // dismiss in onPostExecute then does nothing.
        progressDialog.dismiss();
        super.onDestroy();
    }

    private class ViewLyricList extends AsyncTask<Void,Void,Void>{
        // Built off the main thread; arianasonglistop, which the adapter shows, takes them in
        // onPostExecute.
        private final List<Object> rows = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created on the main thread before doInBackground runs. The field is what
            // onPostExecute and onDestroy dismiss.
            progressDialog = new ProgressDialog(GrandeLyricsAdpt.this);
            progressDialog.setIndeterminate(false);
            progressDialog.setMessage("Loading lyrics ...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // A fixed 1.5 s pause before rows are built keeps the dialog up at least that
                // long. An interrupt only prints a trace and the loop still runs.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Rows follow song title order and stop at the shorter array. For example, 10 titles
            // and 8 asset names give 8 rows, and titles 9 and 10 are left out.
            for (int i=0; i<songTitles.length; i++){
                if (assetTitles.length > i) {
                    ArianaLyricsList listarianaLirik = new ArianaLyricsList(songTitles[i], assetTitles[i]);
                    rows.add(listarianaLirik);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread, where the adapter's list may be touched. It appends rather
            // than replaces, then refreshes the whole list and closes the dialog.
            arianasonglistop.addAll(rows);
            songlistadapter.notifyDataSetChanged();
            progressDialog.dismiss();
        }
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

        // Converts the screen width to dp for the adaptive banner. For example, 720 px at density
        // 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    void startIntent(){

        // The extra keys "mainasset" and "song_list" are the ones ArianaLyrics.onCreate reads
        // back.
        Intent intent = new Intent(getApplicationContext(), ArianaLyrics.class);
        intent.putExtra("mainasset", mainasset);
        intent.putExtra("song_list", maintitle);

        startActivity(intent);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.roys, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item returns true; only Privacy starts ArianaGrandePrivacy.
        switch (item.getItemId()) {
            case R.id.Privacy:
                startActivity(new Intent(this, ArianaGrandePrivacy.class));
                return true;
        }
        return true;
    }
}
