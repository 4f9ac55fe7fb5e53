package app.database.dao;

import app.util.y_2;
import app.util.z_2;

import android.database.Cursor;

import app.convert.AppTypeConverters;

import com.bratavia.aeromatic.model.BeanProcess;
import com.bratavia.aeromatic.model.ValraLix;
import com.bratavia.aeromatic.model.RoastLevel;

import fj.h0_2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import p4.c_2;
import p4.s_2;
import p4.u_2;

/**
 * DAO for the bean_reviews table. Every write method runs b() and c() first, calls n() only after
 * the whole batch bound and ran without throwing, and calls j() in a finally block whether or not
 * it did.
 */
public final class ValraLixDaoImpl implements ValraLixDao {
    public final s_2 __db;

    public final p4.f_2 __insertionAdapterOfValraLix;

    public final p4.f_2 __updateAdapterOfValraLix;

    /**
     * This one converter instance is shared with ValraLixListQuery, which reads it through this
     * field.
     */
    public final AppTypeConverters __dateConverter = new AppTypeConverters();

    public final ValraLixDeleteAdapter deleteAdapter;

    public ValraLixDaoImpl(s_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfValraLix = new p4.f_2(__db, 1) {
            @Override
            public final String c() {
                // Placeholder indexes 1 to 12 in e() follow this column list in order. Reordering
                // either side without the other stores every later value in the wrong column.
                return "INSERT OR ABORT INTO `bean_reviews` (`uuid`,`creation_date`,`modification_date`,`roaster`,`name`,`origin`,`roast_date`,`roast_level`,`process`,`stars`,`tasting_notes`,`notes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void e(t4.f_2 statement, Object o) {
                ValraLix entity = (ValraLix) o;
                if (entity.getUuid() == null) {
                    statement.W(1);
                } else {
                    // The uuid goes in as a converted value, not as text. The readers turn it back
                    // with z_2.j on getBlob, so both directions must change together.
                    statement.G(1, z_2.k(entity.getUuid()));
                }
                // Nulls are accepted for both dates here, but every reader throws
                // IllegalStateException on a null date. A row written with a null date can be
                // inserted but can never be read back.
                final Long _tmp = __dateConverter.fromDate(entity.getCreationDate());
                if (_tmp == null) {
                    statement.W(2);
                } else {
                    statement.u(_tmp, 2);
                }
                final Long _tmp_1 = __dateConverter.fromDate(entity.getModificationDate());
                if (_tmp_1 == null) {
                    statement.W(3);
                } else {
                    statement.u(_tmp_1, 3);
                }
                if (entity.getRoaster() == null) {
                    statement.W(4);
                } else {
                    statement.p(4, entity.getRoaster());
                }
                if (entity.getName() == null) {
                    statement.W(5);
                } else {
                    statement.p(5, entity.getName());
                }
                if (entity.getOrigin() == null) {
                    statement.W(6);
                } else {
                    statement.p(6, entity.getOrigin());
                }
                // Stored as LocalDate.toString text in ISO-8601 form (four-digit year, month,
                // day). __localDateFromJsonString parses that same form.
                final String _tmp_2 = __toJsonString(entity.getRoastDate());
                if (_tmp_2 == null) {
                    statement.W(7);
                } else {
                    statement.p(7, _tmp_2);
                }
                if (entity.getRoastLevel() == null) {
                    statement.W(8);
                } else {
                    statement.p(8, __roastLevelToString(entity.getRoastLevel()));
                }
                if (entity.getProcess() == null) {
                    statement.W(9);
                } else {
                    statement.p(9, __processToString(entity.getProcess()));
                }
                // Stars has no null branch and is read back with getInt.
                statement.u(entity.getStars(), 10);
                if (entity.getTastingNotes() == null) {
                    statement.W(11);
                } else {
                    statement.p(11, entity.getTastingNotes());
                }
                if (entity.getNotes() == null) {
                    statement.W(12);
                } else {
                    statement.p(12, entity.getNotes());
                }
            }
        };
        this.deleteAdapter = new ValraLixDeleteAdapter(__db);
        this.__updateAdapterOfValraLix = new p4.f_2(__db, 0) {
            @Override
            public final String c() {
                // SET writes the uuid from the same entity that the WHERE clause matches on, so an
                // update never changes a row's key. An entity whose uuid is not in the table
                // matches no row.
                return "UPDATE OR ABORT `bean_reviews` SET `uuid` = ?,`creation_date` = ?,`modification_date` = ?,`roaster` = ?,`name` = ?,`origin` = ?,`roast_date` = ?,`roast_level` = ?,`process` = ?,`stars` = ?,`tasting_notes` = ?,`notes` = ? WHERE `uuid` = ?";
            }

            @Override
            public final void e(t4.f_2 statement, Object o) {
                ValraLix entity = (ValraLix) o;
                if (entity.getUuid() == null) {
                    statement.W(1);
                } else {
                    statement.G(1, z_2.k(entity.getUuid()));
                }
                final Long _tmp = __dateConverter.fromDate(entity.getCreationDate());
                if (_tmp == null) {
                    statement.W(2);
                } else {
                    statement.u(_tmp, 2);
                }
                final Long _tmp_1 = __dateConverter.fromDate(entity.getModificationDate());
                if (_tmp_1 == null) {
                    statement.W(3);
                } else {
                    statement.u(_tmp_1, 3);
                }
                if (entity.getRoaster() == null) {
                    statement.W(4);
                } else {
                    statement.p(4, entity.getRoaster());
                }
                if (entity.getName() == null) {
                    statement.W(5);
                } else {
                    statement.p(5, entity.getName());
                }
                if (entity.getOrigin() == null) {
                    statement.W(6);
                } else {
                    statement.p(6, entity.getOrigin());
                }
                final String _tmp_2 = __toJsonString(entity.getRoastDate());
                if (_tmp_2 == null) {
                    statement.W(7);
                } else {
                    statement.p(7, _tmp_2);
                }
                if (entity.getRoastLevel() == null) {
                    statement.W(8);
                } else {
                    statement.p(8, __roastLevelToString(entity.getRoastLevel()));
                }
                if (entity.getProcess() == null) {
                    statement.W(9);
                } else {
                    statement.p(9, __processToString(entity.getProcess()));
                }
                // Same binding order as the insert adapter. Index 13 exists only because of the
                // WHERE placeholder.
                statement.u(entity.getStars(), 10);
                if (entity.getTastingNotes() == null) {
                    statement.W(11);
                } else {
                    statement.p(11, entity.getTastingNotes());
                }
                if (entity.getNotes() == null) {
                    statement.W(12);
                } else {
                    statement.p(12, entity.getNotes());
                }
                // the uuid is bound a second time for the WHERE clause
                if (entity.getUuid() == null) {
                    statement.W(13);
                } else {
                    statement.G(13, z_2.k(entity.getUuid()));
                }
            }
        };
    }

    /**
     * Inverse of __localDateFromJsonString. Null stays null in both directions.
     */
    private String __toJsonString(LocalDate value) {
        if (value == null) return null;
        return value.toString();
    }

    /**
     * The returned strings must match the case labels in __toRoastLevel exactly. A constant added
     * to RoastLevel but not listed here throws IllegalArgumentException on write.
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
     * Paired with __toBeanProcess the same way __roastLevelToString is paired with __toRoastLevel.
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
        __db.b();
        __db.c();
        try {
            final t4.f_2 _stmt = __insertionAdapterOfValraLix.a();
            try {
                for (ValraLix review : reviews) {
                    // One statement is reused for every review. Each pass rebinds all 12 indexes,
                    // so no value carries over from the previous row.
                    __insertionAdapterOfValraLix.e(_stmt, review);
                    _stmt.v0();
                }
            } finally {
                // d() runs in a finally block, so the statement is handed back even when binding
                // or executing a row throws.
                __insertionAdapterOfValraLix.d(_stmt);
            }
            __db.n();
        } finally {
            __db.j();
        }
    }

    @Override
    public void update(final ValraLix... reviews) {
        __db.b();
        __db.c();
        try {
            final t4.f_2 _stmt = __updateAdapterOfValraLix.a();
            try {
                for (ValraLix review : reviews) {
                    __updateAdapterOfValraLix.e(_stmt, review);
                    _stmt.q();
                }
            } finally {
                __updateAdapterOfValraLix.d(_stmt);
            }

            __db.n();
        } finally {
            __db.j();
        }
    }

    @Override
    public ValraLix findById(final UUID uuid) {
        // LIMIT 1 means at most one review is returned, even if several rows share a uuid.
        final String _sql = "SELECT * FROM bean_reviews WHERE uuid = ? LIMIT 1";
        final u_2 _statement = u_2.g(1, _sql);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.W(_argIndex);
        } else {
            _statement.G(_argIndex, z_2.k(uuid));
        }
        __db.b();
        final Cursor _cursor = y_2.n(__db, _statement, false);
        try {
            // Columns are looked up by name, so this reader does not depend on column order in the
            // table.
            final int _cursorIndexOfUuid = pb.a_2.p(_cursor, "uuid");
            final int _cursorIndexOfCreationDate = pb.a_2.p(_cursor, "creation_date");
            final int _cursorIndexOfModificationDate = pb.a_2.p(_cursor, "modification_date");
            final int _cursorIndexOfRoaster = pb.a_2.p(_cursor, "roaster");
            final int _cursorIndexOfName = pb.a_2.p(_cursor, "name");
            final int _cursorIndexOfOrigin = pb.a_2.p(_cursor, "origin");
            final int _cursorIndexOfRoastDate = pb.a_2.p(_cursor, "roast_date");
            final int _cursorIndexOfRoastLevel = pb.a_2.p(_cursor, "roast_level");
            final int _cursorIndexOfProcess = pb.a_2.p(_cursor, "process");
            final int _cursorIndexOfStars = pb.a_2.p(_cursor, "stars");
            final int _cursorIndexOfTastingNotes = pb.a_2.p(_cursor, "tasting_notes");
            final int _cursorIndexOfNotes = pb.a_2.p(_cursor, "notes");
            final ValraLix _result;
            // No matching row gives null rather than an exception.
            if (_cursor.moveToFirst()) {
                final UUID _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = z_2.j(_cursor.getBlob(_cursorIndexOfUuid));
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
                // There is no isNull check here. __toRoastLevel returns null for a null string and
                // throws for any text it does not know.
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
            // The cursor is closed before k() is called on the statement. Both run even when a row
            // fails to convert.
            _cursor.close();
            _statement.k();
        }
    }

    @Override
    public ArrayList<ValraLix> getAll() {
        final String _sql = "SELECT * FROM bean_reviews";
        final u_2 _statement = u_2.g(0, _sql);
        __db.b();
        final Cursor _cursor = y_2.n(__db, _statement, false);
        try {
            final int _cursorIndexOfUuid = pb.a_2.p(_cursor, "uuid");
            final int _cursorIndexOfCreationDate = pb.a_2.p(_cursor, "creation_date");
            final int _cursorIndexOfModificationDate = pb.a_2.p(_cursor, "modification_date");
            final int _cursorIndexOfRoaster = pb.a_2.p(_cursor, "roaster");
            final int _cursorIndexOfName = pb.a_2.p(_cursor, "name");
            final int _cursorIndexOfOrigin = pb.a_2.p(_cursor, "origin");
            final int _cursorIndexOfRoastDate = pb.a_2.p(_cursor, "roast_date");
            final int _cursorIndexOfRoastLevel = pb.a_2.p(_cursor, "roast_level");
            final int _cursorIndexOfProcess = pb.a_2.p(_cursor, "process");
            final int _cursorIndexOfStars = pb.a_2.p(_cursor, "stars");
            final int _cursorIndexOfTastingNotes = pb.a_2.p(_cursor, "tasting_notes");
            final int _cursorIndexOfNotes = pb.a_2.p(_cursor, "notes");
            // getCount is used only to size the list up front.
            final ArrayList<ValraLix> _result = new ArrayList<ValraLix>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ValraLix _item;
                final UUID _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = z_2.j(_cursor.getBlob(_cursorIndexOfUuid));
                }
                final Date _tmpCreationDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                }
                final Date _tmp_1 = __dateConverter.toDate(_tmp);
                // One row with a null date makes the whole call throw, and no partial list is
                // returned.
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
            _statement.k();
        }

    }

    @Override
    public h0_2 observeAll() {
        final String _sql = "SELECT * FROM bean_reviews";
        final u_2 _statement = u_2.g(0, _sql);
        // "bean_reviews" must name the table that the SQL reads.
        return c_2.a(__db, false, new String[] {"bean_reviews"}, new ValraLixListQuery(this, _statement));
    }

    private LocalDate __localDateFromJsonString(String string) {
        if (string == null) return null;
        // Throws DateTimeParseException for text that is not ISO-8601. A corrupt roast_date fails
        // the whole read.
        return LocalDate.parse(string);
    }

    /**
     * This is public static because ValraLixListQuery calls it. Its labels must stay in step
     * with __roastLevelToString.
     */
    public static RoastLevel __toRoastLevel(final String _value) {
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
        this.__db.b();
        this.__db.c();

        try {
            this.deleteAdapter.f(review);
            this.__db.n();
        } finally {
            this.__db.j();
        }

    }
}
