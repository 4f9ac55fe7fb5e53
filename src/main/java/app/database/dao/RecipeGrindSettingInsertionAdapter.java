package app.database.dao;

import com.bratavia.aeromatic.model.PersistedRecipeGrindSetting;

import p4.s_2;

/**
 * Inserts PersistedRecipeGrindSetting rows into recipe_grind_settings. Parameters 1 to 4 follow
 * the column list.
 */
public final class RecipeGrindSettingInsertionAdapter extends p4.f_2 {
	public RecipeGrindSettingInsertionAdapter(s_2 database) {
		super(database, 1);
	}

	@Override
	public final String c() {
		// nullif(?, 0) turns an id of 0 into NULL, so a setting with id 0 is inserted without an
		// explicit id, while an id of 12 is stored as 12.
		return "INSERT OR ABORT INTO `recipe_grind_settings` (`id`,`grinder_id`,`recipe_id`,`value`) VALUES (nullif(?, 0),?,?,?)";
	}

	@Override
	public final void e(t4.f_2 statement, Object entity_) {
		final PersistedRecipeGrindSetting entity = (PersistedRecipeGrindSetting) entity_;
		// The id is bound with no null branch. The other three fields may be null.
		statement.u(entity.getId(), 1);
		if (entity.getGrinderID() == null) {
			statement.W(2);
		} else {
			statement.p(2, entity.getGrinderID());
		}

		if (entity.getRecipeID() == null) {
			statement.W(3);
		} else {
			statement.p(3, entity.getRecipeID());
		}

		if (entity.getValue() == null) {
			statement.W(4);
		} else {
			statement.p(4, entity.getValue());
		}
	}
}
