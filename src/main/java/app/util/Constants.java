/*
 * Shared settings and three resource tables indexed by category position. keyArrayIds,
 * descriptionArrayIds and imageIds each have 41 entries in the same order. One category index
 * picks that category's key array, description array and image together. The adapters use the
 * position in the categories string resource as that index, so adding or moving a category means
 * changing all three tables and that resource at the same index.
 */
package app.util;

import privaza.computershortcutkeys.R;

public class Constants {

	public static int version = 19;
	public static boolean debugMode = false;
	public static String defaultText = "";

	/**
	 * Names of files in the app's files directory, used by FavoriteStore through FileStorage. The
	 * category file holds saved names joined by "-". The favorites file holds one "n-n-" entry per
	 * category, joined by "@" in category order.
	 */
	public static String categoryFileName = "catFile";
	public static String favoriteFileName = "favFile";

	/**
	 * Element i is the string array of shortcut keys for category i, and ShortcutAdapter shows one
	 * row per entry.
	 */
	public static int[] keyArrayIds = { R.array.general_keys,
			R.array.mac_keys, R.array.windows_keys, R.array.excel_keys,
			R.array.notepad_keys, R.array.word_keys, R.array.paint_keys,
			R.array.access_keys, R.array.powerpoint_keys,
			R.array.outlook_keys, R.array.dos_keys, R.array.tally_keys,
			R.array.eclipse_keys, R.array.as_keys, R.array.xc_keys,
			R.array.chrome_keys, R.array.firefox_keys, R.array.explorer_keys,
			R.array.prim_keys, R.array.maya_keys, R.array.ac_keys,
			R.array.nx_keys, R.array.photoshop_mac_keys,
			R.array.photoshop_keys, R.array.illustrator_mac_keys,  
			R.array.illustrator_keys, R.array.dreamweaver_keys,
			R.array.flash_keys, R.array.coreldraw_keys,
			R.array.pagemaker_keys, R.array.unix_keys, R.array.c_keys,
			R.array.chamtasia_keys, R.array.foxpro_keys,
			R.array.ubuntu_keys, R.array.cmd_keys,
			R.array.special_characters_keys, R.array.color_keys,
			R.array.chat_keys, R.array.ascii_keys,
			R.array.remote_keys };

	/**
	 * Must match keyArrayIds entry by entry, since each row reads its key and its description at
	 * the same index.
	 */
	public static int[] descriptionArrayIds = { R.array.general_desc,
			R.array.mac_desc, R.array.windows_desc, R.array.excel_desc,
			R.array.notepad_desc, R.array.word_desc, R.array.paint_desc,
			R.array.access_desc, R.array.powerpoint_desc,
			R.array.outlook_desc, R.array.dos_desc, R.array.tally_desc,
			R.array.eclipse_desc, R.array.as_desc, R.array.xc_desc,
			R.array.chrome_desc, R.array.firefox_desc, R.array.explorer_desc,
			R.array.prim_desc, R.array.maya_desc, R.array.ac_desc,
			R.array.nx_desc, R.array.photoshop_mac_desc,
			R.array.photoshop_desc, R.array.illustrator_mac_desc,
			R.array.illustrator_desc, R.array.dreamweavwr_desc,
			R.array.flash_desc, R.array.coreldraw_desc,
			R.array.pagemaker_desc, R.array.unix_desc, R.array.c_desc,
			R.array.chamtasia_desc, R.array.foxpro_desc,
			R.array.ubuntu_desc, R.array.cmd_desc,
			R.array.special_characters_desc, R.array.color_desc,
			R.array.chat_desc, R.array.ascii_desc,
			R.array.remote_desc };

	/**
	 * Both grid adapters read this at the category's resource position.
	 */
	public static int[] imageIds = { R.drawable.img_general,
			R.drawable.img_mac_os, R.drawable.img_win,
			R.drawable.img_excel, R.drawable.img_notpad,
			R.drawable.img_word, R.drawable.img_paint,
			R.drawable.img_access, R.drawable.img_pp,
			R.drawable.img_outlook, R.drawable.img_dos,
			R.drawable.img_tally, R.drawable.img_eclipse,
			R.drawable.img_android, R.drawable.img_xc,
			R.drawable.img_crome, R.drawable.img_ff, R.drawable.img_ee,
			R.drawable.img_primewera, R.drawable.img_maya,
			R.drawable.img_ac, R.drawable.img_nx, R.drawable.img_mac_ph,
			R.drawable.img_photoshop, R.drawable.img_mac_ai,
			R.drawable.img_ai, R.drawable.img_dw, R.drawable.img_fl,
			R.drawable.img_cd, R.drawable.img_pagemaker,
			R.drawable.img_ul, R.drawable.img_cpp,
			R.drawable.img_chamtasia, R.drawable.img_foxpro,
			R.drawable.img_ubuntu, R.drawable.img_cmd,
			R.drawable.img_special, R.drawable.img_color,
			R.drawable.img_chat, R.drawable.img_ascii,
			R.drawable.img_remote };
}
