/*
 * Shows only the categories saved in FavoriteStore, in their saved order, as grid cells. Each
 * saved name is looked up in the full category resource list to find its position. That position
 * picks both the text shown and the image in Constants.imageIds. The saved list is read once, in
 * the constructor.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.Constants;
import app.util.FavoriteStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import privaza.computershortcutkeys.R;

public class CategoryGridAdapter extends BaseAdapter {
	Activity activity;
	String[] categoryArray;
	FavoriteStore favoriteStore;
	ArrayList<String> categoryNames = new ArrayList<String>();
	ArrayList<String> visibleCategories = new ArrayList<String>();

	public CategoryGridAdapter(Activity activity) {
		this.activity = activity;
		categoryArray = activity.getResources().getStringArray(
				R.array.categorys);
		// Copied into a list so that indexOf can map a saved name back to its resource position;
		// for example, a name at index 3 of the resource array gives 3.
		for (int i = 0; i < categoryArray.length; i++) {
			categoryNames.add(categoryArray[i]);
		}
		favoriteStore = new FavoriteStore(activity);
		visibleCategories = favoriteStore.getCategories();
	}

	public int getCount() {
		return visibleCategories.size();
	}

	public Object getItem(int position) {
		return visibleCategories.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = activity.getLayoutInflater().inflate(
				R.layout.image_view_for_grid, null);
		TextView txt_Data = (TextView) view.findViewById(R.id.griad_txt);
		ImageView img = (ImageView) view.findViewById(R.id.grid_img);
		// position of the saved category in the full category list
		int index = categoryNames.indexOf(visibleCategories.get(position));
		// Saved names must match resource entries exactly, since indexOf gives -1 for a name that
		// is not found.
		txt_Data.setText(categoryArray[index]);

		Glide.with(activity)
				.load(Constants.imageIds[index]) // load from a res ID
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(R.drawable.img_color)
				.into(img); // print into an ImageView

		return view;
	}
}
