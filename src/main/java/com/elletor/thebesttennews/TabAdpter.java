/*
 * Creates the pager's tab fragments: positions 0, 1 and 2 each return a new GeneralFragmentOne,
 * SportFragmentTow or CultureFragmentThired, and getCount reports the tab count given to the
 * constructor.
 */
package com.elletor.thebesttennews;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class TabAdpter  extends FragmentStatePagerAdapter {
  public int mNumOfTabs;
   /**
    * Holds the last fragment created. A position above 2 returns it again, or null if none was
    * made yet.
    */
   Fragment fragment;
    public TabAdpter(FragmentManager fm, int mNumOfTabs) {
        super(fm);
        this.mNumOfTabs = mNumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position){
            case 0:
                fragment  = new GeneralFragmentOne();
                break;
            case 1:
                fragment  = new SportFragmentTow();
                break;
            case 2:
                fragment  = new CultureFragmentThired();
                break;
        }
        return fragment;
    }
    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
