/*
 * Loads the rows of a prepared query as PersistedRecipe objects, each joined with its lists of
 * steps, timers and links. call() runs everything inside one database transaction. A first pass
 * over the cursor records every distinct recipe id as a key in three maps, and the DAO's
 * relationship fetchers then fill those maps from the child tables. A second pass over the same
 * rewound cursor turns each row into a PersistedRecipeFacts and pairs it with the child lists
 * stored under its id. The DAO supplies the database, the type converters and the enum parsers,
 * and finalize hands the query back once the loader is collected.
 */
package app.database.dao;

import app.convert.AppTypeConverters;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.bratavia.aeromatic.model.BrewMethod;
import com.bratavia.aeromatic.model.CoffeeStrength;
import com.bratavia.aeromatic.model.GrindSize;
import com.bratavia.aeromatic.model.PersistedRecipe;
import com.bratavia.aeromatic.model.PersistedRecipeFacts;
import com.bratavia.aeromatic.model.PersistedRecipeLink;
import com.bratavia.aeromatic.model.PersistedRecipeStep;
import com.bratavia.aeromatic.model.PersistedRecipeTimer;
import com.bratavia.aeromatic.model.RecipeCategory;
import com.bratavia.aeromatic.model.RecipeEquipment;
import com.bratavia.aeromatic.model.RecipeTag;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.collection.ArrayMap;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;


public final class PersistedRecipeLoader implements Callable<List<? extends PersistedRecipe>> {
  /**
   * Holds the SQL and its bound arguments. call() must not run after finalize has released it.
   */
  public final RoomSQLiteQuery query;

  /**
   * Supplies the database, the converters, the string-to-enum parsers and the three child-table
   * fetchers that call() depends on.
   */
  public final RecipeDaoImpl dao;

  public PersistedRecipeLoader(final RecipeDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public void finalize() {
    // Returns the query object to Room's shared pool, so this loader must not be called again
    // afterwards.
    query.release();
  }

  @Override
  public List<? extends PersistedRecipe> call() throws Exception {
    final RoomDatabase __db = dao.get__db();
    final AppTypeConverters __converters = dao.get__converters();
    // The transaction covers the parent query and all three child fetches, so they read one
    // consistent state. The outer finally ends it on every path.
    __db.beginTransaction();
    try {
      final String _inputStringCol = "id";
      // The inner finally closes this cursor, which happens before the outer finally ends the
      // transaction.
      final Cursor _cursor = DBUtil.query(__db, query, true);
      try {
        // getColumnIndexOrThrow fails at once if any of these 23 column names is missing from the
        // result, so the query must select all of them.
        final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, _inputStringCol);
        final int _cursorIndexOfInputString_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
        final int _cursorIndexOfInputString_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "modification_date");
        final int _cursorIndexOfInputString_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfInputString_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
        final int _cursorIndexOfInputString_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
        final int _cursorIndexOfInputString_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "bean_recommendation");
        final int _cursorIndexOfInputString_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "water_recommendation");
        final int _cursorIndexOfInputString_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "blurb");
        final int _cursorIndexOfEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment");
        final int _cursorIndexOfInputString_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
        final int _cursorIndexOfInputString_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
        final int _cursorIndexOfInputString_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfBrewPrefs = CursorUtil.getColumnIndexOrThrow(_cursor, "brew_method");
        final int _cursorIndexOfInputString_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "water_temperature");
        final int _cursorIndexOfInputString_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "water_weight");
        final int _cursorIndexOfInputString_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "coffee_weight");
        final int _cursorIndexOfInputString_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "grind_size");
        final int _cursorIndexOfInputString_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "suggested_grinder_clicks");
        final int _cursorIndexOfInputString_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_grinder_clicks");
        final int _cursorIndexOfInputString_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
        final int _cursorIndexOfInputString_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
        final int _cursorIndexOfInputString_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
        // The three maps are keyed by recipe id. Each starts with an empty list per id, and the
        // fetchers fill those lists in place.
        final ArrayMap<String, ArrayList<PersistedRecipeStep>> _collectionSteps = new ArrayMap<>();
        final ArrayMap<String, ArrayList<PersistedRecipeTimer>> _collectionTimers = new ArrayMap<>();
        final ArrayMap<String, ArrayList<PersistedRecipeLink>> _collectionLinks = new ArrayMap<>();
        // In the first pass only the id column is read. A repeated id finds its existing entry, so
        // two rows with the same id share the same three lists.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfInputString);
          if (_collectionSteps.getOrDefault(_tmpKey, null) == null) {
            _collectionSteps.put(_tmpKey, new ArrayList<PersistedRecipeStep>());
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfInputString);
          if (_collectionTimers.getOrDefault(_tmpKey_1, null) == null) {
            _collectionTimers.put(_tmpKey_1, new ArrayList<PersistedRecipeTimer>());
          }
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfInputString);
          if (_collectionLinks.getOrDefault(_tmpKey_2, null) == null) {
            _collectionLinks.put(_tmpKey_2, new ArrayList<PersistedRecipeLink>());
          }
        }
        // Rewinds to before the first row. Without this, the second loop's first moveToNext would
        // return false and the result would be empty.
        _cursor.moveToPosition(-1);
        // These calls must run between the two passes: the keys must already exist, and the lists
        // must be filled before the second pass reads them.
        this.dao.__fetchRelationshipRecipeStepAsPersistedRecipeStep(_collectionSteps);
        this.dao.__fetchRelationshipRecipeTimerAsPersistedRecipeTimer(_collectionTimers);
        this.dao.__fetchRelationshipRecipeLinkAsPersistedRecipeLink(_collectionLinks);
        // The list is presized to the row count, because the second pass adds exactly one recipe
        // per row.
        final List<PersistedRecipe> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _tmpInputString;
          // A null id is not rejected here. It is passed as null into the facts object.
          if (_cursor.isNull(_cursorIndexOfInputString)) {
            _tmpInputString = null;
          } else {
            _tmpInputString = _cursor.getString(_cursorIndexOfInputString);
          }
          final Long _tmp;
          // Dates are stored as Long values and turned into Date by the converters. A NULL column,
          // or a converter that yields null, throws IllegalStateException, which aborts the whole
          // load without committing.
          if (_cursor.isNull(_cursorIndexOfInputString_1)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfInputString_1);
          }
          final Date _tmpCreationDate;
          _tmpCreationDate = __converters.toDate(_tmp);
          if (_tmpCreationDate == null) {
            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
          }
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfInputString_2)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfInputString_2);
          }
          final Date _tmpModificationDate;
          _tmpModificationDate = __converters.toDate(_tmp_1);
          if (_tmpModificationDate == null) {
            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfInputString_3)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfInputString_3);
          }
          final String _tmpCreator;
          if (_cursor.isNull(_cursorIndexOfInputString_4)) {
            _tmpCreator = null;
          } else {
            _tmpCreator = _cursor.getString(_cursorIndexOfInputString_4);
          }
          final String _tmpCountryCode;
          if (_cursor.isNull(_cursorIndexOfInputString_5)) {
            _tmpCountryCode = null;
          } else {
            _tmpCountryCode = _cursor.getString(_cursorIndexOfInputString_5);
          }
          final String _tmpBeanRecommendation;
          if (_cursor.isNull(_cursorIndexOfInputString_6)) {
            _tmpBeanRecommendation = null;
          } else {
            _tmpBeanRecommendation = _cursor.getString(_cursorIndexOfInputString_6);
          }
          final String _tmpWaterRecommendation;
          if (_cursor.isNull(_cursorIndexOfInputString_7)) {
            _tmpWaterRecommendation = null;
          } else {
            _tmpWaterRecommendation = _cursor.getString(_cursorIndexOfInputString_7);
          }
          final String _tmpBlurb;
          if (_cursor.isNull(_cursorIndexOfInputString_8)) {
            _tmpBlurb = null;
          } else {
            _tmpBlurb = _cursor.getString(_cursorIndexOfInputString_8);
          }
          final List<RecipeEquipment> _tmpEquipment;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfEquipment)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfEquipment);
          }
          // Equipment is stored as one string and parsed into a list. A null parse result throws
          // instead of yielding an empty list.
          _tmpEquipment = AppTypeConverters.parseRecipeEquipmentList(_tmp_2);
          if (_tmpEquipment == null) {
            throw new IllegalStateException("Expected non-null java.util.List<com.bratavia.aeromatic.model.RecipeEquipment>, but it was null.");
          }
          final List<RecipeTag> _tmpTags;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfInputString_9)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfInputString_9);
          }
          // Tags follow the same rule as equipment: stored as a string, parsed into a list, with a
          // null result rejected.
          _tmpTags = AppTypeConverters.parseRecipeTagList(_tmp_3);
          if (_tmpTags == null) {
            throw new IllegalStateException("Expected non-null java.util.List<com.bratavia.aeromatic.model.RecipeTag>, but it was null.");
          }
          final CoffeeStrength _tmpStrength;
          final String _tmp_4;
          // Unlike the other text columns, strength, category and grind size are read with no
          // isNull check. The DAO's parsers decide what a NULL value becomes.
          _tmp_4 = _cursor.getString(_cursorIndexOfInputString_10);
          _tmpStrength = this.dao.strengthFromString(_tmp_4);
          final RecipeCategory _tmpCategory;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfInputString_11);
          _tmpCategory = this.dao.categoryFromString(_tmp_5);
          final BrewMethod _tmpBrewPrefs;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfBrewPrefs)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfBrewPrefs);
          }
          // The brew method must parse to a non-null value, otherwise the row aborts the load.
          _tmpBrewPrefs = AppTypeConverters.parseBrewMethod(_tmp_6);
          if (_tmpBrewPrefs == null) {
            throw new IllegalStateException("Expected non-null com.bratavia.aeromatic.model.BrewMethod, but it was null.");
          }
          final double _tmpWaterTemperature;
          // Temperature and the two weights are primitive doubles with no null check, unlike the
          // grinder clicks below.
          _tmpWaterTemperature = _cursor.getDouble(_cursorIndexOfInputString_12);
          final double _tmpWaterWeight;
          _tmpWaterWeight = _cursor.getDouble(_cursorIndexOfInputString_13);
          final double _tmpCoffeeWeight;
          _tmpCoffeeWeight = _cursor.getDouble(_cursorIndexOfInputString_14);
          final GrindSize _tmpGrindSize;
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfInputString_15);
          _tmpGrindSize = this.dao.grindSizeFromString(_tmp_7);
          final Double _tmpSuggestedGrinderClicks;
          // The grinder clicks are boxed Double values, so a NULL column stays null and is not
          // confused with 0.0.
          if (_cursor.isNull(_cursorIndexOfInputString_16)) {
            _tmpSuggestedGrinderClicks = null;
          } else {
            _tmpSuggestedGrinderClicks = _cursor.getDouble(_cursorIndexOfInputString_16);
          }
          final Double _tmpUserGrinderClicks;
          if (_cursor.isNull(_cursorIndexOfInputString_17)) {
            _tmpUserGrinderClicks = null;
          } else {
            _tmpUserGrinderClicks = _cursor.getDouble(_cursorIndexOfInputString_17);
          }
          final boolean _tmpIsFavorite;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfInputString_18);
          // Booleans are stored as integers. Any non-zero value counts as true, so 1 gives true
          // and 0 gives false.
          _tmpIsFavorite = _tmp_8 != 0;
          final boolean _tmpIsPremium;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfInputString_19);
          _tmpIsPremium = _tmp_9 != 0;
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfInputString_20)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfInputString_20);
          }
          final PersistedRecipeFacts _item = new PersistedRecipeFacts(_tmpInputString,_tmpCreationDate,_tmpModificationDate,_tmpTitle,_tmpCreator,_tmpCountryCode,_tmpBeanRecommendation,_tmpWaterRecommendation,_tmpBlurb,_tmpEquipment,_tmpTags,_tmpStrength,_tmpCategory,_tmpBrewPrefs,_tmpWaterTemperature,_tmpWaterWeight,_tmpCoffeeWeight,_tmpGrindSize,_tmpSuggestedGrinderClicks,_tmpUserGrinderClicks,_tmpIsFavorite,_tmpIsPremium,_tmpNotes);
          // The id is read again to find this row's lists. The empty-list fallback makes sure
          // PersistedRecipe never receives a null collection.
          ArrayList<PersistedRecipeStep> _tmpStepsCollection = _collectionSteps.getOrDefault(_cursor.getString(_cursorIndexOfInputString), null);
          if (_tmpStepsCollection == null) {
            _tmpStepsCollection = new ArrayList<PersistedRecipeStep>();
          }
          ArrayList<PersistedRecipeTimer> _tmpTimersCollection = _collectionTimers.getOrDefault(_cursor.getString(_cursorIndexOfInputString), null);
          if (_tmpTimersCollection == null) {
            _tmpTimersCollection = new ArrayList<PersistedRecipeTimer>();
          }
          ArrayList<PersistedRecipeLink> _tmpLinksCollection = _collectionLinks.getOrDefault(_cursor.getString(_cursorIndexOfInputString), null);
          if (_tmpLinksCollection == null) {
            _tmpLinksCollection = new ArrayList<PersistedRecipeLink>();
          }
          // Recipes that share an id also share these list instances, because they come from the
          // same map entries.
          final PersistedRecipe _item_1 = new PersistedRecipe(_item,_tmpStepsCollection,_tmpTimersCollection,_tmpLinksCollection);
          _result.add(_item_1);
        }
        // The transaction is committed only after every row has been converted. Any exception
        // thrown earlier leaves it unmarked when endTransaction runs.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
