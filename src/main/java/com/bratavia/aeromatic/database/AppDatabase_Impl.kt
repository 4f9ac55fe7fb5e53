/*
 * Backs the app's Room database. It declares an eight-table schema, creates that schema in a new
 * file, checks an existing file against it, and hands out one object per DAO kind. Room calls
 * createOpenHelper to build a RoomOpenHelper. Its delegate creates the tables on first open and
 * runs the pre-migrate hook. It then validates every table and, on each open, turns on foreign
 * keys and binds the invalidation tracker. The tracker from createInvalidationTracker watches the
 * same eight table names. A change to any table must therefore be made alike in createAllTables,
 * dropAllTables, onValidateSchema, clearAllTables and the tracker list.
 */
package com.bratavia.aeromatic.database

import app.database.dao.ValraLixDao
import app.database.dao.ValraLixDaoImpl
import db.FirstAutoMigration
import app.database.dao.GrinderDao
import app.database.dao.GrinderDao2
import app.database.dao.RecipeDao
import app.database.dao.RecipeDaoImpl
import db.SecondAutoMigration
import db.ThirdAutoMigration
import android.content.Context
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class AppDatabase_Impl : AppDatabase() {
  /**
   * Volatile, so the unlocked null check in valraLixDao() sees an instance that another thread stored inside
   * the synchronized block.
   */
  @Volatile
  @JvmField
  var _valraLixDao: ValraLixDaoImpl? = null

  /**
   * Volatile for the same unlocked check, in recipeDao().
   */
  @Volatile
  @JvmField
  var _recipeFactsDao: RecipeDaoImpl? = null

  /**
   * Volatile for the same unlocked check, in grinderDao().
   */
  @Volatile
  @JvmField
  var _grinderFactsDao: GrinderDao2? = null

  /**
   * Builds the tracker that maps writes on the eight listed tables to observers. Both maps are
   * empty because this schema declares no FTS shadow tables and no views. A table left out of the
   * list would not notify its observers when it changes.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // The tracker cannot record changes until onOpen binds it to the open connection through
    // internalInitInvalidationTracker.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables,
      "bean_reviews",
"recipe_facts",
"recipe_steps",
"recipe_timers",
"recipe_links",
"grinder_facts",
"grinder_units",
"recipe_grind_settings")
  }

  /**
   * Wires the schema delegate into an open helper. RoomOpenHelper chooses between createAllTables
   * for a new file and running migrations, and afterwards calls onValidateSchema. The two strings
   * passed after the delegate are the hashes it compares with room_master_table.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 4 is the schema version that the statements and checks below describe. A file at a
    // lower version must reach it through the migrations returned by getAutoMigrations or supplied
    // in the configuration.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(4) {
      // Runs only for a new database file. Each column type, NOT NULL flag, key, foreign key and
      // index written here must match the TableInfo built in onValidateSchema. Otherwise the first
      // open after creation fails validation.
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // bean_reviews is the only table keyed by a BLOB uuid instead of a TEXT or auto-increment
        // id, and it has no foreign keys to or from other tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bean_reviews` (`uuid` BLOB NOT NULL, `creation_date` INTEGER NOT NULL, `modification_date` INTEGER NOT NULL, `roaster` TEXT NOT NULL, `name` TEXT NOT NULL, `origin` TEXT NOT NULL, `roast_date` TEXT, `roast_level` TEXT, `process` TEXT, `stars` INTEGER NOT NULL, `tasting_notes` TEXT NOT NULL, `notes` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_facts` (`id` TEXT NOT NULL, `creation_date` INTEGER NOT NULL, `modification_date` INTEGER NOT NULL, `title` TEXT NOT NULL, `creator` TEXT, `country_code` TEXT, `bean_recommendation` TEXT, `water_recommendation` TEXT, `blurb` TEXT, `equipment` TEXT NOT NULL, `tags` TEXT NOT NULL, `strength` TEXT NOT NULL, `category` TEXT NOT NULL, `brew_method` TEXT NOT NULL, `water_temperature` REAL NOT NULL, `water_weight` REAL NOT NULL, `coffee_weight` REAL NOT NULL, `grind_size` TEXT NOT NULL, `suggested_grinder_clicks` REAL, `user_grinder_clicks` REAL, `is_favorite` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL, `notes` TEXT, PRIMARY KEY(`id`))")
        // recipe_steps, recipe_timers and recipe_links each point at recipe_facts with ON DELETE
        // CASCADE. Deleting one recipe row therefore removes its steps, timers and links, but only
        // while foreign keys are enabled, which onOpen arranges.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_steps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stepID` TEXT NOT NULL, `recipe_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `text` TEXT, `type` TEXT NOT NULL, `timerID` TEXT, `weight` REAL, `temperature` REAL, FOREIGN KEY(`recipe_id`) REFERENCES `recipe_facts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Each child table gets one index on its foreign-key column and one on sort_order. Both
        // are non-unique, matching the false unique flag in the TableInfo.Index entries checked
        // later.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_recipe_steps_recipe_id` ON `recipe_steps` (`recipe_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_recipe_steps_sort_order` ON `recipe_steps` (`sort_order`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_timers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timerID` TEXT NOT NULL, `recipe_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `label` TEXT NOT NULL, `duration` REAL NOT NULL, FOREIGN KEY(`recipe_id`) REFERENCES `recipe_facts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_recipe_timers_recipe_id` ON `recipe_timers` (`recipe_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_recipe_timers_sort_order` ON `recipe_timers` (`sort_order`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_links` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `recipe_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `type` TEXT NOT NULL, `thumbnailURL` TEXT, FOREIGN KEY(`recipe_id`) REFERENCES `recipe_facts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_recipe_links_recipe_id` ON `recipe_links` (`recipe_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_recipe_links_sort_order` ON `recipe_links` (`sort_order`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `grinder_facts` (`id` TEXT NOT NULL, `creation_date` INTEGER NOT NULL, `modification_date` INTEGER NOT NULL, `make` TEXT NOT NULL, `model` TEXT NOT NULL, `is_built_in` INTEGER NOT NULL, `is_user_modified` INTEGER NOT NULL, `grinder_range_start` TEXT NOT NULL, `grinder_range_end` TEXT NOT NULL, `aeropress_range_start` TEXT NOT NULL, `aeropress_range_end` TEXT NOT NULL, `unit_separator` TEXT, PRIMARY KEY(`id`))")
        // grinder_units cascades from grinder_facts in the same way that the recipe child tables
        // cascade from recipe_facts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `grinder_units` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `grinder_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `label` TEXT, `minimum` INTEGER NOT NULL, `maximum` INTEGER, `characters` TEXT, `characterMode` TEXT, FOREIGN KEY(`grinder_id`) REFERENCES `grinder_facts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_grinder_units_grinder_id` ON `grinder_units` (`grinder_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_grinder_units_sort_order` ON `grinder_units` (`sort_order`)")
        // recipe_grind_settings has two parents, so deleting either the grinder or the recipe also
        // deletes the setting row. Neither of its indices is unique, so the schema does not stop
        // two rows for the same grinder and recipe pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_grind_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `grinder_id` TEXT NOT NULL, `recipe_id` TEXT NOT NULL, `value` TEXT NOT NULL, FOREIGN KEY(`grinder_id`) REFERENCES `grinder_facts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`recipe_id`) REFERENCES `recipe_facts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_recipe_grind_settings_grinder_id` ON `recipe_grind_settings` (`grinder_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_recipe_grind_settings_recipe_id` ON `recipe_grind_settings` (`recipe_id`)")
        // room_master_table stores the schema identity. The hash written in the next statement
        // must equal the first string passed to RoomOpenHelper below, or a later open of this file
        // fails the identity check.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps one row under the same id, so running createAllTables again
        // overwrites the hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '155bd1fd35cac408ceb628072cc98c86')")
      }

      // RoomOpenHelper calls this before rebuilding the schema when a destructive fallback
      // replaces migration. It drops all eight tables but leaves room_master_table, whose row
      // createAllTables then replaces.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `bean_reviews`")
        db.execSQL("DROP TABLE IF EXISTS `recipe_facts`")
        db.execSQL("DROP TABLE IF EXISTS `recipe_steps`")
        db.execSQL("DROP TABLE IF EXISTS `recipe_timers`")
        db.execSQL("DROP TABLE IF EXISTS `recipe_links`")
        db.execSQL("DROP TABLE IF EXISTS `grinder_facts`")
        db.execSQL("DROP TABLE IF EXISTS `grinder_units`")
        db.execSQL("DROP TABLE IF EXISTS `recipe_grind_settings`")
        val _callbacks = this@AppDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          val _size: Int = _callbacks.size
          for (_i in 0 until _size) {
            // Only a null check on each registered callback is done here.
            this@AppDatabase_Impl.mCallbacks!!.get(_i).javaClass
          }
        }
      }

      // Runs once, after createAllTables, on a new file. Apart from the callback loop it does no
      // work.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = this@AppDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          val _size: Int = _callbacks.size
          for (_i in 0 until _size) {
            // Only a null check on each registered callback is done here.
            this@AppDatabase_Impl.mCallbacks!!.get(_i).javaClass
          }
        }
      }

      // Runs on every open, after creation or migration and after validation. The connection is
      // stored first so that the base class can reach it from then on.
      override fun onOpen(db: SupportSQLiteDatabase) {
        this@AppDatabase_Impl.mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        // Binds the tracker from createInvalidationTracker to this connection. Until this call it
        // records no table changes.
        this@AppDatabase_Impl.internalInitInvalidationTracker(db)
        val _callbacks = this@AppDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          val _size: Int = _callbacks.size
          // Each registered callback receives onOpen with the same connection, in list order,
          // after foreign keys are on and the tracker is bound.
          for (_i in 0 until _size) {
            this@AppDatabase_Impl.mCallbacks!!.get(_i).onOpen(db)
          }
        }
      }

      // No work is needed after migrations here, because onValidateSchema checks the result
      // separately.
      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Drops FTS content-sync triggers before any migration runs. None of the eight tables
      // declared here is an FTS table.
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(db)
      }

      // Compares each table's expected shape with what TableInfo.read finds in the file, in a
      // fixed order. It returns at the first mismatch, so later tables go unchecked. A false
      // result carries a message naming the table and model class with both shapes, and
      // RoomOpenHelper then stops the open with an exception.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // In each TableInfo.Column, the third argument is the NOT NULL flag and the fourth is the
        // column's position in the primary key: 1 for the single key column and 0 for every other
        // column. The map size, 12 here, equals the column count and is only a starting capacity.
        val _columnsBeanReviews: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
        _columnsBeanReviews.put("uuid", TableInfo.Column("uuid", "BLOB", true, 1, null, 1))
        _columnsBeanReviews.put("creation_date", TableInfo.Column("creation_date", "INTEGER", true, 0, null, 1))
        _columnsBeanReviews.put("modification_date", TableInfo.Column("modification_date", "INTEGER", true,
            0, null, 1))
        _columnsBeanReviews.put("roaster", TableInfo.Column("roaster", "TEXT", true, 0, null, 1))
        _columnsBeanReviews.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsBeanReviews.put("origin", TableInfo.Column("origin", "TEXT", true, 0, null, 1))
        // roast_date, roast_level and process pass false for NOT NULL, matching the nullable
        // columns in createAllTables. A migration that made one of them NOT NULL would fail this
        // table's check.
        _columnsBeanReviews.put("roast_date", TableInfo.Column("roast_date", "TEXT", false, 0, null, 1))
        _columnsBeanReviews.put("roast_level", TableInfo.Column("roast_level", "TEXT", false, 0, null, 1))
        _columnsBeanReviews.put("process", TableInfo.Column("process", "TEXT", false, 0, null, 1))
        _columnsBeanReviews.put("stars", TableInfo.Column("stars", "INTEGER", true, 0, null, 1))
        _columnsBeanReviews.put("tasting_notes", TableInfo.Column("tasting_notes", "TEXT", true, 0, null,
            1))
        _columnsBeanReviews.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null, 1))
        // bean_reviews has no foreign keys and no indices, so both sets stay empty. An index added
        // to the table in a migration without also being added here would make the comparison
        // fail.
        val _foreignKeysBeanReviews: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBeanReviews: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBeanReviews: TableInfo = TableInfo("bean_reviews", _columnsBeanReviews, _foreignKeysBeanReviews,
            _indicesBeanReviews)
        val _existingBeanReviews: TableInfo = TableInfo.read(db,
            "bean_reviews")
        // equals compares the name, the columns, the foreign keys and the indices. For example, if
        // a migration left stars nullable, the column read from the file has notNull false against
        // true here, and the open fails with the bean_reviews message.
        if (!_infoBeanReviews.equals(_existingBeanReviews)) {
          // This text is what appears in the resulting exception: the table, the model class in
          // parentheses, then the expected and found shapes, one after the other.
          return RoomOpenHelper.ValidationResult(false, "bean_reviews(com.bratavia.aeromatic.model.ValraLix).\n Expected:\n"
              + _infoBeanReviews + "\n Found:\n" + _existingBeanReviews)
        }
        // recipe_facts has 23 columns, keyed by a TEXT id. That is why the recipe_id column in
        // each child table is also TEXT.
        val _columnsRecipeFacts: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(23)
        _columnsRecipeFacts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsRecipeFacts.put("creation_date", TableInfo.Column("creation_date", "INTEGER", true, 0,
            null, 1))
        _columnsRecipeFacts.put("modification_date", TableInfo.Column("modification_date", "INTEGER", true,
            0, null, 1))
        _columnsRecipeFacts.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsRecipeFacts.put("creator", TableInfo.Column("creator", "TEXT", false, 0, null, 1))
        _columnsRecipeFacts.put("country_code", TableInfo.Column("country_code", "TEXT", false, 0, null, 1))
        _columnsRecipeFacts.put("bean_recommendation", TableInfo.Column("bean_recommendation", "TEXT", false,
            0, null, 1))
        _columnsRecipeFacts.put("water_recommendation", TableInfo.Column("water_recommendation", "TEXT", false,
            0, null, 1))
        _columnsRecipeFacts.put("blurb", TableInfo.Column("blurb", "TEXT", false, 0, null, 1))
        _columnsRecipeFacts.put("equipment", TableInfo.Column("equipment", "TEXT", true, 0, null, 1))
        _columnsRecipeFacts.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, 1))
        _columnsRecipeFacts.put("strength", TableInfo.Column("strength", "TEXT", true, 0, null, 1))
        _columnsRecipeFacts.put("category", TableInfo.Column("category", "TEXT", true, 0, null, 1))
        _columnsRecipeFacts.put("brew_method", TableInfo.Column("brew_method", "TEXT", true, 0, null, 1))
        _columnsRecipeFacts.put("water_temperature", TableInfo.Column("water_temperature", "REAL", true, 0,
            null, 1))
        _columnsRecipeFacts.put("water_weight", TableInfo.Column("water_weight", "REAL", true, 0, null, 1))
        _columnsRecipeFacts.put("coffee_weight", TableInfo.Column("coffee_weight", "REAL", true, 0, null, 1))
        _columnsRecipeFacts.put("grind_size", TableInfo.Column("grind_size", "TEXT", true, 0, null, 1))
        // The two grinder-click columns are REAL and nullable, while the temperature and two
        // weight columns above are REAL NOT NULL.
        _columnsRecipeFacts.put("suggested_grinder_clicks", TableInfo.Column("suggested_grinder_clicks",
            "REAL", false, 0, null, 1))
        _columnsRecipeFacts.put("user_grinder_clicks", TableInfo.Column("user_grinder_clicks", "REAL", false,
            0, null, 1))
        _columnsRecipeFacts.put("is_favorite", TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1))
        _columnsRecipeFacts.put("is_premium", TableInfo.Column("is_premium", "INTEGER", true, 0, null, 1))
        _columnsRecipeFacts.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, 1))
        // recipe_facts is only a parent. Its own foreign-key and index sets are empty.
        val _foreignKeysRecipeFacts: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesRecipeFacts: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoRecipeFacts: TableInfo = TableInfo("recipe_facts", _columnsRecipeFacts, _foreignKeysRecipeFacts,
            _indicesRecipeFacts)
        // TableInfo.read inspects the live file, so the result reflects whatever createAllTables
        // or the migrations left behind.
        val _existingRecipeFacts: TableInfo = TableInfo.read(db, "recipe_facts")
        if (!_infoRecipeFacts.equals(_existingRecipeFacts)) {
          return RoomOpenHelper.ValidationResult(false, "recipe_facts(com.bratavia.aeromatic.model.PersistedRecipeFacts).\n Expected:\n"
              + _infoRecipeFacts + "\n Found:\n" + _existingRecipeFacts)
        }
        val _columnsRecipeSteps: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsRecipeSteps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsRecipeSteps.put("stepID", TableInfo.Column("stepID", "TEXT", true, 0, null, 1))
        _columnsRecipeSteps.put("recipe_id", TableInfo.Column("recipe_id", "TEXT", true, 0, null, 1))
        _columnsRecipeSteps.put("sort_order", TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1))
        _columnsRecipeSteps.put("text", TableInfo.Column("text", "TEXT", false, 0, null, 1))
        _columnsRecipeSteps.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsRecipeSteps.put("timerID", TableInfo.Column("timerID", "TEXT", false, 0, null, 1))
        _columnsRecipeSteps.put("weight", TableInfo.Column("weight", "REAL", false, 0, null, 1))
        _columnsRecipeSteps.put("temperature", TableInfo.Column("temperature", "REAL", false, 0, null, 1))
        // ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action, then the
        // child and parent column lists. CASCADE and NO ACTION here mirror the clause in
        // createAllTables.
        val _foreignKeysRecipeSteps: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysRecipeSteps.add(TableInfo.ForeignKey("recipe_facts", "CASCADE", "NO ACTION", listOf("recipe_id"),
            listOf("id")))
        val _indicesRecipeSteps: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
        // Index takes the name, the unique flag, the column list and one sort order per column.
        // The false flag and ASC mirror the plain CREATE INDEX statements.
        _indicesRecipeSteps.add(TableInfo.Index("index_recipe_steps_recipe_id", false, listOf("recipe_id"),
            listOf("ASC")))
        _indicesRecipeSteps.add(TableInfo.Index("index_recipe_steps_sort_order", false, listOf("sort_order"),
            listOf("ASC")))
        val _infoRecipeSteps: TableInfo = TableInfo("recipe_steps", _columnsRecipeSteps, _foreignKeysRecipeSteps,
            _indicesRecipeSteps)
        val _existingRecipeSteps: TableInfo = TableInfo.read(db, "recipe_steps")
        if (!_infoRecipeSteps.equals(_existingRecipeSteps)) {
          return RoomOpenHelper.ValidationResult(false, "recipe_steps(com.bratavia.aeromatic.model.PersistedRecipeStep).\n Expected:\n"
              + _infoRecipeSteps + "\n Found:\n" + _existingRecipeSteps)
        }
        // recipe_timers follows the recipe_steps shape: an auto-increment id, a TEXT recipe_id
        // pointing at recipe_facts, a sort_order, and an index on each of the last two.
        val _columnsRecipeTimers: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsRecipeTimers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsRecipeTimers.put("timerID", TableInfo.Column("timerID", "TEXT", true, 0, null, 1))
        _columnsRecipeTimers.put("recipe_id", TableInfo.Column("recipe_id", "TEXT", true, 0, null, 1))
        _columnsRecipeTimers.put("sort_order", TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1))
        _columnsRecipeTimers.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
        // duration is REAL NOT NULL, so every timer row must hold a value.
        _columnsRecipeTimers.put("duration", TableInfo.Column("duration", "REAL", true, 0, null, 1))
        val _foreignKeysRecipeTimers: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysRecipeTimers.add(TableInfo.ForeignKey("recipe_facts", "CASCADE", "NO ACTION", listOf("recipe_id"),
            listOf("id")))
        val _indicesRecipeTimers: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
        _indicesRecipeTimers.add(TableInfo.Index("index_recipe_timers_recipe_id", false, listOf("recipe_id"),
            listOf("ASC")))
        _indicesRecipeTimers.add(TableInfo.Index("index_recipe_timers_sort_order", false, listOf("sort_order"),
            listOf("ASC")))
        val _infoRecipeTimers: TableInfo = TableInfo("recipe_timers", _columnsRecipeTimers, _foreignKeysRecipeTimers,
            _indicesRecipeTimers)
        val _existingRecipeTimers: TableInfo = TableInfo.read(db,
            "recipe_timers")
        if (!_infoRecipeTimers.equals(_existingRecipeTimers)) {
          return RoomOpenHelper.ValidationResult(false, "recipe_timers(com.bratavia.aeromatic.model.PersistedRecipeTimer).\n Expected:\n"
              + _infoRecipeTimers + "\n Found:\n" + _existingRecipeTimers)
        }
        // recipe_links repeats the same pattern. Besides the keys, only url and type are required,
        // and thumbnailURL may be null.
        val _columnsRecipeLinks: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsRecipeLinks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsRecipeLinks.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
        _columnsRecipeLinks.put("recipe_id", TableInfo.Column("recipe_id", "TEXT", true, 0, null, 1))
        _columnsRecipeLinks.put("sort_order", TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1))
        _columnsRecipeLinks.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsRecipeLinks.put("thumbnailURL", TableInfo.Column("thumbnailURL", "TEXT", false, 0, null, 1))
        val _foreignKeysRecipeLinks: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysRecipeLinks.add(TableInfo.ForeignKey("recipe_facts", "CASCADE", "NO ACTION", listOf("recipe_id"),
            listOf("id")))
        val _indicesRecipeLinks: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
        _indicesRecipeLinks.add(TableInfo.Index("index_recipe_links_recipe_id", false, listOf("recipe_id"),
            listOf("ASC")))
        _indicesRecipeLinks.add(TableInfo.Index("index_recipe_links_sort_order", false, listOf("sort_order"),
            listOf("ASC")))
        val _infoRecipeLinks: TableInfo = TableInfo("recipe_links", _columnsRecipeLinks, _foreignKeysRecipeLinks,
            _indicesRecipeLinks)
        val _existingRecipeLinks: TableInfo = TableInfo.read(db,
            "recipe_links")
        if (!_infoRecipeLinks.equals(_existingRecipeLinks)) {
          return RoomOpenHelper.ValidationResult(false, "recipe_links(com.bratavia.aeromatic.model.PersistedRecipeLink).\n Expected:\n"
              + _infoRecipeLinks + "\n Found:\n" + _existingRecipeLinks)
        }
        // grinder_facts, like recipe_facts, is keyed by a TEXT id and has no foreign keys or
        // indices of its own. Its four range columns are all TEXT NOT NULL.
        val _columnsGrinderFacts: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
        _columnsGrinderFacts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsGrinderFacts.put("creation_date", TableInfo.Column("creation_date", "INTEGER", true, 0, null,
            1))
        _columnsGrinderFacts.put("modification_date", TableInfo.Column("modification_date", "INTEGER", true,
            0, null, 1))
        _columnsGrinderFacts.put("make", TableInfo.Column("make", "TEXT", true, 0, null, 1))
        _columnsGrinderFacts.put("model", TableInfo.Column("model", "TEXT", true, 0, null, 1))
        _columnsGrinderFacts.put("is_built_in", TableInfo.Column("is_built_in", "INTEGER", true, 0, null, 1))
        _columnsGrinderFacts.put("is_user_modified", TableInfo.Column("is_user_modified", "INTEGER", true, 0,
            null, 1))
        _columnsGrinderFacts.put("grinder_range_start", TableInfo.Column("grinder_range_start", "TEXT", true,
            0, null, 1))
        _columnsGrinderFacts.put("grinder_range_end", TableInfo.Column("grinder_range_end", "TEXT", true, 0,
            null, 1))
        _columnsGrinderFacts.put("aeropress_range_start", TableInfo.Column("aeropress_range_start",
            "TEXT", true, 0, null, 1))
        _columnsGrinderFacts.put("aeropress_range_end", TableInfo.Column("aeropress_range_end", "TEXT", true,
            0, null, 1))
        _columnsGrinderFacts.put("unit_separator", TableInfo.Column("unit_separator", "TEXT", false, 0, null, 1))
        val _foreignKeysGrinderFacts: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesGrinderFacts: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGrinderFacts: TableInfo = TableInfo("grinder_facts", _columnsGrinderFacts, _foreignKeysGrinderFacts,
            _indicesGrinderFacts)
        val _existingGrinderFacts: TableInfo = TableInfo.read(db,
            "grinder_facts")
        if (!_infoGrinderFacts.equals(_existingGrinderFacts)) {
          return RoomOpenHelper.ValidationResult(false, "grinder_facts(com.bratavia.aeromatic.model.PersistedGrinderFacts).\n Expected:\n"
              + _infoGrinderFacts + "\n Found:\n" + _existingGrinderFacts)
        }
        // grinder_units has eight columns. minimum is a required INTEGER, while maximum, label,
        // characters and characterMode may all be null.
        val _columnsGrinderUnits: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsGrinderUnits.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsGrinderUnits.put("grinder_id", TableInfo.Column("grinder_id", "TEXT", true, 0, null, 1))
        _columnsGrinderUnits.put("sort_order", TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1))
        _columnsGrinderUnits.put("label", TableInfo.Column("label", "TEXT", false, 0, null, 1))
        _columnsGrinderUnits.put("minimum", TableInfo.Column("minimum", "INTEGER", true, 0, null, 1))
        _columnsGrinderUnits.put("maximum", TableInfo.Column("maximum", "INTEGER", false, 0, null, 1))
        _columnsGrinderUnits.put("characters", TableInfo.Column("characters", "TEXT", false, 0, null, 1))
        _columnsGrinderUnits.put("characterMode", TableInfo.Column("characterMode", "TEXT", false, 0, null, 1))
        val _foreignKeysGrinderUnits: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysGrinderUnits.add(TableInfo.ForeignKey("grinder_facts", "CASCADE", "NO ACTION", listOf("grinder_id"),
            listOf("id")))
        val _indicesGrinderUnits: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
        _indicesGrinderUnits.add(TableInfo.Index("index_grinder_units_grinder_id", false, listOf("grinder_id"),
            listOf("ASC")))
        _indicesGrinderUnits.add(TableInfo.Index("index_grinder_units_sort_order", false, listOf("sort_order"),
            listOf("ASC")))
        val _infoGrinderUnits: TableInfo = TableInfo("grinder_units", _columnsGrinderUnits, _foreignKeysGrinderUnits,
            _indicesGrinderUnits)
        val _existingGrinderUnits: TableInfo = TableInfo.read(db,
            "grinder_units")
        if (!_infoGrinderUnits.equals(_existingGrinderUnits)) {
          return RoomOpenHelper.ValidationResult(false, "grinder_units(com.bratavia.aeromatic.model.PersistedGrinderUnit).\n Expected:\n"
              + _infoGrinderUnits + "\n Found:\n" + _existingGrinderUnits)
        }
        // These locals check recipe_grind_settings, the only table with two foreign keys. Both
        // keys go into a HashSet, so the order of the two add calls does not affect the
        // comparison.
        val _columnsRecipeCalvaRel: HashMap<String, TableInfo.Column> = HashMap<String,
          TableInfo.Column>(4)
        _columnsRecipeCalvaRel.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsRecipeCalvaRel.put("grinder_id", TableInfo.Column("grinder_id", "TEXT", true, 0, null, 1))
        _columnsRecipeCalvaRel.put("recipe_id", TableInfo.Column("recipe_id", "TEXT", true, 0, null, 1))
        _columnsRecipeCalvaRel.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysRecipeCalvaRel: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
        _foreignKeysRecipeCalvaRel.add(TableInfo.ForeignKey("grinder_facts", "CASCADE", "NO ACTION",
            listOf("grinder_id"), listOf("id")))
        _foreignKeysRecipeCalvaRel.add(TableInfo.ForeignKey("recipe_facts", "CASCADE", "NO ACTION",
            listOf("recipe_id"), listOf("id")))
        val _indicesRecipeCalvaRel: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
        _indicesRecipeCalvaRel.add(TableInfo.Index("index_recipe_grind_settings_grinder_id", false,
            listOf("grinder_id"), listOf("ASC")))
        _indicesRecipeCalvaRel.add(TableInfo.Index("index_recipe_grind_settings_recipe_id", false,
            listOf("recipe_id"), listOf("ASC")))
        val _infoRecipeCalvaRel: TableInfo = TableInfo("recipe_grind_settings", _columnsRecipeCalvaRel,
            _foreignKeysRecipeCalvaRel, _indicesRecipeCalvaRel)
        val _existingRecipeCalvaRel: TableInfo = TableInfo.read(db, "recipe_grind_settings")
        if (!_infoRecipeCalvaRel.equals(_existingRecipeCalvaRel)) {
          return RoomOpenHelper.ValidationResult(false, "recipe_grind_settings(com.bratavia.aeromatic.model.PersistedRecipeGrindSetting).\n Expected:\n"
              + _infoRecipeCalvaRel + "\n Found:\n" + _existingRecipeCalvaRel)
        }
        // Reached only when all eight tables matched their expected shapes.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "155bd1fd35cac408ceb628072cc98c86", "8995dabcbef7e4b5644c652c7389dc78")
    // The context and name from the Room configuration go into the SQLite configuration together
    // with the callback. In SupportSQLiteOpenHelper, a null name opens an in-memory database.
    val _context: Context = config.context
    val _name = config.name
    // The two false arguments leave the no-backup-directory and allow-data-loss-on-recovery
    // options off.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false)
    // The factory comes from the configuration, so the SQLite implementation can be swapped
    // without changing this class.
    val _db: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _db
  }

  /**
   * Empties the eight tables in one transaction, with foreign-key checks deferred to its end.
   */
  override fun clearAllTables() {
    // Throws when called on the main thread unless the database allows main-thread queries. The
    // check runs before the database is touched.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.getOpenHelper().writableDatabase
    try {
      super.beginTransaction()
      // With the check deferred, the order of the DELETE statements does not matter. recipe_facts
      // is emptied before its child tables, and the check is made only at commit, when every table
      // is empty.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      for (_table in listOf("bean_reviews", "recipe_facts", "recipe_steps", "recipe_timers",
          "recipe_links", "grinder_facts", "grinder_units", "recipe_grind_settings")) {
        // The backticks quote each name from the fixed list. A new table must be added to this
        // list to be cleared.
        _db.execSQL("DELETE FROM `" + _table + "`")
      }
      super.setTransactionSuccessful()
    } finally {
      // endTransaction runs even if a DELETE throws. Without setTransactionSuccessful having been
      // reached, all the deletes roll back.
      super.endTransaction()
      // The cursor is closed at once, because only the checkpoint's side effect is wanted: moving
      // the write-ahead log into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open. Being in the finally block, it also runs after a failed clear.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * The argument map is not read, because no spec is needed for these migrations. The list order
   * is the order in which they are handed to Room.
   */
  override fun getAutoMigrations(autoMigrationSpecs: MutableMap<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return Arrays.asList(FirstAutoMigration(), SecondAutoMigration(), ThirdAutoMigration())
  }

  /**
   * An empty set means the builder needs no AutoMigrationSpec instances for this database.
   */
  override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * One entry for each DAO type returned by valraLixDao, grinderDao and recipeDao, each mapped to an empty list.
   */
  override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
    // The keys are the interface types ValraLixDao, RecipeDao and GrinderDao, not the classes that
    // the accessor methods construct.
    val _typeConvertersMap: HashMap<Class<*>, MutableList<Class<*>>> = HashMap<Class<*>,
        MutableList<Class<*>>>()
    _typeConvertersMap.put(ValraLixDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(RecipeDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(GrinderDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Double-checked locking on this object. Once the instance exists, the first read skips the
   * lock. The second check inside the lock means two threads racing here create only one
   * ValraLixDaoImpl.
   */
  override fun valraLixDao(): ValraLixDao {
    if (_valraLixDao != null) {
      return _valraLixDao!!
    } else {
      synchronized(this) {
        if(_valraLixDao == null) {
          _valraLixDao = ValraLixDaoImpl(this)
        }
        // The return inside the lock reads the field after it has been set, so a caller reaching
        // this line gets a non-null cached instance.
        return _valraLixDao!!
      }
    }
  }

  /**
   * Same double-checked pattern as valraLixDao(), so GrinderDao2 is created at most once per database
   * object.
   */
  override fun grinderDao(): GrinderDao {
    if (_grinderFactsDao != null) {
      return _grinderFactsDao!!
    } else {
      synchronized(this) {
        if(_grinderFactsDao == null) {
          _grinderFactsDao = GrinderDao2(this)
        }
        return _grinderFactsDao!!
      }
    }
  }

  /**
   * Same double-checked pattern as valraLixDao(), so RecipeDaoImpl is created at most once per database
   * object.
   */
  override fun recipeDao(): RecipeDao {
    if (_recipeFactsDao != null) {
      return _recipeFactsDao!!
    } else {
      synchronized(this) {
        if(_recipeFactsDao == null) {
          _recipeFactsDao = RecipeDaoImpl(this)
        }
        return _recipeFactsDao!!
      }
    }
  }
}
