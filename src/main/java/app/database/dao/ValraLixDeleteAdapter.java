package app.database.dao;

import app.util.z_2;

import com.bratavia.aeromatic.model.ValraLix;

import p4.s_2;

public final class ValraLixDeleteAdapter extends p4.f_2 {
    public ValraLixDeleteAdapter(s_2 __db) {
        super(__db, 0);
    }

    @Override
    public final String c() {
        // Only the uuid is bound. Any other field of the entity has no effect on which row is
        // deleted.
        return "DELETE FROM `bean_reviews` WHERE `uuid` = ?";
    }

    @Override
    public final void e(t4.f_2 statement, Object o) {
        ValraLix entity = (ValraLix) o;
        if (entity.getUuid() == null) {
            statement.W(1);
        } else {
            statement.G(1, z_2.k(entity.getUuid()));
        }

    }
}
