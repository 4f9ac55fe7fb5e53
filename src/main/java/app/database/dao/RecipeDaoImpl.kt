/*
 * Stores recipes in SQLite through Room as one recipe_facts row per recipe, plus recipe_steps,
 * recipe_timers and recipe_links rows tied to it by recipe_id. Writes go through insertion, update
 * and deletion adapters whose bind methods copy each entity field into a numbered placeholder,
 * turning enums, lists, dates and URLs into text or numbers first. Reads run the facts query,
 * collect the distinct recipe ids, load each child table in bulk through the __fetchRelationship
 * methods, then build PersistedRecipe objects from each facts row and the child lists for its id.
 * Every public method except observeAll opens its own transaction and marks it successful only
 * after its work finished without throwing.
 */
package app.database.dao

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import androidx.sqlite.db.SupportSQLiteStatement
import app.convert.AppTypeConverters
import com.bratavia.aeromatic.model.AeropressOrientation
import com.bratavia.aeromatic.model.BrewMethod
import com.bratavia.aeromatic.model.CoffeeStrength
import com.bratavia.aeromatic.model.GrindSize
import com.bratavia.aeromatic.model.PersistedRecipe
import com.bratavia.aeromatic.model.PersistedRecipeFacts
import com.bratavia.aeromatic.model.PersistedRecipeLink
import com.bratavia.aeromatic.model.PersistedRecipeStep
import com.bratavia.aeromatic.model.PersistedRecipeTimer
import com.bratavia.aeromatic.model.RecipeCategory
import com.bratavia.aeromatic.model.RecipeEquipment
import com.bratavia.aeromatic.model.RecipeLinkType
import com.bratavia.aeromatic.model.RecipeStepType
import com.bratavia.aeromatic.model.RecipeTag
import java.net.URL
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * Every adapter and shared statement below is built against the __db passed in when the object is
 * constructed, so they all use that one database.
 */
class RecipeDaoImpl(val __db: RoomDatabase) : RecipeDao {
  /**
   * The date conversions used by both the write and read paths, and the equipment, tag and
   * brew-method parsing used when reading, all go through this single AppTypeConverters object.
   */
  val __converters: AppTypeConverters = AppTypeConverters

  /**
   * Inserts one recipe_facts row. OR ABORT makes any constraint violation abort the statement and
   * throw, so the caller's transaction is ended without being marked successful.
   */
  val __insertionAdapterOfPersistedRecipeFacts: EntityInsertionAdapter<PersistedRecipeFacts> =
      object : EntityInsertionAdapter<PersistedRecipeFacts>(__db) {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `recipe_facts` (`id`,`creation_date`,`modification_date`,`title`,`creator`,`country_code`,`bean_recommendation`,`water_recommendation`,`blurb`,`equipment`,`tags`,`strength`,`category`,`brew_method`,`water_temperature`,`water_weight`,`coffee_weight`,`grind_size`,`suggested_grinder_clicks`,`user_grinder_clicks`,`is_favorite`,`is_premium`,`notes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Placeholder numbers follow the column list in createQuery, 1 to 23; adding or reordering a
    // column means changing both that list and every index here, and the update adapter further
    // down uses the same order for its first 23 placeholders.
    override fun bind(statement: SupportSQLiteStatement, entity: PersistedRecipeFacts) {
      if (entity.id == null) {
        statement.bindNull(1)
      } else {
        statement.bindString(1, entity.id)
      }
      // A date is stored as the Long that __converters.fromDate returns for it; whenever that
      // result is null, NULL is bound instead.
      val _tmpCreationDate: Long? = __converters.fromDate(entity.creationDate)
      if (_tmpCreationDate == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpCreationDate)
      }
      val _tmpModificationDate: Long? = __converters.fromDate(entity.modificationDate)
      if (_tmpModificationDate == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpModificationDate)
      }
      if (entity.title == null) {
        statement.bindNull(4)
      } else {
        statement.bindString(4, entity.title)
      }
      if (entity.creator == null) {
        statement.bindNull(5)
      } else {
        statement.bindString(5, entity.creator)
      }
      if (entity.countryCode == null) {
        statement.bindNull(6)
      } else {
        statement.bindString(6, entity.countryCode)
      }
      if (entity.beanRecommendation == null) {
        statement.bindNull(7)
      } else {
        statement.bindString(7, entity.beanRecommendation)
      }
      if (entity.waterRecommendation == null) {
        statement.bindNull(8)
      } else {
        statement.bindString(8, entity.waterRecommendation)
      }
      if (entity.blurb == null) {
        statement.bindNull(9)
      } else {
        statement.bindString(9, entity.blurb)
      }
      // Equipment is flattened into a single text column by joining each element's
      // EquipmentNameExtractor result with a pipe, so two elements whose results are x and y are
      // stored as x|y. A null list binds NULL. Reads rebuild the list through
      // __converters.parseRecipeEquipmentList, so the pipe format written here and that parser
      // have to agree.
      val _tmpEquipment: List<RecipeEquipment>? = entity.equipment
      val _tmp: String? = _tmpEquipment?.joinToString(separator = "|",
          transform = EquipmentNameExtractor)
      if (_tmp == null) {
        statement.bindNull(10)
      } else {
        statement.bindString(10, _tmp)
      }
      // Tags use the same pipe-joined form as equipment, with TagNameExtractor giving each
      // element's text; reads rebuild them through __converters.parseRecipeTagList, which has to
      // accept this format.
      val _tmpTags: List<RecipeTag>? = entity.tags
      val _tmp_1: String? = _tmpTags?.joinToString(separator = "|",
          transform = TagNameExtractor)
      if (_tmp_1 == null) {
        statement.bindNull(11)
      } else {
        statement.bindString(11, _tmp_1)
      }
      // strength and category are non-null properties, so strengthToString and categoryToString
      // get a value here and return its text; a constant missing from their when blocks would make
      // this bind throw IllegalArgumentException.
      val _tmpStrength: CoffeeStrength = entity.strength
      val _tmp_2: String? = strengthToString(_tmpStrength)
      if (_tmp_2 == null) {
        statement.bindNull(12)
      } else {
        statement.bindString(12, _tmp_2)
      }
      val _tmpCategory: RecipeCategory = entity.category
      val _tmp_3: String? = categoryToString(_tmpCategory)
      if (_tmp_3 == null) {
        statement.bindNull(13)
      } else {
        statement.bindString(13, _tmp_3)
      }
      // Only the orientation of brewMethod is written, as its toString() text; a null brewMethod
      // or a null orientation stores NULL. Reading back relies on __converters.parseBrewMethod
      // turning this same text into a BrewMethod.
      val _tmpOrientation: AeropressOrientation? = entity.brewMethod?.orientation
      val _tmp_4: String? = _tmpOrientation?.toString()
      if (_tmp_4 == null) {
        statement.bindNull(14)
      } else {
        statement.bindString(14, _tmp_4)
      }
      // These three values are bound with bindDouble unconditionally, so their columns always
      // receive a number and never NULL from this adapter.
      statement.bindDouble(15, entity.waterTemperature)
      statement.bindDouble(16, entity.waterWeight)
      statement.bindDouble(17, entity.coffeeWeight)
      val _tmpGrindSize: GrindSize = entity.grindSize
      val _tmp_5: String? = grindSizeToString(_tmpGrindSize)
      if (_tmp_5 == null) {
        statement.bindNull(18)
      } else {
        statement.bindString(18, _tmp_5)
      }
      val _tmpSuggestedGrinderClicks: Double? = entity.suggestedGrinderClicks
      if (_tmpSuggestedGrinderClicks == null) {
        statement.bindNull(19)
      } else {
        statement.bindDouble(19, _tmpSuggestedGrinderClicks)
      }
      val _tmpUserGrinderClicks: Double? = entity.userGrinderClicks
      if (_tmpUserGrinderClicks == null) {
        statement.bindNull(20)
      } else {
        statement.bindDouble(20, _tmpUserGrinderClicks)
      }
      // Booleans are stored as 1 or 0; the readers treat any non-zero value as true.
      val _tmp_6: Int = if (entity.isFavorite) 1 else 0
      statement.bindLong(21, _tmp_6.toLong())
      val _tmp_7: Int = if (entity.isPremium) 1 else 0
      statement.bindLong(22, _tmp_7.toLong())
      if (entity.notes == null) {
        statement.bindNull(23)
      } else {
        statement.bindString(23, entity.notes)
      }
    }
  }

  /**
   * Inserts one recipe_steps row. The first placeholder is wrapped in nullif(?, 0), so an id of 0
   * reaches SQLite as NULL while any other id, for example 7, is inserted as given.
   */
  val __insertionAdapterOfPersistedRecipeStep: EntityInsertionAdapter<PersistedRecipeStep> =
      object : EntityInsertionAdapter<PersistedRecipeStep>(__db) {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `recipe_steps` (`id`,`stepID`,`recipe_id`,`sort_order`,`text`,`type`,`timerID`,`weight`,`temperature`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: PersistedRecipeStep) {
      // The Long id goes through the nullif above, which is where a value of 0 becomes NULL.
      statement.bindLong(1, entity.id)
      if (entity.stepID == null) {
        statement.bindNull(2)
      } else {
        statement.bindString(2, entity.stepID)
      }
      if (entity.recipeID == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, entity.recipeID)
      }
      // sortOrder is an Int widened to a Long for binding; the readers narrow it back with getInt.
      statement.bindLong(4, entity.sortOrder.toLong())
      if (entity.text == null) {
        statement.bindNull(5)
      } else {
        statement.bindString(5, entity.text)
      }
      // The step type is stored by its enum name. The step reader turns names it cannot resolve
      // into UNKNOWN, so renaming a constant makes rows already stored under the old name read
      // back as UNKNOWN.
      val _tmp: String = entity.type.name
      statement.bindString(6, _tmp)
      if (entity.timerID == null) {
        statement.bindNull(7)
      } else {
        statement.bindString(7, entity.timerID)
      }
      val _tmpWeight: Double? = entity.weight
      if (_tmpWeight == null) {
        statement.bindNull(8)
      } else {
        statement.bindDouble(8, _tmpWeight)
      }
      val _tmpTemperature: Double? = entity.temperature
      if (_tmpTemperature == null) {
        statement.bindNull(9)
      } else {
        statement.bindDouble(9, _tmpTemperature)
      }
    }
  }

  /**
   * Inserts one recipe_timers row; as for steps, an id of 0 is turned into NULL by nullif before
   * it is stored.
   */
  val __insertionAdapterOfPersistedRecipeTimer: EntityInsertionAdapter<PersistedRecipeTimer>
      = object : EntityInsertionAdapter<PersistedRecipeTimer>(__db) {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `recipe_timers` (`id`,`timerID`,`recipe_id`,`sort_order`,`label`,`duration`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: PersistedRecipeTimer) {
      statement.bindLong(1, entity.id)
      if (entity.timerID == null) {
        statement.bindNull(2)
      } else {
        statement.bindString(2, entity.timerID)
      }
      if (entity.recipeID == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, entity.recipeID)
      }
      statement.bindLong(4, entity.sortOrder.toLong())
      if (entity.label == null) {
        statement.bindNull(5)
      } else {
        statement.bindString(5, entity.label)
      }
      // duration is bound as a plain Double, so this column never receives NULL from this adapter,
      // and the timer reader reads it back with getDouble.
      statement.bindDouble(6, entity.duration)
    }
  }

  /**
   * Inserts one recipe_links row, with the same nullif handling of an id of 0; the URL fields are
   * stored as text.
   */
  val __insertionAdapterOfPersistedRecipeLink2:
      EntityInsertionAdapter<PersistedRecipeLink> = object :
      EntityInsertionAdapter<PersistedRecipeLink>(__db) {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `recipe_links` (`id`,`url`,`recipe_id`,`sort_order`,`type`,`thumbnailURL`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: PersistedRecipeLink) {
      statement.bindLong(1, entity.id)
      // The URL is stored through toString(); the link reader rebuilds it with URL(text), and a
      // row whose url is NULL makes that reader throw IllegalStateException.
      val _tmpUrl: String? = entity.url?.toString()
      if (_tmpUrl == null) {
        statement.bindNull(2)
      } else {
        statement.bindString(2, _tmpUrl)
      }
      if (entity.recipeID == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, entity.recipeID)
      }
      statement.bindLong(4, entity.sortOrder.toLong())
      val _tmpType: RecipeLinkType? = entity.type
      if (_tmpType == null) {
        statement.bindNull(5)
      } else {
        // Only WEB and VIDEO are written as text; any other RecipeLinkType value makes the insert
        // throw IllegalArgumentException before the statement runs.
        val _tmp: String = when (_tmpType) {
          RecipeLinkType.WEB -> "WEB"
          RecipeLinkType.VIDEO -> "VIDEO"
          else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $_tmpType")
        }
        statement.bindString(5, _tmp)
      }
      val _tmpThumbnailURL: String? = entity.thumbnailURL?.toString()
      if (_tmpThumbnailURL == null) {
        statement.bindNull(6)
      } else {
        statement.bindString(6, _tmpThumbnailURL)
      }
    }
  }

  /**
   * Deletes the recipe_facts row matching the entity's id; none of its other fields are bound, and
   * no rows in the steps, timers or links tables are touched by this statement.
   */
  val __deletionAdapterOfPersistedRecipeFacts:
      EntityDeletionOrUpdateAdapter<PersistedRecipeFacts> = object :
      EntityDeletionOrUpdateAdapter<PersistedRecipeFacts>(__db) {
    override fun createQuery(): String = "DELETE FROM `recipe_facts` WHERE `id` = ?"

    // Only placeholder 1 exists in this statement, so just the id is bound; a null id binds NULL.
    override fun bind(statement: SupportSQLiteStatement, entity: PersistedRecipeFacts) {
      if (entity.id == null) {
        statement.bindNull(1)
      } else {
        statement.bindString(1, entity.id)
      }
    }
  }

  /**
   * Rewrites all 23 recipe_facts columns of the row whose id matches. The id is bound twice, as
   * the new value and in the WHERE clause, with the same value, so the matched row keeps its id.
   * If no row matches, nothing changes and no error is raised.
   */
  val __updateAdapterOfPersistedRecipeFacts: EntityDeletionOrUpdateAdapter<PersistedRecipeFacts>
      = object : EntityDeletionOrUpdateAdapter<PersistedRecipeFacts>(__db) {
    override fun createQuery(): String =
        "UPDATE OR ABORT `recipe_facts` SET `id` = ?,`creation_date` = ?,`modification_date` = ?,`title` = ?,`creator` = ?,`country_code` = ?,`bean_recommendation` = ?,`water_recommendation` = ?,`blurb` = ?,`equipment` = ?,`tags` = ?,`strength` = ?,`category` = ?,`brew_method` = ?,`water_temperature` = ?,`water_weight` = ?,`coffee_weight` = ?,`grind_size` = ?,`suggested_grinder_clicks` = ?,`user_grinder_clicks` = ?,`is_favorite` = ?,`is_premium` = ?,`notes` = ? WHERE `id` = ?"

    // Placeholders 1 to 23 follow the SET list in createQuery and mirror the insertion adapter's
    // bind exactly; placeholder 24 is the WHERE condition.
    override fun bind(statement: SupportSQLiteStatement, entity: PersistedRecipeFacts) {
      if (entity.id == null) {
        statement.bindNull(1)
      } else {
        statement.bindString(1, entity.id)
      }
      val _tmpCreationDate: Long? = __converters.fromDate(entity.creationDate)
      if (_tmpCreationDate == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpCreationDate)
      }
      val _tmpModificationDate: Long? = __converters.fromDate(entity.modificationDate)
      if (_tmpModificationDate == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpModificationDate)
      }
      if (entity.title == null) {
        statement.bindNull(4)
      } else {
        statement.bindString(4, entity.title)
      }
      if (entity.creator == null) {
        statement.bindNull(5)
      } else {
        statement.bindString(5, entity.creator)
      }
      if (entity.countryCode == null) {
        statement.bindNull(6)
      } else {
        statement.bindString(6, entity.countryCode)
      }
      if (entity.beanRecommendation == null) {
        statement.bindNull(7)
      } else {
        statement.bindString(7, entity.beanRecommendation)
      }
      if (entity.waterRecommendation == null) {
        statement.bindNull(8)
      } else {
        statement.bindString(8, entity.waterRecommendation)
      }
      if (entity.blurb == null) {
        statement.bindNull(9)
      } else {
        statement.bindString(9, entity.blurb)
      }
      val _tmpEquipment: List<RecipeEquipment>? = entity.equipment
      val _tmp: String? = _tmpEquipment?.joinToString(separator = "|",
          transform = EquipmentNameExtractor)
      if (_tmp == null) {
        statement.bindNull(10)
      } else {
        statement.bindString(10, _tmp)
      }
      val _tmpTags: List<RecipeTag>? = entity.tags
      val _tmp_1: String? = _tmpTags?.joinToString(separator = "|",
          transform = TagNameExtractor)
      if (_tmp_1 == null) {
        statement.bindNull(11)
      } else {
        statement.bindString(11, _tmp_1)
      }
      val _tmpStrength: CoffeeStrength = entity.strength
      val _tmp_2: String? = strengthToString(_tmpStrength)
      if (_tmp_2 == null) {
        statement.bindNull(12)
      } else {
        statement.bindString(12, _tmp_2)
      }
      val _tmpCategory: RecipeCategory = entity.category
      val _tmp_3: String? = categoryToString(_tmpCategory)
      if (_tmp_3 == null) {
        statement.bindNull(13)
      } else {
        statement.bindString(13, _tmp_3)
      }
      val _tmpOrientation: AeropressOrientation? = entity.brewMethod?.orientation
      val _tmp_4: String? = _tmpOrientation?.toString()
      if (_tmp_4 == null) {
        statement.bindNull(14)
      } else {
        statement.bindString(14, _tmp_4)
      }
      statement.bindDouble(15, entity.waterTemperature)
      statement.bindDouble(16, entity.waterWeight)
      statement.bindDouble(17, entity.coffeeWeight)
      val _tmpGrindSize: GrindSize = entity.grindSize
      val _tmp_5: String? = grindSizeToString(_tmpGrindSize)
      if (_tmp_5 == null) {
        statement.bindNull(18)
      } else {
        statement.bindString(18, _tmp_5)
      }
      val _tmpSuggestedGrinderClicks: Double? = entity.suggestedGrinderClicks
      if (_tmpSuggestedGrinderClicks == null) {
        statement.bindNull(19)
      } else {
        statement.bindDouble(19, _tmpSuggestedGrinderClicks)
      }
      val _tmpUserGrinderClicks: Double? = entity.userGrinderClicks
      if (_tmpUserGrinderClicks == null) {
        statement.bindNull(20)
      } else {
        statement.bindDouble(20, _tmpUserGrinderClicks)
      }
      val _tmp_6: Int = if (entity.isFavorite) 1 else 0
      statement.bindLong(21, _tmp_6.toLong())
      val _tmp_7: Int = if (entity.isPremium) 1 else 0
      statement.bindLong(22, _tmp_7.toLong())
      if (entity.notes == null) {
        statement.bindNull(23)
      } else {
        statement.bindString(23, entity.notes)
      }
      // Placeholder 24 feeds WHERE `id` = ? and must hold the same value as placeholder 1,
      // otherwise the update would move another row's data under this id or match nothing.
      if (entity.id == null) {
        statement.bindNull(24)
      } else {
        statement.bindString(24, entity.id)
      }
    }
  }

  /**
   * A statement compiled once and reused: acquire hands it out and release returns it. It removes
   * every recipe_links row whose recipe_id equals the bound value and is used by deleteById.
   */
  val __preparedStmtOfDeleteById: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    override fun createQuery(): String = "DELETE FROM recipe_links WHERE recipe_id = ?"
  }

  /**
   * Shared, reusable statement that removes every recipe_timers row whose recipe_id equals the
   * bound value; deleteByName runs it.
   */
  val __preparedStmtOfDeleteByName: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    override fun createQuery(): String = "DELETE FROM recipe_timers WHERE recipe_id = ?"
  }

  /**
   * Shared, reusable statement that removes every recipe_steps row whose recipe_id equals the
   * bound value; findByName runs it.
   */
  val __preparedStmtOfFindByName: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    override fun createQuery(): String = "DELETE FROM recipe_steps WHERE recipe_id = ?"
  }

  /**
   * Turns text from the strength column back into CoffeeStrength by exact, case-sensitive
   * matching. Null in gives null out, and any other text, for example espresso in lower case,
   * throws IllegalArgumentException, which aborts the whole read that called it.
   */
  fun strengthFromString(value: String?): CoffeeStrength? {
    if (value == null) {
      return null
    }
    return when (value) {
      "ESPRESSO" -> CoffeeStrength.ESPRESSO
      "ICED" -> CoffeeStrength.ICED
      "VIETNAMESE_ICED" -> CoffeeStrength.VIETNAMESE_ICED
      "COLD_BREW" -> CoffeeStrength.COLD_BREW
      "REGULAR_CUP" -> CoffeeStrength.REGULAR_CUP
      "POUROVER" -> CoffeeStrength.POUROVER
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }
  }

  /**
   * Reads the grind_size text back into GrindSize with the same exact matching; unknown text
   * throws IllegalArgumentException and null in gives null out.
   */
  fun grindSizeFromString(value: String?): GrindSize? {
    if (value == null) {
      return null
    }
    return when (value) {
      "MEDIUM" -> GrindSize.MEDIUM
      "FINE" -> GrindSize.FINE
      "EXTRA_FINE" -> GrindSize.EXTRA_FINE
      "EXTRA_COARSE" -> GrindSize.EXTRA_COARSE
      "COARSE" -> GrindSize.COARSE
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }
  }

  /**
   * Reads the category text back into RecipeCategory; unknown text throws IllegalArgumentException
   * and null in gives null out.
   */
  fun categoryFromString(value: String?): RecipeCategory? {
    if (value == null) {
      return null
    }
    return when (value) {
      "ORIGINAL" -> RecipeCategory.ORIGINAL
      "CHAMPIONSHIP" -> RecipeCategory.CHAMPIONSHIP
      "BLOG" -> RecipeCategory.BLOG
      "OTHER" -> RecipeCategory.OTHER
      "IMPORTED" -> RecipeCategory.IMPORTED
      "BARISTA" -> RecipeCategory.BARISTA
      "USER_CREATED" -> RecipeCategory.USER_CREATED
      "ROASTER" -> RecipeCategory.ROASTER
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }
  }

  /**
   * The write-side counterpart of strengthFromString. Each string here must be spelled exactly as
   * in that method, or rows written with it could not be read back.
   */
  fun strengthToString(value: CoffeeStrength?): String? {
    if (value == null) {
      return null
    }
    return when (value) {
      CoffeeStrength.REGULAR_CUP -> "REGULAR_CUP"
      CoffeeStrength.ESPRESSO -> "ESPRESSO"
      CoffeeStrength.ICED -> "ICED"
      CoffeeStrength.COLD_BREW -> "COLD_BREW"
      CoffeeStrength.VIETNAMESE_ICED -> "VIETNAMESE_ICED"
      CoffeeStrength.POUROVER -> "POUROVER"
      else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value)
    }
  }

  /**
   * The write-side counterpart of categoryFromString; its strings must match that method's, or
   * rows written with it could not be read back.
   */
  fun categoryToString(value: RecipeCategory?): String? {
    if (value == null) {
      return null
    }
    return when (value) {
      RecipeCategory.USER_CREATED -> "USER_CREATED"
      RecipeCategory.IMPORTED -> "IMPORTED"
      RecipeCategory.ORIGINAL -> "ORIGINAL"
      RecipeCategory.CHAMPIONSHIP -> "CHAMPIONSHIP"
      RecipeCategory.BARISTA -> "BARISTA"
      RecipeCategory.ROASTER -> "ROASTER"
      RecipeCategory.BLOG -> "BLOG"
      RecipeCategory.OTHER -> "OTHER"
      else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value)
    }
  }

  /**
   * The write-side counterpart of grindSizeFromString, under the same rule that both sides spell
   * every value identically.
   */
  fun grindSizeToString(value: GrindSize?): String? {
    if (value == null) {
      return null
    }
    return when (value) {
      GrindSize.EXTRA_FINE -> "EXTRA_FINE"
      GrindSize.FINE -> "FINE"
      GrindSize.MEDIUM -> "MEDIUM"
      GrindSize.COARSE -> "COARSE"
      GrindSize.EXTRA_COARSE -> "EXTRA_COARSE"
      else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value)
    }
  }

  /**
   * Loads every recipe with its steps, timers and links. The facts query and the three child
   * queries run inside one transaction, so all four read the same database state. The result
   * follows the cursor's row order, and each child list keeps the order its IN query returned rows
   * in; no ORDER BY is used, so sort_order is not applied here.
   */
  public override fun getAll(): ArrayList<PersistedRecipe> {
    val _sql: String = "SELECT * FROM recipe_facts"
    // Takes a pooled query object with zero arguments; the finally block below releases it once
    // the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Throws if called from inside a coroutine-based Room transaction, where this blocking
    // transaction would not join it.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The cursor is walked twice, once to collect ids and once to build recipes, so both passes
      // depend on it staying valid until the finally block closes it.
      val _cursor: Cursor = DBUtil.query(__db, _statement, true)
      try {
        // Every column index is looked up by name once, before any row is read; a missing column
        // throws IllegalArgumentException here rather than partway through a row.
        val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfCreationDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "creation_date")
        val _cursorIndexOfModificationDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "modification_date")
        val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfCreator: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "creator")
        val _cursorIndexOfCountryCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "country_code")
        val _cursorIndexOfBeanRecommendation: Int =
            CursorUtil.getColumnIndexOrThrow(_cursor, "bean_recommendation")
        val _cursorIndexOfWaterRecommendation: Int =
            CursorUtil.getColumnIndexOrThrow(_cursor, "water_recommendation")
        val _cursorIndexOfBlurb: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "blurb")
        val _cursorIndexOfEquipment: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "equipment")
        val _cursorIndexOfTags: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tags")
        val _cursorIndexOfStrength: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "strength")
        val _cursorIndexOfCategory: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "category")
        val _cursorIndexOfBrewMethod: Int =
            CursorUtil.getColumnIndexOrThrow(_cursor, "brew_method")
        val _cursorIndexOfWaterTemperature: Int =
            CursorUtil.getColumnIndexOrThrow(_cursor, "water_temperature")
        val _cursorIndexOfWaterWeight: Int =
            CursorUtil.getColumnIndexOrThrow(_cursor, "water_weight")
        val _cursorIndexOfCoffeeWeight: Int =
            CursorUtil.getColumnIndexOrThrow(_cursor, "coffee_weight")
        val _cursorIndexOfGrindSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "grind_size")
        val _cursorIndexOfSuggestedGrinderClicks: Int =
            CursorUtil.getColumnIndexOrThrow(_cursor, "suggested_grinder_clicks")
        val _cursorIndexOfUserGrinderClicks: Int =
            CursorUtil.getColumnIndexOrThrow(_cursor, "user_grinder_clicks")
        val _cursorIndexOfIsFavorite: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "is_favorite")
        val _cursorIndexOfIsPremium: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "is_premium")
        val _cursorIndexOfNotes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "notes")
        // Each map is keyed by recipe id. Its lists are filled in place by the fetch methods and
        // then handed to PersistedRecipe as they are, without copying in this method.
        val _collectionSteps: ArrayMap<String?, ArrayList<PersistedRecipeStep>> = ArrayMap()
        val _collectionTimers: ArrayMap<String?, ArrayList<PersistedRecipeTimer>> = ArrayMap()
        val _collectionLinks: ArrayMap<String?, ArrayList<PersistedRecipeLink>> = ArrayMap()
        // Collect the recipe ids first so related rows can be loaded in bulk.
        while (_cursor.moveToNext()) {
          // All three maps get one empty list per distinct id; containsKey keeps a repeated id
          // from replacing a list already put in place.
          val _key: String? = _cursor.getString(_cursorIndexOfId)
          if (!_collectionSteps.containsKey(_key)) {
            _collectionSteps.put(_key, ArrayList())
          }
          val _key_1: String? = _cursor.getString(_cursorIndexOfId)
          if (!_collectionTimers.containsKey(_key_1)) {
            _collectionTimers.put(_key_1, ArrayList())
          }
          val _key_2: String? = _cursor.getString(_cursorIndexOfId)
          if (!_collectionLinks.containsKey(_key_2)) {
            _collectionLinks.put(_key_2, ArrayList())
          }
        }
        // Rewinds to before the first row so the next moveToNext loop starts again at row 0;
        // without it, that loop would find no rows and the result would be empty.
        _cursor.moveToPosition(-1)
        // The three fetches fill the lists before any PersistedRecipe is built. A map with no keys
        // makes them return at once, so an empty recipe_facts table runs no child queries.
        __fetchRelationshipRecipeStepAsPersistedRecipeStep(_collectionSteps)
        __fetchRelationshipRecipeTimerAsPersistedRecipeTimer(_collectionTimers)
        __fetchRelationshipRecipeLinkAsPersistedRecipeLink(_collectionLinks)
        // Pre-sized from the cursor's row count, which is the number of recipes added when no row
        // throws.
        val _result: ArrayList<PersistedRecipe> = ArrayList<PersistedRecipe>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _tmp: PersistedRecipeFacts
          val _tmpId: String?
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId)
          }
          val _tmp_1: Long?
          if (_cursor.isNull(_cursorIndexOfCreationDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreationDate)
          }
          // When the converter returns null for the creation date, the whole read fails with
          // IllegalStateException, not just this row, because no result is returned and the
          // transaction is never marked successful.
          val _tmpCreationDate: Date? = __converters.toDate(_tmp_1)
          if (_tmpCreationDate == null) {
            throw IllegalStateException("Expected non-null java.util.Date, but it was null.")
          }
          val _tmp_2: Long?
          if (_cursor.isNull(_cursorIndexOfModificationDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfModificationDate)
          }
          val _tmpModificationDate: Date? = __converters.toDate(_tmp_2)
          if (_tmpModificationDate == null) {
            throw IllegalStateException("Expected non-null java.util.Date, but it was null.")
          }
          val _tmpTitle: String?
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpCreator: String?
          if (_cursor.isNull(_cursorIndexOfCreator)) {
            _tmpCreator = null
          } else {
            _tmpCreator = _cursor.getString(_cursorIndexOfCreator)
          }
          val _tmpCountryCode: String?
          if (_cursor.isNull(_cursorIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
          }
          val _tmpBeanRecommendation: String?
          if (_cursor.isNull(_cursorIndexOfBeanRecommendation)) {
            _tmpBeanRecommendation = null
          } else {
            _tmpBeanRecommendation = _cursor.getString(_cursorIndexOfBeanRecommendation)
          }
          val _tmpWaterRecommendation: String?
          if (_cursor.isNull(_cursorIndexOfWaterRecommendation)) {
            _tmpWaterRecommendation = null
          } else {
            _tmpWaterRecommendation = _cursor.getString(_cursorIndexOfWaterRecommendation)
          }
          val _tmpBlurb: String?
          if (_cursor.isNull(_cursorIndexOfBlurb)) {
            _tmpBlurb = null
          } else {
            _tmpBlurb = _cursor.getString(_cursorIndexOfBlurb)
          }
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfEquipment)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfEquipment)
          }
          // A null equipment list from the parser aborts the read in the same way; the facts
          // object needs a non-null list.
          val _tmpEquipment: List<RecipeEquipment>? = __converters.parseRecipeEquipmentList(_tmp_3)
          if (_tmpEquipment == null) {
            throw IllegalStateException("Expected non-null java.util.List<com.bratavia.aeromatic.model.RecipeEquipment>, but it was null.")
          }
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfTags)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfTags)
          }
          val _tmpTags: List<RecipeTag>? = __converters.parseRecipeTagList(_tmp_4)
          if (_tmpTags == null) {
            throw IllegalStateException("Expected non-null java.util.List<com.bratavia.aeromatic.model.RecipeTag>, but it was null.")
          }
          // A NULL strength column makes getString return null, the converter then returns null
          // and !! throws NullPointerException; unknown text throws IllegalArgumentException
          // inside the converter instead.
          val _tmpStrength: CoffeeStrength = strengthFromString(_cursor.getString(_cursorIndexOfStrength))!!
          val _tmpCategory: RecipeCategory = categoryFromString(_cursor.getString(_cursorIndexOfCategory))!!
          val _tmp_5: String?
          if (_cursor.isNull(_cursorIndexOfBrewMethod)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfBrewMethod)
          }
          // The brew method must parse to a non-null value; otherwise the read throws
          // IllegalStateException.
          val _tmpBrewMethod: BrewMethod? = __converters.parseBrewMethod(_tmp_5)
          if (_tmpBrewMethod == null) {
            throw IllegalStateException("Expected non-null com.bratavia.aeromatic.model.BrewMethod, but it was null.")
          }
          val _tmpWaterTemperature: Double
          _tmpWaterTemperature = _cursor.getDouble(_cursorIndexOfWaterTemperature)
          val _tmpWaterWeight: Double
          _tmpWaterWeight = _cursor.getDouble(_cursorIndexOfWaterWeight)
          val _tmpCoffeeWeight: Double
          _tmpCoffeeWeight = _cursor.getDouble(_cursorIndexOfCoffeeWeight)
          // grind_size follows the same rule as strength: NULL fails at !! and unknown text fails
          // inside grindSizeFromString.
          val _tmpGrindSize: GrindSize = grindSizeFromString(_cursor.getString(_cursorIndexOfGrindSize))!!
          val _tmpSuggestedGrinderClicks: Double?
          if (_cursor.isNull(_cursorIndexOfSuggestedGrinderClicks)) {
            _tmpSuggestedGrinderClicks = null
          } else {
            _tmpSuggestedGrinderClicks = _cursor.getDouble(_cursorIndexOfSuggestedGrinderClicks)
          }
          val _tmpUserGrinderClicks: Double?
          if (_cursor.isNull(_cursorIndexOfUserGrinderClicks)) {
            _tmpUserGrinderClicks = null
          } else {
            _tmpUserGrinderClicks = _cursor.getDouble(_cursorIndexOfUserGrinderClicks)
          }
          // Any non-zero stored value reads as true, so 2 gives true and 0 gives false.
          val _tmpIsFavorite: Boolean
          val _tmp_6: Int
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsFavorite)
          _tmpIsFavorite = _tmp_6 != 0
          val _tmpIsPremium: Boolean
          val _tmp_7: Int
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsPremium)
          _tmpIsPremium = _tmp_7 != 0
          val _tmpNotes: String?
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes)
          }
          // id and title are forced non-null with !!, so a row with a NULL id or title throws
          // NullPointerException and no list is returned at all.
          _tmp = PersistedRecipeFacts(_tmpId!!,_tmpCreationDate,_tmpModificationDate,_tmpTitle!!,_tmpCreator,_tmpCountryCode,_tmpBeanRecommendation,_tmpWaterRecommendation,_tmpBlurb,_tmpEquipment,_tmpTags,_tmpStrength,_tmpCategory,_tmpBrewMethod,_tmpWaterTemperature,_tmpWaterWeight,_tmpCoffeeWeight,_tmpGrindSize,_tmpSuggestedGrinderClicks,_tmpUserGrinderClicks,_tmpIsFavorite,_tmpIsPremium,_tmpNotes)
          val _tmpStepsCollection: ArrayList<PersistedRecipeStep>
          // The id is read again to find the lists the fetches filled; getOrDefault gives a fresh
          // empty list for an id that is not in the map.
          val _key_3: String? = _cursor.getString(_cursorIndexOfId)
          _tmpStepsCollection = _collectionSteps.getOrDefault(_key_3, ArrayList())
          val _tmpTimersCollection: ArrayList<PersistedRecipeTimer>
          val _key_4: String? = _cursor.getString(_cursorIndexOfId)
          _tmpTimersCollection = _collectionTimers.getOrDefault(_key_4, ArrayList())
          val _tmpLinksCollection: ArrayList<PersistedRecipeLink>
          val _key_5: String? = _cursor.getString(_cursorIndexOfId)
          _tmpLinksCollection = _collectionLinks.getOrDefault(_key_5, ArrayList())
          val _item: PersistedRecipe = PersistedRecipe(_tmp,_tmpStepsCollection,_tmpTimersCollection,_tmpLinksCollection)
          _result.add(_item)
        }
        // Reached only after every row was built; any exception above skips it, so endTransaction
        // closes the transaction without marking it successful.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // Closing the cursor and releasing the pooled query happen even when row building throws,
        // before the outer finally ends the transaction.
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Inserts only the facts row. Steps, timers and links are written by their own methods, each in
   * its own transaction, so they are atomic together only if the caller runs them inside one outer
   * transaction.
   */
  public override fun insertFacts(source: PersistedRecipeFacts) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfPersistedRecipeFacts.insert(source)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Removes every recipe_links row whose recipe_id equals id, leaving the recipe_facts row and the
   * step and timer rows in place.
   */
  public override fun deleteById(id: String) {
    __db.assertNotSuspendingTransaction()
    // The shared statement is acquired and bound before the transaction starts; releasing it in
    // the finally block returns it for reuse even when the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
    var _argIndex: Int = 1
    if (id == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, id)
    }
    __db.beginTransaction()
    try {
      // The number of deleted rows is not returned, so deleting for an id with no links behaves
      // the same as a successful delete.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteById.release(_stmt)
    }
  }

  /**
   * Inserts the list one entity at a time inside a single transaction; if any insert throws, the
   * transaction is not marked successful, so earlier rows from the same list are not kept.
   */
  public override fun insertSteps(source: List<PersistedRecipeStep>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfPersistedRecipeStep.insert(source)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Matches the row by the entity's id; when no row has that id, nothing is written and no
   * exception follows.
   */
  public override fun updateFacts(source: PersistedRecipeFacts): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The affected-row count returned by handle is discarded here.
      __updateAdapterOfPersistedRecipeFacts.handle(source)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Deletes only the recipe_facts row by id; the related rows in the other three tables are not
   * removed by this call.
   */
  public override fun deleteFacts(source: PersistedRecipeFacts): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfPersistedRecipeFacts.handle(source)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Follows the same reading steps as getAll, but LIMIT 1 returns at most one row, so each
   * collection map holds at most one key and each child query binds a single argument.
   */
  public override fun findById(id: String): PersistedRecipe? {
    val _sql: String = "SELECT * FROM recipe_facts WHERE id = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, id)
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The id query and the child queries share the transaction begun above, so the recipe and
      // its children are read from one database state.
      val _cursor: Cursor = DBUtil.query(__db, _statement, true)
      try {
        val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfCreationDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "creation_date")
        val _cursorIndexOfModificationDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "modification_date")
        val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfCreator: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "creator")
        val _cursorIndexOfCountryCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "country_code")
        val _cursorIndexOfBeanRecommendation: Int =
            CursorUtil.getColumnIndexOrThrow(_cursor, "bean_recommendation")
        val _cursorIndexOfWaterRecommendation: Int =
            CursorUtil.getColumnIndexOrThrow(_cursor, "water_recommendation")
        val _cursorIndexOfBlurb: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "blurb")
        val _cursorIndexOfEquipment: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "equipment")
        val _cursorIndexOfTags: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tags")
        val _cursorIndexOfStrength: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "strength")
        val _cursorIndexOfCategory: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "category")
        val _cursorIndexOfBrewMethod: Int =
            CursorUtil.getColumnIndexOrThrow(_cursor, "brew_method")
        val _cursorIndexOfWaterTemperature: Int =
            CursorUtil.getColumnIndexOrThrow(_cursor, "water_temperature")
        val _cursorIndexOfWaterWeight: Int =
            CursorUtil.getColumnIndexOrThrow(_cursor, "water_weight")
        val _cursorIndexOfCoffeeWeight: Int =
            CursorUtil.getColumnIndexOrThrow(_cursor, "coffee_weight")
        val _cursorIndexOfGrindSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "grind_size")
        val _cursorIndexOfSuggestedGrinderClicks: Int =
            CursorUtil.getColumnIndexOrThrow(_cursor, "suggested_grinder_clicks")
        val _cursorIndexOfUserGrinderClicks: Int =
            CursorUtil.getColumnIndexOrThrow(_cursor, "user_grinder_clicks")
        val _cursorIndexOfIsFavorite: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "is_favorite")
        val _cursorIndexOfIsPremium: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "is_premium")
        val _cursorIndexOfNotes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "notes")
        val _collectionSteps: ArrayMap<String?, ArrayList<PersistedRecipeStep>> = ArrayMap()
        val _collectionTimers: ArrayMap<String?, ArrayList<PersistedRecipeTimer>> = ArrayMap()
        val _collectionLinks: ArrayMap<String?, ArrayList<PersistedRecipeLink>> = ArrayMap()
        // Collect the recipe ids first so related rows can be loaded in bulk.
        while (_cursor.moveToNext()) {
          val _key: String? = _cursor.getString(_cursorIndexOfId)
          if (!_collectionSteps.containsKey(_key)) {
            _collectionSteps.put(_key, ArrayList())
          }
          val _key_1: String? = _cursor.getString(_cursorIndexOfId)
          if (!_collectionTimers.containsKey(_key_1)) {
            _collectionTimers.put(_key_1, ArrayList())
          }
          val _key_2: String? = _cursor.getString(_cursorIndexOfId)
          if (!_collectionLinks.containsKey(_key_2)) {
            _collectionLinks.put(_key_2, ArrayList())
          }
        }
        // The rewind matters here as well: moveToFirst below would work without it, but the rewind
        // keeps the flow identical to getAll.
        _cursor.moveToPosition(-1)
        __fetchRelationshipRecipeStepAsPersistedRecipeStep(_collectionSteps)
        __fetchRelationshipRecipeTimerAsPersistedRecipeTimer(_collectionTimers)
        __fetchRelationshipRecipeLinkAsPersistedRecipeLink(_collectionLinks)
        val _result: PersistedRecipe?
        if (_cursor.moveToFirst()) {
          val _tmp: PersistedRecipeFacts
          val _tmpId: String?
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId)
          }
          val _tmp_1: Long?
          if (_cursor.isNull(_cursorIndexOfCreationDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreationDate)
          }
          val _tmpCreationDate: Date? = __converters.toDate(_tmp_1)
          if (_tmpCreationDate == null) {
            throw IllegalStateException("Expected non-null java.util.Date, but it was null.")
          }
          val _tmp_2: Long?
          if (_cursor.isNull(_cursorIndexOfModificationDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfModificationDate)
          }
          val _tmpModificationDate: Date? = __converters.toDate(_tmp_2)
          if (_tmpModificationDate == null) {
            throw IllegalStateException("Expected non-null java.util.Date, but it was null.")
          }
          val _tmpTitle: String?
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpCreator: String?
          if (_cursor.isNull(_cursorIndexOfCreator)) {
            _tmpCreator = null
          } else {
            _tmpCreator = _cursor.getString(_cursorIndexOfCreator)
          }
          val _tmpCountryCode: String?
          if (_cursor.isNull(_cursorIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
          }
          val _tmpBeanRecommendation: String?
          if (_cursor.isNull(_cursorIndexOfBeanRecommendation)) {
            _tmpBeanRecommendation = null
          } else {
            _tmpBeanRecommendation = _cursor.getString(_cursorIndexOfBeanRecommendation)
          }
          val _tmpWaterRecommendation: String?
          if (_cursor.isNull(_cursorIndexOfWaterRecommendation)) {
            _tmpWaterRecommendation = null
          } else {
            _tmpWaterRecommendation = _cursor.getString(_cursorIndexOfWaterRecommendation)
          }
          val _tmpBlurb: String?
          if (_cursor.isNull(_cursorIndexOfBlurb)) {
            _tmpBlurb = null
          } else {
            _tmpBlurb = _cursor.getString(_cursorIndexOfBlurb)
          }
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfEquipment)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfEquipment)
          }
          val _tmpEquipment: List<RecipeEquipment>? = __converters.parseRecipeEquipmentList(_tmp_3)
          if (_tmpEquipment == null) {
            throw IllegalStateException("Expected non-null java.util.List<com.bratavia.aeromatic.model.RecipeEquipment>, but it was null.")
          }
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfTags)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfTags)
          }
          val _tmpTags: List<RecipeTag>? = __converters.parseRecipeTagList(_tmp_4)
          if (_tmpTags == null) {
            throw IllegalStateException("Expected non-null java.util.List<com.bratavia.aeromatic.model.RecipeTag>, but it was null.")
          }
          val _tmpStrength: CoffeeStrength = strengthFromString(_cursor.getString(_cursorIndexOfStrength))!!
          val _tmpCategory: RecipeCategory = categoryFromString(_cursor.getString(_cursorIndexOfCategory))!!
          val _tmp_5: String?
          if (_cursor.isNull(_cursorIndexOfBrewMethod)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfBrewMethod)
          }
          val _tmpBrewMethod: BrewMethod? = __converters.parseBrewMethod(_tmp_5)
          if (_tmpBrewMethod == null) {
            throw IllegalStateException("Expected non-null com.bratavia.aeromatic.model.BrewMethod, but it was null.")
          }
          val _tmpWaterTemperature: Double
          _tmpWaterTemperature = _cursor.getDouble(_cursorIndexOfWaterTemperature)
          val _tmpWaterWeight: Double
          _tmpWaterWeight = _cursor.getDouble(_cursorIndexOfWaterWeight)
          val _tmpCoffeeWeight: Double
          _tmpCoffeeWeight = _cursor.getDouble(_cursorIndexOfCoffeeWeight)
          val _tmpGrindSize: GrindSize = grindSizeFromString(_cursor.getString(_cursorIndexOfGrindSize))!!
          val _tmpSuggestedGrinderClicks: Double?
          if (_cursor.isNull(_cursorIndexOfSuggestedGrinderClicks)) {
            _tmpSuggestedGrinderClicks = null
          } else {
            _tmpSuggestedGrinderClicks = _cursor.getDouble(_cursorIndexOfSuggestedGrinderClicks)
          }
          val _tmpUserGrinderClicks: Double?
          if (_cursor.isNull(_cursorIndexOfUserGrinderClicks)) {
            _tmpUserGrinderClicks = null
          } else {
            _tmpUserGrinderClicks = _cursor.getDouble(_cursorIndexOfUserGrinderClicks)
          }
          val _tmpIsFavorite: Boolean
          val _tmp_6: Int
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsFavorite)
          _tmpIsFavorite = _tmp_6 != 0
          val _tmpIsPremium: Boolean
          val _tmp_7: Int
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsPremium)
          _tmpIsPremium = _tmp_7 != 0
          val _tmpNotes: String?
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes)
          }
          // A NULL id or title throws NullPointerException here, as in getAll, so a bad row fails
          // the lookup instead of returning null.
          _tmp = PersistedRecipeFacts(_tmpId!!,_tmpCreationDate,_tmpModificationDate,_tmpTitle!!,_tmpCreator,_tmpCountryCode,_tmpBeanRecommendation,_tmpWaterRecommendation,_tmpBlurb,_tmpEquipment,_tmpTags,_tmpStrength,_tmpCategory,_tmpBrewMethod,_tmpWaterTemperature,_tmpWaterWeight,_tmpCoffeeWeight,_tmpGrindSize,_tmpSuggestedGrinderClicks,_tmpUserGrinderClicks,_tmpIsFavorite,_tmpIsPremium,_tmpNotes)
          val _tmpStepsCollection: ArrayList<PersistedRecipeStep>
          val _key_3: String? = _cursor.getString(_cursorIndexOfId)
          _tmpStepsCollection = _collectionSteps.getOrDefault(_key_3, ArrayList())
          val _tmpTimersCollection: ArrayList<PersistedRecipeTimer>
          val _key_4: String? = _cursor.getString(_cursorIndexOfId)
          _tmpTimersCollection = _collectionTimers.getOrDefault(_key_4, ArrayList())
          val _tmpLinksCollection: ArrayList<PersistedRecipeLink>
          val _key_5: String? = _cursor.getString(_cursorIndexOfId)
          _tmpLinksCollection = _collectionLinks.getOrDefault(_key_5, ArrayList())
          _result = PersistedRecipe(_tmp,_tmpStepsCollection,_tmpTimersCollection,_tmpLinksCollection)
        } else {
          // No matching row: the fetches above ran with empty maps and returned at once, so no
          // child query was made.
          _result = null
        }
        // Marking success only matters for ending cleanly, since this path only reads.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Removes every recipe_timers row whose recipe_id equals name; the facts row and the other child
   * tables are left untouched.
   */
  public override fun deleteByName(name: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByName.acquire()
    var _argIndex: Int = 1
    if (name == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, name)
    }
    __db.beginTransaction()
    try {
      // Like deleteById, the count of removed rows is not returned to the caller.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteByName.release(_stmt)
    }
  }

  /**
   * Inserts all links in one transaction through the links adapter; a link with a type other than
   * WEB or VIDEO throws during binding and rolls the whole list back.
   */
  public override fun insertLinks(source: List<PersistedRecipeLink>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfPersistedRecipeLink2.insert(source)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Inserts all timers in one transaction; a failure on any timer leaves none of the list stored.
   */
  public override fun insertTimers(source: List<PersistedRecipeTimer>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfPersistedRecipeTimer.insert(source)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Despite returning nothing, this runs a delete: every recipe_steps row whose recipe_id equals
   * name is removed.
   */
  public override fun findByName(name: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfFindByName.acquire()
    var _argIndex: Int = 1
    if (name == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, name)
    }
    __db.beginTransaction()
    try {
      // The removed-row count is discarded, so the caller cannot tell whether any steps existed.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfFindByName.release(_stmt)
    }
  }

  /**
   * Returns a Flow built by CoroutinesRoom.createFlow; the true argument asks for each query to
   * run in a transaction, and PersistedRecipeLoader receives this DAO and the prepared statement
   * to produce each emitted list.
   */
  public override fun observeAll(): Flow<List<PersistedRecipe>> {
    val _sql: String = "SELECT * FROM recipe_facts"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Listing all four tables means a change to steps, timers or links alone makes the flow query
    // again, not only a change to recipe_facts.
    return CoroutinesRoom.createFlow(__db, true, arrayOf(
        "recipe_steps",
        "recipe_timers",
        "recipe_links",
        "recipe_facts"), PersistedRecipeLoader(this, _statement))
  }

  /**
   * Appends every recipe_links row whose recipe_id is a key of map to that key's list. The values
   * are the caller's own lists, so results reach the caller without a return value, and rows for
   * recipe ids that are not keys are skipped.
   */
  fun __fetchRelationshipRecipeLinkAsPersistedRecipeLink(map: ArrayMap<String?, ArrayList<PersistedRecipeLink>>) {
    val __mapKeySet: Set<String?> = map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // SQLite limits the number of bound parameters, so large key sets are fetched in chunks of 999.
    if (map.size > 999) {
      // With 2,500 keys, the loop fills a sub-map to 999 entries and recurses twice, then the
      // trailing check sends the last 502. Each sub-map holds the same list objects as map, so
      // rows still land in the caller's lists.
      var __tmpMap: ArrayMap<String?, ArrayList<PersistedRecipeLink>> = ArrayMap(999)
      val __mapKeyIterator: Int = map.size
      var __fetchedCount: Int = 0
       var __idx: Int = 0
      while (__idx < __mapKeyIterator) {
        __tmpMap.put(map.keyAt(__idx), map.valueAt(__idx))
        __fetchedCount++
        if (__fetchedCount == 999) {
          __fetchRelationshipRecipeLinkAsPersistedRecipeLink(__tmpMap)
          // A fresh map is started rather than clearing the one just used, so each batch handed to
          // the recursive call stays intact.
          __tmpMap = ArrayMap(999)
          __fetchedCount = 0
        }
        __idx++
      }
      if (__fetchedCount > 0) {
        __fetchRelationshipRecipeLinkAsPersistedRecipeLink(__tmpMap)
      }
      return
    }
    // Builds one IN query for all keys: with 3 keys the text ends in IN (?,?,?), and the keys are
    // bound in map order from index 1.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`url`,`recipe_id`,`sort_order`,`type`,`thumbnailURL` FROM `recipe_links` WHERE `recipe_id` IN (")
    val _inputSize: Int = map.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (element: String? in map.keys) {
      if (element == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, element)
      }
      _argIndex++
    }
    // No transaction is begun here; the callers in this class call it inside theirs, so it reads
    // the same state as the facts query.
    val _cursor: Cursor = DBUtil.query(__db, _stmt, false)
    try {
      // If the result has no recipe_id column nothing is added, and the finally block still closes
      // the cursor.
      val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "recipe_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indexes follow the column order of the SELECT built above and must change with
      // it.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfUrl: Int = 1
      val _cursorIndexOfRecipeID: Int = 2
      val _cursorIndexOfSortOrder: Int = 3
      val _cursorIndexOfType: Int = 4
      val _cursorIndexOfThumbnailURL: Int = 5
      while (_cursor.moveToNext()) {
        val _key: String?
        _key = _cursor.getString(_itemKeyIndex)
        // Rows whose recipe_id is not among the requested keys find no list and are skipped.
        val _tmpLinksCollection: ArrayList<PersistedRecipeLink>? = map[_key]
        if (_tmpLinksCollection != null) {
          val _item: PersistedRecipeLink
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpUrl: URL
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfUrl)
          }
          // A stored url that URL cannot parse throws MalformedURLException, and a NULL url throws
          // IllegalStateException; either way the caller's whole read fails.
          val _tmp_1: URL? = if (_tmp!=null) URL(_tmp) else null
          if (_tmp_1 == null) {
            throw IllegalStateException("Expected non-null java.net.URL, but it was null.")
          } else {
            _tmpUrl = _tmp_1
          }
          val _tmpRecipeID: String?
          if (_cursor.isNull(_cursorIndexOfRecipeID)) {
            _tmpRecipeID = null
          } else {
            _tmpRecipeID = _cursor.getString(_cursorIndexOfRecipeID)
          }
          val _tmpSortOrder: Int
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
          val _tmpType: RecipeLinkType?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfType)
          }
          // Only WEB and VIDEO are recognised; NULL maps to null here, but the constructor call
          // below then throws at !!.
          _tmpType = when (_tmp_2) {
            null -> null
            "WEB" -> RecipeLinkType.WEB
            "VIDEO" -> RecipeLinkType.VIDEO
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
                + _tmp_2)
          }
          val _tmpThumbnailURL: URL?
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfThumbnailURL)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfThumbnailURL)
          }
          _tmpThumbnailURL = if (_tmp_3!=null) URL(_tmp_3) else null
          // A NULL recipe_id or type throws NullPointerException here; only thumbnailURL may stay
          // null.
          _item = PersistedRecipeLink(_tmpId,_tmpUrl,_tmpRecipeID!!,_tmpSortOrder,_tmpType!!,_tmpThumbnailURL)
          _tmpLinksCollection.add(_item)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Fills the caller's lists with recipe_steps rows in the same way the links fetch does,
   * including the 999-key batching and the skipping of rows for unrequested ids.
   */
  fun __fetchRelationshipRecipeStepAsPersistedRecipeStep(map: ArrayMap<String?, ArrayList<PersistedRecipeStep>>) {
    val __mapKeySet: Set<String?> = map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // SQLite limits the number of bound parameters, so large key sets are fetched in chunks of 999.
    if (map.size > 999) {
      var __tmpMap: ArrayMap<String?, ArrayList<PersistedRecipeStep>> = ArrayMap(999)
      val __mapKeyIterator: Int = map.size
      var __fetchedCount: Int = 0
       var __idx: Int = 0
      while (__idx < __mapKeyIterator) {
        __tmpMap.put(map.keyAt(__idx), map.valueAt(__idx))
        __fetchedCount++
        if (__fetchedCount == 999) {
          // Each recursive call gets a sub-map of up to 999 keys whose values are the caller's
          // lists, so steps reach the original map.
          __fetchRelationshipRecipeStepAsPersistedRecipeStep(__tmpMap)
          __tmpMap = ArrayMap(999)
          __fetchedCount = 0
        }
        __idx++
      }
      if (__fetchedCount > 0) {
        __fetchRelationshipRecipeStepAsPersistedRecipeStep(__tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The columns named here fix the positions used by the constant indexes further down.
    _stringBuilder.append("SELECT `id`,`stepID`,`recipe_id`,`sort_order`,`text`,`type`,`timerID`,`weight`,`temperature` FROM `recipe_steps` WHERE `recipe_id` IN (")
    val _inputSize: Int = map.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (element: String? in map.keys) {
      if (element == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, element)
      }
      _argIndex++
    }
    val _cursor: Cursor = DBUtil.query(__db, _stmt, false)
    try {
      // A result without a recipe_id column adds nothing, and the cursor is still closed in
      // finally.
      val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "recipe_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Indexes 0 to 8 follow the SELECT order above; reordering that column list means
      // renumbering these.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfStepID: Int = 1
      val _cursorIndexOfRecipeID: Int = 2
      val _cursorIndexOfSortOrder: Int = 3
      val _cursorIndexOfText: Int = 4
      val _cursorIndexOfType: Int = 5
      val _cursorIndexOfTimerID: Int = 6
      val _cursorIndexOfWeight: Int = 7
      val _cursorIndexOfTemperature: Int = 8
      while (_cursor.moveToNext()) {
        val _key: String?
        _key = _cursor.getString(_itemKeyIndex)
        val _tmpStepsCollection: ArrayList<PersistedRecipeStep>? = map[_key]
        if (_tmpStepsCollection != null) {
          val _item_1: PersistedRecipeStep
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpStepID: String?
          if (_cursor.isNull(_cursorIndexOfStepID)) {
            _tmpStepID = null
          } else {
            _tmpStepID = _cursor.getString(_cursorIndexOfStepID)
          }
          val _tmpRecipeID: String?
          if (_cursor.isNull(_cursorIndexOfRecipeID)) {
            _tmpRecipeID = null
          } else {
            _tmpRecipeID = _cursor.getString(_cursorIndexOfRecipeID)
          }
          val _tmpSortOrder: Int
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
          val _tmpText: String?
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText)
          }
          val _tmpType: RecipeStepType
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfType)
          }
          // A NULL type column throws NullPointerException here, before valueOf is tried, so only
          // non-null unrecognised names reach the UNKNOWN fallback below.
          val _tmp: String = _tmp_1!!
          // Unrecognised step types fall back to UNKNOWN.
          var _result_1: RecipeStepType
          try {
            // valueOf compares against constant names exactly, so a known name written in a
            // different letter case also ends up as UNKNOWN.
            _result_1 = RecipeStepType.valueOf(_tmp)
          } catch (_ex: IllegalArgumentException) {
            _result_1 = RecipeStepType.UNKNOWN
          }
          _tmpType = _result_1
          val _tmpTimerID: String?
          if (_cursor.isNull(_cursorIndexOfTimerID)) {
            _tmpTimerID = null
          } else {
            _tmpTimerID = _cursor.getString(_cursorIndexOfTimerID)
          }
          val _tmpWeight: Double?
          if (_cursor.isNull(_cursorIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight)
          }
          val _tmpTemperature: Double?
          if (_cursor.isNull(_cursorIndexOfTemperature)) {
            _tmpTemperature = null
          } else {
            _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature)
          }
          // stepID and recipeID are forced non-null, so a step row with either column NULL aborts
          // the caller's read; text, timerID, weight and temperature may stay null.
          _item_1 = PersistedRecipeStep(_tmpId,_tmpStepID!!,_tmpRecipeID!!,_tmpSortOrder,_tmpText,_tmpType,_tmpTimerID,_tmpWeight,_tmpTemperature)
          _tmpStepsCollection.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Fills the caller's lists with recipe_timers rows, batching over 999 keys and skipping rows for
   * unrequested ids, as the other two fetches do.
   */
  fun __fetchRelationshipRecipeTimerAsPersistedRecipeTimer(map: ArrayMap<String?, ArrayList<PersistedRecipeTimer>>) {
    val __mapKeySet: Set<String?> = map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // SQLite limits the number of bound parameters, so large key sets are fetched in chunks of 999.
    if (map.size > 999) {
      var __tmpMap: ArrayMap<String?, ArrayList<PersistedRecipeTimer>> = ArrayMap(999)
      val __mapKeyIterator: Int = map.size
      var __fetchedCount: Int = 0
       var __idx: Int = 0
      while (__idx < __mapKeyIterator) {
        __tmpMap.put(map.keyAt(__idx), map.valueAt(__idx))
        __fetchedCount++
        if (__fetchedCount == 999) {
          __fetchRelationshipRecipeTimerAsPersistedRecipeTimer(__tmpMap)
          __tmpMap = ArrayMap(999)
          __fetchedCount = 0
        }
        __idx++
      }
      if (__fetchedCount > 0) {
        __fetchRelationshipRecipeTimerAsPersistedRecipeTimer(__tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The positions of these columns set the constant indexes used below.
    _stringBuilder.append("SELECT `id`,`timerID`,`recipe_id`,`sort_order`,`label`,`duration` FROM `recipe_timers` WHERE `recipe_id` IN (")
    val _inputSize: Int = map.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (element: String? in map.keys) {
      if (element == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, element)
      }
      _argIndex++
    }
    val _cursor: Cursor = DBUtil.query(__db, _stmt, false)
    try {
      // Without a recipe_id column in the result no timers are added, and the cursor is still
      // closed.
      val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "recipe_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfTimerID: Int = 1
      val _cursorIndexOfRecipeID: Int = 2
      val _cursorIndexOfSortOrder: Int = 3
      val _cursorIndexOfLabel: Int = 4
      val _cursorIndexOfDuration: Int = 5
      while (_cursor.moveToNext()) {
        val _key: String?
        _key = _cursor.getString(_itemKeyIndex)
        val _tmpTimersCollection: ArrayList<PersistedRecipeTimer>? = map[_key]
        if (_tmpTimersCollection != null) {
          val _item_2: PersistedRecipeTimer
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpTimerID: String?
          if (_cursor.isNull(_cursorIndexOfTimerID)) {
            _tmpTimerID = null
          } else {
            _tmpTimerID = _cursor.getString(_cursorIndexOfTimerID)
          }
          val _tmpRecipeID: String?
          if (_cursor.isNull(_cursorIndexOfRecipeID)) {
            _tmpRecipeID = null
          } else {
            _tmpRecipeID = _cursor.getString(_cursorIndexOfRecipeID)
          }
          val _tmpSortOrder: Int
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
          val _tmpLabel: String?
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
          }
          val _tmpDuration: Double
          // duration is read with getDouble, matching the plain Double the timer adapter binds.
          _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration)
          // timerID, recipeID and label are forced non-null, so a timer row with any of them NULL
          // aborts the caller's read with NullPointerException.
          _item_2 = PersistedRecipeTimer(_tmpId,_tmpTimerID!!,_tmpRecipeID!!,_tmpSortOrder,_tmpLabel!!,_tmpDuration)
          _tmpTimersCollection.add(_item_2)
        }
      }
    } finally {
      _cursor.close()
    }
  }
}
