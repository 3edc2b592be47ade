/*
 * Shows a web page in a WebView. The URL is the url_lagu string resource followed by the app name
 * and, when the intent carries a "title" extra, " - " and the URL-encoded song title.
 * MyWebViewClient keeps followed links inside the same WebView. The back key steps back through
 * the WebView's history before leaving the screen. The window title reads "Loading..." while the
 * page loads and returns to the app name at full progress.
 */
package com.fenvimex.degree.attorney.arianagrande.arianalirikandadapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvimex.degree.attorney.arianagrande.ArianaGrandePrivacy;
import com.fenvimex.degree.attorney.arianagrande.R;

public class GrandeSoundsAdpt extends AppCompatActivity {

    private WebView arianasongchart;
    String lyrics_title,song_title;
    /**
     * Loading each requested URL into the same view and returning true keeps navigation inside the
     * WebView instead of passing links to another app.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);

            return true;
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grande_sounds_adpt);

        Bundle bundle =getIntent().getExtras();
        if(bundle != null){
            // The "title" extra is set by the play button in ArianaLyrics.
            song_title = bundle.getString("title");
        }
        // The app name appears in the URL whether or not a song title was given.
        lyrics_title = getString(R.string.jeneng_app);

        arianasongchart = findViewById(R.id.sounc);
        if (song_title != null) {
            // "%20-%20" is a URL-encoded " - ", giving "<app name> - <song title>"; the title
            // is URL-encoded too, so "&", "#" or "%" in it stay part of the search.
            song_title = Uri.encode(song_title);
            arianasongchart.loadUrl(getString(R.string.url_lagu)+lyrics_title + "%20-%20" + song_title);

        }else{
            // With no title, the URL ends at the app name, without the " - " separator.
            arianasongchart.loadUrl(getString(R.string.url_lagu)+lyrics_title);
        }
        arianasongchart.setWebViewClient(new MyWebViewClient());

        WebSettings webSettings = arianasongchart.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);

        arianasongchart.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int progress)
            {
                // Set on every progress callback, so the title reads "Loading..." for each page
                // and is restored only when progress reaches 100.
                setTitle("Loading...");
                if(progress == 100)
                {
                    setTitle(R.string.jeneng_app);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history. When there is no earlier page, the activity
        // handles the key as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && arianasongchart.canGoBack()) {
            arianasongchart.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.roys, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item returns true; only Privacy opens ArianaGrandePrivacy.
        switch (item.getItemId()) {
            case R.id.Privacy:
                startActivity(new Intent(this, ArianaGrandePrivacy.class));
                return true;
        }
        return true;
    }
}
