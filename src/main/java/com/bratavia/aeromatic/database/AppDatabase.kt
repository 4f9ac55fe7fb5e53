/*
 * Lazily builds one shared Room database named "app_database" and exposes DAOs for three entity
 * kinds through getDatabase.
 */
package com.bratavia.aeromatic.database

import android.content.Context
import app.database.dao.ValraLixDao
import app.database.dao.GrinderDao
import app.database.dao.RecipeDao
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun valraLixDao(): ValraLixDao
    abstract fun grinderDao(): GrinderDao
    abstract fun recipeDao(): RecipeDao

    companion object {
        /**
         * Volatile lets threads that read INSTANCE outside the lock see another thread's write.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Re-checking inside the lock keeps two racing threads from each building a
                // database.
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
