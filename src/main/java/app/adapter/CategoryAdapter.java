/*
 * Supplies a grid with one cell per entry of the categories string resource. Each cell shows the
 * category name and the image in Constants.imageIds at the same position. getView inflates a fresh
 * cell on every call and ignores convertView. Glide loads the image asynchronously and shows the
 * placeholder until it arrives.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.Constants;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import privaza.computershortcutkeys.R;

public class CategoryAdapter extends BaseAdapter {

	Activity activity;
	String[] categoryNames;

	public CategoryAdapter(Activity activity) {
		this.activity = activity;
		// The array order fixes each cell's position, and getView also uses that position to index
		// Constants.imageIds, so both must list categories in the same order.
		categoryNames = activity.getResources().getStringArray(
				R.array.categorys);
	}

	public int getCount() {
		return categoryNames.length;
	}

	public Object getItem(int position) {
		return categoryNames[position];
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = activity.getLayoutInflater().inflate(
				R.layout.image_view_for_grid, null);
		TextView txt_Data = (TextView) view.findViewById(R.id.griad_txt);
		ImageView img = (ImageView) view.findViewById(R.id.grid_img);
		txt_Data.setText(categoryNames[position]);

		Glide.with(activity)
				.load(Constants.imageIds[position]) // load from a res ID
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(R.drawable.img_color)
				.into(img); // print into an ImageView

		return view;
	}
}
