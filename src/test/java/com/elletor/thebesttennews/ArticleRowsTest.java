/*
 * Checks the first feed tab's article rows against a NewsSite started on stubs/newssite. Starring
 * and unstarring rows adds them to myDbAdapter and removes them. The saved list, opened through
 * the menu, shows those rows with their image and a delete button guarded by a dialog. A row's
 * more and share buttons start view and chooser intents. Each test builds a new site and activity,
 * waits until the first tab shows rows, and stops the site afterwards.
 */
package com.elletor.thebesttennews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;

import newssite.NewsSite;

@RunWith(RobolectricTestRunner.class)
public class ArticleRowsTest {
    private NewsSite site;
    private MainActivity activity;
    private RecyclerView feed;

    @Before
    public void startOnTheFirstTab() throws Exception {
        site = new NewsSite(Paths.get("stubs/newssite"));
        // feed.host is set before the activity is built, so the tabs set up during setup request
        // their feeds from this site.
        System.setProperty("feed.host", site.address());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        feed = AppHelper.shownRows(activity, GeneralFragmentOne.class);
    }

    @After
    public void stopSite() {
        site.stop();
    }

    /**
     * findViewByPosition gives null for a row that is not laid out, so only the visible positions
     * 0 to 2 are used.
     */
    private static View view(RecyclerView list, int position, int id) {
        return list.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    /**
     * Returns the drawable resource the image came from, which tells ic_star, ic_star2 and
     * ic_delete apart.
     */
    private static int iconOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /**
     * The menu handler only records the started intent, so that intent is used to build
     * SeconedActivity by hand.
     */
    private SeconedActivity openSavedList() {
        AppHelper.choose(activity, R.id.sortText);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(SeconedActivity.class, intent).setup().get();
    }

    @Test
    public void starredArticlesAreSavedListedWithTheirImagesAndDeleted() throws Exception {
        // Starring waits until the progress circles of rows 0 and 1 are hidden. Row 2 is starred
        // and then unstarred, so its image is not waited for.
        AppHelper.until(() -> view(feed, 0, R.id.progress_circular).getVisibility() == View.GONE
                && view(feed, 1, R.id.progress_circular).getVisibility() == View.GONE);
        for (int position = 0; position < 3; position++) {
            view(feed, position, R.id.star).performClick();
            assertEquals(R.drawable.ic_star2, iconOf(view(feed, position, R.id.star)));
        }
        // A second click on row 2 unstars it, which leaves two of the three starred rows saved, in
        // feed order.
        view(feed, 2, R.id.star).performClick();
        assertEquals(R.drawable.ic_star, iconOf(view(feed, 2, R.id.star)));

        ArrayList<AriticalItem> saved = new myDbAdapter(activity).getDatae();
        assertEquals(2, saved.size());
        AriticalItem first = saved.get(0);
        // The database keeps the full pubDate string, while the list below shows only its time
        // part.
        assertEquals("افتتاح معبر حدودي جديد بين البلدين | سارة خليل | Mon, 07 Dec 2026 10:30:00 GMT",
                first.getTitle() + " | " + first.getAuthor() + " | " + first.getPubDate());
        assertEquals(site.address() + "/ar/middle-east/20261207-border-crossing", first.getLink());
        assertEquals(site.address() + "/images/purple.png", saved.get(1).getEnclosure());

        SeconedActivity savedList = openSavedList();
        RecyclerView list = savedList.findViewById(R.id.recyclerview);
        AppHelper.until(() -> list.getChildCount() == 2);
        assertEquals("أمطار غزيرة تغمر شوارع العاصمة |  | 08:15:00", AppHelper.row(list, 1));
        assertTrue(new File(savedList.getFilesDir().getPath() + "teal.png").exists());
        assertTrue(((ImageView) view(list, 0, R.id.image1)).getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, view(list, 0, R.id.progress_circular).getVisibility());
        assertEquals(R.drawable.ic_delete, iconOf(view(list, 0, R.id.star)));

        // The first tap on the delete button is cancelled with the negative button, so both rows
        // must still be in the adapter.
        view(list, 0, R.id.star).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("الغاء", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, list.getAdapter().getItemCount());

        view(list, 0, R.id.star).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("حذف", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Confirming removes row 0 from both the list and myDbAdapter, and the remaining article
        // moves up to position 0.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHelper.until(() -> list.getChildCount() == 1);
        assertEquals("أمطار غزيرة تغمر شوارع العاصمة |  | 08:15:00", AppHelper.row(list, 0));
        saved = new myDbAdapter(activity).getDatae();
        assertEquals(1, saved.size());
        assertEquals("أمطار غزيرة تغمر شوارع العاصمة", saved.get(0).getTitle());
    }

    @Test
    public void starredRowKeepsItsStarAndUnstarsAfterTheViewIsRecreated() throws Exception {
        view(feed, 0, R.id.star).performClick();
        // With the site stopped, the recreated view can only show rows the fragment kept across
        // the detach and attach, and row 0 must still carry ic_star2.
        site.stop();
        AppHelper.recreateView(activity, GeneralFragmentOne.class);
        RecyclerView again = AppHelper.shownRows(activity, GeneralFragmentOne.class);
        assertEquals(R.drawable.ic_star2, iconOf(view(again, 0, R.id.star)));

        // Unstarring on the new view must still reach the database, which is left with no saved
        // articles.
        view(again, 0, R.id.star).performClick();
        assertEquals(R.drawable.ic_star, iconOf(view(again, 0, R.id.star)));
        assertEquals(0, new myDbAdapter(activity).getDatae().size());
    }

    @Test
    public void moreOpensTheLinkAndShareSendsIt() {
        // Row 1 is the row without an author, and its link is expected both as the ACTION_VIEW
        // data and as the shared plain text.
        String link = site.address() + "/ar/middle-east/20261207-heavy-rain";
        view(feed, 1, R.id.more).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(link, open.getDataString());

        view(feed, 1, R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is carried inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emptySavedListShowsTheFolder() {
        // With nothing starred, the saved list has no items and its root view shows the
        // ic_folder_open background.
        SeconedActivity savedList = openSavedList();
        View screen = savedList.findViewById(R.id.secondActivity);
        assertEquals(R.drawable.ic_folder_open, shadowOf(screen.getBackground()).getCreatedFromResId());
        assertEquals(0, ((RecyclerView) savedList.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
