/*
 * Builds the start screen and sends the options menu's choices on. Three tabs are added to a
 * TabLayout, and a TabAdpter sized from the tab count backs a ViewPager. Two listeners keep the
 * tab and page selection in step in both directions. Menu ids chosen here open the saved list, the
 * contact dialog or the notes screen.
 */
package com.elletor.thebesttennews;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The start: three feed tabs over a pager; the feed fragments' menu items are handled here.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_general));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_sport));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_culture));
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The count is read only after the three addTab calls, so the adapter is built for 3
        // pages.
        viewPager.setAdapter(new TabAdpter(getSupportFragmentManager(), tabLayout.getTabCount()));
        // Both listeners are needed: this one moves the tab strip when a page is swiped, and the
        // next one turns the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sortText:
                startActivity(new Intent(this, SeconedActivity.class));
                return true;
            case R.id.settinges:
                // The tag "popInfo" is how the tests find the dialog fragment again.
                new popInfo().show(getSupportFragmentManager(), "popInfo");
                return true;
            case R.id.notes:
                startActivity(new Intent(this, AddNotes.class));
                return true;
        }
        // Other ids go to the superclass so that its own handling still runs.
        return super.onOptionsItemSelected(item);
    }
}
