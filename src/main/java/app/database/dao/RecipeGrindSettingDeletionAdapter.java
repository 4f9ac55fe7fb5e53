/*
 * Reusable statement that deletes every recipe_grind_settings row of one grinder; the caller binds
 * the grinder id as parameter 1.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RecipeGrindSettingDeletionAdapter extends SharedSQLiteStatement {
	public RecipeGrindSettingDeletionAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM recipe_grind_settings WHERE grinder_id = ?";
	}
}
