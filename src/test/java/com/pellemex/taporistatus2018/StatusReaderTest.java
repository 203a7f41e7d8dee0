/*
 * Drives the status list screen (MainActivity) and the reader screen (status_read_actvt) under
 * Robolectric and checks both against rows read straight from the bundled SQLite asset. Before
 * each test, openList loads every Att_Status row in rowid order into bundled and builds a fresh
 * list screen. The helpers tap a list row and build the reader from the intent that tap started,
 * read the reader's shown text, send a two-event swipe to its pager, and unwrap a chooser intent.
 * Toast checks read only the latest toast, and each getNextStartedActivity call consumes one
 * queued intent, so the order of clicks and checks inside a test matters.
 */
package com.pellemex.taporistatus2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatusReaderTest {

    /**
     * Expected text of both the rate and share-app intents, compared exactly, so any change to the
     * package id or the link form fails menuRatesAndSharesTheAppLink.
     */
    private static final String STORE_LINK =
            "https://play.google.com/store/apps/details?id=com.pellemex.taporistatus2018";

    /**
     * Rebuilt for every test; the last test also presses back on it.
     */
    private MainActivity list;
    /**
     * Raw asset rows with their line breaks kept, where index i is expected at list position i.
     */
    private List<String> bundled;

    @Before
    public void openList() {
        // Reads the asset itself, as it ships, to know what the screens should show.
        bundled = new ArrayList<>();
        // The relative path resolves against the process working directory, so the run must start
        // in the folder that holds src; the file is opened read-only so no test can alter the
        // shipped asset.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                new File("src/main/assets/tapori.sqlite").getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
        // rowid order is the order the list test demands from the adapter, row by row.
        Cursor cursor = db.rawQuery("SELECT status FROM Att_Status ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            bundled.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        // setup() takes the activity through create, start and resume, so its views exist when
        // findViewById is called.
        list = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * performItemClick fires the list's item click listener as a tap would. The shadow only
     * records the started intent, so the reader is built from it and gets whatever extras
     * MainActivity put there; the component check fails fast if the tap opens some other screen.
     */
    private status_read_actvt tap(int position) {
        shadowOf((ListView) list.findViewById(R.id.king_of_list_status)).performItemClick(position);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(status_read_actvt.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(status_read_actvt.class, intent).setup().get();
    }

    /**
     * Compared against the raw row, so the reader must keep line breaks that the list drops.
     */
    private static String shown(status_read_actvt reader) {
        return ((TextView) reader.findViewById(R.id.read_status)).getText().toString();
    }

    /**
     * Only DOWN and UP are sent, with no MOVE between them. With the ViewPager in this project the
     * page turns on dx = toX - fromX: 300 to 50 gives -250 and the next page, 50 to 300 gives +250
     * and the previous one.
     */
    private static void swipe(status_read_actvt reader, float fromX, float toX) {
        ViewPager pager = reader.findViewById(R.id.king_peg_status);
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    /**
     * Share actions are expected to go through a chooser, so the outer intent is ACTION_CHOOSER
     * and the intent under test is the one held in EXTRA_INTENT.
     */
    private static Intent chosen(status_read_actvt reader) {
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void listShowsEveryBundledRowInOrderWithoutLineBreaks() {
        // More than seven rows are needed because the interstitial test reads row 7.
        assertTrue(bundled.size() > 7);
        // Without a row holding a line break, the stripping check below would prove nothing.
        assertTrue(bundled.stream().anyMatch(s -> s.contains("\n")));
        // A second fresh launch is checked too, so data that builds up across launches, such as
        // rows added again, changes the count and fails.
        for (MainActivity screen : new MainActivity[]{list, Robolectric.buildActivity(MainActivity.class).setup().get()}) {
            ListView listView = screen.findViewById(R.id.king_of_list_status);
            assertEquals(bundled.size(), listView.getAdapter().getCount());
            for (int row = 0; row < bundled.size(); row++) {
                // A null convertView makes the adapter build a fresh row view for each position,
                // without laying out the whole ListView.
                TextView text = listView.getAdapter().getView(row, null, listView).findViewById(R.id.king_status_text);
                // Line breaks are removed, not turned into spaces: a row "a\nb" must show as "ab".
                assertEquals(bundled.get(row).replace("\n", ""), text.getText().toString());
            }
        }
    }

    @Test
    public void tapOpensReaderAtThatRow() {
        status_read_actvt reader = tap(3);
        assertEquals(bundled.get(3), shown(reader));
        assertEquals(3, reader.currentPosition);
    }

    @Test
    public void nextPreviousAndSwipeStepThroughAndStopAtTheEnds() {
        int last = bundled.size() - 1;
        status_read_actvt reader = tap(0);

        // At row 0, previous must leave the text unchanged and toast the start message.
        reader.previousButton.performClick();
        assertEquals("You Reached Start of the Content", ShadowToast.getTextOfLatestToast());
        assertEquals(bundled.get(0), shown(reader));

        reader.nextButton.performClick();
        assertEquals(bundled.get(1), shown(reader));
        reader.previousButton.performClick();
        assertEquals(bundled.get(0), shown(reader));

        // A right-to-left swipe (dx -250) must move to row 1 and update currentPosition as the
        // buttons do.
        swipe(reader, 300, 50);
        assertEquals(bundled.get(1), shown(reader));
        assertEquals(1, reader.currentPosition);

        // The list screen is still open, so a second reader can be opened at the last row.
        reader = tap(last);
        // At the last row, next must keep the text and toast the end message.
        reader.nextButton.performClick();
        assertEquals("You Reached End of the Content", ShadowToast.getTextOfLatestToast());
        assertEquals(bundled.get(last), shown(reader));
    }

    @Test
    public void shareWhatsAppCopyAndFacebookCarryTheShownStatus() {
        status_read_actvt reader = tap(2);
        String status = bundled.get(2);

        reader.shareButton.performClick();
        assertEquals(status, chosen(reader).getStringExtra(Intent.EXTRA_TEXT));

        reader.whatsappButton.performClick();
        Intent whatsapp = chosen(reader);
        assertEquals(status, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.whatsapp", whatsapp.getPackage());

        // The status must be the first item of the primary clip, and a toast must confirm it.
        reader.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(status, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied to Clipboard", ShadowToast.getTextOfLatestToast());

        // With no app answering ACTION_SEND text/plain, the Facebook button must start nothing at
        // all.
        reader.facebookButton.performClick();
        assertNull(shadowOf(reader).getNextStartedActivity());

        // Registers an invented activity for ACTION_SEND text/plain in the shadow package manager.
        // After that the button must start it directly by component, not through a chooser,
        // carrying the status as EXTRA_TEXT.
        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.name = "com.example.facebook.ShareActivity";
        facebook.activityInfo.applicationInfo = new ApplicationInfo();
        facebook.activityInfo.applicationInfo.packageName = "com.example.facebook";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), facebook);
        reader.facebookButton.performClick();
        Intent started = shadowOf(reader).getNextStartedActivity();
        assertEquals("com.example.facebook.ShareActivity", started.getComponent().getClassName());
        assertEquals(status, started.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuRatesAndSharesTheAppLink() {
        status_read_actvt reader = tap(0);
        // RoboMenu stands apart from any window, so onCreateOptionsMenu is called directly and
        // must return true for the menu to show.
        RoboMenu menu = new RoboMenu(reader);
        assertTrue(reader.onCreateOptionsMenu(menu));
        assertEquals("Rate app", menu.findItem(R.id.rate_app).getTitle().toString());
        assertEquals("Share app", menu.findItem(R.id.share_app).getTitle().toString());

        // clickMenuItem routes the item through the activity's menu handling. Rate must view the
        // store link as data, and share-app must send it as chooser text.
        shadowOf(reader).clickMenuItem(R.id.rate_app);
        Intent rate = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_LINK, rate.getDataString());

        shadowOf(reader).clickMenuItem(R.id.share_app);
        assertEquals(STORE_LINK, chosen(reader).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void seventhClickOrPageChangeShowsInterstitialAndBackClosesScreens() {
        status_read_actvt reader = tap(0);
        // Six next clicks from row 0 bring both counters to 6.
        for (int click = 1; click <= 6; click++) {
            reader.nextButton.performClick();
        }
        assertEquals(6, reader.clickCount);
        assertEquals(6, reader.pageChangeCount);

        // After the seventh click, clickCount must be 0 while pageChangeCount is 1 and row 7 is
        // shown. The ad stub shows and dismisses its interstitial at once, so nothing holds up the
        // page turn.
        reader.nextButton.performClick();
        assertEquals(0, reader.clickCount);
        assertEquals(1, reader.pageChangeCount);
        assertEquals(bundled.get(7), shown(reader));

        // Six left-to-right swipes go back from row 7 to row 1; the page count goes from 1 to 7,
        // and the seventh change must reset it to 0.
        for (int page = 1; page <= 6; page++) {
            swipe(reader, 50, 300);
        }
        assertEquals(bundled.get(1), shown(reader));
        assertEquals(0, reader.pageChangeCount);

        // Back must finish the reader first, then the list screen.
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }
}
