/*
 * Defines the Room schema migrations that carry the app database from version 1 to version 9. Each
 * is a Migration object whose migrate runs raw SQL against the open database. When these are
 * registered with Room, Room chains them by their from/to numbers, so a database at version 3 runs
 * 3→4, then 4→5, and so on, and each step assumes the schema the previous one left behind.
 * Additive changes use ALTER TABLE ADD COLUMN. Changes SQLite cannot make in place rebuild the
 * table under a temporary name, then drop the old table and rename the new one.
 */
package com.norleria.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Rebuilds the user table rather than altering it, because SQLite's ALTER TABLE cannot change the
 * constraints of existing columns.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    // Room calls this inside the upgrade transaction, so if any statement throws, the whole step
    // rolls back and the database stays at version 1.
    override fun migrate(database: SupportSQLiteDatabase) {
        // The new table declares id, email, phone and token NOT NULL, so any old row holding NULL
        // in one of those columns makes the copy below fail and aborts the migration.
        val createTable = """
        CREATE TABLE IF NOT EXISTS `user_new` (
            `id` INTEGER NOT NULL, 
            `email` TEXT NOT NULL, 
            `name` TEXT, 
            `surname` TEXT, 
            `phone` TEXT NOT NULL, 
            `token` TEXT NOT NULL, 
            `notifications` TEXT, 
            `profile_picture_300` TEXT, 
            `profile_picture_100` TEXT, 
            `profile_picture_50` TEXT, 
            `profile_picture_30` TEXT, 
            `language_id` INTEGER, 
            `language_name` TEXT, 
            `profile_user_name` TEXT, 
            `profile_flow_duration` INTEGER, 
            `profile_period_length` INTEGER, 
            `profile_province` TEXT, 
            `profile_town` TEXT, 
            `profile_country` TEXT, 
            `profile_birth_date_seconds` INTEGER, 
            `role_id` INTEGER, 
            `role_type` TEXT, 
            `flags_privacy_accepted` INTEGER, 
            `flags_marketing_owner_accepted` INTEGER, 
            `flags_marketing_owner_for_thirds_accepted` INTEGER, 
            `flags_marketing_thirds_accepted` INTEGER, 
            `flags_verified_email` INTEGER, 
            `flags_can_update_username` INTEGER, 
            `flags_banned` INTEGER, 
            `flags_mcc_registration_tried` INTEGER, 
            `flags_mcc_registration_success` INTEGER, 
            `rank_points` INTEGER, 
            `rank_level` INTEGER, 
            `rank_percentage_achieved` REAL, 
            `rank_next_rank_from` INTEGER, 
            `rank_next_rank_level` INTEGER, 
            PRIMARY KEY(`id`)
        )""".trimMargin()

        // The INSERT and SELECT column lists are matched by position, not by name, so both lists
        // must keep the same order; a swapped pair would silently put values into the wrong
        // columns.
        val insertInfo = """
        INSERT INTO user_new (
            id,
	        email,
	        name,
	        surname,
	        phone,
	        token,
	        notifications,
	        profile_picture_300,
	        profile_picture_100, 
	        profile_picture_50, 
	        profile_picture_30, 
	        language_id, 
	        language_name, 
	        profile_user_name, 
	        profile_flow_duration, 
	        profile_period_length, 
	        profile_province, 
	        profile_town, 
            profile_country, 
	        profile_birth_date_seconds, 
            role_id, 
            role_type, 
            flags_privacy_accepted, 
            flags_marketing_owner_accepted, 
            flags_marketing_owner_for_thirds_accepted, 
            flags_marketing_thirds_accepted, 
            flags_verified_email, 
            flags_can_update_username, 
            flags_banned, 
            flags_mcc_registration_tried, 
            flags_mcc_registration_success, 
            rank_points, 
            rank_level, 
            rank_percentage_achieved, 
            rank_next_rank_from, 
            rank_next_rank_level
        )
        SELECT
            id,
	        email,
	        name,
	        surname,
	        phone,
	        token,
	        notifications,
	        profile_picture_300,
	        profile_picture_100,
	        profile_picture_50,
	        profile_picture_30,
	        language_id,
	        language_name, 
	        profile_user_name,
	        profile_flow_duration,
	        profile_period_length, 
	        profile_province,
	        profile_town,
            profile_country,
	        profile_birth_date_seconds,
            role_id,
            role_type,
            flags_privacy_accepted,
            flags_marketing_owner_accepted,
            flags_marketing_owner_for_thirds_accepted,
            flags_marketing_thirds_accepted,
            flags_verified_email,
            flags_can_update_username,
            flags_banned,
            flags_mcc_registration_tried,
            flags_mcc_registration_success,
            rank_points,
            rank_level,
            rank_percentage_achieved,
            rank_next_rank_from,
            rank_next_rank_level 
        FROM user
        """.trimIndent()

        // The order is fixed: create, copy, drop, rename. Dropping user before the copy would lose
        // every row, and renaming before the drop would clash with the existing name.
        database.execSQL(createTable)
        database.execSQL(insertInfo)
        database.execSQL("DROP TABLE user")
        // After the rename, Room's schema check compares this table against the entity definition,
        // so the column list must match it exactly.
        database.execSQL("ALTER TABLE user_new RENAME TO user")
    }
}

/**
 * Adds two new tables, replaces notifications, and adds a verification flag to user.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets the step run without error even if the table is already present.
        val createTableLocalNotifications = """
            CREATE TABLE IF NOT EXISTS `local_notifications` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                `title` TEXT NOT NULL, 
                `message` TEXT NOT NULL, 
                `date_time_seconds` INTEGER NOT NULL, 
                `sent` INTEGER NOT NULL, 
                `category` TEXT NOT NULL, 
                `type` TEXT NOT NULL
            )
        """.trimIndent()

        val createTablePregnancyMonthTexts = """
            CREATE TABLE IF NOT EXISTS `pregnancy_month_texts` (
                `id` INTEGER NOT NULL, 
                `created_date_seconds` INTEGER NOT NULL, 
                `title` TEXT NOT NULL, 
                `month` TEXT NOT NULL, 
                `content` TEXT NOT NULL,
                `pregnancy_type` TEXT NOT NULL, PRIMARY KEY(`id`)
            )
        """.trimIndent()

        // The replacement table is created empty and no rows are copied, so every stored
        // notification is discarded by this step.
        val notificationsNew = """
            CREATE TABLE IF NOT EXISTS `notifications_new` (
                `synced` INTEGER NOT NULL, 
                `local_id` INTEGER NOT NULL, 
                `server_id` INTEGER NOT NULL, 
                `read` INTEGER NOT NULL, 
                `type` TEXT NOT NULL, 
                `created_date_seconds` INTEGER NOT NULL, 
                `title` TEXT NOT NULL, 
                `message` TEXT NOT NULL, 
                `details` TEXT, PRIMARY KEY(`local_id`)
            )
        """.trimIndent()

        // The index is created only after the rename, so that it attaches to the final
        // notifications table; dropping the old table also removed any index it had.
        val createIndex = """
            CREATE UNIQUE INDEX IF NOT EXISTS `index_notifications_server_id` ON `notifications` (`server_id`)
        """.trimIndent()


        database.execSQL(createTableLocalNotifications)
        database.execSQL(createTablePregnancyMonthTexts)

        database.execSQL(notificationsNew)
        // Plain DROP TABLE, without IF EXISTS, throws if notifications is absent, so a version-2
        // database must already contain it.
        database.execSQL("DROP TABLE notifications")
        database.execSQL("ALTER TABLE notifications_new RENAME TO notifications")
        database.execSQL(createIndex)

        // The column is nullable with DEFAULT 0, so every existing user row reads 0 rather than
        // NULL.
        database.execSQL("ALTER TABLE user ADD COLUMN flags_verified_number INTEGER DEFAULT 0")
    }
}

/**
 * Adds added/edited markers to three tables and replaces the ads tables with the adv set.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given; every
        // existing row receives 0.
        database.execSQL("ALTER TABLE pregnancies ADD COLUMN added INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE pregnancies ADD COLUMN edited INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE calendar_events ADD COLUMN added INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE calendar_events ADD COLUMN edited INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE suitcases ADD COLUMN added INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE suitcases ADD COLUMN edited INTEGER NOT NULL DEFAULT 0")

        // These drops have no IF EXISTS, so they require all three old ads tables to be present at
        // version 3. Their rows are not carried over.
        database.execSQL("DROP TABLE ads")
        database.execSQL("DROP TABLE ads_events")
        database.execSQL("DROP TABLE ads_images")

        // adv references adv_images, which is created later in this step. SQLite allows this
        // because foreign keys are checked only when rows are written, and only while foreign-key
        // enforcement is on.
        val createAdvTrigger = """
            CREATE TABLE IF NOT EXISTS `adv` (
                `space_name` TEXT NOT NULL, 
                `ad_id` INTEGER NOT NULL, 
                `space_id` INTEGER NOT NULL, 
                `image_name` TEXT NOT NULL, 
                `image_url` TEXT NOT NULL, 
                `bubble_image_name` TEXT, 
                `bubble_image_url` TEXT NOT NULL, 
                `type_name` TEXT, 
                `name` TEXT, 
                `campaign_name` TEXT, 
                `tracking_clicks_url` TEXT NOT NULL, 
                `tracking_impressions_method` TEXT NOT NULL, 
                `tracking_impressions_url` TEXT NOT NULL, 
                `tracking_impressions_extras` TEXT, 
                PRIMARY KEY(`space_name`), 
                FOREIGN KEY(`image_name`) REFERENCES `adv_images`(`name`) ON UPDATE NO ACTION ON DELETE NO ACTION , 
                FOREIGN KEY(`bubble_image_name`) REFERENCES `adv_images`(`name`) ON UPDATE NO ACTION ON DELETE NO ACTION 
            )
        """.trimIndent()
        // With NO ACTION on both keys, deleting an image row that an ad still points to is
        // rejected only when foreign keys are enforced.
        database.execSQL(createAdvTrigger)

        // adv_events has an AUTOINCREMENT id, so SQLite never reuses the id of a deleted event.
        val createAdvEventsTable = """
            CREATE TABLE IF NOT EXISTS `adv_events` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                `ad_id` INTEGER NOT NULL, 
                `type` TEXT NOT NULL, 
                `date_time_millis` INTEGER NOT NULL, 
                `time_zone` TEXT NOT NULL, 
                `space_id` INTEGER NOT NULL, 
                `space_name` TEXT NOT NULL, 
                `ad_name` TEXT, 
                `campaign_name` TEXT, 
                `type_name` TEXT, 
                `tracking_clicks_url` TEXT NOT NULL, 
                `tracking_impressions_method` TEXT NOT NULL, 
                `tracking_impressions_url` TEXT NOT NULL, 
                `tracking_impressions_extras` TEXT, 
                `event_tracking_third_parts` INTEGER NOT NULL, 
                `event_tracking_firehose` INTEGER NOT NULL
            )
        """.trimIndent()
        database.execSQL(createAdvEventsTable)

        val createAdvImagesTable = """
            CREATE TABLE IF NOT EXISTS `adv_images` (
                `name` TEXT NOT NULL, 
                `url` TEXT NOT NULL, 
                `file_path` TEXT, 
                PRIMARY KEY(`name`)
            )
        """.trimIndent()
        database.execSQL(createAdvImagesTable)

        // The index names follow the index_table_column pattern, so they match what Room's schema
        // check expects for indexed entity fields.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_adv_bubble_image_name` ON `adv` (`bubble_image_name`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_adv_image_name` ON `adv` (`image_name`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_adv_space_name` ON `adv` (`space_name`)")
        // The indexes on space_name and on adv_images.name repeat their primary keys, which SQLite
        // already indexes, but they are still created so the schema matches.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_adv_images_name` ON `adv_images` (`name`)")
    }
}

/**
 * Adds one non-null text column to available_fetus_sizes.
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // NOT NULL requires the DEFAULT, and existing rows are filled with that default.
        database.execSQL("ALTER TABLE available_fetus_sizes ADD COLUMN compare_twins TEXT NOT NULL DEFAULT ''")
    }
}

/**
 * The remaining steps each add a single nullable user column with no default, so existing users
 * read NULL until the value is written.
 */
val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE user ADD COLUMN flags_privacy_policy_rev_5_accepted INTEGER")
    }
}

/**
 * Like 5→6, this adds one nullable user column.
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE user ADD COLUMN flags_silenced INTEGER")
    }
}

/**
 * Like 5→6, this adds one nullable user column.
 */
val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE user ADD COLUMN flags_user_profilation INTEGER")
    }
}

/**
 * Last step. A database at version 9 runs none of these migrations.
 */
val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE user ADD COLUMN profile_genre INTEGER")
    }
}
