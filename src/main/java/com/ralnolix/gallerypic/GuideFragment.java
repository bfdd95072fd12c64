/*
 * Inflates and returns the guide layout without attaching it to the container, which the fragment
 * framework does itself.
 */
package com.ralnolix.gallerypic;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class GuideFragment extends Fragment {
	View view;
    @Override
    public final View onCreateView(LayoutInflater inf, ViewGroup groupView, android.os.Bundle savedInstanceState) {
        view = inf.inflate(R.layout.fragment_guide, groupView, false);
        return view;
    }
}
