/*
 * On click, replaces whatever fragment sits in the container view with a new GuideFragment,
 * without adding to the back stack.
 */
package com.ralnolix.gallerypic;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

final class GuideOpenListener implements View.OnClickListener {
	final HomeFragment home;
	
	GuideOpenListener(HomeFragment hf) {
		home = hf;
	}

	@Override
	public void onClick(View arg0) {
		FragmentTransaction tr = home.getActivity().getSupportFragmentManager().beginTransaction();
		tr.replace(R.id.container, new GuideFragment());
		tr.commit();
	}
}
