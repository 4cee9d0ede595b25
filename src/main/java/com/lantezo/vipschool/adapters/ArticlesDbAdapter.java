/*
 * Adds no queries; the constructor only forwards the context to DBBaseAdapter.
 */
package com.lantezo.vipschool.adapters;

import android.content.Context;

public class ArticlesDbAdapter extends DBBaseAdapter{

	public ArticlesDbAdapter(Context context) {
		super(context);
	}
}
