/*
 * Implements the CaroselloDatabase with SQLDelight, pairing a schema that builds three tables with
 * query objects that run against them. The Schema creates adv_images, adv_events and adv, where
 * each adv row points at adv_images names for its main and optional bubble image. The class is
 * itself the transacter handed to every query object, so all three share the same driver and
 * transaction scope.
 */
package com.norleria.carosello.imc

import com.norleria.carosello.Adv_events
import com.norleria.carosello.CaroselloDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

/**
 * adv_eventsAdapter is kept for the adv_events column types that need conversion; it must be
 * supplied at construction.
 */
internal class CaroselloDatabaseImpl(
        driver: SqlDriver,
        internal val adv_eventsAdapter: Adv_events.Adapter
) : TransacterImpl(driver), CaroselloDatabase {
    object Schema : SqlDriver.Schema {
        /**
         * Fixed at 1, so the driver sees only a single schema version.
         */
        override val version: Int
            get() = 1

        /**
         * Every statement uses IF NOT EXISTS, so running create on an existing database leaves
         * tables and rows untouched. Each execute passes a null identifier (statement not cached)
         * and 0 bound parameters.
         */
        override fun create(driver: SqlDriver): Unit {
            driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS `adv_images` (
                |`name` TEXT NOT NULL,
                |`url` TEXT NOT NULL,
                |`file_path` TEXT NOT NULL,
                |PRIMARY KEY(`name`))
                """.trimMargin(), 0)
            // Events get their own AUTOINCREMENT id, so repeated events for the same ad_id are all
            // kept as separate rows.
            driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS `adv_events` (
                |`id` INTEGER PRIMARY KEY AUTOINCREMENT,
                |`ad_id` INTEGER NOT NULL,
                |`type` TEXT NOT NULL,
                |`date_time_millis` INTEGER NOT NULL,
                |`time_zone` TEXT NOT NULL,
                |`space_id` INTEGER NOT NULL,
                |`space_name` TEXT NOT NULL,
                |`ad_name` TEXT,
                |`campaign_name` TEXT,
                |`type_name` TEXT,
                |`tracking_clicks_url` TEXT NOT NULL,
                |`tracking_impressions_method` TEXT NOT NULL,
                |`tracking_impressions_url` TEXT NOT NULL,
                |`tracking_impressions_extras` TEXT,
                |`event_tracking_third_parts` INTEGER NOT NULL,
                |`event_tracking_firehose` INTEGER NOT NULL)
                """.trimMargin(), 0)
            // space_name is the primary key, so only one ad row can exist per space name; a second
            // insert for the same name conflicts. A NULL bubble_image_name is not checked against
            // adv_images, while image_name always must match.
            driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS `adv` (
                |`space_name` TEXT NOT NULL,
                |`ad_id` INTEGER NOT NULL,
                |`space_id` INTEGER NOT NULL,
                |`image_name` TEXT NOT NULL,
                |`image_url` TEXT NOT NULL,
                |`bubble_image_name` TEXT,
                |`bubble_image_url` TEXT NOT NULL,
                |`type_name` TEXT,
                |`name` TEXT,
                |`campaign_name` TEXT,
                |`tracking_clicks_url` TEXT NOT NULL,
                |`tracking_impressions_method` TEXT NOT NULL,
                |`tracking_impressions_url` TEXT NOT NULL,
                |`tracking_impressions_extras` TEXT,
                |PRIMARY KEY(`space_name`),
                |FOREIGN KEY(`image_name`)
                |REFERENCES `adv_images`(`name`)
                |ON UPDATE NO ACTION
                |ON DELETE NO ACTION,
                |FOREIGN KEY(`bubble_image_name`)
                |REFERENCES `adv_images`(`name`)
                |ON UPDATE NO ACTION
                |ON DELETE NO ACTION )
                """.trimMargin(), 0)
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Int,
            newVersion: Int
        ): Unit = Unit
    }

    /**
     * Each query object gets this instance and the same driver, so queries can run inside one
     * shared transaction.
     */
    override val advQueries: AdvQueriesImpl = AdvQueriesImpl(this, driver)

    override val advEventsQueries: AdvEventsQueriesImpl = AdvEventsQueriesImpl(this, driver)

    override val advImagesQueries: AdvImagesQueriesImpl = AdvImagesQueriesImpl(this, driver)
}
