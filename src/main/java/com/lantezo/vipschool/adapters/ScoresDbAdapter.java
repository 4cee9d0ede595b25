package com.lantezo.vipschool.adapters;

import android.content.Context;

/**
 * Adds no queries of its own; the constructor only forwards the context to DBBaseAdapter.
 */
public class ScoresDbAdapter extends DBBaseAdapter {

	public ScoresDbAdapter(Context context) {
		super(context);
	}
}
