/*
 * Defines Room schema migrations, each moving the database one version forward by running SQL. The
 * 44 to 45 and 47 to 48 steps each add one column, and 48 to 49 creates three tables and adds a
 * column. Once registered with the database builder, Room runs them in sequence when it opens an
 * older database. It then checks every table against its entity, so each column's type,
 * nullability and primary key must match the entity.
 */
package com.cyratia.cyratia.core.data.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_44_45 = object : Migration(44, 45) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing team rows get 0 for isRetired. The column has no NOT NULL, so the entity field
        // must be nullable to pass Room's check.
        database.execSQL("ALTER TABLE team ADD COLUMN isRetired INTEGER DEFAULT 0")
    }
}

val MIGRATION_47_48 = object : Migration(47, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE availability ADD COLUMN createdAt INTEGER DEFAULT NULL")
    }
}

/**
 * Adds the three health-check tables and the team's questionnaire template url. Existing team
 * rows get a null url until the team is fetched again.
 */
val MIGRATION_48_49 = object : Migration(48, 49) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `HealthCheckQuestionnaireEntity` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `memberId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `createdAt` INTEGER, `completedAt` INTEGER, `updatedAtSnapi` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `HealthCheckQuestionnaireTemplateEntity` (`url` TEXT NOT NULL, `id` TEXT NOT NULL, `divisionId` TEXT NOT NULL, `isDefaultTemplate` INTEGER NOT NULL, `healthCheckQuestionsUrl` TEXT NOT NULL, `createdAt` INTEGER, `updatedAtSnapi` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`url`))")
        // The primary key is the pair of questionUrl and id, so the same id may appear under
        // several question urls.
        database.execSQL("CREATE TABLE IF NOT EXISTS `HealthCheckQuestionnaireTemplateQuestionEntity` (`questionUrl` TEXT NOT NULL, `id` TEXT NOT NULL, `templateId` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `prompt` TEXT NOT NULL, `localizedPrompt` TEXT NOT NULL, `localizedTemperature` TEXT NOT NULL, `symptomFreeAnswer` TEXT NOT NULL, `symptomAnswers` TEXT NOT NULL, `createdAt` INTEGER, `updatedAtSnapi` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`questionUrl`, `id`))")
        database.execSQL("ALTER TABLE team ADD COLUMN healthCheckQuestionnaireTemplateUrl TEXT DEFAULT NULL")
    }
}
