package app.util;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

/**
 * categories and categoryFavorites are kept index-aligned: entry i of each belongs to the same
 * category. A constructor load failure is logged, leaving the lists with whatever was read before
 * the failure.
 */
public class FavoriteStore {
	Context context;

	int selectedIndex;
	ArrayList<String> categories, categoryFavorites;
	ArrayList<Integer> favoriteIndexes;

	public FavoriteStore(Context context) {
		this.context = context;
		categories = new ArrayList<String>();
		categoryFavorites = new ArrayList<String>();
		favoriteIndexes = new ArrayList<Integer>();
		try {
			loadCategories();
			loadFavorites();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ArrayList<String> getCategories() {
		return categories;
	}

	/**
	 * Appends to the same favoriteIndexes list on each call and returns that shared list.
	 */
	public ArrayList<Integer> getFavorites(String title) {

		// A category with no stored entry has no favorites.
		if (categories.contains(title)
				&& categories.indexOf(title) < categoryFavorites.size()) {
			selectedIndex = categories.indexOf(title);
			// The stored entry has the form "3-7-". split drops the trailing empty piece, giving 3
			// and 7. An empty entry splits into one empty piece, which is skipped.
			String std[] = categoryFavorites.get(selectedIndex).split("-");
			for (int i = 0; i < std.length; i++) {
				if (std[i].length() > 0) {
					favoriteIndexes.add(Integer.parseInt(std[i]));
				}
			}
		}
		return favoriteIndexes;
	}

	/**
	 * Encodes favorites as "n-n-", e.g. [3, 7] gives "3-7-", then rewrites the whole favorites file.
	 */
	public void saveFavorites(String categoryName,
			ArrayList<Integer> favorites)
			throws IOException {
		DebugLog.log("Favorite.savFav", "call");
		DebugLog.log("Favorite", "al_fav.seze " + favorites.size());
		String S = "";
		for (int i = 0; i < favorites.size(); i++) {
			S += String.valueOf(favorites.get(i)) + "-";
		}
		DebugLog.log("Favorite", "data = " + S);
		// The category must have been added with addCategory first; otherwise the entry is not
		// stored, but the file is still rewritten.
		if (categories.contains(categoryName)) {
			DebugLog.log("Favorite", "contain title");
			selectedIndex = categories.indexOf(categoryName);
			// Categories before this one that have no entry get an empty one, so that appending
			// lines up with categories.
			while (categoryFavorites.size() < selectedIndex) {
				categoryFavorites.add("");
			}
			if (categoryFavorites.size() > selectedIndex) {
				categoryFavorites.set(selectedIndex, S);
			} else {
				categoryFavorites.add(S);
			}
		} else {
			DebugLog.log("Favorite", "not contain title");
		}
		String S1 = "";
		for (int i = 0; i < categoryFavorites.size(); i++) {
			S1 += categoryFavorites.get(i) + "@";
		}
		DebugLog.log("Favorite", "S1 = " + S1);
		FileStorage.writeFile(context, Constants.favoriteFileName, S1);
	}

	/**
	 * File format is "A-B-", so a title containing '-' would load back as two categories.
	 */
	public void loadCategories() throws IOException {
		String s = FileStorage.readFile(context, Constants.categoryFileName);
		if (s != null && !s.equalsIgnoreCase("")) {
			String std[] = s.split("-");
			for (int i = 0; i < std.length; i++) {
				categories.add(std[i]);
			}
		}
	}

	public void loadFavorites() throws IOException {
		String s = FileStorage.readFile(context, Constants.favoriteFileName);
		if (s != null && !s.equalsIgnoreCase("")) {
			String std[] = s.split("@");
			for (int i = 0; i < std.length; i++) {
				categoryFavorites.add(std[i]);
			}
		}
	}

	/**
	 * A duplicate title is not added again, but the file is still rewritten.
	 */
	public void addCategory(String title) throws IOException {
		if (!categories.contains(title)) {
			categories.add(title);
		}
		String S = "";
		for (int i = 0; i < categories.size(); i++) {
			S += categories.get(i) + "-";
		}
		FileStorage.writeFile(context, Constants.categoryFileName, S);
	}

	public void removeCategory(String title) throws IOException {
		DebugLog.log("removeFav", "called");
		if (categories.contains(title)) {
			selectedIndex = categories.indexOf(title);
			DebugLog.log("Favorite befour size", "al_cat.size = "
					+ categories.size());
			// Both lists drop the same index so they stay aligned before both files are rewritten.
			// categoryFavorites has no entry there when none were saved for this category.
			categories.remove(selectedIndex);
			if (selectedIndex < categoryFavorites.size()) {
				categoryFavorites.remove(selectedIndex);
			}
			DebugLog.log("Favorite after size", "al_cat.size = "
					+ categories.size());
			String S = "";
			for (int i = 0; i < categories.size(); i++) {
				S += categories.get(i) + "-";
			}
			FileStorage.writeFile(context, Constants.categoryFileName, S);

			String S1 = "";
			for (int i = 0; i < categoryFavorites.size(); i++) {
				S1 += categoryFavorites.get(i) + "@";
			}
			FileStorage.writeFile(context, Constants.favoriteFileName, S1);
		}
	}

}
