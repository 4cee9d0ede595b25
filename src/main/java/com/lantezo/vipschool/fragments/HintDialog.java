/*
 * Shows a hint inside a borderless dialog that fills the screen. The hint text goes into the
 * fragment arguments when the fragment is constructed, and onCreateDialog reads it back from
 * there. It then fills the text into an HTML template and loads the page into a WebView, using the
 * asset folder as the base. The close button dismisses the fragment, and onResume stretches the
 * dialog window to full size each time it resumes.
 */
package com.lantezo.vipschool.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.lantezo.vipschool.R;

public class HintDialog extends DialogFragment {

	private String content;
	/**
	 * Page template whose [CONTENT] placeholder holds the hint; onCreateDialog overwrites this
	 * field with the filled-in page. The card classes use img/ paths, which resolve against the
	 * asset base URL.
	 */
	private String html = "<html><head><meta http-equiv=\"Content-type\" content=\"text/html; charset=utf-8\" /><style>*{margin:0;padding:0}body{padding:0;margin:0;color:#2f2f2f;font:normal 16px/1.5em \"Helvetica Neue\",Helvetica,Arial,Helvetica,Geneva,sans-serif}.paste-container{margin:0;padding:0;display:block;width:100%}.paste-container .inner{padding:20px 30px}h1{font-size:24px;font-weight:bold;color:#d13124;margin-bottom:5px;line-height:27px}h2{font-size:20px;line-height:24px;margin-bottom:15px}p{margin-bottom:15px;line-height:19px}.paste-container p,.paste-container p *{font-size:16px!important}.hide-view{display:none}.card-sml,.card{height:auto;display:block;position:relative;text-align:left;display:inline-block;text-transform:uppercase;font-size:15px;font-weight:500;text-align:left;padding-left:16px;margin-right:5px}.card .second{display:none}.card.joker{background:url(img/jester.png) no-repeat center;background-size:16px;width:10px;position:relative;top:3px;height:16px;color:#010101}.card.H,.card.hearts,.card.h,.card-sml.H,.card-sml.hearts,.card-sml.h{background:url(img/icon-card-heart.png) no-repeat left center;background-size:14px;color:#f33}.card.D,.card.diams,.card.d,.card-sml.D,.card-sml.diams,.card-sml.d{background:url(img/icon-card-diamond.png) no-repeat left center;color:#f33;background-size:14px}.card.C,.card.clubs,.card.c,.card-sml.C,.card-sml.clubs,.card-sml.c{background:url(img/icon-card-club.png) no-repeat left center;color:#010101;background-size:14px}.card.S,.card.spades,.card.s,.card-sml.S,.card-sml.spades,.card-sml.s{background:url(img/icon-card-spade.png) no-repeat left center;color:#010101;background-size:14px}</style></head><body><div class=\"paste-container\"><div class=\"inner\"><p>[CONTENT]</p></div></div></body></html>";
	
	/**
	 * Used by the system to recreate the dialog; the hint comes back from the arguments.
	 */
	public HintDialog() {
	}

	/**
	 * The hint goes into the arguments rather than a field because Android restores arguments when
	 * it recreates the fragment through the no-argument constructor.
	 */
	public HintDialog(String hint) {
		Bundle args = new Bundle();
		args.putString("hint", hint);
		setArguments(args);
	}
	
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// A missing "hint" key gives null here, which the check below replaces with a default
		// text.
		content = getArguments().getString("hint");
		Dialog customDialog = new Dialog(getActivity(), R.style.Dialog_No_Border);
		View source = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_hint, null, false);
		customDialog.setContentView(source);
		if (content == null) {
			content = "No hints available";
		}
		// The hint is inserted as it is, so any markup in it, such as elements using the card
		// classes, renders as HTML.
		html = html.replace("[CONTENT]", content);
		WebView webView = (WebView) source.findViewById(R.id.webView);
		// With this base URL, a relative path such as img/jester.png loads from
		// assets/img/jester.png.
		webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
		
		Button close = (Button) source.findViewById(R.id.button_close);
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				dismiss();
			}
		});
		return customDialog;
	}
	
	@Override
    public void onResume() {
    	super.onResume();

    	// Each time the fragment resumes, the dialog window is set to fill its parent in both
    	// directions and centred.
    	Window window = getDialog().getWindow();
    	window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    	window.setGravity(Gravity.CENTER);
    }	
}
