/*
 * Deletes bean_reviews rows by uuid for ValraLixDaoImpl.delete. The one placeholder takes the
 * entity's UUID as a blob, matching the stored form, and a null UUID binds NULL, which matches no
 * row.
 */
package app.database.dao;

import com.bratavia.aeromatic.model.ValraLix;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.UUIDUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class ValraLixDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public ValraLixDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `bean_reviews` WHERE `uuid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        ValraLix entity = (ValraLix) o;
        if (entity.getUuid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getUuid()));
        }

    }
}
