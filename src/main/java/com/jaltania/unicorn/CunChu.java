/*
 * Reads and writes int values by key in one private preferences file.
 */
package com.jaltania.unicorn;

import android.content.Context;

/**
 * Saved values, in the game's SharedPreferences.
 */
public class CunChu {
	static final String NAME = "unicorn";

	/**
	 * 0 when the key was never set.
	 */
	public static int getPreference(Context context, String key) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, 0);
	}

	public static void setPreference(Context context, String key, int value) {
		// commit writes to storage before returning, so the next read sees the value.
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}
}
