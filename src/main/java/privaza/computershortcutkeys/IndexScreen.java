/*
 * Shows a grid of categories, either all of them or only the favorite ones, as chosen by the
 * "from" extra. A grid click passes the clicked position as "id" to DescScreen or DescFavorite and
 * finishes this screen, and those screens come back here on back. Back from this screen starts
 * HomeScreen. Only a banner ad is handled here, through AdManager in each lifecycle call.
 */
package privaza.computershortcutkeys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.adapter.CategoryAdapter;
import app.adapter.CategoryGridAdapter;
import app.util.AdManager;

import com.google.android.gms.ads.AdView;

public class IndexScreen extends BaseActivity {

	TextView title;
	GridView grid;
	String source;
	ProgressBar progressBar;
	AdView adView;
	LinearLayout bottomDivider;
	AdManager adHelper;

	void initViews() {
		title = (TextView) findViewById(R.id.txt_title);
		grid = (GridView) findViewById(R.id.index_grid);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		adView = (AdView) findViewById(R.id.adsbar);
		bottomDivider = (LinearLayout) findViewById(R.id.ll_divider_bottom);
	}

	AdapterView.OnItemClickListener createItemClickListener() {
		return new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
				fadeOut.setDuration(300);
				v.startAnimation(fadeOut);

				progressBar.setVisibility(View.VISIBLE);

				// Any source other than "all", in any letter case, is treated as the favorites
				// view.
				if (source.equalsIgnoreCase("all")) {
					Intent intent = new Intent(getActivity(),
							DescScreen.class);
					intent.putExtra("from", "all");
					// DescScreen reads this position as an index into the categorys array, while
					// DescFavorite reads it as an index into the stored favorite categories.
					intent.putExtra("id", position);
					startActivity(intent);
					finish();
				} else {
					Intent intent = new Intent(getActivity(), DescFavorite.class);
					intent.putExtra("from", "fav");
					intent.putExtra("id", position);
					startActivity(intent);
					finish();
				}

			}
		};
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// HomeScreen finished itself when it opened this screen, so it is started again here.
		Intent i = new Intent(getActivity(), HomeScreen.class);
		startActivity(i);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_screen);

		initViews();

		// The "from" extra must be present; without it, source is null and the next line throws.
		source = getIntent().getStringExtra("from");
		if (source.equalsIgnoreCase("all")) {
			grid.setAdapter(new CategoryAdapter(getActivity()));
			title.setText(getResources().getString(R.string.shortcuts));
		} else {
			grid.setAdapter(new CategoryGridAdapter(getActivity()));
			title.setText(getResources().getString(R.string.fav));
		}
		grid.setOnItemClickListener(createItemClickListener());

		// This screen loads only a banner, unlike the description screens, which also load an
		// interstitial.
		adHelper = new AdManager(getActivity(), adView, bottomDivider);
		adHelper.loadBanner();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adHelper.destroyBanner();
	}

	@Override
	protected void onPause() {
		super.onPause();
		adHelper.pauseBanner();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adHelper.resumeBanner();
	}

}
