package app.database.dao;

import p4.s_2;
import p4.w_2;

/**
 * Removes every recipe_grind_settings row for the grinder id bound as parameter 1.
 */
public final class RecipeGrindSettingDeletionAdapter extends w_2 {
	public RecipeGrindSettingDeletionAdapter(s_2 database) {
		super(database);
	}

	@Override
	public final String c() {
		return "DELETE FROM recipe_grind_settings WHERE grinder_id = ?";
	}
}
