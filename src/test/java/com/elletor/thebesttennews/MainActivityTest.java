/*
 * Checks MainActivity without any feed site. The tab strip and the pager's TabAdpter must agree on
 * three tabs in the order general, sport, culture. Each of the three menu items must reach its
 * target: two start activities and one shows a dialog fragment tagged popInfo.
 */
package com.elletor.thebesttennews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsThreeFeedTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(activity.getString(R.string.tab_general), tabs.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.tab_sport), tabs.getTabAt(1).getText());
        assertEquals(activity.getString(R.string.tab_culture), tabs.getTabAt(2).getText());
        // The adapter's positions must give the fragment types in the same order as the tab titles
        // above.
        TabAdpter adapter = (TabAdpter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
        assertEquals(3, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof GeneralFragmentOne);
        assertTrue(adapter.getItem(1) instanceof SportFragmentTow);
        assertTrue(adapter.getItem(2) instanceof CultureFragmentThired);
    }

    @Test
    public void menuOpensSavedListContactDialogAndNotes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = AppHelper.optionsMenu(activity);
        assertTrue(menu.findItem(R.id.settinges).isVisible());
        assertTrue(menu.findItem(R.id.sortText).isVisible());

        // A handled item returns true, and the started intent is only recorded, so it is read from
        // the shadow.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.sortText)));
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeconedActivity.class.getName(), saved.getComponent().getClassName());

        activity.onOptionsItemSelected(menu.findItem(R.id.settinges));
        // show commits the dialog's transaction asynchronously, so pending transactions are run
        // before the lookup by tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("popInfo");
        assertTrue(dialog instanceof popInfo && ((popInfo) dialog).getDialog().isShowing());

        activity.onOptionsItemSelected(menu.findItem(R.id.notes));
        Intent notes = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddNotes.class.getName(), notes.getComponent().getClassName());
    }
}
