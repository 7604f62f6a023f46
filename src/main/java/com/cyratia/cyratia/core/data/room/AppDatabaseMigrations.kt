package com.cyratia.cyratia.core.data.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Existing team rows get isRetired 0, so upgraded teams read as not retired.
 */
val MIGRATION_44_45 = object : Migration(44, 45) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE team ADD COLUMN isRetired INTEGER DEFAULT 0")
    }
}

/**
 * Availability rows that predate this column get a null createdAt.
 */
val MIGRATION_47_48 = object : Migration(47, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE availability ADD COLUMN createdAt INTEGER DEFAULT NULL")
    }
}
