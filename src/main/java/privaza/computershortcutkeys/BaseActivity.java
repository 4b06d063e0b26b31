/*
 * Base for the app's screens; getActivity returns the activity itself, which inner listeners use
 * as a Context.
 */
package privaza.computershortcutkeys;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {

	public Activity getActivity() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

}
