/*
 * Maps every row of a bean_reviews result to a ValraLix on each call, for the Flow built by
 * observeAll. It takes the database and date converter from its owner each time and decodes both
 * enums through the owner's public static parsers, so changes to those converters apply here too.
 * The held statement runs again on every call and is released only in finalize.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.UUIDUtil;

import app.convert.AppTypeConverters;

import com.bratavia.aeromatic.model.ValraLix;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;


/**
 * Reader for the statement built in observeAll. It repeats the column mapping from
 * ValraLixDaoImpl.getAll, so a column change must be made in both places.
 */
public final class ValraLixListQuery implements Callable<List<ValraLix>> {
    /**
     * Source of __db and __dateConverter, read afresh at the start of each call.
     */
    public final ValraLixDaoImpl owner;

    /**
     * Held from construction onward; call never releases it.
     */
    public final RoomSQLiteQuery query;


    public ValraLixListQuery(ValraLixDaoImpl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }


    public List<ValraLix> call() {
        ValraLixDaoImpl daoImpl = owner;
        RoomDatabase database = daoImpl.__db;
        AppTypeConverters dateConverter = daoImpl.__dateConverter;

        // Runs outside a transaction, and each call gets a new cursor over the table's current
        // contents.
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date");
            int modificationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modification_date");
            int roasterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "roaster");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
            int roastDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "roast_date");
            int roastLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "roast_level");
            int processIndex = CursorUtil.getColumnIndexOrThrow(cursor, "process");
            int starsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stars");
            int tastingNotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tasting_notes");
            int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            // One entry per row; an empty table gives an empty list.
            List<ValraLix> list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                LocalDate roastDate;
                UUID uuid = cursor.isNull(uuidIndex) ? null : UUIDUtil.convertByteToUUID(cursor.getBlob(uuidIndex));
                Date creationDate = dateConverter.toDate(cursor.isNull(creationDateIndex) ? null : Long.valueOf(cursor.getLong(creationDateIndex)));
                // A row with either date missing throws IllegalStateException, so one bad row
                // fails the whole emission rather than being skipped.
                if (creationDate != null) {
                    Date modificationDate = dateConverter.toDate(cursor.isNull(modificationDateIndex) ? null : Long.valueOf(cursor.getLong(modificationDateIndex)));
                    if (modificationDate != null) {
                        String roaster = cursor.isNull(roasterIndex) ? null : cursor.getString(roasterIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String origin = cursor.isNull(originIndex) ? null : cursor.getString(originIndex);
                        String roastDateString = cursor.isNull(roastDateIndex) ? null : cursor.getString(roastDateIndex);
                        // The same ISO parse as the owner's private __localDateFromJsonString,
                        // written inline; unparsable text throws DateTimeParseException.
                        if (roastDateString != null) {
                            roastDate = LocalDate.parse(roastDateString);
                        } else {
                            roastDate = null;
                        }
                        // The argument order matches the ValraLix constructor call in getAll;
                        // roast level or process text outside the known labels throws
                        // IllegalArgumentException from the owner's parsers.
                        list.add(new ValraLix(uuid, creationDate, modificationDate, roaster, name, origin, roastDate, ValraLixDaoImpl.__toRoastLevel(cursor.getString(roastLevelIndex)), ValraLixDaoImpl.__toBeanProcess(cursor.getString(processIndex)), cursor.getInt(starsIndex), cursor.isNull(tastingNotesIndex) ? null : cursor.getString(tastingNotesIndex), cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex)));
                    } else {
                        throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                    }
                } else {
                    throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                }
            }
            return list;
        } finally {
            // Only the cursor is closed; the statement stays acquired for the next call.
            cursor.close();
        }
    }

    /**
     * Releases the statement when the garbage collector finalizes this object, after which the
     * Flow can no longer rerun it.
     */
    public final void finalize() {
        this.query.release();
    }
}
