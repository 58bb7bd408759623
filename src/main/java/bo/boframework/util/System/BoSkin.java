/*
 * Resolves resource ids by name at runtime for the id, layout and style types, all through one
 * lookup on the stored context.
 */
package bo.boframework.util.System;

import android.content.Context;

/**
 * Looks up the ids of the app's resources by name, in the context's own package.
 */
public class BoSkin {

	private Context context;

	public BoSkin(Context context) {
		this.context = context;
	}

	public int id(String name) {
		return getIdentifier(name, "id");
	}

	public int idLayout(String name) {
		return getIdentifier(name, "layout");
	}

	public int idStyle(String name) {
		return getIdentifier(name, "style");
	}

	private int getIdentifier(String name, String type) {
		// Returns 0 when no such resource exists, rather than throwing.
		return context.getResources().getIdentifier(name, type,
				context.getPackageName());
	}
}
