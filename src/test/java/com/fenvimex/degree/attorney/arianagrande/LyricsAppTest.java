/*
 * Robolectric tests that drive the app from its launcher through each screen: the song list with
 * its loading dialog and background load, opening a song by tapping a row, the play button's web
 * page, the privacy menu item and the ad banners. Activities are built with ActivityController,
 * and the main looper is settled by hand, so the list's AsyncTask result and other posted work run
 * only where the helpers below say. The title and asset arrays come from resources and are read in
 * step, so row i is expected to pair titles[i] with assets[i].
 */
package com.fenvimex.degree.attorney.arianagrande;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvimex.degree.attorney.arianagrande.arianalirikandadapter.ArianaLyrics;
import com.fenvimex.degree.attorney.arianagrande.arianalirikandadapter.GrandeLyricsAdpt;
import com.fenvimex.degree.attorney.arianagrande.arianalirikandadapter.GrandeSoundsAdpt;
import com.fenvimex.degree.attorney.arianagrande.arianamodullist.ArianaRecyclerTouchs;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class LyricsAppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests use indices 0 to 2 of both arrays, so each must hold at least three entries in the
     * same order.
     */
    private final String[] titles = app.getResources().getStringArray(R.array.song_title);
    private final String[] assets = app.getResources().getStringArray(R.array.asset_title);

    /** Starts the manifest's launcher activity, as a phone would. */
    private Activity launch() throws Exception {
        // getLaunchIntentForPackage resolves the manifest's MAIN and LAUNCHER activity; its class
        // is loaded by name so the tests check which activity that is rather than assume it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> start =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the list has shown its
        // loading dialog and started its task by the time this returns.
        return Robolectric.buildActivity(start, launcher).setup().get();
    }

    /** Lets the list's AsyncTask finish its background work; its onPostExecute is then posted. */
    private void awaitBackground() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in queue order, so this countdown runs only
        // after the earlier queued doInBackground has returned; the wait is capped at ten seconds
        // so a stuck task fails the test instead of hanging it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, SECONDS));
    }

    /** Lets the list's AsyncTask finish and its onPostExecute run. */
    private void awaitList() throws Exception {
        awaitBackground();
        // onPostExecute is posted to the main looper and runs only when the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity startList() throws Exception {
        Activity list = launch();
        awaitList();
        return list;
    }

    private ArianaLyrics openLyrics(Intent intent) {
        return Robolectric.buildActivity(ArianaLyrics.class, intent).setup().get();
    }

    private Intent lyricsOf(String asset, String title) {
        // These are the two extra keys the list puts on its own intent, as the tap test checks:
        // mainasset names the asset, song_list the title.
        return new Intent(app, ArianaLyrics.class).putExtra("mainasset", asset).putExtra("song_list", title);
    }

    /** A finger put down on a row's centre, held for holdMillis, then lifted. */
    private void touch(RecyclerView rows, int position, long holdMillis) {
        // getChildAt indexes laid-out children, which match adapter positions only while the list
        // is still scrolled to the top.
        View row = rows.getChildAt(position);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the looper clock lets the detector's delayed long-press message run once the
        // hold passes the long-press timeout; with 0 it cannot run, so the up makes a plain tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private void pressBack(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startShowsTheSongList() throws Exception {
        Activity list = launch();
        assertTrue(list instanceof GrandeLyricsAdpt);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Loading lyrics ...", shadowOf((ProgressDialog) progress).getMessage().toString());

        RecyclerView rows = list.findViewById(R.id.daftar_lirik);
        awaitBackground();
        // The adapter's list changes only on the main thread, together with its notify.
        assertEquals(0, rows.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertEquals(3, rows.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = rows.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.yang)).getText().toString());
            ImageView icon = row.findViewById(R.id.didaun);
            // The icon is set later, so this polls up to 250 times at 20 ms, about five seconds,
            // idling the looper each round so a posted image can land.
            for (int n = 0; n < 250 && icon.getDrawable() == null; n++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(icon.getDrawable());
        }

        // Closed during the load: the dialog goes with the screen, and the late task is harmless.
        ActivityController<GrandeLyricsAdpt> closed = Robolectric.buildActivity(GrandeLyricsAdpt.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Destroying the screen while its load is still running must dismiss the dialog; awaitList
        // then lets the late onPostExecute run against the destroyed activity, and any exception
        // it throws fails the test.
        closed.pause().stop().destroy();
        assertFalse(loading.isShowing());
        awaitList();
    }

    @Test
    public void tappingARowOpensItsSongAndLongPressReachesOnLongClick() throws Exception {
        Activity list = startList();
        RecyclerView rows = list.findViewById(R.id.daftar_lirik);
        // The first and last of the three rows are tapped, each held 0 ms.
        for (int i : new int[] {0, 2}) {
            touch(rows, i, 0);
            // getNextStartedActivity removes the intent it returns, so each round reads only the
            // intent from its own tap.
            Intent open = shadowOf(list).getNextStartedActivity();
            assertEquals(ArianaLyrics.class.getName(), open.getComponent().getClassName());
            assertEquals(assets[i], open.getStringExtra("mainasset"));
            assertEquals(titles[i], open.getStringExtra("song_list"));

            ArianaLyrics lyrics = openLyrics(open);
            assertEquals(titles[i], lyrics.getTitle().toString());
            // The lyrics text must equal the asset's whole contents, decoded here with the
            // platform default charset.
            String text = new String(app.getAssets().open(assets[i]).readAllBytes());
            assertEquals(text, ((TextView) lyrics.findViewById(R.id.text_lirik)).getText().toString());
        }

        List<String> heard = new ArrayList<>();
        // This listener is added beside whatever the list already registered; row 1 is then held
        // 100 ms past the long-press timeout.
        rows.addOnItemTouchListener(new ArianaRecyclerTouchs(list, rows, new ArianaRecyclerTouchs.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                heard.add("click " + position);
            }

            @Override
            public void onLongClick(View view, int position) {
                heard.add("long " + position);
            }
        }));
        touch(rows, 1, ViewConfiguration.getLongPressTimeout() + 100);
        // Only the long press is heard, with no click after it, and the null intent shows the hold
        // opened no song.
        assertEquals(List.of("long 1"), heard);
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aMissingAssetOpensWithItsTitleAndNothingElse() {
        // With an asset name that cannot be opened, the screen must still start and show the
        // title, while the lyrics text, the play button's listener and the ad frame are all left
        // unset.
        ArianaLyrics lyrics = openLyrics(lyricsOf("no_such_song.txt", "Lost Song"));
        assertEquals("Lost Song", lyrics.getTitle().toString());
        assertEquals("", ((TextView) lyrics.findViewById(R.id.text_lirik)).getText().toString());
        assertFalse(lyrics.findViewById(R.id.tombol_sc).hasOnClickListeners());
        assertEquals(0, ((ViewGroup) lyrics.findViewById(R.id.gugusdepan)).getChildCount());
    }

    @Test
    public void playOpensTheSongsWebPage() {
        // The page is url_lagu directly followed by jeneng_app; a title is appended after an
        // encoded " - ", so a title "A B" would give page + "%20-%20A%20B".
        String page = app.getString(R.string.url_lagu) + app.getString(R.string.jeneng_app);
        ArianaLyrics lyrics = openLyrics(lyricsOf(assets[1], titles[1]));
        lyrics.findViewById(R.id.tombol_sc).performClick();
        Intent play = shadowOf(lyrics).getNextStartedActivity();
        assertEquals(GrandeSoundsAdpt.class.getName(), play.getComponent().getClassName());
        assertEquals(titles[1], play.getStringExtra("title"));

        GrandeSoundsAdpt sounds = Robolectric.buildActivity(GrandeSoundsAdpt.class, play).setup().get();
        WebView web = sounds.findViewById(R.id.sounc);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(page + "%20-%20" + Uri.encode(titles[1]), shadow.getLastLoadedUrl());

        // The progress callback drives the activity title: below 100 it reads Loading..., at 100
        // the app name.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals("Loading...", sounds.getTitle().toString());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(app.getString(R.string.jeneng_app), sounds.getTitle().toString());

        // Returning true keeps the link out of other apps; the client loads it in this same
        // WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/next"));
        assertEquals("https://example.org/next", shadow.getLastLoadedUrl());
        // With two history entries the first back press goes back a page instead of leaving; once
        // only the first page is left, the next press finishes the screen without another goBack.
        shadow.pushEntryToHistory(page + "%20-%20" + Uri.encode(titles[1]));
        shadow.pushEntryToHistory("https://example.org/next");
        pressBack(sounds);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(sounds.isFinishing());
        pressBack(sounds);
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(sounds.isFinishing());

        // Started with no title extra, the page is the bare url with no separator.
        GrandeSoundsAdpt untitled = Robolectric.buildActivity(GrandeSoundsAdpt.class).setup().get();
        assertEquals(page, shadowOf((WebView) untitled.findViewById(R.id.sounc)).getLastLoadedUrl());
    }

    @Test
    public void privacyItemOnEveryScreenOpensThePrivacyText() throws Exception {
        Activity[] screens = {
            startList(),
            openLyrics(lyricsOf(assets[0], titles[0])),
            Robolectric.buildActivity(GrandeSoundsAdpt.class).setup().get()
        };
        for (Activity screen : screens) {
            // A PopupMenu supplies a real Menu to inflate into without showing an action bar.
            Menu menu = new PopupMenu(screen, null).getMenu();
            assertTrue(screen.onCreateOptionsMenu(menu));
            assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.Privacy)));
            Intent privacy = shadowOf(screen).getNextStartedActivity();
            assertEquals(ArianaGrandePrivacy.class.getName(), privacy.getComponent().getClassName());
            // An item the screen did not inflate must still return true yet start nothing.
            assertTrue(screen.onOptionsItemSelected(menu.add("Other")));
            assertNull(shadowOf(screen).getNextStartedActivity());

            Activity shown = Robolectric.buildActivity(ArianaGrandePrivacy.class, privacy).setup().get();
            // The privacy layout is expected to be a container whose first child is the text view.
            ViewGroup scroll = (ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(app.getString(R.string.privacy_policy), ((TextView) scroll.getChildAt(0)).getText().toString());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-xxhdpi")
    public void listAndLyricsScreensLoadAScreenWideBanner() throws Exception {
        // The w360dp qualifier makes the screen 360 dp wide, the width the adaptive banner size
        // must take; each screen's gugusdepan frame must hold exactly one banner.
        Activity[] screens = {startList(), openLyrics(lyricsOf(assets[2], titles[2]))};
        for (Activity screen : screens) {
            ViewGroup frame = screen.findViewById(R.id.gugusdepan);
            assertEquals(1, frame.getChildCount());
            AdView banner = (AdView) frame.getChildAt(0);
            assertEquals(app.getString(R.string.banner_promo), banner.getAdUnitId());
            assertEquals(360, banner.getAdSize().getWidth());
            assertTrue(banner.isLoading());
        }
    }
}
