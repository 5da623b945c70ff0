package e.l;

import android.content.Context;

/**
 * Stand-in for the secondary-dex install step: the runtime loads all dex files itself on every
 * API level this runs on, so there is nothing to install.
 */
public final class a {
	public static void l(Context context) {
	}
}
