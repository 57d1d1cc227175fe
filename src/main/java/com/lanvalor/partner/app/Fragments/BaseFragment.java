/*
 * Fragment base whose onBackPressed hook returns false unless a subclass overrides it.
 */
package com.lanvalor.partner.app.Fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public boolean onBackPressed() {
        return false;
    }
}
