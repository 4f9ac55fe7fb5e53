package app.database.dao;

import com.bratavia.aeromatic.model.PersistedGrinderFacts;

import p4.s_2;

/**
 * Deletes the grinder_facts row whose id matches the entity's id. Only the id is bound.
 */
public final class GrinderFactsDeletionAdapter extends p4.f_2 {
	public GrinderFactsDeletionAdapter(s_2 database) {
		super(database, 0);
	}

	@Override
	public final String c() {
		return "DELETE FROM `grinder_facts` WHERE `id` = ?";
	}

	@Override
	public final void e(t4.f_2 statement, Object entity_) {
		final PersistedGrinderFacts entity = (PersistedGrinderFacts) entity_;
		if (entity.getId() == null) {
			statement.W(1);
		} else {
			statement.p(1, entity.getId());
		}
	}
}
