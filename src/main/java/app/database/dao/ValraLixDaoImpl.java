/*
 * Stores and reads rows of the bean_reviews table as ValraLix objects through Room. Inserts,
 * updates and deletes go through three adapters that bind entity fields to numbered placeholders,
 * and each write method wraps its adapter call in its own transaction. Reads map the twelve
 * columns back by name: findById returns at most one row, getAll returns a list, and observeAll
 * hands its statement to ValraLixListQuery so the query reruns when the table changes. Both
 * directions convert fields the same way: dates as Long through the shared AppTypeConverters,
 * UUIDs as blobs, roast dates as ISO text and the two enums as their constant names.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.UUIDUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import app.convert.AppTypeConverters;

import com.bratavia.aeromatic.model.BeanProcess;
import com.bratavia.aeromatic.model.ValraLix;
import com.bratavia.aeromatic.model.RoastLevel;


import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;


public final class ValraLixDaoImpl implements ValraLixDao {
    /**
     * Database that every adapter and query runs against; ValraLixListQuery reads it through this
     * field.
     */
    public final RoomDatabase __db;

    /**
     * Placeholder n takes the n-th column named in its createQuery, so the bind order and the
     * column list must change together.
     */
    public final EntityInsertionAdapter<ValraLix> __insertionAdapterOfValraLix;

    /**
     * Its statement has thirteen placeholders: the twelve SET columns, then the uuid again for
     * WHERE.
     */
    public final EntityDeletionOrUpdateAdapter<ValraLix> __updateAdapterOfValraLix;

    /**
     * This one converter instance is shared with ValraLixListQuery, which reads it through this
     * field.
     */
    public final AppTypeConverters __dateConverter = AppTypeConverters.INSTANCE;

    /**
     * Deletes match on uuid alone.
     */
    public final ValraLixDeleteAdapter deleteAdapter;

    public ValraLixDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapters use __dateConverter and this instance's private converters; Java
        // runs field initializers before the constructor body, so the converter is already set
        // here.
        this.__insertionAdapterOfValraLix = new EntityInsertionAdapter(__db) {
            @Override
            public final String createQuery() {
                // OR ABORT makes a row that breaks a table constraint abort this statement with an
                // error, which ends insertAll without committing.
                return "INSERT OR ABORT INTO `bean_reviews` (`uuid`,`creation_date`,`modification_date`,`roaster`,`name`,`origin`,`roast_date`,`roast_level`,`process`,`stars`,`tasting_notes`,`notes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                ValraLix entity = (ValraLix) o;
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    // Stored as a blob, the same form findById binds and convertByteToUUID reads
                    // back, so lookups compare bytes to bytes.
                    statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getUuid()));
                }
                // fromDate turns the Date into the Long kept in the column; the read methods turn
                // it back with toDate.
                final Long _tmp = __dateConverter.fromDate(entity.getCreationDate());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
                final Long _tmp_1 = __dateConverter.fromDate(entity.getModificationDate());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_1);
                }
                if (entity.getRoaster() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRoaster());
                }
                if (entity.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getName());
                }
                if (entity.getOrigin() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getOrigin());
                }
                // Stored as LocalDate.toString text in ISO year-month-day form, which
                // __localDateFromJsonString parses back.
                final String _tmp_2 = __toJsonString(entity.getRoastDate());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_2);
                }
                if (entity.getRoastLevel() == null) {
                    statement.bindNull(8);
                } else {
                    // Stored as the constant's name, the exact text __toRoastLevel maps back.
                    statement.bindString(8, __roastLevelToString(entity.getRoastLevel()));
                }
                if (entity.getProcess() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, __processToString(entity.getProcess()));
                }
                // Stars is a primitive int, so this column is always bound and never NULL.
                statement.bindLong(10, entity.getStars());
                if (entity.getTastingNotes() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getTastingNotes());
                }
                if (entity.getNotes() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getNotes());
                }
            }
        };
        this.deleteAdapter = new ValraLixDeleteAdapter(__db);
        this.__updateAdapterOfValraLix = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public final String createQuery() {
                // A null uuid binds NULL in the WHERE clause, and since uuid = NULL is never true
                // in SQL, that entity updates no row.
                return "UPDATE OR ABORT `bean_reviews` SET `uuid` = ?,`creation_date` = ?,`modification_date` = ?,`roaster` = ?,`name` = ?,`origin` = ?,`roast_date` = ?,`roast_level` = ?,`process` = ?,`stars` = ?,`tasting_notes` = ?,`notes` = ? WHERE `uuid` = ?";
            }

            // Positions 1 to 12 bind exactly as in the insertion adapter, so a column change must
            // be made in both bind methods and both SQL strings.
            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                ValraLix entity = (ValraLix) o;
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getUuid()));
                }
                final Long _tmp = __dateConverter.fromDate(entity.getCreationDate());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
                final Long _tmp_1 = __dateConverter.fromDate(entity.getModificationDate());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_1);
                }
                if (entity.getRoaster() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRoaster());
                }
                if (entity.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getName());
                }
                if (entity.getOrigin() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getOrigin());
                }
                final String _tmp_2 = __toJsonString(entity.getRoastDate());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_2);
                }
                if (entity.getRoastLevel() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, __roastLevelToString(entity.getRoastLevel()));
                }
                if (entity.getProcess() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, __processToString(entity.getProcess()));
                }
                statement.bindLong(10, entity.getStars());
                if (entity.getTastingNotes() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getTastingNotes());
                }
                if (entity.getNotes() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getNotes());
                }
                // the uuid is bound a second time for the WHERE clause
                if (entity.getUuid() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindBlob(13, UUIDUtil.convertUUIDToByte(entity.getUuid()));
                }
            }
        };
    }

    /**
     * Returns null for null so the bind code writes NULL instead of text.
     */
    private String __toJsonString(LocalDate value) {
        if (value == null) return null;
        return value.toString();
    }

    /**
     * Inverse of __toRoastLevel; the default branch throws for any constant other than the three
     * listed.
     */
    private String __roastLevelToString(RoastLevel _value) {
        if (_value == null) return null;
        switch (_value) {
            case LIGHT:
                return "LIGHT";
            case MEDIUM:
                return "MEDIUM";
            case DARK:
                return "DARK";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Inverse of __toBeanProcess; a label that differs from the one that method expects makes the
     * stored row throw when read back.
     */
    private String __processToString(BeanProcess _value) {
        if (_value == null) return null;
        switch (_value) {
            case WASHED:
                return "WASHED";
            case HONEY:
                return "HONEY";
            case NATURAL:
                return "NATURAL";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    @Override
    public void insertAll(final ValraLix... reviews) {
        // Room check that throws IllegalStateException when this blocking call is made on a thread
        // tied to a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfValraLix.insert(reviews);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ValraLix... reviews) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfValraLix.handleMultiple(reviews);

            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ValraLix findById(final UUID uuid) {
        final String _sql = "SELECT * FROM bean_reviews WHERE uuid = ? LIMIT 1";
        // acquire takes a pooled statement sized for one argument; the release in finally returns
        // it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindBlob(_argIndex, UUIDUtil.convertUUIDToByte(uuid));
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Columns are found by name, so the mapping does not depend on the column order of
            // SELECT *; a missing column throws IllegalArgumentException.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modification_date");
            final int _cursorIndexOfRoaster = CursorUtil.getColumnIndexOrThrow(_cursor, "roaster");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
            final int _cursorIndexOfRoastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "roast_date");
            final int _cursorIndexOfRoastLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "roast_level");
            final int _cursorIndexOfProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "process");
            final int _cursorIndexOfStars = CursorUtil.getColumnIndexOrThrow(_cursor, "stars");
            final int _cursorIndexOfTastingNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "tasting_notes");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final ValraLix _result;
            // moveToFirst is false for an empty result, which becomes the null return.
            if (_cursor.moveToFirst()) {
                final UUID _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfUuid));
                }
                final Date _tmpCreationDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                }
                final Date _tmp_1 = __dateConverter.toDate(_tmp);
                // Both dates must be present: NULL, or a value the converter maps to null, throws
                // IllegalStateException instead of returning a partial review.
                if (_tmp_1 == null) {
                    throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                } else {
                    _tmpCreationDate = _tmp_1;
                }
                final Date _tmpModificationDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfModificationDate);
                }
                final Date _tmp_3 = __dateConverter.toDate(_tmp_2);
                if (_tmp_3 == null) {
                    throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                } else {
                    _tmpModificationDate = _tmp_3;
                }
                final String _tmpRoaster;
                if (_cursor.isNull(_cursorIndexOfRoaster)) {
                    _tmpRoaster = null;
                } else {
                    _tmpRoaster = _cursor.getString(_cursorIndexOfRoaster);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpOrigin;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                    _tmpOrigin = null;
                } else {
                    _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
                }
                final LocalDate _tmpRoastDate;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfRoastDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfRoastDate);
                }
                // Text that LocalDate.parse rejects throws DateTimeParseException, and the lookup
                // fails.
                _tmpRoastDate = __localDateFromJsonString(_tmp_4);
                final RoastLevel _tmpRoastLevel;
                final String _tmp_5;
                // Read without an isNull check: a NULL column gives null from getString, which
                // __toRoastLevel maps to null, while text outside the three labels throws.
                _tmp_5 = _cursor.getString(_cursorIndexOfRoastLevel);
                _tmpRoastLevel = __toRoastLevel(_tmp_5);
                final BeanProcess _tmpProcess;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfProcess);
                _tmpProcess = __toBeanProcess(_tmp_6);
                final int _tmpStars;
                _tmpStars = _cursor.getInt(_cursorIndexOfStars);
                final String _tmpTastingNotes;
                if (_cursor.isNull(_cursorIndexOfTastingNotes)) {
                    _tmpTastingNotes = null;
                } else {
                    _tmpTastingNotes = _cursor.getString(_cursorIndexOfTastingNotes);
                }
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                // The argument order must match the ValraLix constructor. Swapping two String
                // fields here would compile but silently mix them up.
                _result = new ValraLix(_tmpUuid,_tmpCreationDate,_tmpModificationDate,_tmpRoaster,_tmpName,_tmpOrigin,_tmpRoastDate,_tmpRoastLevel,_tmpProcess,_tmpStars,_tmpTastingNotes,_tmpNotes);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<ValraLix> getAll() {
        final String _sql = "SELECT * FROM bean_reviews";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modification_date");
            final int _cursorIndexOfRoaster = CursorUtil.getColumnIndexOrThrow(_cursor, "roaster");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
            final int _cursorIndexOfRoastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "roast_date");
            final int _cursorIndexOfRoastLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "roast_level");
            final int _cursorIndexOfProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "process");
            final int _cursorIndexOfStars = CursorUtil.getColumnIndexOrThrow(_cursor, "stars");
            final int _cursorIndexOfTastingNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "tasting_notes");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            // Sized to the row count up front, one entry per row.
            final ArrayList<ValraLix> _result = new ArrayList<ValraLix>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ValraLix _item;
                final UUID _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfUuid));
                }
                final Date _tmpCreationDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                }
                final Date _tmp_1 = __dateConverter.toDate(_tmp);
                if (_tmp_1 == null) {
                    throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                } else {
                    _tmpCreationDate = _tmp_1;
                }
                final Date _tmpModificationDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfModificationDate);
                }
                final Date _tmp_3 = __dateConverter.toDate(_tmp_2);
                if (_tmp_3 == null) {
                    throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                } else {
                    _tmpModificationDate = _tmp_3;
                }
                final String _tmpRoaster;
                if (_cursor.isNull(_cursorIndexOfRoaster)) {
                    _tmpRoaster = null;
                } else {
                    _tmpRoaster = _cursor.getString(_cursorIndexOfRoaster);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpOrigin;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                    _tmpOrigin = null;
                } else {
                    _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
                }
                final LocalDate _tmpRoastDate;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfRoastDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfRoastDate);
                }
                _tmpRoastDate = __localDateFromJsonString(_tmp_4);
                final RoastLevel _tmpRoastLevel;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfRoastLevel);
                _tmpRoastLevel = __toRoastLevel(_tmp_5);
                final BeanProcess _tmpProcess;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfProcess);
                _tmpProcess = __toBeanProcess(_tmp_6);
                final int _tmpStars;
                _tmpStars = _cursor.getInt(_cursorIndexOfStars);
                final String _tmpTastingNotes;
                if (_cursor.isNull(_cursorIndexOfTastingNotes)) {
                    _tmpTastingNotes = null;
                } else {
                    _tmpTastingNotes = _cursor.getString(_cursorIndexOfTastingNotes);
                }
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                _item = new ValraLix(_tmpUuid,_tmpCreationDate,_tmpModificationDate,_tmpRoaster,_tmpName,_tmpOrigin,_tmpRoastDate,_tmpRoastLevel,_tmpProcess,_tmpStars,_tmpTastingNotes,_tmpNotes);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

    }

    @Override
    public Flow observeAll() {
        final String _sql = "SELECT * FROM bean_reviews";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false leaves each rerun outside a transaction, and the table name array sets which
        // changes trigger a rerun.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"bean_reviews"}, new ValraLixListQuery(this, _statement));
    }

    /**
     * Inverse of __toJsonString; null stays null.
     */
    private LocalDate __localDateFromJsonString(String string) {
        if (string == null) return null;
        return LocalDate.parse(string);
    }

    /**
     * This is public static because ValraLixListQuery calls it. Its labels must stay in step
     * with __roastLevelToString.
     */
    public static RoastLevel __toRoastLevel(final String _value) {
        // Matching is exact and case-sensitive: "LIGHT" gives RoastLevel.LIGHT, while "light"
        // throws IllegalArgumentException.
        if (_value == null) return null;
        switch (_value) {
            case "LIGHT":
                return RoastLevel.LIGHT;
            case "MEDIUM":
                return RoastLevel.MEDIUM;
            case "DARK":
                return RoastLevel.DARK;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Also called by ValraLixListQuery, and its labels must stay in step with __processToString:
     * "NATURAL" gives NATURAL, while "Natural" throws.
     */
    public static BeanProcess __toBeanProcess(final String _value) {
        if (_value == null) return null;
        switch (_value) {
            case "WASHED":
                return BeanProcess.WASHED;
            case "HONEY":
                return BeanProcess.HONEY;
            case "NATURAL":
                return BeanProcess.NATURAL;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    @Override
    public void delete(ValraLix review) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // handle runs the DELETE for this one review, and its count of deleted rows is not
            // passed back to the caller.
            this.deleteAdapter.handle(review);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }
}
