/*
 * Lists the starred shortcuts of one category and lets the user unstar and restar them while the
 * rows stay put. visibleIndexes holds the key indexes to draw, and favoritesCopy keeps each row's
 * original value. favorites is the working copy, in which a cleared row holds 999. getFavorites
 * strips those markers, so read it once the user is done toggling.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.Constants;
import app.util.DebugLog;

import java.util.ArrayList;
import java.util.Collections;

import privaza.computershortcutkeys.R;

public class FavoriteShortcutAdapter extends BaseAdapter {

	Activity activity;
	int selected = 0;
	ArrayList<Integer> favorites;
	ArrayList<Integer> favoritesCopy;
	ArrayList<Integer> visibleIndexes;
	/**
	 * Parallel arrays for the category: a key's text and its description share one index.
	 */
	String keyNames[], keyDescriptions[];

	public FavoriteShortcutAdapter(Activity activity, int keyCategory,
			ArrayList<Integer> favorites) {
		this.activity = activity;
		this.favoritesCopy = new ArrayList<Integer>();
		this.favorites = new ArrayList<Integer>();
		this.keyNames = activity.getResources().getStringArray(
				Constants.keyArrayIds[keyCategory]);
		this.keyDescriptions = activity.getResources().getStringArray(
				Constants.descriptionArrayIds[keyCategory]);
		// Rows are drawn from this list, so the row count stays fixed while stars toggle.
		visibleIndexes = favorites;
		for (int i = 0; i < favorites.size(); i++) {
			favoritesCopy.add(favorites.get(i));
			this.favorites.add(favorites.get(i));
		}

	}

	// 999 marks a removed favorite
	public ArrayList<Integer> getFavorites() {
		// removeAll changes the working list, so [3, 999, 7] becomes [3, 7]. After that, row
		// positions no longer line up with favorites.
		favorites.removeAll(Collections.singleton(999));
		return favorites;
	}

	public void setStarOff(ImageView starView) {
		starView.setImageDrawable(activity.getResources().getDrawable(
				R.drawable.star0));
	}

	public void setStarOn(ImageView starView) {
		starView.setImageDrawable(activity.getResources().getDrawable(
				R.drawable.star1));
	}

	public int getCount() {
		return visibleIndexes.size();
	}

	public Object getItem(int position) {
		return visibleIndexes.get(position);
	}

	public long getItemId(int index) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = activity.getLayoutInflater()
				.inflate(R.layout.view_for_lv, null);
		TextView txtKey = (TextView) view.findViewById(R.id.txt_key);
		TextView txtDesc = (TextView) view.findViewById(R.id.txt_desc);
		final ImageView starView = (ImageView) view.findViewById(R.id.img_star);
		// A row is starred while its entry is not marked 999, so a redrawn row keeps its state.
		if (favorites.contains(favoritesCopy.get(position))) {
			setStarOn(starView);
		} else {
			setStarOff(starView);
		}
		txtKey.setText(keyNames[visibleIndexes.get(position)]);
		txtDesc.setText(keyDescriptions[visibleIndexes.get(position)]);
		starView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Animation animationDown = AnimationUtils.loadAnimation(
						activity, R.anim.bottom_up);
				// The row's original key index comes from the unchanged copy, so the check still
				// works after the working entry was set to 999.
				int i = favoritesCopy.get(position);
				DebugLog.log("AFFFL", "value of i from favCopy = " + i);
				if (favorites.contains(i)) {
					// Marking by position instead of removing keeps every later row's index valid;
					// clearing row 1 of [3, 7, 9] gives [3, 999, 9].
					favorites.set(position, 999);
					setStarOff(starView);
					AppUtils.showToast(activity,
							"Favorite has been Removed");
				} else {
					setStarOn(starView);
					// Puts the row's original value back in place, which undoes the marker.
					favorites.set(position, favoritesCopy.get(position));
					AppUtils.showToast(activity, "Favorite has been set");
				}
				animationDown.setDuration(500);
				v.startAnimation(animationDown);
			}
		});
		return view;
	}
}
