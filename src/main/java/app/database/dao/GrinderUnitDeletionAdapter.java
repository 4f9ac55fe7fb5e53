/*
 * Reusable statement that deletes every grinder_units row of one grinder; the caller binds the
 * grinder id as parameter 1.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GrinderUnitDeletionAdapter extends SharedSQLiteStatement {
	public GrinderUnitDeletionAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM grinder_units WHERE grinder_id = ?";
	}
}
