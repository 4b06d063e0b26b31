/*
 * Lists every shortcut of one category, one row per entry in its key array. Each row has a star
 * that toggles whether the row's position is in the favorites list. The list passed in is stored
 * as the field itself and edited in place, so the caller and getFavorites both see each toggle.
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

import java.util.ArrayList;

import privaza.computershortcutkeys.R;

public class ShortcutAdapter extends BaseAdapter {

	Activity activity;
	int selected = 0;
	ArrayList<Integer> favorites;
	String keyNames[], keyDescriptions[];

	public ShortcutAdapter(Activity activity, int keyCategory,
			ArrayList<Integer> favorites) {
		this.activity = activity;
		this.keyNames = activity.getResources().getStringArray(
				Constants.keyArrayIds[keyCategory]);
		this.keyDescriptions = activity.getResources().getStringArray(
				Constants.descriptionArrayIds[keyCategory]);
		this.favorites = favorites;
	}

	public ArrayList<Integer> getFavorites() {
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
		return keyNames.length;
	}

	public Object getItem(int position) {
		return keyNames[position];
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
		txtKey.setText(keyNames[position]);
		txtDesc.setText(keyDescriptions[position]);
		// Only the on state is set here; otherwise a new row shows whatever star image the layout
		// gives it.
		if (favorites.contains(position)) {
			setStarOn(starView);
		}
		starView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Animation animationDown = AnimationUtils.loadAnimation(
						activity, R.anim.bottom_up);
				if (favorites.contains(position)) {
					// The cast selects remove(Object), which removes the value. remove(int) would
					// remove by list index instead, so with [5, 2], removing 2 as an index would
					// throw.
					favorites.remove((Integer) position);
					setStarOff(starView);
					AppUtils.showToast(activity,
							"Favorite has been Removed");
				} else {
					setStarOn(starView);
					// Favorites are stored as key indexes in the order they were tapped, not
					// sorted.
					favorites.add(position);
					AppUtils.showToast(activity, "Favorite has been set");
				}
				animationDown.setDuration(500);
				v.startAnimation(animationDown);
			}
		});

		return view;
	}
}
