package com.bratavia.aeromatic.database

import app.database.dao.ValraLixDao
import app.database.dao.ValraLixDaoImpl
import db.FirstAutoMigration
import app.database.dao.GrinderDao
import db.GrinderDaoImpl
import db.RecipeDao
import app.database.dao.RecipeDaoImpl
import db.SecondAutoMigration
import db.ThirdAutoMigration
import android.content.Context
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * Declares the SQLite schema of eight tables, validates an opened database against it, and hands
 * out one lazily created instance of each of the three DAOs.
 */
class AppDatabase_Impl : AppDatabase() {
  /**
   * Volatile, so the unlocked null check in p() sees an instance that another thread stored inside
   * the synchronized block.
   */
  @Volatile
  @JvmField
  var _valraLixDao: ValraLixDaoImpl? = null

  /**
   * Volatile for the same unlocked check, in r().
   */
  @Volatile
  @JvmField
  var _recipeFactsDao: RecipeDaoImpl? = null

  /**
   * Volatile for the same unlocked check, in q().
   */
  @Volatile
  @JvmField
  var _grinderFactsDao: GrinderDaoImpl? = null

  /**
   * These eight names must match the tables created in a(). Both maps passed with them start
   * empty.
   */
  override fun d(): p4.k_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return p4.k_2(this, _shadowTablesMap, _viewTables,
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
   * The creation, drop, open and validation steps for the schema are all defined in the callback
   * built here. The database object returned comes from config.c, using the context and name taken
   * from config.
   */
  override fun e(config: p4.d_2): t4.c_2 {
    val _openCallback: p4.t_2 = p4.t_2(config, object : p4.t_2.a_2(4) {
      override fun a(db: u4.c_2) {
        // The bean_reviews key is a BLOB uuid, while recipe_facts and grinder_facts use TEXT ids.
        // With IF NOT EXISTS, each statement skips a table or index that is already present
        // instead of failing.
        db.o("CREATE TABLE IF NOT EXISTS `bean_reviews` (`uuid` BLOB NOT NULL, `creation_date` INTEGER NOT NULL, `modification_date` INTEGER NOT NULL, `roaster` TEXT NOT NULL, `name` TEXT NOT NULL, `origin` TEXT NOT NULL, `roast_date` TEXT, `roast_level` TEXT, `process` TEXT, `stars` INTEGER NOT NULL, `tasting_notes` TEXT NOT NULL, `notes` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
        db.o("CREATE TABLE IF NOT EXISTS `recipe_facts` (`id` TEXT NOT NULL, `creation_date` INTEGER NOT NULL, `modification_date` INTEGER NOT NULL, `title` TEXT NOT NULL, `creator` TEXT, `country_code` TEXT, `bean_recommendation` TEXT, `water_recommendation` TEXT, `blurb` TEXT, `equipment` TEXT NOT NULL, `tags` TEXT NOT NULL, `strength` TEXT NOT NULL, `category` TEXT NOT NULL, `brew_method` TEXT NOT NULL, `water_temperature` REAL NOT NULL, `water_weight` REAL NOT NULL, `coffee_weight` REAL NOT NULL, `grind_size` TEXT NOT NULL, `suggested_grinder_clicks` REAL, `user_grinder_clicks` REAL, `is_favorite` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL, `notes` TEXT, PRIMARY KEY(`id`))")
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row, so ids only grow.
        // stepID is a separate text column and is not unique here.
        db.o("CREATE TABLE IF NOT EXISTS `recipe_steps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stepID` TEXT NOT NULL, `recipe_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `text` TEXT, `type` TEXT NOT NULL, `timerID` TEXT, `weight` REAL, `temperature` REAL, FOREIGN KEY(`recipe_id`) REFERENCES `recipe_facts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.o("CREATE INDEX IF NOT EXISTS `index_recipe_steps_recipe_id` ON `recipe_steps` (`recipe_id`)")
        db.o("CREATE INDEX IF NOT EXISTS `index_recipe_steps_sort_order` ON `recipe_steps` (`sort_order`)")
        db.o("CREATE TABLE IF NOT EXISTS `recipe_timers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timerID` TEXT NOT NULL, `recipe_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `label` TEXT NOT NULL, `duration` REAL NOT NULL, FOREIGN KEY(`recipe_id`) REFERENCES `recipe_facts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.o("CREATE INDEX IF NOT EXISTS `index_recipe_timers_recipe_id` ON `recipe_timers` (`recipe_id`)")
        db.o("CREATE INDEX IF NOT EXISTS `index_recipe_timers_sort_order` ON `recipe_timers` (`sort_order`)")
        db.o("CREATE TABLE IF NOT EXISTS `recipe_links` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `recipe_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `type` TEXT NOT NULL, `thumbnailURL` TEXT, FOREIGN KEY(`recipe_id`) REFERENCES `recipe_facts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.o("CREATE INDEX IF NOT EXISTS `index_recipe_links_recipe_id` ON `recipe_links` (`recipe_id`)")
        db.o("CREATE INDEX IF NOT EXISTS `index_recipe_links_sort_order` ON `recipe_links` (`sort_order`)")
        db.o("CREATE TABLE IF NOT EXISTS `grinder_facts` (`id` TEXT NOT NULL, `creation_date` INTEGER NOT NULL, `modification_date` INTEGER NOT NULL, `make` TEXT NOT NULL, `model` TEXT NOT NULL, `is_built_in` INTEGER NOT NULL, `is_user_modified` INTEGER NOT NULL, `grinder_range_start` TEXT NOT NULL, `grinder_range_end` TEXT NOT NULL, `aeropress_range_start` TEXT NOT NULL, `aeropress_range_end` TEXT NOT NULL, `unit_separator` TEXT, PRIMARY KEY(`id`))")
        db.o("CREATE TABLE IF NOT EXISTS `grinder_units` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `grinder_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `label` TEXT, `minimum` INTEGER NOT NULL, `maximum` INTEGER, `characters` TEXT, `characterMode` TEXT, FOREIGN KEY(`grinder_id`) REFERENCES `grinder_facts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.o("CREATE INDEX IF NOT EXISTS `index_grinder_units_grinder_id` ON `grinder_units` (`grinder_id`)")
        db.o("CREATE INDEX IF NOT EXISTS `index_grinder_units_sort_order` ON `grinder_units` (`sort_order`)")
        // A grind setting has two parents. Its row goes away when either its grinder_facts row or
        // its recipe_facts row is deleted, as long as foreign keys are on for the connection.
        db.o("CREATE TABLE IF NOT EXISTS `recipe_grind_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `grinder_id` TEXT NOT NULL, `recipe_id` TEXT NOT NULL, `value` TEXT NOT NULL, FOREIGN KEY(`grinder_id`) REFERENCES `grinder_facts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`recipe_id`) REFERENCES `recipe_facts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.o("CREATE INDEX IF NOT EXISTS `index_recipe_grind_settings_grinder_id` ON `recipe_grind_settings` (`grinder_id`)")
        db.o("CREATE INDEX IF NOT EXISTS `index_recipe_grind_settings_recipe_id` ON `recipe_grind_settings` (`recipe_id`)")
        db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This row is written with the same first string that is passed with the open callback
        // below, so the two must change together. INSERT OR REPLACE on the fixed id 42 keeps a
        // single row: running this again overwrites it and never adds a second one.
        db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '155bd1fd35cac408ceb628072cc98c86')")
      }

      override fun b(db: u4.c_2) {
        // Drops exactly the eight tables created in a(). A table added there also needs a DROP
        // here, or it would outlive a rebuild.
        db.o("DROP TABLE IF EXISTS `bean_reviews`")
        db.o("DROP TABLE IF EXISTS `recipe_facts`")
        db.o("DROP TABLE IF EXISTS `recipe_steps`")
        db.o("DROP TABLE IF EXISTS `recipe_timers`")
        db.o("DROP TABLE IF EXISTS `recipe_links`")
        db.o("DROP TABLE IF EXISTS `grinder_facts`")
        db.o("DROP TABLE IF EXISTS `grinder_units`")
        db.o("DROP TABLE IF EXISTS `recipe_grind_settings`")
        val _callbacks = this@AppDatabase_Impl.g
        if (_callbacks != null) {
          val _size: Int = _callbacks.size
          for (_i in 0 until _size) {
            // Only a null check on each registered callback is done here.
            this@AppDatabase_Impl.g!!.get(_i).javaClass
          }
        }
      }

      override fun c(db: u4.c_2) {
        val _callbacks = this@AppDatabase_Impl.g
        if (_callbacks != null) {
          val _size: Int = _callbacks.size
          for (_i in 0 until _size) {
            // Only a null check on each registered callback is done here.
            this@AppDatabase_Impl.g!!.get(_i).javaClass
          }
        }
      }

      override fun d(db: u4.c_2) {
        this@AppDatabase_Impl.a = db
        db.o("PRAGMA foreign_keys = ON")
        this@AppDatabase_Impl.k(db)
        val _callbacks = this@AppDatabase_Impl.g
        if (_callbacks != null) {
          val _size: Int = _callbacks.size
          for (_i in 0 until _size) {
            this@AppDatabase_Impl.g!!.get(_i).a(db)
          }
        }
      }

      override fun e() {
      }

      override fun f(db: u4.c_2) {
        a2.y_2.h(db)
      }

      // Checks each table's expected shape against what the open database reports, in this order:
      // bean_reviews, recipe_facts, recipe_steps, recipe_timers, recipe_links, grinder_facts,
      // grinder_units, recipe_grind_settings. It returns a failure at the first mismatch, with the
      // table, model class and both descriptions, and the tables after it go unchecked. Success
      // with a null message is returned only when all eight match.
      override fun g(db: u4.c_2): p4.t_2.b_2 {
        // These entries mirror the columns in the bean_reviews CREATE TABLE statement in a(). A
        // column added, renamed, retyped or made nullable in only one of the two places makes this
        // check fail. The capacity 12 equals the column count.
        val _columnsBeanReviews: HashMap<String, r4.a_2.a_3> = HashMap<String, r4.a_2.a_3>(12)
        _columnsBeanReviews.put("uuid", r4.a_2.a_3("uuid", "BLOB", true, 1, null, 1))
        _columnsBeanReviews.put("creation_date", r4.a_2.a_3("creation_date", "INTEGER", true, 0, null, 1))
        _columnsBeanReviews.put("modification_date", r4.a_2.a_3("modification_date", "INTEGER", true,
            0, null, 1))
        _columnsBeanReviews.put("roaster", r4.a_2.a_3("roaster", "TEXT", true, 0, null, 1))
        _columnsBeanReviews.put("name", r4.a_2.a_3("name", "TEXT", true, 0, null, 1))
        _columnsBeanReviews.put("origin", r4.a_2.a_3("origin", "TEXT", true, 0, null, 1))
        _columnsBeanReviews.put("roast_date", r4.a_2.a_3("roast_date", "TEXT", false, 0, null, 1))
        _columnsBeanReviews.put("roast_level", r4.a_2.a_3("roast_level", "TEXT", false, 0, null, 1))
        _columnsBeanReviews.put("process", r4.a_2.a_3("process", "TEXT", false, 0, null, 1))
        _columnsBeanReviews.put("stars", r4.a_2.a_3("stars", "INTEGER", true, 0, null, 1))
        _columnsBeanReviews.put("tasting_notes", r4.a_2.a_3("tasting_notes", "TEXT", true, 0, null,
            1))
        _columnsBeanReviews.put("notes", r4.a_2.a_3("notes", "TEXT", true, 0, null, 1))
        // bean_reviews declares no foreign keys or indices, so both expected sets stay empty, as
        // in its CREATE statement.
        val _foreignKeysBeanReviews: HashSet<r4.a_2.b_2> = HashSet<r4.a_2.b_2>(0)
        val _indicesBeanReviews: HashSet<r4.a_2.d_2> = HashSet<r4.a_2.d_2>(0)
        val _infoBeanReviews: r4.a_2 = r4.a_2("bean_reviews", _columnsBeanReviews, _foreignKeysBeanReviews,
            _indicesBeanReviews)
        val _existingBeanReviews: r4.a_2 = r4.a_2.a(db,
            "bean_reviews")
        if (!_infoBeanReviews.equals(_existingBeanReviews)) {
          return p4.t_2.b_2("bean_reviews(com.bratavia.aeromatic.model.ValraLix).\n Expected:\n"
              + _infoBeanReviews + "\n Found:\n" + _existingBeanReviews, false)
        }
        // The capacity 23 is the number of recipe_facts columns, from id through notes. It only
        // sizes the map, so a wrong count would not change the result.
        val _columnsRecipeFacts: HashMap<String, r4.a_2.a_3> = HashMap<String, r4.a_2.a_3>(23)
        _columnsRecipeFacts.put("id", r4.a_2.a_3("id", "TEXT", true, 1, null, 1))
        _columnsRecipeFacts.put("creation_date", r4.a_2.a_3("creation_date", "INTEGER", true, 0,
            null, 1))
        _columnsRecipeFacts.put("modification_date", r4.a_2.a_3("modification_date", "INTEGER", true,
            0, null, 1))
        _columnsRecipeFacts.put("title", r4.a_2.a_3("title", "TEXT", true, 0, null, 1))
        _columnsRecipeFacts.put("creator", r4.a_2.a_3("creator", "TEXT", false, 0, null, 1))
        _columnsRecipeFacts.put("country_code", r4.a_2.a_3("country_code", "TEXT", false, 0, null, 1))
        _columnsRecipeFacts.put("bean_recommendation", r4.a_2.a_3("bean_recommendation", "TEXT", false,
            0, null, 1))
        _columnsRecipeFacts.put("water_recommendation", r4.a_2.a_3("water_recommendation", "TEXT", false,
            0, null, 1))
        _columnsRecipeFacts.put("blurb", r4.a_2.a_3("blurb", "TEXT", false, 0, null, 1))
        _columnsRecipeFacts.put("equipment", r4.a_2.a_3("equipment", "TEXT", true, 0, null, 1))
        _columnsRecipeFacts.put("tags", r4.a_2.a_3("tags", "TEXT", true, 0, null, 1))
        _columnsRecipeFacts.put("strength", r4.a_2.a_3("strength", "TEXT", true, 0, null, 1))
        _columnsRecipeFacts.put("category", r4.a_2.a_3("category", "TEXT", true, 0, null, 1))
        _columnsRecipeFacts.put("brew_method", r4.a_2.a_3("brew_method", "TEXT", true, 0, null, 1))
        _columnsRecipeFacts.put("water_temperature", r4.a_2.a_3("water_temperature", "REAL", true, 0,
            null, 1))
        _columnsRecipeFacts.put("water_weight", r4.a_2.a_3("water_weight", "REAL", true, 0, null, 1))
        _columnsRecipeFacts.put("coffee_weight", r4.a_2.a_3("coffee_weight", "REAL", true, 0, null, 1))
        _columnsRecipeFacts.put("grind_size", r4.a_2.a_3("grind_size", "TEXT", true, 0, null, 1))
        _columnsRecipeFacts.put("suggested_grinder_clicks", r4.a_2.a_3("suggested_grinder_clicks",
            "REAL", false, 0, null, 1))
        _columnsRecipeFacts.put("user_grinder_clicks", r4.a_2.a_3("user_grinder_clicks", "REAL", false,
            0, null, 1))
        _columnsRecipeFacts.put("is_favorite", r4.a_2.a_3("is_favorite", "INTEGER", true, 0, null, 1))
        _columnsRecipeFacts.put("is_premium", r4.a_2.a_3("is_premium", "INTEGER", true, 0, null, 1))
        _columnsRecipeFacts.put("notes", r4.a_2.a_3("notes", "TEXT", false, 0, null, 1))
        val _foreignKeysRecipeFacts: HashSet<r4.a_2.b_2> = HashSet<r4.a_2.b_2>(0)
        val _indicesRecipeFacts: HashSet<r4.a_2.d_2> = HashSet<r4.a_2.d_2>(0)
        val _infoRecipeFacts: r4.a_2 = r4.a_2("recipe_facts", _columnsRecipeFacts, _foreignKeysRecipeFacts,
            _indicesRecipeFacts)
        val _existingRecipeFacts: r4.a_2 = r4.a_2.a(db, "recipe_facts")
        if (!_infoRecipeFacts.equals(_existingRecipeFacts)) {
          return p4.t_2.b_2("recipe_facts(com.bratavia.aeromatic.model.PersistedRecipeFacts).\n Expected:\n"
              + _infoRecipeFacts + "\n Found:\n" + _existingRecipeFacts, false)
        }
        val _columnsRecipeSteps: HashMap<String, r4.a_2.a_3> = HashMap<String, r4.a_2.a_3>(9)
        _columnsRecipeSteps.put("id", r4.a_2.a_3("id", "INTEGER", true, 1, null, 1))
        _columnsRecipeSteps.put("stepID", r4.a_2.a_3("stepID", "TEXT", true, 0, null, 1))
        _columnsRecipeSteps.put("recipe_id", r4.a_2.a_3("recipe_id", "TEXT", true, 0, null, 1))
        _columnsRecipeSteps.put("sort_order", r4.a_2.a_3("sort_order", "INTEGER", true, 0, null, 1))
        _columnsRecipeSteps.put("text", r4.a_2.a_3("text", "TEXT", false, 0, null, 1))
        _columnsRecipeSteps.put("type", r4.a_2.a_3("type", "TEXT", true, 0, null, 1))
        _columnsRecipeSteps.put("timerID", r4.a_2.a_3("timerID", "TEXT", false, 0, null, 1))
        _columnsRecipeSteps.put("weight", r4.a_2.a_3("weight", "REAL", false, 0, null, 1))
        _columnsRecipeSteps.put("temperature", r4.a_2.a_3("temperature", "REAL", false, 0, null, 1))
        val _foreignKeysRecipeSteps: HashSet<r4.a_2.b_2> = HashSet<r4.a_2.b_2>(1)
        _foreignKeysRecipeSteps.add(r4.a_2.b_2("recipe_facts", "CASCADE", "NO ACTION", listOf("recipe_id"),
            listOf("id")))
        // Two entries, matching the two plain CREATE INDEX statements for recipe_steps in a(). A
        // renamed index has to be renamed in both places.
        val _indicesRecipeSteps: HashSet<r4.a_2.d_2> = HashSet<r4.a_2.d_2>(2)
        _indicesRecipeSteps.add(r4.a_2.d_2("index_recipe_steps_recipe_id", false, listOf("recipe_id"),
            listOf("ASC")))
        _indicesRecipeSteps.add(r4.a_2.d_2("index_recipe_steps_sort_order", false, listOf("sort_order"),
            listOf("ASC")))
        val _infoRecipeSteps: r4.a_2 = r4.a_2("recipe_steps", _columnsRecipeSteps, _foreignKeysRecipeSteps,
            _indicesRecipeSteps)
        val _existingRecipeSteps: r4.a_2 = r4.a_2.a(db, "recipe_steps")
        if (!_infoRecipeSteps.equals(_existingRecipeSteps)) {
          return p4.t_2.b_2("recipe_steps(com.bratavia.aeromatic.model.PersistedRecipeStep).\n Expected:\n"
              + _infoRecipeSteps + "\n Found:\n" + _existingRecipeSteps, false)
        }
        val _columnsRecipeTimers: HashMap<String, r4.a_2.a_3> = HashMap<String, r4.a_2.a_3>(6)
        _columnsRecipeTimers.put("id", r4.a_2.a_3("id", "INTEGER", true, 1, null, 1))
        _columnsRecipeTimers.put("timerID", r4.a_2.a_3("timerID", "TEXT", true, 0, null, 1))
        _columnsRecipeTimers.put("recipe_id", r4.a_2.a_3("recipe_id", "TEXT", true, 0, null, 1))
        _columnsRecipeTimers.put("sort_order", r4.a_2.a_3("sort_order", "INTEGER", true, 0, null, 1))
        _columnsRecipeTimers.put("label", r4.a_2.a_3("label", "TEXT", true, 0, null, 1))
        _columnsRecipeTimers.put("duration", r4.a_2.a_3("duration", "REAL", true, 0, null, 1))
        val _foreignKeysRecipeTimers: HashSet<r4.a_2.b_2> = HashSet<r4.a_2.b_2>(1)
        _foreignKeysRecipeTimers.add(r4.a_2.b_2("recipe_facts", "CASCADE", "NO ACTION", listOf("recipe_id"),
            listOf("id")))
        val _indicesRecipeTimers: HashSet<r4.a_2.d_2> = HashSet<r4.a_2.d_2>(2)
        _indicesRecipeTimers.add(r4.a_2.d_2("index_recipe_timers_recipe_id", false, listOf("recipe_id"),
            listOf("ASC")))
        _indicesRecipeTimers.add(r4.a_2.d_2("index_recipe_timers_sort_order", false, listOf("sort_order"),
            listOf("ASC")))
        val _infoRecipeTimers: r4.a_2 = r4.a_2("recipe_timers", _columnsRecipeTimers, _foreignKeysRecipeTimers,
            _indicesRecipeTimers)
        val _existingRecipeTimers: r4.a_2 = r4.a_2.a(db,
            "recipe_timers")
        if (!_infoRecipeTimers.equals(_existingRecipeTimers)) {
          return p4.t_2.b_2("recipe_timers(com.bratavia.aeromatic.model.PersistedRecipeTimer).\n Expected:\n"
              + _infoRecipeTimers + "\n Found:\n" + _existingRecipeTimers, false)
        }
        val _columnsRecipeLinks: HashMap<String, r4.a_2.a_3> = HashMap<String, r4.a_2.a_3>(6)
        _columnsRecipeLinks.put("id", r4.a_2.a_3("id", "INTEGER", true, 1, null, 1))
        _columnsRecipeLinks.put("url", r4.a_2.a_3("url", "TEXT", true, 0, null, 1))
        _columnsRecipeLinks.put("recipe_id", r4.a_2.a_3("recipe_id", "TEXT", true, 0, null, 1))
        _columnsRecipeLinks.put("sort_order", r4.a_2.a_3("sort_order", "INTEGER", true, 0, null, 1))
        _columnsRecipeLinks.put("type", r4.a_2.a_3("type", "TEXT", true, 0, null, 1))
        _columnsRecipeLinks.put("thumbnailURL", r4.a_2.a_3("thumbnailURL", "TEXT", false, 0, null, 1))
        val _foreignKeysRecipeLinks: HashSet<r4.a_2.b_2> = HashSet<r4.a_2.b_2>(1)
        _foreignKeysRecipeLinks.add(r4.a_2.b_2("recipe_facts", "CASCADE", "NO ACTION", listOf("recipe_id"),
            listOf("id")))
        val _indicesRecipeLinks: HashSet<r4.a_2.d_2> = HashSet<r4.a_2.d_2>(2)
        _indicesRecipeLinks.add(r4.a_2.d_2("index_recipe_links_recipe_id", false, listOf("recipe_id"),
            listOf("ASC")))
        _indicesRecipeLinks.add(r4.a_2.d_2("index_recipe_links_sort_order", false, listOf("sort_order"),
            listOf("ASC")))
        val _infoRecipeLinks: r4.a_2 = r4.a_2("recipe_links", _columnsRecipeLinks, _foreignKeysRecipeLinks,
            _indicesRecipeLinks)
        val _existingRecipeLinks: r4.a_2 = r4.a_2.a(db,
            "recipe_links")
        if (!_infoRecipeLinks.equals(_existingRecipeLinks)) {
          return p4.t_2.b_2("recipe_links(com.bratavia.aeromatic.model.PersistedRecipeLink).\n Expected:\n"
              + _infoRecipeLinks + "\n Found:\n" + _existingRecipeLinks, false)
        }
        val _columnsGrinderFacts: HashMap<String, r4.a_2.a_3> = HashMap<String, r4.a_2.a_3>(12)
        _columnsGrinderFacts.put("id", r4.a_2.a_3("id", "TEXT", true, 1, null, 1))
        _columnsGrinderFacts.put("creation_date", r4.a_2.a_3("creation_date", "INTEGER", true, 0, null,
            1))
        _columnsGrinderFacts.put("modification_date", r4.a_2.a_3("modification_date", "INTEGER", true,
            0, null, 1))
        _columnsGrinderFacts.put("make", r4.a_2.a_3("make", "TEXT", true, 0, null, 1))
        _columnsGrinderFacts.put("model", r4.a_2.a_3("model", "TEXT", true, 0, null, 1))
        _columnsGrinderFacts.put("is_built_in", r4.a_2.a_3("is_built_in", "INTEGER", true, 0, null, 1))
        _columnsGrinderFacts.put("is_user_modified", r4.a_2.a_3("is_user_modified", "INTEGER", true, 0,
            null, 1))
        _columnsGrinderFacts.put("grinder_range_start", r4.a_2.a_3("grinder_range_start", "TEXT", true,
            0, null, 1))
        _columnsGrinderFacts.put("grinder_range_end", r4.a_2.a_3("grinder_range_end", "TEXT", true, 0,
            null, 1))
        _columnsGrinderFacts.put("aeropress_range_start", r4.a_2.a_3("aeropress_range_start",
            "TEXT", true, 0, null, 1))
        _columnsGrinderFacts.put("aeropress_range_end", r4.a_2.a_3("aeropress_range_end", "TEXT", true,
            0, null, 1))
        _columnsGrinderFacts.put("unit_separator", r4.a_2.a_3("unit_separator", "TEXT", false, 0, null, 1))
        val _foreignKeysGrinderFacts: HashSet<r4.a_2.b_2> = HashSet<r4.a_2.b_2>(0)
        val _indicesGrinderFacts: HashSet<r4.a_2.d_2> = HashSet<r4.a_2.d_2>(0)
        val _infoGrinderFacts: r4.a_2 = r4.a_2("grinder_facts", _columnsGrinderFacts, _foreignKeysGrinderFacts,
            _indicesGrinderFacts)
        val _existingGrinderFacts: r4.a_2 = r4.a_2.a(db,
            "grinder_facts")
        if (!_infoGrinderFacts.equals(_existingGrinderFacts)) {
          return p4.t_2.b_2("grinder_facts(com.bratavia.aeromatic.model.PersistedGrinderFacts).\n Expected:\n"
              + _infoGrinderFacts + "\n Found:\n" + _existingGrinderFacts, false)
        }
        val _columnsGrinderUnits: HashMap<String, r4.a_2.a_3> = HashMap<String, r4.a_2.a_3>(8)
        _columnsGrinderUnits.put("id", r4.a_2.a_3("id", "INTEGER", true, 1, null, 1))
        _columnsGrinderUnits.put("grinder_id", r4.a_2.a_3("grinder_id", "TEXT", true, 0, null, 1))
        _columnsGrinderUnits.put("sort_order", r4.a_2.a_3("sort_order", "INTEGER", true, 0, null, 1))
        _columnsGrinderUnits.put("label", r4.a_2.a_3("label", "TEXT", false, 0, null, 1))
        _columnsGrinderUnits.put("minimum", r4.a_2.a_3("minimum", "INTEGER", true, 0, null, 1))
        _columnsGrinderUnits.put("maximum", r4.a_2.a_3("maximum", "INTEGER", false, 0, null, 1))
        _columnsGrinderUnits.put("characters", r4.a_2.a_3("characters", "TEXT", false, 0, null, 1))
        _columnsGrinderUnits.put("characterMode", r4.a_2.a_3("characterMode", "TEXT", false, 0, null, 1))
        val _foreignKeysGrinderUnits: HashSet<r4.a_2.b_2> = HashSet<r4.a_2.b_2>(1)
        _foreignKeysGrinderUnits.add(r4.a_2.b_2("grinder_facts", "CASCADE", "NO ACTION", listOf("grinder_id"),
            listOf("id")))
        val _indicesGrinderUnits: HashSet<r4.a_2.d_2> = HashSet<r4.a_2.d_2>(2)
        _indicesGrinderUnits.add(r4.a_2.d_2("index_grinder_units_grinder_id", false, listOf("grinder_id"),
            listOf("ASC")))
        _indicesGrinderUnits.add(r4.a_2.d_2("index_grinder_units_sort_order", false, listOf("sort_order"),
            listOf("ASC")))
        val _infoGrinderUnits: r4.a_2 = r4.a_2("grinder_units", _columnsGrinderUnits, _foreignKeysGrinderUnits,
            _indicesGrinderUnits)
        val _existingGrinderUnits: r4.a_2 = r4.a_2.a(db,
            "grinder_units")
        if (!_infoGrinderUnits.equals(_existingGrinderUnits)) {
          return p4.t_2.b_2("grinder_units(com.bratavia.aeromatic.model.PersistedGrinderUnit).\n Expected:\n"
              + _infoGrinderUnits + "\n Found:\n" + _existingGrinderUnits, false)
        }
        val _columnsRecipeCalvaRel: HashMap<String, r4.a_2.a_3> = HashMap<String,
          r4.a_2.a_3>(4)
        _columnsRecipeCalvaRel.put("id", r4.a_2.a_3("id", "INTEGER", true, 1, null, 1))
        _columnsRecipeCalvaRel.put("grinder_id", r4.a_2.a_3("grinder_id", "TEXT", true, 0, null, 1))
        _columnsRecipeCalvaRel.put("recipe_id", r4.a_2.a_3("recipe_id", "TEXT", true, 0, null, 1))
        _columnsRecipeCalvaRel.put("value", r4.a_2.a_3("value", "TEXT", true, 0, null, 1))
        // Two expected foreign keys, one for each FOREIGN KEY clause in the recipe_grind_settings
        // CREATE statement.
        val _foreignKeysRecipeCalvaRel: HashSet<r4.a_2.b_2> = HashSet<r4.a_2.b_2>(2)
        _foreignKeysRecipeCalvaRel.add(r4.a_2.b_2("grinder_facts", "CASCADE", "NO ACTION",
            listOf("grinder_id"), listOf("id")))
        _foreignKeysRecipeCalvaRel.add(r4.a_2.b_2("recipe_facts", "CASCADE", "NO ACTION",
            listOf("recipe_id"), listOf("id")))
        val _indicesRecipeCalvaRel: HashSet<r4.a_2.d_2> = HashSet<r4.a_2.d_2>(2)
        _indicesRecipeCalvaRel.add(r4.a_2.d_2("index_recipe_grind_settings_grinder_id", false,
            listOf("grinder_id"), listOf("ASC")))
        _indicesRecipeCalvaRel.add(r4.a_2.d_2("index_recipe_grind_settings_recipe_id", false,
            listOf("recipe_id"), listOf("ASC")))
        val _infoRecipeCalvaRel: r4.a_2 = r4.a_2("recipe_grind_settings", _columnsRecipeCalvaRel,
            _foreignKeysRecipeCalvaRel, _indicesRecipeCalvaRel)
        val _existingRecipeCalvaRel: r4.a_2 = r4.a_2.a(db, "recipe_grind_settings")
        if (!_infoRecipeCalvaRel.equals(_existingRecipeCalvaRel)) {
          return p4.t_2.b_2("recipe_grind_settings(com.bratavia.aeromatic.model.PersistedRecipeGrindSetting).\n Expected:\n"
              + _infoRecipeCalvaRel + "\n Found:\n" + _existingRecipeCalvaRel, false)
        }
        return p4.t_2.b_2(null, true)
      }
    }, "155bd1fd35cac408ceb628072cc98c86", "8995dabcbef7e4b5644c652c7389dc78")
    val _context: Context = config.a
    val _name = config.b
    val _sqliteConfig: t4.c_2.b_2 = t4.c_2.b_2(_context, _name, _openCallback, false, false)
    val _db: t4.c_2 = config.c.c(_sqliteConfig)
    return _db
  }

  /**
   * Builds new migration objects on every call, always these three and always in this order.
   */
  override fun f(autoMigrationSpecs: LinkedHashMap<Class<out c5.b_2>, c5.b_2>): List<q4.a_2> {
    return Arrays.asList(FirstAutoMigration(), SecondAutoMigration(), ThirdAutoMigration())
  }

  /**
   * Returns a new, empty set on every call.
   */
  override fun h(): MutableSet<Class<out c5.b_2>> {
    val _autoMigrationSpecsSet: HashSet<Class<out c5.b_2>> = HashSet<Class<out c5.b_2>>()
    return _autoMigrationSpecsSet
  }

  /**
   * One entry for each DAO type returned by p, q and r, each mapped to an empty list.
   */
  override fun i(): MutableMap<Class<*>, MutableList<Class<*>>> {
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
  override fun p(): ValraLixDao {
    if (_valraLixDao != null) {
      return _valraLixDao!!
    } else {
      synchronized(this) {
        if(_valraLixDao == null) {
          _valraLixDao = ValraLixDaoImpl(this)
        }
        return _valraLixDao!!
      }
    }
  }

  /**
   * Same double-checked pattern as p(), so GrinderDaoImpl is created at most once per database
   * object.
   */
  override fun q(): GrinderDao {
    if (_grinderFactsDao != null) {
      return _grinderFactsDao!!
    } else {
      synchronized(this) {
        if(_grinderFactsDao == null) {
          _grinderFactsDao = GrinderDaoImpl(this)
        }
        return _grinderFactsDao!!
      }
    }
  }

  /**
   * Same double-checked pattern as p(), so RecipeDaoImpl is created at most once per database
   * object.
   */
  override fun r(): RecipeDao {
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
