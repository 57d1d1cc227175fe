/*
 * Supplies one page per parameter entry. Each page is a PageFragment built from its 1-based page
 * number, the vmId and the full list, and the entry's parameter name is the page title.
 */
package com.lanvalor.partner.app.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanvalor.partner.app.Activities.PageFragment;
import com.lanvalor.partner.app.Response.GetVmParameterListData;

import java.util.List;

public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Static, so building another instance changes the page count that every instance returns.
     */
    static int PAGE_COUNT;

    private List<GetVmParameterListData> vmResponseArrayList;

    private String vmId;

    public SampleFragmentPagerAdapter(FragmentManager fragmentManager, List<GetVmParameterListData> vmResponseArrayList, String vmId) {
        super(fragmentManager);
        this.vmResponseArrayList = vmResponseArrayList;
        this.vmId = vmId;
        this.PAGE_COUNT = vmResponseArrayList.size();
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        // Position 0 becomes page number 1.
        return PageFragment.newInstance(position + 1, vmId,vmResponseArrayList);
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles index the same list that set the page count.
        return vmResponseArrayList.get(position).getParameter_name();

    }
}
