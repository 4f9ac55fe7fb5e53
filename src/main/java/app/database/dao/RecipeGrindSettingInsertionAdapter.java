/*
 * Inserts PersistedRecipeGrindSetting rows into recipe_grind_settings, binding the four fields in
 * column order; the DAO's replaceCalvaRel calls it inside one transaction.
 */
package app.database.dao;

import com.bratavia.aeromatic.model.PersistedRecipeGrindSetting;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class RecipeGrindSettingInsertionAdapter extends EntityInsertionAdapter {
	public RecipeGrindSettingInsertionAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		// nullif turns an id of 0 into NULL, letting SQLite assign one when id is an INTEGER
		// PRIMARY KEY. Any other id is kept, and a duplicate aborts the insert.
		return "INSERT OR ABORT INTO `recipe_grind_settings` (`id`,`grinder_id`,`recipe_id`,`value`) VALUES (nullif(?, 0),?,?,?)";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object entity_) {
		final PersistedRecipeGrindSetting entity = (PersistedRecipeGrindSetting) entity_;
		statement.bindLong(1, entity.getId());
		if (entity.getGrinderID() == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, entity.getGrinderID());
		}

		if (entity.getRecipeID() == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, entity.getRecipeID());
		}

		if (entity.getValue() == null) {
			statement.bindNull(4);
		} else {
			statement.bindString(4, entity.getValue());
		}
	}
}
