package app.database.dao;

import p4.s_2;
import p4.w_2;

/**
 * Removes every grinder_units row for the grinder id bound as parameter 1.
 */
public final class GrinderUnitDeletionAdapter extends w_2 {
	public GrinderUnitDeletionAdapter(s_2 database) {
		super(database);
	}

	@Override
	public final String c() {
		return "DELETE FROM grinder_units WHERE grinder_id = ?";
	}
}
