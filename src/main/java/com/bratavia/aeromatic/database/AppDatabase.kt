package com.bratavia.aeromatic.database

import android.content.Context
import app.database.dao.ValraLixDao
import app.database.dao.GrinderDao
import app.database.dao.RecipeDao
import p4.r_2
import p4.s_2

abstract class AppDatabase : s_2() {
    abstract fun valraLixDao(): ValraLixDao
    abstract fun grinderDao(): GrinderDao
    abstract fun recipeDao(): RecipeDao

    companion object {
        /**
         * Volatile so threads reading INSTANCE outside the lock see the assigned instance.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Application context keeps the process-wide instance from holding a caller's
                // shorter-lived context.
                val instance = r_2.a(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database"
                ).b()
                INSTANCE = instance
                instance
            }
        }
    }
}
