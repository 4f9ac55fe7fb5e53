/*
 * Loads a list of grinders from a prepared statement inside one database transaction, each with
 * its PersistedGrinderUnit and PersistedRecipeGrindSetting lists. call walks the cursor twice. The
 * first pass gathers grinder ids as keys of two maps, and the owner's attachUnits and
 * attachRecipeSettings are then handed those maps. The second pass builds a PersistedGrinderFacts
 * per row and pairs it with the lists found under its id. The owner supplies the database and the
 * date converter, and the statement is released only when this object is finalized, so call can
 * run it again.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.convert.AppTypeConverters;

import com.bratavia.aeromatic.model.PersistedGrinder;
import com.bratavia.aeromatic.model.PersistedGrinderFacts;
import com.bratavia.aeromatic.model.PersistedGrinderUnit;
import com.bratavia.aeromatic.model.PersistedRecipeGrindSetting;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;


public final class GrinderListQuery implements Callable<List<PersistedGrinder>> {
    /**
     * Source of the database and the converter, read at the start of every call.
     */
    public final GrinderDao2 owner;

    /**
     * Kept across calls and re-executed by each one rather than rebuilt; only finalize releases
     * it.
     */
    public final RoomSQLiteQuery query;

    public GrinderListQuery(GrinderDao2 owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    /**
     * Returns the pooled statement when the garbage collector finalizes this object; every call
     * until then reuses it, so the release must not move into call.
     */
    public final void finalize() {
        this.query.release();
    }

    /**
     * Any exception leaves the transaction unmarked, so endTransaction rolls it back, after the
     * inner finally has closed the cursor. An empty result gives an empty list, and the two
     * loaders are then handed empty maps.
     */
    public List<PersistedGrinder> call() {
        GrinderDao2 daoImpl = owner;
        RoomDatabase database = daoImpl.database;
        AppTypeConverters dateConverter = daoImpl.converter;
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, this.query, true);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date");
                int modificationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modification_date");
                int makeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "make");
                int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model");
                int isBuiltInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_built_in");
                int isUserModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_user_modified");
                int grinderRangeStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "grinder_range_start");
                int grinderRangeEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "grinder_range_end");
                int aeropressRangeStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aeropress_range_start");
                int aeropressRangeEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aeropress_range_end");
                int unitSeparatorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit_separator");
                // Keyed by grinder id, with one list per distinct id put in before the loaders
                // run. Example: rows with ids a, b, a leave two keys, and both grinders with id a
                // later receive the same list objects.
                ArrayMap<String, ArrayList<PersistedGrinderUnit>> unitsMap = new ArrayMap<>();
                ArrayMap<String, ArrayList<PersistedRecipeGrindSetting>> recipeCalvaRelMap = new ArrayMap<>();
                // First pass collects every grinder id so the related rows can be attached in bulk
                while (cursor.moveToNext()) {
                    String tmpKey = cursor.getString(idIndex);
                    // Looking up with a null default and putting only on a miss means a list
                    // already stored for a repeated id is never replaced.
                    ArrayList<PersistedGrinderUnit> collection = unitsMap.getOrDefault(tmpKey, null);
                    if (collection == null) {
                        unitsMap.put(tmpKey, new ArrayList());
                    }
                    String tmpKey2 = cursor.getString(idIndex);
                    ArrayList<PersistedRecipeGrindSetting> collection2 = recipeCalvaRelMap.getOrDefault(tmpKey2, null);
                    if (collection2 == null) {
                        recipeCalvaRelMap.put(tmpKey2, new ArrayList());
                    }
                }
                // Position -1 is before the first row, so the next moveToNext lands on row 0
                // again; without this rewind the second loop would see no rows.
                cursor.moveToPosition(-1);
                // The same map objects are read again below, so whatever the loaders leave under
                // each id is what that grinder receives.
                daoImpl.attachUnits(unitsMap);
                daoImpl.attachRecipeSettings(recipeCalvaRelMap);
                List<PersistedGrinder> list = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    // Both dates are required: a NULL column, or a value the converter turns into
                    // null, ends the call with IllegalStateException, and the whole read is rolled
                    // back.
                    Date creationDate = dateConverter.toDate(cursor.isNull(creationDateIndex) ? null : Long.valueOf(cursor.getLong(creationDateIndex)));
                    if (creationDate != null) {
                        Date modificationDate = dateConverter.toDate(cursor.isNull(modificationDateIndex) ? null : Long.valueOf(cursor.getLong(modificationDateIndex)));
                        if (modificationDate != null) {
                            String make = cursor.isNull(makeIndex) ? null : cursor.getString(makeIndex);
                            String model = cursor.isNull(modelIndex) ? null : cursor.getString(modelIndex);
                            // Any nonzero stored integer reads as true, so 1 and 2 both give true.
                            boolean isBuiltIn = cursor.getInt(isBuiltInIndex) != 0;
                            boolean isUserModified = cursor.getInt(isUserModifiedIndex) != 0;
                            String grinderRangeStart = cursor.isNull(grinderRangeStartIndex) ? null : cursor.getString(grinderRangeStartIndex);
                            String grinderRangeEnd = cursor.isNull(grinderRangeEndIndex) ? null : cursor.getString(grinderRangeEndIndex);
                            String aeropressRangeStart = cursor.isNull(aeropressRangeStartIndex) ? null : cursor.getString(aeropressRangeStartIndex);
                            String aeropressRangeEnd = cursor.isNull(aeropressRangeEndIndex) ? null : cursor.getString(aeropressRangeEndIndex);
                            String unitSeparator;
                            if (cursor.isNull(unitSeparatorIndex)) {
                                unitSeparator = null;
                            } else {
                                unitSeparator = cursor.getString(unitSeparatorIndex);
                            }
                            PersistedGrinderFacts grinderFact = new PersistedGrinderFacts(id, creationDate, modificationDate, make, model, isBuiltIn, isUserModified, grinderRangeStart, grinderRangeEnd, aeropressRangeStart, aeropressRangeEnd, unitSeparator);
                            // Falls back to a fresh empty list when the id has no entry, so a
                            // grinder is never built with a null list.
                            ArrayList<PersistedGrinderUnit> collection3 = unitsMap.getOrDefault(cursor.getString(idIndex), null);
                            if (collection3 == null) {
                                collection3 = new ArrayList();
                            }
                            ArrayList<PersistedRecipeGrindSetting> collection4 = recipeCalvaRelMap.getOrDefault(cursor.getString(idIndex), null);
                            if (collection4 == null) {
                                collection4 = new ArrayList();
                            }
                            list.add(new PersistedGrinder(grinderFact, collection3, collection4));
                        } else {
                            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                        }
                    } else {
                        throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                    }
                }
                // Marked successful only after every row has been mapped, so one failing row rolls
                // back the whole read.
                database.setTransactionSuccessful();
                return list;
            } finally {
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }
}
