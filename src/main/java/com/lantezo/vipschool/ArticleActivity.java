/*
 * Loads one lesson row through LessonsDbAdapter when the screen is created. It puts the row's
 * title in the header in an asset font and renders its HTML note in a WebView. Then it releases
 * the cursor and the adapter's connection.
 */
package com.lantezo.vipschool;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.lantezo.vipschool.adapters.LessonsDbAdapter;

/**
 * Shows a lesson's article: its title and its note, which is HTML. The int extra "articleId" is
 * the lesson id.
 */
public class ArticleActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article);

		// With no extra, -1 is passed to getArticle as it is.
		int articleId = getIntent().getIntExtra("articleId", -1);
		LessonsDbAdapter lessonsDb = new LessonsDbAdapter(this);
		Cursor article = lessonsDb.getArticle(this, articleId);

		TextView title = (TextView) findViewById(R.id.header_title);
		title.setTypeface(Typeface.createFromAsset(getAssets(), "pacifico.ttf"));
		title.setText(article.getString(article.getColumnIndex(LessonsDbAdapter.KEY_TITLE)));

		WebView webView = (WebView) findViewById(R.id.webView);
		// The asset base URL lets the note's HTML refer to files under assets by relative path.
		webView.loadDataWithBaseURL("file:///android_asset/", article.getString(article.getColumnIndex(LessonsDbAdapter.KEY_NOTE)),
				"text/html", "UTF-8", "");

		// Both strings are already in their views, so the cursor and then the connection can be
		// closed.
		article.close();
		lessonsDb.closeDb();
	}
}
