/*
 * Deletes one grinder_facts row, chosen by the id of the PersistedGrinderFacts passed in; the
 * DAO's deleteFacts runs it inside a transaction.
 */
package app.database.dao;

import com.bratavia.aeromatic.model.PersistedGrinderFacts;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class GrinderFactsDeletionAdapter extends EntityDeletionOrUpdateAdapter {
	public GrinderFactsDeletionAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM `grinder_facts` WHERE `id` = ?";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object entity_) {
		final PersistedGrinderFacts entity = (PersistedGrinderFacts) entity_;
		// Only the id is bound. A null id binds NULL, which deletes no row.
		if (entity.getId() == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, entity.getId());
		}
	}
}
