package db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/*
 * The auto-migrations AppDatabase_Impl lists for schema versions 1 to 4. Room's compiler generates
 * their SQL from the exported schemas of the earlier versions, which the tree does not hold, so they
 * change nothing: a database from before version 4 then fails Room's schema check on open.
 */
class FirstAutoMigration : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {}
}

class SecondAutoMigration : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {}
}

class ThirdAutoMigration : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {}
}
