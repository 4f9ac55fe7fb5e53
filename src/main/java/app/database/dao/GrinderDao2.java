/*
 * Reads and writes grinder records in a Room database, where each grinder is a grinder_facts row
 * plus its grinder_units rows and recipe_grind_settings rows, linked by grinder_id. Writes go
 * through the insertion, update and deletion adapters built once in the constructor, and each
 * public write wraps its work in its own transaction. getAll and findById read facts rows in two
 * passes over one cursor. The first pass collects ids into two maps of empty lists, attachUnits
 * and attachRecipeSettings fill those lists with bulk IN queries, and the second pass assembles
 * PersistedGrinder objects from the facts and the filled lists. observeAll hands the same facts
 * query to a Flow that runs again when any of the three tables changes.
 */
package app.database.dao;

import app.convert.AppTypeConverters;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import com.bratavia.aeromatic.model.CharacterMode;
import com.bratavia.aeromatic.model.PersistedGrinder;
import com.bratavia.aeromatic.model.PersistedGrinderFacts;
import com.bratavia.aeromatic.model.PersistedGrinderUnit;
import com.bratavia.aeromatic.model.PersistedRecipeGrindSetting;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;


/**
 * Implements GrinderDao against the single RoomDatabase given to the constructor; every adapter,
 * query and transaction here uses that one instance.
 */
public final class GrinderDao2 implements GrinderDao {

    /**
     * Shared by every adapter and query; each public method begins and ends its transaction on it.
     */
    public final RoomDatabase database;

    /**
     * Converts between Date and Long for the two date columns; its static fromDate and toDate are
     * called directly.
     */
    public final AppTypeConverters converter = AppTypeConverters.INSTANCE;

    /**
     * Writes all twelve grinder_facts columns; used only by insertFacts.
     */
    public final EntityInsertionAdapter<PersistedGrinderFacts> factsInsertionAdapter;

    /**
     * Writes grinder_units rows and maps CharacterMode to text; used by insertUnits.
     */
    public final EntityInsertionAdapter<PersistedGrinderUnit> unitInsertionAdapter;

    /**
     * Inserts recipe_grind_settings rows; used by replaceCalvaRel.
     */
    public final RecipeGrindSettingInsertionAdapter recipeSettingInsertionAdapter;

    /**
     * Deletes a grinder_facts row by id; used by deleteFacts.
     */
    public final GrinderFactsDeletionAdapter factsDeletionAdapter;

    /**
     * Rewrites every column of the grinder_facts row whose id matches; used by updateFacts.
     */
    public final EntityDeletionOrUpdateAdapter<PersistedGrinderFacts> factsUpdateAdapter;

    /**
     * Reusable statement that deletes every grinder_units row for one grinder_id; used by
     * deleteByName.
     */
    public final GrinderUnitDeletionAdapter unitDeletionAdapter;

    /**
     * Reusable statement that deletes every recipe_grind_settings row for one grinder_id; used by
     * deleteById.
     */
    public final RecipeGrindSettingDeletionAdapter recipeSettingDeletionAdapter;

    /**
     * Builds every adapter once against the given database. The anonymous adapters are inner
     * classes so their bind methods can reach converter and this DAO.
     */
    public GrinderDao2(RoomDatabase database)
    {
        this.database = database;
        // Each adapter compiles its query from createQuery and calls bind once per entity it
        // writes.
        factsInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // With INSERT OR ABORT, a constraint conflict such as a duplicate id makes the
                // insert throw. The calling method then ends its transaction without marking it
                // successful, so nothing from that call is kept.
                return "INSERT OR ABORT INTO `grinder_facts` (`id`,`creation_date`,`modification_date`,`make`,`model`,`is_built_in`,`is_user_modified`,`grinder_range_start`,`grinder_range_end`,`aeropress_range_start`,`aeropress_range_end`,`unit_separator`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity_) {
                // The cast throws ClassCastException if anything other than a
                // PersistedGrinderFacts is passed in.
                final PersistedGrinderFacts entity = (PersistedGrinderFacts) entity_;
                // Parameter positions 1 to 12 follow the column order in the query above.
                // Reordering either side alone would write values into the wrong columns.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                converter.getClass();
                // Dates are stored as the Long returned by fromDate. If that is null the column
                // gets NULL, and getAll and findById then throw IllegalStateException when they
                // read the row back.
                Long l = AppTypeConverters.fromDate(entity.getCreationDate());
                if (l == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, l);
                }
                converter.getClass();
                l = AppTypeConverters.fromDate(entity.getModificationDate());
                if (l == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, l);
                }
                if (entity.getMake() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getMake());
                }
                if (entity.getModel() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getModel());
                }
                int i = 0;
                // Booleans are stored as 1 for true and 0 for false, and the readers treat any
                // nonzero value as true.
                final int _tmp = (entity.isBuiltIn()) ? 1 : 0;
                statement.bindLong(6, (long) _tmp);
                if (entity.isUserModified()) {
                    i = 1;
                }
                final int _tmp_1 = i;
                statement.bindLong(7, (long) _tmp_1);
                if (entity.getGrinderRangeStart() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getGrinderRangeStart());
                }
                if (entity.getGrinderRangeEnd() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getGrinderRangeEnd());
                }
                if (entity.getAeropressRangeStart() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getAeropressRangeStart());
                }
                if (entity.getAeropressRangeEnd() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getAeropressRangeEnd());
                }
                if (entity.getUnitSeparator() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getUnitSeparator());
                }
            }
        };
        // Writes one grinder_units row per unit, with its eight columns bound in the order the
        // query lists them.
        unitInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid when
                // id is an INTEGER PRIMARY KEY. A nonzero id is inserted as given, and a duplicate
                // aborts the insert.
                return "INSERT OR ABORT INTO `grinder_units` (`id`,`grinder_id`,`sort_order`,`label`,`minimum`,`maximum`,`characters`,`characterMode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity_) {
                final PersistedGrinderUnit entity = (PersistedGrinderUnit) entity_;
                // The id, sort order and minimum are primitives and are always bound as numbers.
                // The other fields may be bound as NULL.
                statement.bindLong(1, entity.getId());
                if (entity.getGrinderID() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getGrinderID());
                }
                statement.bindLong(3, (long) entity.getSortOrder());
                if (entity.getLabel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLabel());
                }
                statement.bindLong(5, (long) entity.getMinimum());
                // maximum is a nullable Integer. A missing maximum is stored as NULL, and
                // attachUnits reads it back as null.
                if (entity.getMaximum() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) entity.getMaximum());
                }
                if (entity.getCharacters() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCharacters());
                }
                if (entity.getCharacterMode() == null) {
                    statement.bindNull(8);
                } else {
                    // The enum is stored by the names FULL and SINGLE, the same strings
                    // attachUnits maps back. A new CharacterMode constant needs a case in both
                    // switches, or writing it throws IllegalArgumentException here.
                    final CharacterMode _tmp = entity.getCharacterMode();
                    String _tmp_3;
                    GrinderDao2.this.getClass();
                    if (_tmp == null) {
                        _tmp_3 = null;
                    } else {
                        switch (_tmp) {
                        case FULL:
                            _tmp_3 = "FULL";
                            break;

                        case SINGLE:
                            _tmp_3 = "SINGLE";
                            break;

                        default:
                            throw new IllegalArgumentException(
                                                  ((new StringBuilder()).append("Can't convert enum to string, unknown enum value: ")).append(_tmp).toString());
                        }
                    }
                    statement.bindString(8, _tmp_3);
                }
            }
        };
        // The named adapter classes need only the database, so they are plain top-level
        // subclasses.
        recipeSettingInsertionAdapter = new RecipeGrindSettingInsertionAdapter(database);
        factsDeletionAdapter = new GrinderFactsDeletionAdapter(database);
        // Binds the twelve column values for SET and then the id again for WHERE.
        factsUpdateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final String createQuery() {
                // The id is bound twice: position 1 sets it and position 13 picks the row. Both
                // take entity.getId(), so the id never changes. If no row has that id, nothing is
                // updated and no error is raised.
                return "UPDATE OR ABORT `grinder_facts` SET `id` = ?,`creation_date` = ?,`modification_date` = ?,`make` = ?,`model` = ?,`is_built_in` = ?,`is_user_modified` = ?,`grinder_range_start` = ?,`grinder_range_end` = ?,`aeropress_range_start` = ?,`aeropress_range_end` = ?,`unit_separator` = ? WHERE `id` = ?";
            }
            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity_) {
                final PersistedGrinderFacts entity = (PersistedGrinderFacts) entity_;
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                converter.getClass();
                Long l = AppTypeConverters.fromDate(entity.getCreationDate());
                if (l == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, l);
                }
                converter.getClass();
                l = AppTypeConverters.fromDate(entity.getModificationDate());
                if (l == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, l);
                }
                if (entity.getMake() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getMake());
                }
                if (entity.getModel() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getModel());
                }
                int i = 0;
                final int _tmp = (entity.isBuiltIn()) ? 1 : 0;
                statement.bindLong(6, (long) _tmp);
                if (entity.isUserModified()) {
                    i = 1;
                }
                final int _tmp_1 = i;
                statement.bindLong(7, (long) _tmp_1);
                if (entity.getGrinderRangeStart() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getGrinderRangeStart());
                }
                if (entity.getGrinderRangeEnd() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getGrinderRangeEnd());
                }
                if (entity.getAeropressRangeStart() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getAeropressRangeStart());
                }
                if (entity.getAeropressRangeEnd() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getAeropressRangeEnd());
                }
                if (entity.getUnitSeparator() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getUnitSeparator());
                }
                // Position 13 fills the WHERE id = ? clause with the same id as position 1.
                if (entity.getId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getId());
                }
            }
        };
        unitDeletionAdapter = new GrinderUnitDeletionAdapter(database);
        recipeSettingDeletionAdapter = new RecipeGrindSettingDeletionAdapter(database);
    }

    /**
     * Fills the lists in map, keyed by grinder id, with every grinder_units row whose grinder_id
     * is one of the keys. The caller creates the lists beforehand and reads them after this
     * returns, as getAll and findById do. An empty map returns at once without querying.
     */
    public final void attachUnits(final ArrayMap<String, ArrayList<PersistedGrinderUnit>> map) {
        final Set<String> _keySet = map.keySet();
        if (_keySet.isEmpty())
        {
            return;
        }
        final int _tmp = map.size();
        // Above 999 keys, the map is cut into chunks and each chunk is handled by a recursive
        // call, which keeps the bound parameters within SQLite's default limit of 999. For
        // example, 2500 keys give calls with 999, 999 and 502 keys. Each chunk holds the same list
        // objects as map, so rows added through a chunk appear in the caller's map.
        if (_tmp > 999)
        {
            // Load the relations in batches of at most 999 keys.
            ArrayMap<String, ArrayList<PersistedGrinderUnit>> _tmpMap = new ArrayMap<>(999);
            final int _limit = map.size();
            int _tmpKeyIndex = 0;
            int _tmpIndex = 0;
            while (_tmpKeyIndex < _limit)
            {
                _tmpMap.put(map.keyAt(_tmpKeyIndex), map.valueAt(_tmpKeyIndex));
                _tmpKeyIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    attachUnits(_tmpMap);
                    _tmpMap = new ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial chunk, 502 keys in the example. When the size is an exact
            // multiple of 999, _tmpIndex is 0 here and no call is made.
            if (_tmpIndex > 0) {
                attachUnits(_tmpMap);
            }
            return;
        }
        // The query selects the unit columns in a fixed order that the hard-coded cursor positions
        // below depend on.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`grinder_id`,`sort_order`,`label`,`minimum`,`maximum`,`characters`,`characterMode` FROM `grinder_units` WHERE `grinder_id` IN (");
        final int _inputSize = map.size();
        // Appends one ? per key, comma separated; for example, three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in set order starting at position 1, since the IN clause ignores order. A
        // null key binds NULL, which matches no row.
        final Iterator<String> _keyIterator = _keySet.iterator();
        do
        {
            if (!_keyIterator.hasNext()) {
                break;
            }
            final String item = _keyIterator.next();
            if (item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, item);
            }
            _argIndex++;
        } while (true);
        // The false argument asks Room not to copy the cursor, because it is read only once, front
        // to back.
        final Cursor _cursor = DBUtil.query(database, _stmt, false);
        try
        {
            // Without a grinder_id column, no row could be matched to a list, so the method
            // returns with the lists unchanged. The finally block still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "grinder_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions follow the column order in the SELECT built above, so changing
            // that list means changing these indexes.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfGrinderID = 1;
            final int _cursorIndexOfSortOrder = 2;
            final int _cursorIndexOfLabel = 3;
            final int _cursorIndexOfMinimum = 4;
            final int _cursorIndexOfMaximum = 5;
            final int _cursorIndexOfCharacters = 6;
            final int _cursorIndexOfCharacterMode = 7;
            while (_cursor.moveToNext())
            {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // Rows whose grinder_id has no list in map are skipped.
                final ArrayList<PersistedGrinderUnit> _tmpRelation = map.getOrDefault(_tmpKey, null);
                if (_tmpRelation != null)
                {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpGrinderID;
                    if (_cursor.isNull(_cursorIndexOfGrinderID)) {
                        _tmpGrinderID = null;
                    } else {
                        _tmpGrinderID = _cursor.getString(_cursorIndexOfGrinderID);
                    }
                    final int _tmpSortOrder;
                    _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                    final String _tmpLabel;
                    if (_cursor.isNull(_cursorIndexOfLabel)) {
                        _tmpLabel = null;
                    } else {
                        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                    }
                    final int _tmpMinimum;
                    _tmpMinimum = _cursor.getInt(_cursorIndexOfMinimum);
                    final Integer _tmpMaximum;
                    if (_cursor.isNull(_cursorIndexOfMaximum)) {
                        _tmpMaximum = null;
                    } else {
                        _tmpMaximum = _cursor.getInt(_cursorIndexOfMaximum);
                    }
                    final String _tmpCharacters;
                    if (_cursor.isNull(_cursorIndexOfCharacters)) {
                        _tmpCharacters = null;
                    } else {
                        _tmpCharacters = _cursor.getString(_cursorIndexOfCharacters);
                    }
                    final CharacterMode _tmpCharacterMode;
                    // Reads the text written by the unit insertion adapter. Any string other than
                    // FULL or SINGLE throws IllegalArgumentException, which propagates after the
                    // finally closes the cursor.
                    final String _tmp_3 = _cursor.getString(_cursorIndexOfCharacterMode);
                    if (_tmp_3 == null) {
                        _tmpCharacterMode = null;
                    } else {
                        switch (_tmp_3) {
                        case "FULL":
                            _tmpCharacterMode = CharacterMode.FULL;
                            break;

                        case "SINGLE":
                            _tmpCharacterMode = CharacterMode.SINGLE;
                            break;

                        default:
                            throw new IllegalArgumentException((
                                                  (new StringBuilder("Can't convert value to enum, unknown value: ")).append(_tmp_3)).toString());
                        }
                    }
                    final PersistedGrinderUnit _tmpItem = new PersistedGrinderUnit(_tmpId, _tmpGrinderID, _tmpSortOrder, _tmpLabel, _tmpMinimum, _tmpMaximum, _tmpCharacters, _tmpCharacterMode);
                    // Rows are added in cursor order. The query has no ORDER BY, so each unit
                    // carries its sort_order but the list is not sorted by it here.
                    _tmpRelation.add(_tmpItem);
                }
            }
        } finally
        {
            _cursor.close();
        }
    }

    /**
     * Follows the same procedure as attachUnits for recipe_grind_settings: chunks of at most 999
     * keys, one IN query per chunk, and each row whose grinder_id is a key appended to that key's
     * list. Each row becomes a PersistedRecipeGrindSetting built from its id, grinder id, recipe
     * id and value.
     */
    public final void attachRecipeSettings(final ArrayMap<String, ArrayList<PersistedRecipeGrindSetting>> map) {
        final Set<String> _keySet = map.keySet();
        if (_keySet.isEmpty())
        {
            return;
        }
        final int _tmp = map.size();
        // Over 999 keys, recursive calls handle chunks that share map's lists; for example, 1000
        // keys give chunks of 999 and 1.
        if (_tmp > 999)
        {
            // Load the relations in batches of at most 999 keys.
            ArrayMap<String, ArrayList<PersistedRecipeGrindSetting>> _tmpMap = new ArrayMap<>(999);
            final int _limit = map.size();
            int _tmpKeyIndex = 0;
            int _tmpIndex = 0;
            while (_tmpKeyIndex < _limit)
            {
                _tmpMap.put(map.keyAt(_tmpKeyIndex), map.valueAt(_tmpKeyIndex));
                _tmpKeyIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    attachRecipeSettings(_tmpMap);
                    _tmpMap = new ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                attachRecipeSettings(_tmpMap);
            }
            return;
        }
        // The SELECT lists four columns in the order that the fixed positions below read them.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`grinder_id`,`recipe_id`,`value` FROM `recipe_grind_settings` WHERE `grinder_id` IN (");
        final int _inputSize = map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        final Iterator<String> _keyIterator = _keySet.iterator();
        do
        {
            if (!_keyIterator.hasNext()) {
                break;
            }
            final String item = _keyIterator.next();
            if (item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, item);
            }
            _argIndex++;
        } while (true);
        // The cursor is read once, front to back, so Room is not asked to copy it.
        final Cursor _cursor = DBUtil.query(database, _stmt, false);
        try
        {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "grinder_id");
            // If the column is missing, the method returns with the lists unchanged, and the
            // finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These positions match the four columns in the SELECT above.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfGrinderID = 1;
            final int _cursorIndexOfRecipeID = 2;
            final int _cursorIndexOfValue = 3;
            while (_cursor.moveToNext())
            {
                // Rows whose key has no list in map are skipped; matching rows are appended in
                // cursor order, since there is no ORDER BY.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<PersistedRecipeGrindSetting> _tmpRelation = map.getOrDefault(_tmpKey, null);
                if (_tmpRelation != null)
                {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpGrinderID;
                    if (_cursor.isNull(_cursorIndexOfGrinderID)) {
                        _tmpGrinderID = null;
                    } else {
                        _tmpGrinderID = _cursor.getString(_cursorIndexOfGrinderID);
                    }
                    final String _tmpRecipeID;
                    if (_cursor.isNull(_cursorIndexOfRecipeID)) {
                        _tmpRecipeID = null;
                    } else {
                        _tmpRecipeID = _cursor.getString(_cursorIndexOfRecipeID);
                    }
                    final String _tmpValue;
                    if (_cursor.isNull(_cursorIndexOfValue)) {
                        _tmpValue = null;
                    } else {
                        _tmpValue = _cursor.getString(_cursorIndexOfValue);
                    }
                    final PersistedRecipeGrindSetting _tmpItem = new PersistedRecipeGrindSetting(_tmpId, _tmpGrinderID, _tmpRecipeID, _tmpValue);
                    _tmpRelation.add(_tmpItem);
                }
            }
        } finally
        {
            _cursor.close();
        }
    }

    @Override
    public final ArrayList getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM grinder_facts", 0);
        // Room throws here if this blocking call is made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try
        {
            final Cursor _cursor = DBUtil.query(database, _statement, true);
            try
            {
                int _cursorIndexOfId;
                // Columns are found by name because the query uses SELECT *. A missing column
                // throws rather than returning -1.
                _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfCreationDate;
                _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
                final int _cursorIndexOfModificationDate;
                _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modification_date");
                final int _cursorIndexOfMake;
                _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
                final int _cursorIndexOfModel;
                _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
                final int _cursorIndexOfIsBuiltIn;
                _cursorIndexOfIsBuiltIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_built_in");
                final int _cursorIndexOfIsUserModified;
                _cursorIndexOfIsUserModified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_modified");
                final int _cursorIndexOfGrinderRangeStart;
                _cursorIndexOfGrinderRangeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "grinder_range_start");
                final int _cursorIndexOfGrinderRangeEnd;
                _cursorIndexOfGrinderRangeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "grinder_range_end");
                final int _cursorIndexOfAeropressRangeStart;
                _cursorIndexOfAeropressRangeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "aeropress_range_start");
                final int _cursorIndexOfAeropressRangeEnd;
                _cursorIndexOfAeropressRangeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "aeropress_range_end");
                final int _cursorIndexOfUnitSeparator;
                _cursorIndexOfUnitSeparator = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_separator");
                // Both maps are keyed by grinder id. Their lists start empty and are filled by the
                // attach methods.
                final ArrayMap<String, ArrayList<PersistedGrinderUnit>> _collection = new ArrayMap<>();
                final ArrayMap<String, ArrayList<PersistedRecipeGrindSetting>> _collection_5 = new ArrayMap<>();
                // Collect the grinder ids first so the related rows can be loaded in bulk.
                while (_cursor.moveToNext())
                {
                    // getOrDefault keeps one list per id, so rows with the same id share a list
                    // instead of replacing it.
                    final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                    ArrayList _tmpRelation;
                    _tmpRelation = _collection.getOrDefault(_tmpKey, null);
                    if (_tmpRelation == null)
                    {
                        _tmpRelation = new ArrayList();
                        _collection.put(_tmpKey, _tmpRelation);
                    }
                    final String _tmpKey_9;
                    _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
                    ArrayList _tmpRelation_2;
                    _tmpRelation_2 = _collection_5.getOrDefault(_tmpKey_9, null);
                    if (_tmpRelation_2 == null)
                    {
                        _tmpRelation_2 = new ArrayList();
                        _collection_5.put(_tmpKey_9, _tmpRelation_2);
                    }
                }
                // Rewinds to before the first row so that the second loop's moveToNext starts
                // again at row one; without this, the second pass would see no rows.
                _cursor.moveToPosition(-1);
                // Both attach calls must run before the second pass, because that pass puts these
                // filled lists into each PersistedGrinder.
                attachUnits(_collection);
                attachRecipeSettings(_collection_5);
                final ArrayList<PersistedGrinder> _tmpList;
                // Sized from the row count, since one PersistedGrinder is built per facts row.
                _tmpList = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext())
                {
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final java.util.Date _tmpCreationDate;
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                        _tmp = null;
                    } else {
                        _tmp = (_cursor.getLong(_cursorIndexOfCreationDate));
                    }
                    converter.getClass();
                    // Both dates are required. A NULL column, or a value that toDate turns into
                    // null, throws IllegalStateException and aborts the whole read, rolling back
                    // the transaction.
                    _tmpCreationDate = AppTypeConverters.toDate(_tmp);
                    if (_tmpCreationDate == null)
                    {
                        throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                    }
                    final java.util.Date _tmpModificationDate;
                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfModificationDate)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = (_cursor.getLong(_cursorIndexOfModificationDate));
                    }
                    _tmpModificationDate = AppTypeConverters.toDate(_tmp_2);
                    if (_tmpModificationDate == null)
                    {
                        throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                    }
                    final String _tmpMake;
                    if (_cursor.isNull(_cursorIndexOfMake)) {
                        _tmpMake = null;
                    } else {
                        _tmpMake = _cursor.getString(_cursorIndexOfMake);
                    }
                    final String _tmpModel;
                    if (_cursor.isNull(_cursorIndexOfModel)) {
                        _tmpModel = null;
                    } else {
                        _tmpModel = _cursor.getString(_cursorIndexOfModel);
                    }
                    final boolean _tmpIsBuiltIn;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsBuiltIn);
                    // Any nonzero integer reads as true, matching the 1 or 0 the adapters write.
                    _tmpIsBuiltIn = _tmp_3 != 0;
                    final boolean _tmpIsUserModified;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsUserModified);
                    _tmpIsUserModified = _tmp_4 != 0;
                    final String _tmpGrinderRangeStart;
                    if (_cursor.isNull(_cursorIndexOfGrinderRangeStart)) {
                        _tmpGrinderRangeStart = null;
                    } else {
                        _tmpGrinderRangeStart = _cursor.getString(_cursorIndexOfGrinderRangeStart);
                    }
                    final String _tmpGrinderRangeEnd;
                    if (_cursor.isNull(_cursorIndexOfGrinderRangeEnd)) {
                        _tmpGrinderRangeEnd = null;
                    } else {
                        _tmpGrinderRangeEnd = _cursor.getString(_cursorIndexOfGrinderRangeEnd);
                    }
                    final String _tmpAeropressRangeStart;
                    if (_cursor.isNull(_cursorIndexOfAeropressRangeStart)) {
                        _tmpAeropressRangeStart = null;
                    } else {
                        _tmpAeropressRangeStart = _cursor.getString(_cursorIndexOfAeropressRangeStart);
                    }
                    final String _tmpAeropressRangeEnd;
                    if (_cursor.isNull(_cursorIndexOfAeropressRangeEnd)) {
                        _tmpAeropressRangeEnd = null;
                    } else {
                        _tmpAeropressRangeEnd = _cursor.getString(_cursorIndexOfAeropressRangeEnd);
                    }
                    final String _tmpUnitSeparator;
                    if (_cursor.isNull(_cursorIndexOfUnitSeparator)) {
                        _tmpUnitSeparator = null;
                    } else {
                        _tmpUnitSeparator = _cursor.getString(_cursorIndexOfUnitSeparator);
                    }
                    final PersistedGrinderFacts _tmpFacts;
                    _tmpFacts = new PersistedGrinderFacts(_tmpId, _tmpCreationDate, _tmpModificationDate, _tmpMake, _tmpModel, _tmpIsBuiltIn, _tmpIsUserModified, _tmpGrinderRangeStart, _tmpGrinderRangeEnd, _tmpAeropressRangeStart, _tmpAeropressRangeEnd, _tmpUnitSeparator);
                    final ArrayList<PersistedGrinderUnit> _tmpRelation_1;
                    final String _tmpKey_1;
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    // The fallback empty list covers a lookup that finds no list. Every id
                    // collected in the first pass has an entry, so its filled list is used.
                    _tmpRelation_1 = _collection.getOrDefault(_tmpKey_1, null);
                    ArrayList<PersistedGrinderUnit> _tmpRelation_1_1;
                    if (_tmpRelation_1 == null)
                    {
                        _tmpRelation_1_1 = new ArrayList();
                    } else
                    {
                        _tmpRelation_1_1 = _tmpRelation_1;
                    }
                    final ArrayList<PersistedRecipeGrindSetting> _tmpRelation_3;
                    final String _tmpKey_10 = _cursor.getString(_cursorIndexOfId);
                    _tmpRelation_3 = _collection_5.getOrDefault(_tmpKey_10, null);
                    ArrayList<PersistedRecipeGrindSetting> _tmpRelation_2_1;
                    if (_tmpRelation_3 == null)
                    {
                        _tmpRelation_2_1 = new ArrayList();
                    } else
                    {
                        _tmpRelation_2_1 = _tmpRelation_3;
                    }
                    final PersistedGrinder _item;
                    _item = new PersistedGrinder(_tmpFacts, _tmpRelation_1_1, _tmpRelation_2_1);
                    _tmpList.add(_item);
                }
                // The transaction is marked successful only after every row is built; an exception
                // before this point ends the transaction without the mark.
                database.setTransactionSuccessful();
                return _tmpList;
            } finally
            {
                // The cursor is closed and the statement released before the transaction ends,
                // whether or not an exception was thrown.
                _cursor.close();
                _statement.release();
            }
        } finally
        {
            database.endTransaction();
        }
    }

    @Override
    public final void replaceCalvaRel(final List<PersistedRecipeGrindSetting> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try
        {
            recipeSettingInsertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally
        {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteById(final String grinderId) {
        database.assertNotSuspendingTransaction();
        final SharedSQLiteStatement _stmt = recipeSettingDeletionAdapter;
        // The shared statement is acquired before binding and always released in the finally after
        // the transaction ends, so the next call can reuse it.
        final SupportSQLiteStatement _stmt_1 = _stmt.acquire();
        if (grinderId == null) {
            _stmt_1.bindNull(1);
        } else {
            _stmt_1.bindString(1, grinderId);
        }
        database.beginTransaction();
        try
        {
            _stmt_1.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally
        {
            database.endTransaction();
            _stmt.release(_stmt_1);
        }
    }

    @Override
    public final void deleteByName(final String grinderId) {
        database.assertNotSuspendingTransaction();
        final SharedSQLiteStatement _stmt = unitDeletionAdapter;
        final SupportSQLiteStatement _stmt_1 = _stmt.acquire();
        if (grinderId == null) {
            _stmt_1.bindNull(1);
        } else {
            _stmt_1.bindString(1, grinderId);
        }
        database.beginTransaction();
        try
        {
            _stmt_1.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally
        {
            database.endTransaction();
            _stmt.release(_stmt_1);
        }
    }

    @Override
    public final Flow observeAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM grinder_facts", 0);
        return CoroutinesRoom.createFlow(database, true, new String[] {
            "grinder_units", "recipe_grind_settings", "grinder_facts"
                       }, new GrinderListQuery(this, _statement));
    }

    @Override
    public final void insertFacts(PersistedGrinderFacts grinderFacts) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try
        {
            factsInsertionAdapter.insert(grinderFacts);
            database.setTransactionSuccessful();
        } finally
        {
            database.endTransaction();
        }
    }

    @Override
    public final void updateFacts(PersistedGrinderFacts grinderFacts) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try
        {
            factsUpdateAdapter.handle(grinderFacts);
            database.setTransactionSuccessful();
        } finally
        {
            database.endTransaction();
        }
    }

    @Override
    public final void insertUnits(List<PersistedGrinderUnit> units) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try
        {
            unitInsertionAdapter.insert(units);
            database.setTransactionSuccessful();
        } finally
        {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteFacts(PersistedGrinderFacts grinderFacts) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try
        {
            factsDeletionAdapter.handle(grinderFacts);
            database.setTransactionSuccessful();
        } finally
        {
            database.endTransaction();
        }
    }

    @Override
    public final PersistedGrinder findById(final String grinderId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM grinder_facts WHERE id = ? LIMIT 1", 1);
        if (grinderId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, grinderId);
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try
        {
            final Cursor _cursor = DBUtil.query(database, _statement, true);
            try
            {
                int _cursorIndexOfId;
                _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfCreationDate;
                _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
                final int _cursorIndexOfModificationDate;
                _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modification_date");
                final int _cursorIndexOfMake;
                _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
                final int _cursorIndexOfModel;
                _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
                final int _cursorIndexOfIsBuiltIn;
                _cursorIndexOfIsBuiltIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_built_in");
                final int _cursorIndexOfIsUserModified;
                _cursorIndexOfIsUserModified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_modified");
                final int _cursorIndexOfGrinderRangeStart;
                _cursorIndexOfGrinderRangeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "grinder_range_start");
                final int _cursorIndexOfGrinderRangeEnd;
                _cursorIndexOfGrinderRangeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "grinder_range_end");
                final int _cursorIndexOfAeropressRangeStart;
                _cursorIndexOfAeropressRangeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "aeropress_range_start");
                final int _cursorIndexOfAeropressRangeEnd;
                _cursorIndexOfAeropressRangeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "aeropress_range_end");
                final int _cursorIndexOfUnitSeparator;
                _cursorIndexOfUnitSeparator = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_separator");
                final ArrayMap<String, ArrayList<PersistedGrinderUnit>> _collection = new ArrayMap<>();
                // Even for one row, the ids go through the same maps so that attachUnits and
                // attachRecipeSettings can be reused unchanged.
                final ArrayMap<String, ArrayList<PersistedRecipeGrindSetting>> _collection_5 = new ArrayMap<>();
                // Collect the grinder ids first so the related rows can be loaded in bulk.
                while (_cursor.moveToNext())
                {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                    ArrayList _tmpRelation;
                    _tmpRelation = _collection.getOrDefault(_tmpKey, null);
                    if (_tmpRelation == null)
                    {
                        _tmpRelation = new ArrayList();
                        _collection.put(_tmpKey, _tmpRelation);
                    }
                    final String _tmpKey_9;
                    _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
                    ArrayList _tmpRelation_2;
                    _tmpRelation_2 = _collection_5.getOrDefault(_tmpKey_9, null);
                    if (_tmpRelation_2 == null)
                    {
                        _tmpRelation_2 = new ArrayList();
                        _collection_5.put(_tmpKey_9, _tmpRelation_2);
                    }
                }
                _cursor.moveToPosition(-1);
                attachUnits(_collection);
                attachRecipeSettings(_collection_5);
                final PersistedGrinder _result;
                // moveToFirst returns false on an empty cursor, which gives the null result below.
                if (_cursor.moveToFirst())
                {
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final java.util.Date _tmpCreationDate;
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                        _tmp = null;
                    } else {
                        _tmp = (_cursor.getLong(_cursorIndexOfCreationDate));
                    }
                    converter.getClass();
                    _tmpCreationDate = AppTypeConverters.toDate(_tmp);
                    // A NULL date throws IllegalStateException rather than returning a partial
                    // grinder.
                    if (_tmpCreationDate == null)
                    {
                        throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                    }
                    final java.util.Date _tmpModificationDate;
                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfModificationDate)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = (_cursor.getLong(_cursorIndexOfModificationDate));
                    }
                    _tmpModificationDate = AppTypeConverters.toDate(_tmp_2);
                    if (_tmpModificationDate == null)
                    {
                        throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                    }
                    final String _tmpMake;
                    if (_cursor.isNull(_cursorIndexOfMake)) {
                        _tmpMake = null;
                    } else {
                        _tmpMake = _cursor.getString(_cursorIndexOfMake);
                    }
                    final String _tmpModel;
                    if (_cursor.isNull(_cursorIndexOfModel)) {
                        _tmpModel = null;
                    } else {
                        _tmpModel = _cursor.getString(_cursorIndexOfModel);
                    }
                    final boolean _tmpIsBuiltIn;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsBuiltIn);
                    _tmpIsBuiltIn = _tmp_3 != 0;
                    final boolean _tmpIsUserModified;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsUserModified);
                    _tmpIsUserModified = _tmp_4 != 0;
                    final String _tmpGrinderRangeStart;
                    if (_cursor.isNull(_cursorIndexOfGrinderRangeStart)) {
                        _tmpGrinderRangeStart = null;
                    } else {
                        _tmpGrinderRangeStart = _cursor.getString(_cursorIndexOfGrinderRangeStart);
                    }
                    final String _tmpGrinderRangeEnd;
                    if (_cursor.isNull(_cursorIndexOfGrinderRangeEnd)) {
                        _tmpGrinderRangeEnd = null;
                    } else {
                        _tmpGrinderRangeEnd = _cursor.getString(_cursorIndexOfGrinderRangeEnd);
                    }
                    final String _tmpAeropressRangeStart;
                    if (_cursor.isNull(_cursorIndexOfAeropressRangeStart)) {
                        _tmpAeropressRangeStart = null;
                    } else {
                        _tmpAeropressRangeStart = _cursor.getString(_cursorIndexOfAeropressRangeStart);
                    }
                    final String _tmpAeropressRangeEnd;
                    if (_cursor.isNull(_cursorIndexOfAeropressRangeEnd)) {
                        _tmpAeropressRangeEnd = null;
                    } else {
                        _tmpAeropressRangeEnd = _cursor.getString(_cursorIndexOfAeropressRangeEnd);
                    }
                    final String _tmpUnitSeparator;
                    if (_cursor.isNull(_cursorIndexOfUnitSeparator)) {
                        _tmpUnitSeparator = null;
                    } else {
                        _tmpUnitSeparator = _cursor.getString(_cursorIndexOfUnitSeparator);
                    }
                    final PersistedGrinderFacts _tmpFacts;
                    _tmpFacts = new PersistedGrinderFacts(_tmpId, _tmpCreationDate, _tmpModificationDate, _tmpMake, _tmpModel, _tmpIsBuiltIn, _tmpIsUserModified, _tmpGrinderRangeStart, _tmpGrinderRangeEnd, _tmpAeropressRangeStart, _tmpAeropressRangeEnd, _tmpUnitSeparator);
                    final ArrayList<PersistedGrinderUnit> _tmpRelation_1;
                    final String _tmpKey_1;
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    _tmpRelation_1 = _collection.getOrDefault(_tmpKey_1, null);
                    ArrayList<PersistedGrinderUnit> _tmpRelation_1_1;
                    if (_tmpRelation_1 == null)
                    {
                        _tmpRelation_1_1 = new ArrayList();
                    } else
                    {
                        _tmpRelation_1_1 = _tmpRelation_1;
                    }
                    final ArrayList<PersistedRecipeGrindSetting> _tmpRelation_3;
                    final String _tmpKey_10 = _cursor.getString(_cursorIndexOfId);
                    _tmpRelation_3 = _collection_5.getOrDefault(_tmpKey_10, null);
                    ArrayList<PersistedRecipeGrindSetting> _tmpRelation_2_1;
                    if (_tmpRelation_3 == null)
                    {
                        _tmpRelation_2_1 = new ArrayList();
                    } else
                    {
                        _tmpRelation_2_1 = _tmpRelation_3;
                    }
                    _result = new PersistedGrinder(_tmpFacts, _tmpRelation_1_1, _tmpRelation_2_1);
                } else
                {
                    _result = null;
                }
                // Reached both when a row was found and when the result is null, so an empty
                // lookup still commits.
                database.setTransactionSuccessful();
                return _result;
            } finally
            {
                _cursor.close();
                _statement.release();
            }
        } finally
        {
            database.endTransaction();
        }
    }
}
