/*
 * An activity whose creation only calls the base class, with no layout of its own.
 */
package com.lantezo.vipschool;

import android.app.Activity;
import android.os.Bundle;

public class LeaderboardActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

}
