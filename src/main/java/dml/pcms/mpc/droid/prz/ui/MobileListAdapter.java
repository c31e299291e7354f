/*
 * Renders ListItemInfo title and value pairs into a table-row layout, choosing for each item
 * between a one-line row, a two-line row and a blank spacer. getView inflates resourceId only when
 * no recycled view is given, finds the rows and text views by fixed ids, and picks the layout by
 * comparing the measured text width with the screen width.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.util.List;

public class MobileListAdapter extends ArrayAdapter<ListItemInfo> {

	private List<ListItemInfo> items = null;
	private static int ID_TITLE = R.id.txtName;
	private static int ID_VALUE = R.id.txtValue;
	private static int ID_EX_VALUE = R.id.txtExValue;
	private static int ID_FIRST_ROW = R.id.firstRow;
	private static int ID_SECOND_ROW = R.id.secondRow;
	private static int ID_BLANK_ROW = R.id.blankRow;
	/**
	 * Layout inflated for new rows; the same id is handed to the ArrayAdapter constructor.
	 */
	private int resourceId = -1;

	public MobileListAdapter(Context context, int resourceId,
			int textViewResourceId, List<ListItemInfo> items) {
		super(context, resourceId, textViewResourceId, items);
		this.items = items;
		this.resourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		
		// Widths from Helper.getTextWidth are multiplied by the user's font scale so the fit test
		// follows enlarged text.
		float fontScale = getContext().getResources().getConfiguration().fontScale;
		TableLayout.LayoutParams param = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
		TableLayout.LayoutParams param1 = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);

		DisplayMetrics metrics = getContext().getResources()
				.getDisplayMetrics();
		float width = metrics.widthPixels;
		if (view == null) {
			LayoutInflater li = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = li.inflate(resourceId, null);
			Log.d("mpc", view.toString());
		}
		TextView txtTitle = (TextView) view.findViewById(ID_TITLE);
		TextView txtValue = (TextView) view.findViewById(ID_VALUE);
		TextView txtExValue = (TextView) view.findViewById(ID_EX_VALUE);
		TableRow firstRow = (TableRow) view.findViewById(ID_FIRST_ROW);
		TableRow secondRow = (TableRow) view.findViewById(ID_SECOND_ROW);
		View blankRow = view.findViewById(ID_BLANK_ROW);
		// items is the same list given to the ArrayAdapter, so position indexes it directly.
		ListItemInfo item = items.get(position);

		if (item != null) {

			float titleWidth = Helper.getTextWidth(txtTitle, item.getTitle())
					* fontScale;
			float valueWidth = Helper.getTextWidth(txtValue, item.getValue())
					* fontScale;

			txtTitle.setText(item.getTitle());
			
			// Each branch sets the visibility of every row because a recycled view may still carry
			// the previous item's layout; both fields empty means only the blank spacer row shows.
			if (item.getTitle().equals("") && item.getValue().equals("")) {
				firstRow.setVisibility(View.GONE);
				secondRow.setVisibility(View.GONE);
				blankRow.setVisibility(View.VISIBLE);
			} else if (titleWidth + valueWidth + 40 > width) {
				// Title, value and a 40-pixel margin do not fit the screen, so the value moves to
				// the second row; e.g. on a 480-pixel screen, 250 + 200 + 40 = 490 exceeds 480.
				firstRow.setVisibility(View.VISIBLE);
				secondRow.setVisibility(View.VISIBLE);
				blankRow.setVisibility(View.GONE);
				txtExValue.setText(item.getValue());
				txtValue.setVisibility(View.GONE);
			} else {
				// Everything fits: the value sits beside the title and the second row is hidden.
				firstRow.setVisibility(View.VISIBLE);
				secondRow.setVisibility(View.GONE);
				txtValue.setText(item.getValue());
				txtValue.setVisibility(View.VISIBLE);
				blankRow.setVisibility(View.GONE);

			}

		}
		return view;
	}

}
