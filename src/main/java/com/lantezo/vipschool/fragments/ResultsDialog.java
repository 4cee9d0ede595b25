/*
 * Shows a grid of per-question results in a borderless dialog that fills the screen. The caller
 * passes the questions and a font through setResources. onCreateDialog inflates the dialog layout,
 * lets setupResultsTable fill the table, and makes the close button dismiss the fragment. onResume
 * stretches the window to full size each time it resumes.
 */
package com.lantezo.vipschool.fragments;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lantezo.vipschool.Question;
import com.lantezo.vipschool.R;

import java.util.ArrayList;

/**
 * Shows one pass/fail cell per question. setResources must be called before the dialog is created,
 * because setupResultsTable reads the question list; a dialog recreated without it is closed.
 */
public class ResultsDialog extends DialogFragment {
	
	private Typeface typeface;
	/**
	 * Kept only as fields, not in the arguments or saved state, which is why a recreated instance
	 * finds it null.
	 */
	private ArrayList<Question> questions;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Recreated by the system, the dialog has no question list to show, so it closes.
		if (questions == null) {
			// Turning off showsDialog keeps the fragment from building a dialog, which would read
			// the null list in setupResultsTable.
			setShowsDialog(false);
			dismiss();
		}
	}

	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog customDialog = new Dialog(getActivity(), R.style.Dialog_No_Border);
		View source = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_results, null, false);
		setupResultsTable(source);
		customDialog.setContentView(source);
		
		Button close = (Button) source.findViewById(R.id.button_close);
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				dismiss();
			}
		});
		
		return customDialog;
	}
	
	/**
	 * Must be called before the fragment is created; both values are used as passed.
	 */
	public void setResources(ArrayList<Question> questionList, Typeface font) {
		questions = questionList;
		typeface = font;
	}
	
	public void setupResultsTable(View view) {
		TableRow tr;
		TableLayout table = (TableLayout) view.findViewById(R.id.table);
		int qSize = questions.size();
		
		float d = getResources().getDisplayMetrics().density;
		// 5 dp converted to pixels, for example 10 px at density 2.0. It is used as the vertical
		// margin and the horizontal padding of each cell.
		int m = (int) (5 * d);
		// Four result cells per row; the last row is filled up with empty cells
		for (int i = 0; i < qSize; i += 4) {
			tr = new TableRow(getActivity());
			for (int j = i; j < i + 4; j++) {
				LinearLayout cell = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.result_cell, tr, false);
				if (j >= qSize) {
					// The blank cells keep every row at four columns; they get no text, icon,
					// margins or padding.
					tr.addView(cell);
				} else {
					TextView title = (TextView) cell.findViewById(R.id.textView);
					title.setTypeface(typeface);
					// Labels are numbered from 1, while j counts from 0.
					title.setText("Q. "+(j + 1));
					ImageView  iv = (ImageView) cell.findViewById(R.id.imageView);
					Question q = questions.get(j);
					// The cell's icon depends only on whether the question is marked correct.
					if (q.getIsCorrect()) {
						iv.setImageResource(R.drawable.icon_pass_little);
					} else {
						iv.setImageResource(R.drawable.icon_fail_little);
					}
					tr.setGravity(Gravity.CENTER);
					TableRow.LayoutParams lp = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					lp.setMargins(0, m, 0, m);
					cell.setPadding(m, 0, m, 0);
					// Turning clipping off lets the cell's children draw into its padding area.
					cell.setClipToPadding(false);
					cell.setClipChildren(false);
					tr.addView(cell, lp);
				}
			}
			table.addView(tr);
		}
	}
	
	@Override
    public void onResume() {
    	super.onResume();

    	// Each time the fragment resumes, the dialog window is set to fill its parent and centred.
    	Window window = getDialog().getWindow();
    	window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    	window.setGravity(Gravity.CENTER);
    }	
}
