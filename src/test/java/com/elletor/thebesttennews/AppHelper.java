package com.elletor.thebesttennews;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helper: runs the app's main looper while the network's answers arrive, reads the feed
 * tabs' rows and chooses options menu items.
 */
final class AppHelper {
    /** Runs the main looper, moving its clock, until condition holds; fails after ten seconds. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses the wall clock, not the looper's clock, because network answers come
        // from real threads.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor moves the paused looper's clock so that delayed posts run. The sleep gives
            // the network threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The given feed tab's fragment, or null while the pager has none. */
    static <T extends Fragment> T tab(MainActivity activity, Class<T> tab) {
        // Returns the first fragment of that class, since the pager may also hold neighbouring
        // tabs.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return tab.cast(fragment);
            }
        }
        return null;
    }

    /** The list of the given feed tab, or null while the tab has no view. */
    static RecyclerView list(MainActivity activity, Class<? extends Fragment> tab) {
        Fragment fragment = tab(activity, tab);
        // The cast holds because a feed tab's root view is the RecyclerView itself.
        return fragment == null ? null : (RecyclerView) fragment.getView();
    }

    /** Destroys the tab's view and makes a new one, keeping the fragment, as a detach and attach do. */
    static <T extends Fragment> T recreateView(MainActivity activity, Class<T> tab) {
        T fragment = tab(activity, tab);
        // Each commitNow runs at once, so the old view is destroyed before the new one is created.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        return fragment;
    }

    /** Waits until the given feed tab shows rows, and returns its list. */
    static RecyclerView shownRows(MainActivity activity, Class<? extends Fragment> tab) throws InterruptedException {
        // getChildCount counts only rows that are laid out, so this waits for layout, not just for
        // data.
        until(() -> list(activity, tab) != null && list(activity, tab).getChildCount() > 0);
        return list(activity, tab);
    }

    /** The options menu as the visible feed tab fills it. */
    static Menu optionsMenu(MainActivity activity) {
        Menu menu = new MenuBuilder(activity);
        // Goes through the activity so the visible fragment adds its menu items.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        return menu;
    }

    /** Chooses an item of the options menu that the visible feed tab shows. */
    static void choose(MainActivity activity, int itemId) {
        // findItem gives null for an item the menu lacks.
        activity.onOptionsItemSelected(optionsMenu(activity).findItem(itemId));
    }

    /** Title, author and time of a row as it shows them. */
    static String row(RecyclerView list, int position) {
        // findViewByPosition gives null for a row that is not laid out; text() then throws.
        View row = list.getLayoutManager().findViewByPosition(position);
        return text(row, R.id.title) + " | " + text(row, R.id.authors) + " | " + text(row, R.id.date);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
