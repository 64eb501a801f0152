/*
 * Opens and maintains the app's local SQLite database through Room. It creates thirty-six tables
 * at schema version 9, checks an existing file against the same shapes, names the tables observers
 * may watch, empties them on request and hands out one DAO per data area. Control enters at
 * createOpenHelper, whose delegate RoomOpenHelper calls on first creation, around migrations and
 * on every open; queries then run through DAOs built with this database object. The only state
 * kept here is the set of cached DAO fields, each filled once under the instance lock. The table
 * list recurs in five places that must change together.
 */
package com.norleria.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.norleria.ads.persistence.database.dao.AdsDao;
import com.norleria.ads.persistence.database.dao.AdsDao_Impl;
import com.norleria.ads.persistence.database.dao.AdsEventsDao;
import com.norleria.ads.persistence.database.dao.AdsEventsDao_Impl;
import com.norleria.database.dao.AvailableExamsDao;
import com.norleria.database.dao.AvailableExamsDao_Impl;
import com.norleria.database.dao.AvailableMoodsDao;
import com.norleria.database.dao.AvailableMoodsDao_Impl;
import com.norleria.database.dao.BloodPressuresDao;
import com.norleria.database.dao.BloodPressuresDao_Impl;
import com.norleria.database.dao.CalendarEventsDao;
import com.norleria.database.dao.CalendarEventsDao_Impl;
import com.norleria.database.dao.ContractionsDao;
import com.norleria.database.dao.ContractionsDao_Impl;
import com.norleria.database.dao.FertilityTextsDao;
import com.norleria.database.dao.FertilityTextsDao_Impl;
import com.norleria.database.dao.FetusSizesDao;
import com.norleria.database.dao.FetusSizesDao_Impl;
import com.norleria.database.dao.FileResourcesDao;
import com.norleria.database.dao.FileResourcesDao_Impl;
import com.norleria.database.dao.HydrationDao;
import com.norleria.database.dao.HydrationDao_Impl;
import com.norleria.database.dao.InfoTextsDao;
import com.norleria.database.dao.InfoTextsDao_Impl;
import com.norleria.database.dao.KicksDao;
import com.norleria.database.dao.KicksDao_Impl;
import com.norleria.database.dao.LocalNotificationsDao;
import com.norleria.database.dao.LocalNotificationsDao_Impl;
import com.norleria.database.dao.MoodsDao;
import com.norleria.database.dao.MoodsDao_Impl;
import com.norleria.database.dao.NamesDao;
import com.norleria.database.dao.NamesDao_Impl;
import com.norleria.database.dao.NotesDao;
import com.norleria.database.dao.NotesDao_Impl;
import com.norleria.database.dao.PeriodsDao;
import com.norleria.database.dao.PeriodsDao_Impl;
import com.norleria.database.dao.PhotosDao;
import com.norleria.database.dao.PhotosDao_Impl;
import com.norleria.database.dao.PregnanciesDao;
import com.norleria.database.dao.PregnanciesDao_Impl;
import com.norleria.database.dao.PregnancyMonthTextsDao;
import com.norleria.database.dao.PregnancyMonthTextsDao_Impl;
import com.norleria.database.dao.PregnancyWeekTextsDao;
import com.norleria.database.dao.PregnancyWeekTextsDao_Impl;
import com.norleria.database.dao.SavedAnswersDao;
import com.norleria.database.dao.SavedAnswersDao_Impl;
import com.norleria.database.dao.SavedQuestionsDao;
import com.norleria.database.dao.SavedQuestionsDao_Impl;
import com.norleria.database.dao.SavedTicketsDao;
import com.norleria.database.dao.SavedTicketsDao_Impl;
import com.norleria.database.dao.SavedTicketsMessagesDao;
import com.norleria.database.dao.SavedTicketsMessagesDao_Impl;
import com.norleria.database.dao.SexualRelationsDao;
import com.norleria.database.dao.SexualRelationsDao_Impl;
import com.norleria.database.dao.StickersDao;
import com.norleria.database.dao.StickersDao_Impl;
import com.norleria.database.dao.SuitcasesDao;
import com.norleria.database.dao.SuitcasesDao_Impl;
import com.norleria.database.dao.SuitcasesPresetsDao;
import com.norleria.database.dao.SuitcasesPresetsDao_Impl;
import com.norleria.database.dao.TridimensionalObjectsDao;
import com.norleria.database.dao.TridimensionalObjectsDao_Impl;
import com.norleria.database.dao.UserDao;
import com.norleria.database.dao.UserDao_Impl;
import com.norleria.database.dao.UserExamsDao;
import com.norleria.database.dao.UserExamsDao_Impl;
import com.norleria.database.dao.UserNotificationsDao;
import com.norleria.database.dao.UserNotificationsDao_Impl;
import com.norleria.database.dao.WeightDao;
import com.norleria.database.dao.WeightDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class behind AppDatabase. The annotation silences unchecked and deprecation
 * warnings for every member, so code added to this class later will not report them either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAOs. Each field is null until its getter first runs and then keeps the same object for
  // the life of this database instance. Volatile lets a thread that skips the lock see a fully
  // constructed DAO rather than a partly written reference.
  private volatile BloodPressuresDao _bloodPressuresDao;

  private volatile ContractionsDao _contractionsDao;

  private volatile KicksDao _kicksDao;

  private volatile WeightDao _weightDao;

  private volatile MoodsDao _moodsDao;

  private volatile PeriodsDao _periodsDao;

  private volatile PregnanciesDao _pregnanciesDao;

  private volatile SexualRelationsDao _sexualRelationsDao;

  private volatile TridimensionalObjectsDao _tridimensionalObjectsDao;

  private volatile SuitcasesDao _suitcasesDao;

  private volatile SuitcasesPresetsDao _suitcasesPresetsDao;

  private volatile UserDao _userDao;

  private volatile HydrationDao _hydrationDao;

  private volatile FetusSizesDao _fetusSizesDao;

  private volatile AvailableMoodsDao _availableMoodsDao;

  private volatile AdsDao _adsDao;

  private volatile AdsEventsDao _adsEventsDao;

  private volatile PregnancyWeekTextsDao _pregnancyWeekTextsDao;

  private volatile PregnancyMonthTextsDao _pregnancyMonthTextsDao;

  private volatile FertilityTextsDao _fertilityTextsDao;

  private volatile InfoTextsDao _infoTextsDao;

  private volatile NamesDao _namesDao;

  private volatile CalendarEventsDao _calendarEventsDao;

  private volatile NotesDao _notesDao;

  private volatile AvailableExamsDao _availableExamsDao;

  private volatile UserExamsDao _userExamsDao;

  private volatile PhotosDao _photosDao;

  // Returned by getNotifications. The field name follows the DAO type, not the getter name.
  private volatile UserNotificationsDao _userNotificationsDao;

  private volatile LocalNotificationsDao _localNotificationsDao;

  private volatile SavedQuestionsDao _savedQuestionsDao;

  private volatile SavedAnswersDao _savedAnswersDao;

  private volatile SavedTicketsDao _savedTicketsDao;

  private volatile SavedTicketsMessagesDao _savedTicketsMessagesDao;

  private volatile FileResourcesDao _fileResourcesDao;

  private volatile StickersDao _stickersDao;

  // Builds, but does not open, the SQLite helper. Room calls this once while initialising the
  // database with the builder's configuration. The returned helper opens the file on first access,
  // and RoomOpenHelper then uses the delegate below to create the schema, run migrations or check
  // identity, depending on the version stored in the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 9 is the schema version RoomOpenHelper compares with the version stored in the file. A fresh
    // file runs createAllTables, a lower version runs the configured migrations (or dropAllTables
    // under destructive fallback), and an equal version only has its identity string checked.
    // Raising it means updating createAllTables, onValidateSchema and the identity string
    // together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Runs only for a file with no schema yet. IF NOT EXISTS keeps each statement harmless if
      // the object is already present. Statement order is free because SQLite checks foreign-key
      // targets when rows are written, not when tables are created: adv names adv_images before
      // that table exists.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One ad row per space, because space_name is the primary key, so writing a second ad for
        // the same space_name conflicts. image_name must match an adv_images name.
        // bubble_image_name may be null, and a null value skips the check. With NO ACTION on both
        // keys, deleting or renaming an image that is still referenced fails once foreign keys are
        // on, instead of cascading.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `adv` (`ad_id` INTEGER NOT NULL, `space_id` INTEGER NOT NULL, `image_name` TEXT NOT NULL, `image_url` TEXT NOT NULL, `bubble_image_name` TEXT, `bubble_image_url` TEXT NOT NULL, `type_name` TEXT, `name` TEXT, `campaign_name` TEXT, `space_name` TEXT NOT NULL, `tracking_clicks_url` TEXT NOT NULL, `tracking_impressions_method` TEXT NOT NULL, `tracking_impressions_url` TEXT NOT NULL, `tracking_impressions_extras` TEXT, PRIMARY KEY(`space_name`), FOREIGN KEY(`image_name`) REFERENCES `adv_images`(`name`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bubble_image_name`) REFERENCES `adv_images`(`name`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // A non-unique index on the primary-key column. onValidateSchema expects it by this exact
        // name, so dropping it here alone makes validation fail on fresh installs.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_adv_space_name` ON `adv` (`space_name`)");
        // Indexes on both image columns let SQLite find referencing adv rows quickly when an
        // adv_images row is deleted and the NO ACTION check runs.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_adv_image_name` ON `adv` (`image_name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_adv_bubble_image_name` ON `adv` (`bubble_image_name`)");
        // Event rows copy the ad id, space and tracking fields by value and declare no foreign
        // keys, so they stay valid after the adv row they describe is replaced or deleted.
        // AUTOINCREMENT on id means SQLite never reuses a previously used id, even after the
        // highest row is deleted; it tracks this in its sqlite_sequence table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `adv_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `date_time_millis` INTEGER NOT NULL, `time_zone` TEXT NOT NULL, `space_id` INTEGER NOT NULL, `space_name` TEXT NOT NULL, `ad_name` TEXT, `campaign_name` TEXT, `type_name` TEXT, `tracking_clicks_url` TEXT NOT NULL, `tracking_impressions_method` TEXT NOT NULL, `tracking_impressions_url` TEXT NOT NULL, `tracking_impressions_extras` TEXT, `event_tracking_third_parts` INTEGER NOT NULL, `event_tracking_firehose` INTEGER NOT NULL)");
        // Image rows are keyed by name, the value that adv.image_name and adv.bubble_image_name
        // point to. file_path is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `adv_images` (`name` TEXT NOT NULL, `url` TEXT NOT NULL, `file_path` TEXT, PRIMARY KEY(`name`))");
        // As with adv, this non-unique index repeats the primary-key column and is part of the
        // shape onValidateSchema checks.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_adv_images_name` ON `adv_images` (`name`)");
        // Shape shared by most user-record tables below: local_id is the AUTOINCREMENT row key,
        // server_id is a separate NOT NULL INTEGER, and synced is a NOT NULL INTEGER column. min
        // and max are plain integers, and no CHECK ties one to the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blood_pressures` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `min` INTEGER NOT NULL, `max` INTEGER NOT NULL, `date_seconds` INTEGER NOT NULL, `synced` INTEGER NOT NULL)");
        // Unique on server_id, so any two rows need distinct values, including rows created on the
        // device. Example: if two new readings both held server_id 0, the second insert would
        // conflict with the first. Whether it then fails, is ignored or replaces the first depends
        // on the conflict strategy of the DAO call.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_blood_pressures_server_id` ON `blood_pressures` (`server_id`)");
        // Child of pregnancies. ON DELETE CASCADE removes a pregnancy's contractions when that
        // pregnancy row is deleted. A contraction whose pregnancy_local_id is null has no parent
        // and is never removed that way. pregnancy_server_id has no constraint, so nothing keeps
        // it consistent with pregnancy_local_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contractions` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `intensity` INTEGER NOT NULL, `date_seconds` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `pregnancy_local_id` INTEGER, `pregnancy_server_id` INTEGER, FOREIGN KEY(`pregnancy_local_id`) REFERENCES `pregnancies`(`local_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the foreign-key column, so the cascade and lookups by pregnancy find child rows
        // without scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contractions_pregnancy_local_id` ON `contractions` (`pregnancy_local_id`)");
        // Same server_id uniqueness rule as blood_pressures.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contractions_server_id` ON `contractions` (`server_id`)");
        // Shaped like contractions and deleted with its pregnancy in the same way. day_seconds and
        // date_seconds are both NOT NULL and unindexed, and neither is unique, so any number of
        // rows may share a day.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `kicks` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `day_seconds` INTEGER NOT NULL, `date_seconds` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `pregnancy_local_id` INTEGER, `pregnancy_server_id` INTEGER, FOREIGN KEY(`pregnancy_local_id`) REFERENCES `pregnancies`(`local_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_kicks_pregnancy_local_id` ON `kicks` (`pregnancy_local_id`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_kicks_server_id` ON `kicks` (`server_id`)");
        // weight is REAL, so fractional values are kept. The pregnancy link and cascade match
        // kicks and contractions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weights` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `weight` REAL NOT NULL, `date_seconds` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `pregnancy_local_id` INTEGER, `pregnancy_server_id` INTEGER, FOREIGN KEY(`pregnancy_local_id`) REFERENCES `pregnancies`(`local_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_weights_pregnancy_local_id` ON `weights` (`pregnancy_local_id`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_weights_server_id` ON `weights` (`server_id`)");
        // Keyed by day_seconds instead of a local id, so there is at most one moods row per day
        // value, and a second save for the same day conflicts on the primary key. All of a day's
        // moods sit in the single NOT NULL TEXT column moods. created_date_seconds may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `moods` (`day_seconds` INTEGER NOT NULL, `server_id` INTEGER NOT NULL, `moods` TEXT NOT NULL, `synced` INTEGER NOT NULL, `created_date_seconds` INTEGER, PRIMARY KEY(`day_seconds`))");
        // server_id is unique here too, so two days cannot share one server_id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_moods_server_id` ON `moods` (`server_id`)");
        // Each period keeps a NOT NULL `fake` INTEGER beside date_seconds. Only server_id is
        // indexed, so queries by date read the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `periods` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `date_seconds` INTEGER NOT NULL, `fake` INTEGER NOT NULL, `synced` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_periods_server_id` ON `periods` (`server_id`)");
        // Parent table for contractions, kicks, weights, suitcases and photos, which all reference
        // local_id. Among the descriptive columns only start_date_seconds and start_date_type are
        // NOT NULL; ended, the end date, ecography_redating_days, both delivery dates, the child
        // names and end_reason may all be null. synced, added and edited also appear on
        // calendar_events and suitcases.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pregnancies` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `ended` INTEGER, `start_date_seconds` INTEGER NOT NULL, `end_date_seconds` INTEGER, `ecography_redating_days` INTEGER, `assumed_delivery_date_seconds` INTEGER, `fixed_delivery_date_seconds` INTEGER, `name_first_child` TEXT, `name_second_child` TEXT, `start_date_type` TEXT NOT NULL, `pregnancy_type` TEXT, `child_genre` TEXT, `end_reason` TEXT, `synced` INTEGER NOT NULL, `added` INTEGER NOT NULL, `edited` INTEGER NOT NULL)");
        // Unique server_id, so a pregnancy row cannot share its server_id with another.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pregnancies_server_id` ON `pregnancies` (`server_id`)");
        // Keyed by day_seconds like moods, so there is one row per day value. condom, unprotected,
        // desire and masturbation are NOT NULL INTEGERs, and created_date_seconds is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sexual_relations` (`day_seconds` INTEGER NOT NULL, `server_id` INTEGER NOT NULL, `condom` INTEGER NOT NULL, `unprotected` INTEGER NOT NULL, `desire` INTEGER NOT NULL, `masturbation` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `created_date_seconds` INTEGER, PRIMARY KEY(`day_seconds`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sexual_relations_server_id` ON `sexual_relations` (`server_id`)");
        // id is supplied by whoever inserts, since there is no AUTOINCREMENT. The column `order`
        // must stay backquoted here and in any query or migration that touches it, because ORDER
        // is an SQL keyword. resources holds all of an object's resources in one NOT NULL TEXT
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tridimensional_objects` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `banner_space` TEXT NOT NULL, `order` INTEGER NOT NULL, `resources` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `category_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // A single table flattens the profile, language, role, flags and rank groups into prefixed
        // columns. Only id, email, phone and token are NOT NULL, so every prefixed column, each
        // flag included, may read back as null and readers must handle that. id is supplied by the
        // caller, not AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `name` TEXT, `surname` TEXT, `phone` TEXT NOT NULL, `token` TEXT NOT NULL, `notifications` TEXT, `profile_picture_300` TEXT, `profile_picture_100` TEXT, `profile_picture_50` TEXT, `profile_picture_30` TEXT, `language_id` INTEGER, `language_name` TEXT, `profile_user_name` TEXT, `profile_flow_duration` INTEGER, `profile_period_length` INTEGER, `profile_province` TEXT, `profile_town` TEXT, `profile_country` TEXT, `profile_birth_date_seconds` INTEGER, `profile_genre` INTEGER, `role_id` INTEGER, `role_type` TEXT, `flags_privacy_accepted` INTEGER, `flags_privacy_policy_rev_5_accepted` INTEGER, `flags_marketing_owner_accepted` INTEGER, `flags_marketing_owner_for_thirds_accepted` INTEGER, `flags_marketing_thirds_accepted` INTEGER, `flags_user_profilation` INTEGER, `flags_verified_email` INTEGER, `flags_verified_number` INTEGER, `flags_can_update_username` INTEGER, `flags_banned` INTEGER, `flags_silenced` INTEGER, `flags_mcc_registration_tried` INTEGER, `flags_mcc_registration_success` INTEGER, `rank_points` INTEGER, `rank_level` INTEGER, `rank_percentage_achieved` REAL, `rank_next_rank_from` INTEGER, `rank_next_rank_level` INTEGER, PRIMARY KEY(`id`))");
        // Unlike moods, keyed by local_id, so several hydration rows may share one day_seconds.
        // quantity and created_date_seconds are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hydration` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `day_seconds` INTEGER NOT NULL, `created_date_seconds` INTEGER NOT NULL, `synced` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_hydration_server_id` ON `hydration` (`server_id`)");
        // week is TEXT, so SQL ordering compares strings: '10' sorts before '9'. height and weight
        // are REAL, every column is NOT NULL, and id is supplied by the caller.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `available_fetus_sizes` (`id` INTEGER NOT NULL, `week` TEXT NOT NULL, `compare` TEXT NOT NULL, `compare_twins` TEXT NOT NULL, `description` TEXT NOT NULL, `height` REAL NOT NULL, `weight` REAL NOT NULL, `image_url` TEXT NOT NULL, `size_genre` TEXT NOT NULL, `created_date_seconds` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Minimal lookup table of id and name, both NOT NULL, with no index beyond the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `available_moods` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // saved_questions, saved_tickets, saved_ticket_messages and saved_answers have
        // AUTOINCREMENT ids and text payloads, and they declare no foreign keys between them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_questions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_tickets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `request` TEXT NOT NULL)");
        // ticket_reference_id is NOT NULL TEXT with no foreign key or index. Nothing ties a
        // message to an existing saved_tickets row, and finding a ticket's messages scans the
        // table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_ticket_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticket_reference_id` TEXT NOT NULL, `created_seconds` INTEGER NOT NULL, `message` TEXT NOT NULL)");
        // question_id is a plain INTEGER with no foreign key or index, so deleting a saved
        // question leaves its answers in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_answers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question_id` INTEGER NOT NULL, `answer` TEXT NOT NULL)");
        // Texts keyed by a caller-supplied id. week is TEXT as in available_fetus_sizes, and type
        // and pregnancy_type are both NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pregnancy_week_texts` (`id` INTEGER NOT NULL, `created_date_seconds` INTEGER NOT NULL, `title` TEXT NOT NULL, `week` TEXT NOT NULL, `content` TEXT NOT NULL, `type` TEXT NOT NULL, `pregnancy_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Same layout as the week texts, except that month replaces week and there is no type
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pregnancy_month_texts` (`id` INTEGER NOT NULL, `created_date_seconds` INTEGER NOT NULL, `title` TEXT NOT NULL, `month` TEXT NOT NULL, `content` TEXT NOT NULL, `pregnancy_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // phase is stored as NOT NULL TEXT, and image_url is required on every row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fertility_texts` (`id` INTEGER NOT NULL, `created_date_seconds` INTEGER NOT NULL, `phase` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `image_url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // All texts of a category sit in the one NOT NULL TEXT column texts, so changing a single
        // text rewrites that whole value rather than a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `info_text_categories` (`id` INTEGER NOT NULL, `macro_category` TEXT NOT NULL, `category_name` TEXT NOT NULL, `texts` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // name, gender and type are all NOT NULL TEXT. There is no index, so filtering by gender
        // or type scans the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `names` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `gender` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Event rows need a title, date_time_seconds and created_seconds; description and
        // reminder_hours may be null. synced, added and edited are NOT NULL, so every insert must
        // supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar_events` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `date_time_seconds` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `reminder_hours` INTEGER, `created_seconds` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `added` INTEGER NOT NULL, `edited` INTEGER NOT NULL)");
        // Unique server_id, as on the other synced tables.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_calendar_events_server_id` ON `calendar_events` (`server_id`)");
        // One note per day: besides the server_id index, day_seconds carries its own unique index
        // below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `day_seconds` INTEGER NOT NULL, `note` TEXT NOT NULL, `created_seconds` INTEGER NOT NULL, `synced` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notes_server_id` ON `notes` (`server_id`)");
        // Example: a note exists for some day_seconds with local_id 1. Inserting another note with
        // the same day_seconds conflicts, even though its local_id would be 2.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notes_day_seconds` ON `notes` (`day_seconds`)");
        // Maps each url, the primary key, to one NOT NULL file_path. A second row for the same url
        // conflicts on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `file_resources` (`url` TEXT NOT NULL, `file_path` TEXT NOT NULL, PRIMARY KEY(`url`))");
        // The only table with a TEXT primary key. pack_name and pack_required_rank are repeated on
        // every sticker row of a pack, since there is no separate pack table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stickers` (`id` TEXT NOT NULL, `pack_name` TEXT NOT NULL, `pack_required_rank` INTEGER NOT NULL, `sticker_name` TEXT NOT NULL, `sticker_image_url` TEXT NOT NULL, `sticker_full_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Suitcases cascade away with their pregnancy, as contractions do. preset_id is a nullable
        // INTEGER with no foreign key to suitcase_presets, so deleting a preset leaves the
        // suitcases that carry its id untouched. elements keeps the whole list as one NOT NULL
        // TEXT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suitcases` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `color_hex` TEXT NOT NULL, `created_date_seconds` INTEGER NOT NULL, `elements` TEXT NOT NULL, `synced` INTEGER NOT NULL, `added` INTEGER NOT NULL, `edited` INTEGER NOT NULL, `preset_id` INTEGER, `pregnancy_local_id` INTEGER, `pregnancy_server_id` INTEGER, FOREIGN KEY(`pregnancy_local_id`) REFERENCES `pregnancies`(`local_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_suitcases_pregnancy_local_id` ON `suitcases` (`pregnancy_local_id`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_suitcases_server_id` ON `suitcases` (`server_id`)");
        // Presets have no pregnancy link or sync columns, only a unique server_id besides name,
        // colour and elements.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suitcase_presets` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `color_hex` TEXT NOT NULL, `elements` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_suitcase_presets_server_id` ON `suitcase_presets` (`server_id`)");
        // trimester is NOT NULL. starting_week and ending_week may be null, so a week-range check
        // must allow for either end being missing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `available_exams` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `trimester` INTEGER NOT NULL, `starting_week` INTEGER, `ending_week` INTEGER, `details` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Exam rows point at a pregnancy through local_pregnancy_id and server_pregnancy_id, both
        // NOT NULL, but without a foreign key, so deleting a pregnancy does not remove them.
        // Unlike the other tables with a server_id, no unique index is declared on it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_exams` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `server_pregnancy_id` INTEGER NOT NULL, `exam_id` INTEGER NOT NULL, `done` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `local_pregnancy_id` INTEGER NOT NULL)");
        // Photos have no server_id or synced column. Each row cascades away with its pregnancy,
        // and a null pregnancy_local_id leaves the photo independent of any pregnancy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `photos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `date_time_seconds` INTEGER NOT NULL, `type` TEXT NOT NULL, `image_uri` TEXT NOT NULL, `pregnancy_local_id` INTEGER, FOREIGN KEY(`pregnancy_local_id`) REFERENCES `pregnancies`(`local_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the cascade column, matching the pattern of the other pregnancy children.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_photos_pregnancy_local_id` ON `photos` (`pregnancy_local_id`)");
        // read and synced are NOT NULL INTEGERs, and details is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `read` INTEGER NOT NULL, `type` TEXT NOT NULL, `created_date_seconds` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `details` TEXT, `synced` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notifications_server_id` ON `notifications` (`server_id`)");
        // No server_id or synced column. sent is a NOT NULL INTEGER, and category and type are NOT
        // NULL TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `date_time_seconds` INTEGER NOT NULL, `sent` INTEGER NOT NULL, `category` TEXT NOT NULL, `type` TEXT NOT NULL)");
        // Room's bookkeeping table. It holds a single row that RoomOpenHelper reads on later
        // opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id and the string are both literals. The string must equal the first string
        // passed to the RoomOpenHelper constructor below; otherwise a later open reports that it
        // cannot verify the schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a72c825620b8cef7c37db3b91740955f')");
      }

      // RoomOpenHelper calls this for a destructive migration, when the builder allows fallback
      // and no migration path fits. Every app table is dropped, and room_master_table is left for
      // RoomOpenHelper to rewrite. Builder callbacks are notified afterwards, so they see the
      // emptied schema before createAllTables rebuilds it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `adv`");
        _db.execSQL("DROP TABLE IF EXISTS `adv_events`");
        _db.execSQL("DROP TABLE IF EXISTS `adv_images`");
        _db.execSQL("DROP TABLE IF EXISTS `blood_pressures`");
        _db.execSQL("DROP TABLE IF EXISTS `contractions`");
        _db.execSQL("DROP TABLE IF EXISTS `kicks`");
        _db.execSQL("DROP TABLE IF EXISTS `weights`");
        _db.execSQL("DROP TABLE IF EXISTS `moods`");
        _db.execSQL("DROP TABLE IF EXISTS `periods`");
        _db.execSQL("DROP TABLE IF EXISTS `pregnancies`");
        _db.execSQL("DROP TABLE IF EXISTS `sexual_relations`");
        _db.execSQL("DROP TABLE IF EXISTS `tridimensional_objects`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `hydration`");
        _db.execSQL("DROP TABLE IF EXISTS `available_fetus_sizes`");
        _db.execSQL("DROP TABLE IF EXISTS `available_moods`");
        _db.execSQL("DROP TABLE IF EXISTS `saved_questions`");
        _db.execSQL("DROP TABLE IF EXISTS `saved_tickets`");
        _db.execSQL("DROP TABLE IF EXISTS `saved_ticket_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `saved_answers`");
        _db.execSQL("DROP TABLE IF EXISTS `pregnancy_week_texts`");
        _db.execSQL("DROP TABLE IF EXISTS `pregnancy_month_texts`");
        _db.execSQL("DROP TABLE IF EXISTS `fertility_texts`");
        _db.execSQL("DROP TABLE IF EXISTS `info_text_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `names`");
        _db.execSQL("DROP TABLE IF EXISTS `calendar_events`");
        _db.execSQL("DROP TABLE IF EXISTS `notes`");
        _db.execSQL("DROP TABLE IF EXISTS `file_resources`");
        _db.execSQL("DROP TABLE IF EXISTS `stickers`");
        _db.execSQL("DROP TABLE IF EXISTS `suitcases`");
        _db.execSQL("DROP TABLE IF EXISTS `suitcase_presets`");
        _db.execSQL("DROP TABLE IF EXISTS `available_exams`");
        _db.execSQL("DROP TABLE IF EXISTS `user_exams`");
        _db.execSQL("DROP TABLE IF EXISTS `photos`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `local_notifications`");
        // mCallbacks holds the callbacks added on the database builder and is null when none were
        // added, hence this check here and in the other two hooks.
        if (mCallbacks != null) {
          // The size is read once and the list is walked by index, so callbacks run in the order
          // they were added.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a brand-new file, so builder callbacks can write to tables
      // that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open once RoomOpenHelper has created, migrated or identity-checked the file.
      // The order matters: mDatabase is stored first for the tracker and callbacks, foreign keys
      // are enabled for this connection, the invalidation tracker is prepared, and only then do
      // builder callbacks run.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracker from createInvalidationTracker on this connection, so later writes
        // to the listed tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration, and DBUtil removes FTS sync triggers. No table declared here is
      // an FTS table, so this schema has none of its own.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // RoomOpenHelper calls this after creation and after migrations to confirm the file matches
      // the expected schema. For each table it builds the expected TableInfo, reads the live one
      // with TableInfo.read and compares them. The first mismatch returns a failed result holding
      // both shapes, which RoomOpenHelper turns into an error. Tables are checked in creation
      // order, so only the earliest mismatch is reported.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes name, declared type, notNull, position in the primary key (0 for none,
        // 1 for the first key column), default value and origin. These must match the CREATE
        // statement: bubble_image_name has notNull false because its column lacks NOT NULL, while
        // space_name below has key position 1. The map's initial capacity is the column count.
        final HashMap<String, TableInfo.Column> _columnsAdv = new HashMap<String, TableInfo.Column>(14);
        _columnsAdv.put("ad_id", new TableInfo.Column("ad_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdv.put("space_id", new TableInfo.Column("space_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdv.put("image_name", new TableInfo.Column("image_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdv.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdv.put("bubble_image_name", new TableInfo.Column("bubble_image_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdv.put("bubble_image_url", new TableInfo.Column("bubble_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdv.put("type_name", new TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdv.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdv.put("campaign_name", new TableInfo.Column("campaign_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdv.put("space_name", new TableInfo.Column("space_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdv.put("tracking_clicks_url", new TableInfo.Column("tracking_clicks_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdv.put("tracking_impressions_method", new TableInfo.Column("tracking_impressions_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdv.put("tracking_impressions_url", new TableInfo.Column("tracking_impressions_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdv.put("tracking_impressions_extras", new TableInfo.Column("tracking_impressions_extras", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ForeignKey arguments are the referenced table, on-delete action, on-update action, local
        // columns and referenced columns. Both adv keys use NO ACTION for each action.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdv = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAdv.add(new TableInfo.ForeignKey("adv_images", "NO ACTION", "NO ACTION", Arrays.asList("image_name"), Arrays.asList("name")));
        _foreignKeysAdv.add(new TableInfo.ForeignKey("adv_images", "NO ACTION", "NO ACTION", Arrays.asList("bubble_image_name"), Arrays.asList("name")));
        // Index arguments are name, unique flag and columns. All three adv indexes are non-unique,
        // matching CREATE INDEX without UNIQUE.
        final HashSet<TableInfo.Index> _indicesAdv = new HashSet<TableInfo.Index>(3);
        _indicesAdv.add(new TableInfo.Index("index_adv_space_name", false, Arrays.asList("space_name")));
        _indicesAdv.add(new TableInfo.Index("index_adv_image_name", false, Arrays.asList("image_name")));
        _indicesAdv.add(new TableInfo.Index("index_adv_bubble_image_name", false, Arrays.asList("bubble_image_name")));
        final TableInfo _infoAdv = new TableInfo("adv", _columnsAdv, _foreignKeysAdv, _indicesAdv);
        final TableInfo _existingAdv = TableInfo.read(_db, "adv");
        // equals compares the table name, columns and foreign keys, and indices when both sides
        // have them. Any difference in type, nullability, key position, action or index shape
        // counts as a mismatch.
        if (!_infoAdv.equals(_existingAdv)) {
          // The message names the table and its entity class, then prints the expected and found
          // shapes. This is the text that appears in the failure after a migration leaves the
          // table in another shape.
          return new RoomOpenHelper.ValidationResult(false, "adv(com.norleria.ads.common.models.ad.Ad).\n"
                  + " Expected:\n" + _infoAdv + "\n"
                  + " Found:\n" + _existingAdv);
        }
        // adv_events has sixteen columns and no foreign keys or indexes, so both sets are empty
        // with capacity 0. Only id is in the primary key.
        final HashMap<String, TableInfo.Column> _columnsAdvEvents = new HashMap<String, TableInfo.Column>(16);
        _columnsAdvEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvEvents.put("ad_id", new TableInfo.Column("ad_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvEvents.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvEvents.put("date_time_millis", new TableInfo.Column("date_time_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvEvents.put("time_zone", new TableInfo.Column("time_zone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvEvents.put("space_id", new TableInfo.Column("space_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvEvents.put("space_name", new TableInfo.Column("space_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvEvents.put("ad_name", new TableInfo.Column("ad_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvEvents.put("campaign_name", new TableInfo.Column("campaign_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvEvents.put("type_name", new TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvEvents.put("tracking_clicks_url", new TableInfo.Column("tracking_clicks_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvEvents.put("tracking_impressions_method", new TableInfo.Column("tracking_impressions_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvEvents.put("tracking_impressions_url", new TableInfo.Column("tracking_impressions_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvEvents.put("tracking_impressions_extras", new TableInfo.Column("tracking_impressions_extras", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvEvents.put("event_tracking_third_parts", new TableInfo.Column("event_tracking_third_parts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvEvents.put("event_tracking_firehose", new TableInfo.Column("event_tracking_firehose", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvEvents = new TableInfo("adv_events", _columnsAdvEvents, _foreignKeysAdvEvents, _indicesAdvEvents);
        final TableInfo _existingAdvEvents = TableInfo.read(_db, "adv_events");
        if (!_infoAdvEvents.equals(_existingAdvEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "adv_events(com.norleria.ads.common.models.ad.AdEvent).\n"
                  + " Expected:\n" + _infoAdvEvents + "\n"
                  + " Found:\n" + _existingAdvEvents);
        }
        // adv_images expects name as the key column at position 1, plus its non-unique index on
        // the same column.
        final HashMap<String, TableInfo.Column> _columnsAdvImages = new HashMap<String, TableInfo.Column>(3);
        _columnsAdvImages.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvImages.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvImages.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvImages = new HashSet<TableInfo.Index>(1);
        _indicesAdvImages.add(new TableInfo.Index("index_adv_images_name", false, Arrays.asList("name")));
        final TableInfo _infoAdvImages = new TableInfo("adv_images", _columnsAdvImages, _foreignKeysAdvImages, _indicesAdvImages);
        final TableInfo _existingAdvImages = TableInfo.read(_db, "adv_images");
        if (!_infoAdvImages.equals(_existingAdvImages)) {
          return new RoomOpenHelper.ValidationResult(false, "adv_images(com.norleria.ads.common.models.ad.AdImage).\n"
                  + " Expected:\n" + _infoAdvImages + "\n"
                  + " Found:\n" + _existingAdvImages);
        }
        // The unique flag true must match CREATE UNIQUE INDEX. A migration that builds
        // index_blood_pressures_server_id without UNIQUE fails this check.
        final HashMap<String, TableInfo.Column> _columnsBloodPressures = new HashMap<String, TableInfo.Column>(6);
        _columnsBloodPressures.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodPressures.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodPressures.put("min", new TableInfo.Column("min", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodPressures.put("max", new TableInfo.Column("max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodPressures.put("date_seconds", new TableInfo.Column("date_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodPressures.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodPressures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodPressures = new HashSet<TableInfo.Index>(1);
        _indicesBloodPressures.add(new TableInfo.Index("index_blood_pressures_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoBloodPressures = new TableInfo("blood_pressures", _columnsBloodPressures, _foreignKeysBloodPressures, _indicesBloodPressures);
        final TableInfo _existingBloodPressures = TableInfo.read(_db, "blood_pressures");
        if (!_infoBloodPressures.equals(_existingBloodPressures)) {
          return new RoomOpenHelper.ValidationResult(false, "blood_pressures(com.norleria.models.domain.bloodpressure.BloodPressure).\n"
                  + " Expected:\n" + _infoBloodPressures + "\n"
                  + " Found:\n" + _existingBloodPressures);
        }
        // contractions adds the pregnancy link: two nullable pregnancy columns, one foreign key
        // and two indexes.
        final HashMap<String, TableInfo.Column> _columnsContractions = new HashMap<String, TableInfo.Column>(8);
        _columnsContractions.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractions.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractions.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractions.put("intensity", new TableInfo.Column("intensity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractions.put("date_seconds", new TableInfo.Column("date_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractions.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractions.put("pregnancy_local_id", new TableInfo.Column("pregnancy_local_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractions.put("pregnancy_server_id", new TableInfo.Column("pregnancy_server_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContractions = new HashSet<TableInfo.ForeignKey>(1);
        // Argument order is on-delete, then on-update. CASCADE here therefore corresponds to ON
        // DELETE CASCADE, even though the CREATE statement writes ON UPDATE first.
        _foreignKeysContractions.add(new TableInfo.ForeignKey("pregnancies", "CASCADE", "NO ACTION", Arrays.asList("pregnancy_local_id"), Arrays.asList("local_id")));
        final HashSet<TableInfo.Index> _indicesContractions = new HashSet<TableInfo.Index>(2);
        _indicesContractions.add(new TableInfo.Index("index_contractions_pregnancy_local_id", false, Arrays.asList("pregnancy_local_id")));
        _indicesContractions.add(new TableInfo.Index("index_contractions_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoContractions = new TableInfo("contractions", _columnsContractions, _foreignKeysContractions, _indicesContractions);
        final TableInfo _existingContractions = TableInfo.read(_db, "contractions");
        if (!_infoContractions.equals(_existingContractions)) {
          return new RoomOpenHelper.ValidationResult(false, "contractions(com.norleria.models.domain.pregnancy.Contraction).\n"
                  + " Expected:\n" + _infoContractions + "\n"
                  + " Found:\n" + _existingContractions);
        }
        // kicks expects the same foreign key and index pair as contractions; only its own column
        // list differs.
        final HashMap<String, TableInfo.Column> _columnsKicks = new HashMap<String, TableInfo.Column>(7);
        _columnsKicks.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKicks.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKicks.put("day_seconds", new TableInfo.Column("day_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKicks.put("date_seconds", new TableInfo.Column("date_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKicks.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKicks.put("pregnancy_local_id", new TableInfo.Column("pregnancy_local_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKicks.put("pregnancy_server_id", new TableInfo.Column("pregnancy_server_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKicks = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysKicks.add(new TableInfo.ForeignKey("pregnancies", "CASCADE", "NO ACTION", Arrays.asList("pregnancy_local_id"), Arrays.asList("local_id")));
        final HashSet<TableInfo.Index> _indicesKicks = new HashSet<TableInfo.Index>(2);
        _indicesKicks.add(new TableInfo.Index("index_kicks_pregnancy_local_id", false, Arrays.asList("pregnancy_local_id")));
        _indicesKicks.add(new TableInfo.Index("index_kicks_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoKicks = new TableInfo("kicks", _columnsKicks, _foreignKeysKicks, _indicesKicks);
        final TableInfo _existingKicks = TableInfo.read(_db, "kicks");
        if (!_infoKicks.equals(_existingKicks)) {
          return new RoomOpenHelper.ValidationResult(false, "kicks(com.norleria.models.domain.pregnancy.Kick).\n"
                  + " Expected:\n" + _infoKicks + "\n"
                  + " Found:\n" + _existingKicks);
        }
        // weights checks weight as REAL, so an INTEGER column of that name would count as a
        // mismatch.
        final HashMap<String, TableInfo.Column> _columnsWeights = new HashMap<String, TableInfo.Column>(7);
        _columnsWeights.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeights.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeights.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeights.put("date_seconds", new TableInfo.Column("date_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeights.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeights.put("pregnancy_local_id", new TableInfo.Column("pregnancy_local_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeights.put("pregnancy_server_id", new TableInfo.Column("pregnancy_server_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeights = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWeights.add(new TableInfo.ForeignKey("pregnancies", "CASCADE", "NO ACTION", Arrays.asList("pregnancy_local_id"), Arrays.asList("local_id")));
        final HashSet<TableInfo.Index> _indicesWeights = new HashSet<TableInfo.Index>(2);
        _indicesWeights.add(new TableInfo.Index("index_weights_pregnancy_local_id", false, Arrays.asList("pregnancy_local_id")));
        _indicesWeights.add(new TableInfo.Index("index_weights_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoWeights = new TableInfo("weights", _columnsWeights, _foreignKeysWeights, _indicesWeights);
        final TableInfo _existingWeights = TableInfo.read(_db, "weights");
        if (!_infoWeights.equals(_existingWeights)) {
          return new RoomOpenHelper.ValidationResult(false, "weights(com.norleria.models.domain.weight.Weight).\n"
                  + " Expected:\n" + _infoWeights + "\n"
                  + " Found:\n" + _existingWeights);
        }
        // moods expects day_seconds at key position 1 and no local_id at all, matching its per-day
        // key.
        final HashMap<String, TableInfo.Column> _columnsMoods = new HashMap<String, TableInfo.Column>(5);
        _columnsMoods.put("day_seconds", new TableInfo.Column("day_seconds", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoods.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoods.put("moods", new TableInfo.Column("moods", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoods.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoods.put("created_date_seconds", new TableInfo.Column("created_date_seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoods = new HashSet<TableInfo.Index>(1);
        _indicesMoods.add(new TableInfo.Index("index_moods_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoMoods = new TableInfo("moods", _columnsMoods, _foreignKeysMoods, _indicesMoods);
        final TableInfo _existingMoods = TableInfo.read(_db, "moods");
        if (!_infoMoods.equals(_existingMoods)) {
          return new RoomOpenHelper.ValidationResult(false, "moods(com.norleria.models.domain.moods.Moods).\n"
                  + " Expected:\n" + _infoMoods + "\n"
                  + " Found:\n" + _existingMoods);
        }
        // periods expects exactly five columns. A migration that adds a sixth without updating
        // this map fails here.
        final HashMap<String, TableInfo.Column> _columnsPeriods = new HashMap<String, TableInfo.Column>(5);
        _columnsPeriods.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriods.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriods.put("date_seconds", new TableInfo.Column("date_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriods.put("fake", new TableInfo.Column("fake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriods.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPeriods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPeriods = new HashSet<TableInfo.Index>(1);
        _indicesPeriods.add(new TableInfo.Index("index_periods_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoPeriods = new TableInfo("periods", _columnsPeriods, _foreignKeysPeriods, _indicesPeriods);
        final TableInfo _existingPeriods = TableInfo.read(_db, "periods");
        if (!_infoPeriods.equals(_existingPeriods)) {
          return new RoomOpenHelper.ValidationResult(false, "periods(com.norleria.models.domain.fertility.Period).\n"
                  + " Expected:\n" + _infoPeriods + "\n"
                  + " Found:\n" + _existingPeriods);
        }
        // pregnancies expects seventeen columns and no foreign keys of its own. The children's
        // keys that point here are checked in their own blocks.
        final HashMap<String, TableInfo.Column> _columnsPregnancies = new HashMap<String, TableInfo.Column>(17);
        _columnsPregnancies.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancies.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancies.put("ended", new TableInfo.Column("ended", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancies.put("start_date_seconds", new TableInfo.Column("start_date_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancies.put("end_date_seconds", new TableInfo.Column("end_date_seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancies.put("ecography_redating_days", new TableInfo.Column("ecography_redating_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancies.put("assumed_delivery_date_seconds", new TableInfo.Column("assumed_delivery_date_seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancies.put("fixed_delivery_date_seconds", new TableInfo.Column("fixed_delivery_date_seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancies.put("name_first_child", new TableInfo.Column("name_first_child", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancies.put("name_second_child", new TableInfo.Column("name_second_child", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancies.put("start_date_type", new TableInfo.Column("start_date_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancies.put("pregnancy_type", new TableInfo.Column("pregnancy_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancies.put("child_genre", new TableInfo.Column("child_genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancies.put("end_reason", new TableInfo.Column("end_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancies.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancies.put("added", new TableInfo.Column("added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancies.put("edited", new TableInfo.Column("edited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPregnancies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPregnancies = new HashSet<TableInfo.Index>(1);
        _indicesPregnancies.add(new TableInfo.Index("index_pregnancies_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoPregnancies = new TableInfo("pregnancies", _columnsPregnancies, _foreignKeysPregnancies, _indicesPregnancies);
        final TableInfo _existingPregnancies = TableInfo.read(_db, "pregnancies");
        if (!_infoPregnancies.equals(_existingPregnancies)) {
          return new RoomOpenHelper.ValidationResult(false, "pregnancies(com.norleria.models.domain.pregnancy.Pregnancy).\n"
                  + " Expected:\n" + _infoPregnancies + "\n"
                  + " Found:\n" + _existingPregnancies);
        }
        // sexual_relations expects day_seconds as the key column, like moods.
        final HashMap<String, TableInfo.Column> _columnsSexualRelations = new HashMap<String, TableInfo.Column>(8);
        _columnsSexualRelations.put("day_seconds", new TableInfo.Column("day_seconds", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSexualRelations.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSexualRelations.put("condom", new TableInfo.Column("condom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSexualRelations.put("unprotected", new TableInfo.Column("unprotected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSexualRelations.put("desire", new TableInfo.Column("desire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSexualRelations.put("masturbation", new TableInfo.Column("masturbation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSexualRelations.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSexualRelations.put("created_date_seconds", new TableInfo.Column("created_date_seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSexualRelations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSexualRelations = new HashSet<TableInfo.Index>(1);
        _indicesSexualRelations.add(new TableInfo.Index("index_sexual_relations_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoSexualRelations = new TableInfo("sexual_relations", _columnsSexualRelations, _foreignKeysSexualRelations, _indicesSexualRelations);
        final TableInfo _existingSexualRelations = TableInfo.read(_db, "sexual_relations");
        if (!_infoSexualRelations.equals(_existingSexualRelations)) {
          return new RoomOpenHelper.ValidationResult(false, "sexual_relations(com.norleria.models.domain.sexualrelations.SexualRelation).\n"
                  + " Expected:\n" + _infoSexualRelations + "\n"
                  + " Found:\n" + _existingSexualRelations);
        }
        // The map key and column name are order without backquotes. Here they are plain strings
        // compared with what SQLite reports, not SQL text.
        final HashMap<String, TableInfo.Column> _columnsTridimensionalObjects = new HashMap<String, TableInfo.Column>(10);
        _columnsTridimensionalObjects.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTridimensionalObjects.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTridimensionalObjects.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTridimensionalObjects.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTridimensionalObjects.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTridimensionalObjects.put("banner_space", new TableInfo.Column("banner_space", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTridimensionalObjects.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTridimensionalObjects.put("resources", new TableInfo.Column("resources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTridimensionalObjects.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTridimensionalObjects.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTridimensionalObjects = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTridimensionalObjects = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTridimensionalObjects = new TableInfo("tridimensional_objects", _columnsTridimensionalObjects, _foreignKeysTridimensionalObjects, _indicesTridimensionalObjects);
        final TableInfo _existingTridimensionalObjects = TableInfo.read(_db, "tridimensional_objects");
        if (!_infoTridimensionalObjects.equals(_existingTridimensionalObjects)) {
          return new RoomOpenHelper.ValidationResult(false, "tridimensional_objects(com.norleria.models.domain.objects3d.Object3D).\n"
                  + " Expected:\n" + _infoTridimensionalObjects + "\n"
                  + " Found:\n" + _existingTridimensionalObjects);
        }
        // user expects forty-one columns, and only id, email, phone and token have notNull true.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(41);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("notifications", new TableInfo.Column("notifications", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_picture_300", new TableInfo.Column("profile_picture_300", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_picture_100", new TableInfo.Column("profile_picture_100", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_picture_50", new TableInfo.Column("profile_picture_50", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_picture_30", new TableInfo.Column("profile_picture_30", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("language_id", new TableInfo.Column("language_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("language_name", new TableInfo.Column("language_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_user_name", new TableInfo.Column("profile_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_flow_duration", new TableInfo.Column("profile_flow_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_period_length", new TableInfo.Column("profile_period_length", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_province", new TableInfo.Column("profile_province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_town", new TableInfo.Column("profile_town", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_country", new TableInfo.Column("profile_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_birth_date_seconds", new TableInfo.Column("profile_birth_date_seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_genre", new TableInfo.Column("profile_genre", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("role_id", new TableInfo.Column("role_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("role_type", new TableInfo.Column("role_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("flags_privacy_accepted", new TableInfo.Column("flags_privacy_accepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("flags_privacy_policy_rev_5_accepted", new TableInfo.Column("flags_privacy_policy_rev_5_accepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("flags_marketing_owner_accepted", new TableInfo.Column("flags_marketing_owner_accepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("flags_marketing_owner_for_thirds_accepted", new TableInfo.Column("flags_marketing_owner_for_thirds_accepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("flags_marketing_thirds_accepted", new TableInfo.Column("flags_marketing_thirds_accepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("flags_user_profilation", new TableInfo.Column("flags_user_profilation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("flags_verified_email", new TableInfo.Column("flags_verified_email", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("flags_verified_number", new TableInfo.Column("flags_verified_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("flags_can_update_username", new TableInfo.Column("flags_can_update_username", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("flags_banned", new TableInfo.Column("flags_banned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("flags_silenced", new TableInfo.Column("flags_silenced", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("flags_mcc_registration_tried", new TableInfo.Column("flags_mcc_registration_tried", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("flags_mcc_registration_success", new TableInfo.Column("flags_mcc_registration_success", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("rank_points", new TableInfo.Column("rank_points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("rank_level", new TableInfo.Column("rank_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("rank_percentage_achieved", new TableInfo.Column("rank_percentage_achieved", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("rank_next_rank_from", new TableInfo.Column("rank_next_rank_from", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("rank_next_rank_level", new TableInfo.Column("rank_next_rank_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.norleria.models.domain.auth.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // hydration expects local_id as the key and a unique server_id index, with day_seconds not
        // indexed.
        final HashMap<String, TableInfo.Column> _columnsHydration = new HashMap<String, TableInfo.Column>(6);
        _columnsHydration.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHydration.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHydration.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHydration.put("day_seconds", new TableInfo.Column("day_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHydration.put("created_date_seconds", new TableInfo.Column("created_date_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHydration.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHydration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHydration = new HashSet<TableInfo.Index>(1);
        _indicesHydration.add(new TableInfo.Index("index_hydration_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoHydration = new TableInfo("hydration", _columnsHydration, _foreignKeysHydration, _indicesHydration);
        final TableInfo _existingHydration = TableInfo.read(_db, "hydration");
        if (!_infoHydration.equals(_existingHydration)) {
          return new RoomOpenHelper.ValidationResult(false, "hydration(com.norleria.models.domain.hydration.Hydration).\n"
                  + " Expected:\n" + _infoHydration + "\n"
                  + " Found:\n" + _existingHydration);
        }
        // available_fetus_sizes declares week as TEXT and height and weight as REAL. A numeric
        // week column would fail this check.
        final HashMap<String, TableInfo.Column> _columnsAvailableFetusSizes = new HashMap<String, TableInfo.Column>(10);
        _columnsAvailableFetusSizes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableFetusSizes.put("week", new TableInfo.Column("week", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableFetusSizes.put("compare", new TableInfo.Column("compare", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableFetusSizes.put("compare_twins", new TableInfo.Column("compare_twins", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableFetusSizes.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableFetusSizes.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableFetusSizes.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableFetusSizes.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableFetusSizes.put("size_genre", new TableInfo.Column("size_genre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableFetusSizes.put("created_date_seconds", new TableInfo.Column("created_date_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailableFetusSizes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailableFetusSizes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailableFetusSizes = new TableInfo("available_fetus_sizes", _columnsAvailableFetusSizes, _foreignKeysAvailableFetusSizes, _indicesAvailableFetusSizes);
        final TableInfo _existingAvailableFetusSizes = TableInfo.read(_db, "available_fetus_sizes");
        if (!_infoAvailableFetusSizes.equals(_existingAvailableFetusSizes)) {
          return new RoomOpenHelper.ValidationResult(false, "available_fetus_sizes(com.norleria.models.domain.pregnancy.FetusSize).\n"
                  + " Expected:\n" + _infoAvailableFetusSizes + "\n"
                  + " Found:\n" + _existingAvailableFetusSizes);
        }
        // available_moods expects just id and name, with no indexes.
        final HashMap<String, TableInfo.Column> _columnsAvailableMoods = new HashMap<String, TableInfo.Column>(2);
        _columnsAvailableMoods.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableMoods.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailableMoods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailableMoods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailableMoods = new TableInfo("available_moods", _columnsAvailableMoods, _foreignKeysAvailableMoods, _indicesAvailableMoods);
        final TableInfo _existingAvailableMoods = TableInfo.read(_db, "available_moods");
        if (!_infoAvailableMoods.equals(_existingAvailableMoods)) {
          return new RoomOpenHelper.ValidationResult(false, "available_moods(com.norleria.models.domain.moods.Mood).\n"
                  + " Expected:\n" + _infoAvailableMoods + "\n"
                  + " Found:\n" + _existingAvailableMoods);
        }
        // saved_questions expects an id key and a NOT NULL question.
        final HashMap<String, TableInfo.Column> _columnsSavedQuestions = new HashMap<String, TableInfo.Column>(2);
        _columnsSavedQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedQuestions.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedQuestions = new TableInfo("saved_questions", _columnsSavedQuestions, _foreignKeysSavedQuestions, _indicesSavedQuestions);
        final TableInfo _existingSavedQuestions = TableInfo.read(_db, "saved_questions");
        if (!_infoSavedQuestions.equals(_existingSavedQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "saved_questions(com.norleria.database.tables.SavedQuestion).\n"
                  + " Expected:\n" + _infoSavedQuestions + "\n"
                  + " Found:\n" + _existingSavedQuestions);
        }
        // saved_tickets expects an id key and a NOT NULL request.
        final HashMap<String, TableInfo.Column> _columnsSavedTickets = new HashMap<String, TableInfo.Column>(2);
        _columnsSavedTickets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedTickets.put("request", new TableInfo.Column("request", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedTickets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedTickets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedTickets = new TableInfo("saved_tickets", _columnsSavedTickets, _foreignKeysSavedTickets, _indicesSavedTickets);
        final TableInfo _existingSavedTickets = TableInfo.read(_db, "saved_tickets");
        if (!_infoSavedTickets.equals(_existingSavedTickets)) {
          return new RoomOpenHelper.ValidationResult(false, "saved_tickets(com.norleria.database.tables.SavedTicket).\n"
                  + " Expected:\n" + _infoSavedTickets + "\n"
                  + " Found:\n" + _existingSavedTickets);
        }
        // saved_ticket_messages expects ticket_reference_id as TEXT, with no index.
        final HashMap<String, TableInfo.Column> _columnsSavedTicketMessages = new HashMap<String, TableInfo.Column>(4);
        _columnsSavedTicketMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedTicketMessages.put("ticket_reference_id", new TableInfo.Column("ticket_reference_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedTicketMessages.put("created_seconds", new TableInfo.Column("created_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedTicketMessages.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedTicketMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedTicketMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedTicketMessages = new TableInfo("saved_ticket_messages", _columnsSavedTicketMessages, _foreignKeysSavedTicketMessages, _indicesSavedTicketMessages);
        final TableInfo _existingSavedTicketMessages = TableInfo.read(_db, "saved_ticket_messages");
        if (!_infoSavedTicketMessages.equals(_existingSavedTicketMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "saved_ticket_messages(com.norleria.database.tables.SavedTicketMessage).\n"
                  + " Expected:\n" + _infoSavedTicketMessages + "\n"
                  + " Found:\n" + _existingSavedTicketMessages);
        }
        // saved_answers expects question_id with no foreign key and no index, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsSavedAnswers = new HashMap<String, TableInfo.Column>(3);
        _columnsSavedAnswers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedAnswers.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedAnswers.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedAnswers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedAnswers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedAnswers = new TableInfo("saved_answers", _columnsSavedAnswers, _foreignKeysSavedAnswers, _indicesSavedAnswers);
        final TableInfo _existingSavedAnswers = TableInfo.read(_db, "saved_answers");
        if (!_infoSavedAnswers.equals(_existingSavedAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "saved_answers(com.norleria.database.tables.SavedAnswer).\n"
                  + " Expected:\n" + _infoSavedAnswers + "\n"
                  + " Found:\n" + _existingSavedAnswers);
        }
        // pregnancy_week_texts expects seven NOT NULL columns.
        final HashMap<String, TableInfo.Column> _columnsPregnancyWeekTexts = new HashMap<String, TableInfo.Column>(7);
        _columnsPregnancyWeekTexts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancyWeekTexts.put("created_date_seconds", new TableInfo.Column("created_date_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancyWeekTexts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancyWeekTexts.put("week", new TableInfo.Column("week", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancyWeekTexts.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancyWeekTexts.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancyWeekTexts.put("pregnancy_type", new TableInfo.Column("pregnancy_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPregnancyWeekTexts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPregnancyWeekTexts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPregnancyWeekTexts = new TableInfo("pregnancy_week_texts", _columnsPregnancyWeekTexts, _foreignKeysPregnancyWeekTexts, _indicesPregnancyWeekTexts);
        final TableInfo _existingPregnancyWeekTexts = TableInfo.read(_db, "pregnancy_week_texts");
        if (!_infoPregnancyWeekTexts.equals(_existingPregnancyWeekTexts)) {
          return new RoomOpenHelper.ValidationResult(false, "pregnancy_week_texts(com.norleria.models.domain.status.PregnancyWeekText).\n"
                  + " Expected:\n" + _infoPregnancyWeekTexts + "\n"
                  + " Found:\n" + _existingPregnancyWeekTexts);
        }
        // pregnancy_month_texts expects six NOT NULL columns, with month in place of week.
        final HashMap<String, TableInfo.Column> _columnsPregnancyMonthTexts = new HashMap<String, TableInfo.Column>(6);
        _columnsPregnancyMonthTexts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancyMonthTexts.put("created_date_seconds", new TableInfo.Column("created_date_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancyMonthTexts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancyMonthTexts.put("month", new TableInfo.Column("month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancyMonthTexts.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPregnancyMonthTexts.put("pregnancy_type", new TableInfo.Column("pregnancy_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPregnancyMonthTexts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPregnancyMonthTexts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPregnancyMonthTexts = new TableInfo("pregnancy_month_texts", _columnsPregnancyMonthTexts, _foreignKeysPregnancyMonthTexts, _indicesPregnancyMonthTexts);
        final TableInfo _existingPregnancyMonthTexts = TableInfo.read(_db, "pregnancy_month_texts");
        if (!_infoPregnancyMonthTexts.equals(_existingPregnancyMonthTexts)) {
          return new RoomOpenHelper.ValidationResult(false, "pregnancy_month_texts(com.norleria.models.domain.status.PregnancyMonthText).\n"
                  + " Expected:\n" + _infoPregnancyMonthTexts + "\n"
                  + " Found:\n" + _existingPregnancyMonthTexts);
        }
        // fertility_texts expects six NOT NULL columns.
        final HashMap<String, TableInfo.Column> _columnsFertilityTexts = new HashMap<String, TableInfo.Column>(6);
        _columnsFertilityTexts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFertilityTexts.put("created_date_seconds", new TableInfo.Column("created_date_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFertilityTexts.put("phase", new TableInfo.Column("phase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFertilityTexts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFertilityTexts.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFertilityTexts.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFertilityTexts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFertilityTexts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFertilityTexts = new TableInfo("fertility_texts", _columnsFertilityTexts, _foreignKeysFertilityTexts, _indicesFertilityTexts);
        final TableInfo _existingFertilityTexts = TableInfo.read(_db, "fertility_texts");
        if (!_infoFertilityTexts.equals(_existingFertilityTexts)) {
          return new RoomOpenHelper.ValidationResult(false, "fertility_texts(com.norleria.models.domain.status.FertilityText).\n"
                  + " Expected:\n" + _infoFertilityTexts + "\n"
                  + " Found:\n" + _existingFertilityTexts);
        }
        // info_text_categories expects texts as a single NOT NULL TEXT column.
        final HashMap<String, TableInfo.Column> _columnsInfoTextCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsInfoTextCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfoTextCategories.put("macro_category", new TableInfo.Column("macro_category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfoTextCategories.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfoTextCategories.put("texts", new TableInfo.Column("texts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInfoTextCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInfoTextCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInfoTextCategories = new TableInfo("info_text_categories", _columnsInfoTextCategories, _foreignKeysInfoTextCategories, _indicesInfoTextCategories);
        final TableInfo _existingInfoTextCategories = TableInfo.read(_db, "info_text_categories");
        if (!_infoInfoTextCategories.equals(_existingInfoTextCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "info_text_categories(com.norleria.models.domain.status.InfoTextCategory).\n"
                  + " Expected:\n" + _infoInfoTextCategories + "\n"
                  + " Found:\n" + _existingInfoTextCategories);
        }
        // names expects four NOT NULL columns and no indexes.
        final HashMap<String, TableInfo.Column> _columnsNames = new HashMap<String, TableInfo.Column>(4);
        _columnsNames.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNames.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNames.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNames.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNames = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNames = new TableInfo("names", _columnsNames, _foreignKeysNames, _indicesNames);
        final TableInfo _existingNames = TableInfo.read(_db, "names");
        if (!_infoNames.equals(_existingNames)) {
          return new RoomOpenHelper.ValidationResult(false, "names(com.norleria.models.domain.names.Name).\n"
                  + " Expected:\n" + _infoNames + "\n"
                  + " Found:\n" + _existingNames);
        }
        // calendar_events expects description and reminder_hours to be nullable, plus a unique
        // server_id index.
        final HashMap<String, TableInfo.Column> _columnsCalendarEvents = new HashMap<String, TableInfo.Column>(10);
        _columnsCalendarEvents.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEvents.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEvents.put("date_time_seconds", new TableInfo.Column("date_time_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEvents.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEvents.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEvents.put("reminder_hours", new TableInfo.Column("reminder_hours", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEvents.put("created_seconds", new TableInfo.Column("created_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEvents.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEvents.put("added", new TableInfo.Column("added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEvents.put("edited", new TableInfo.Column("edited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendarEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendarEvents = new HashSet<TableInfo.Index>(1);
        _indicesCalendarEvents.add(new TableInfo.Index("index_calendar_events_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoCalendarEvents = new TableInfo("calendar_events", _columnsCalendarEvents, _foreignKeysCalendarEvents, _indicesCalendarEvents);
        final TableInfo _existingCalendarEvents = TableInfo.read(_db, "calendar_events");
        if (!_infoCalendarEvents.equals(_existingCalendarEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "calendar_events(com.norleria.models.domain.events.CalendarEvent).\n"
                  + " Expected:\n" + _infoCalendarEvents + "\n"
                  + " Found:\n" + _existingCalendarEvents);
        }
        // notes expects both unique indexes. If a migration created only the server_id one,
        // validation fails on index_notes_day_seconds.
        final HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<String, TableInfo.Column>(6);
        _columnsNotes.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("day_seconds", new TableInfo.Column("day_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("created_seconds", new TableInfo.Column("created_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotes = new HashSet<TableInfo.Index>(2);
        _indicesNotes.add(new TableInfo.Index("index_notes_server_id", true, Arrays.asList("server_id")));
        _indicesNotes.add(new TableInfo.Index("index_notes_day_seconds", true, Arrays.asList("day_seconds")));
        final TableInfo _infoNotes = new TableInfo("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
        final TableInfo _existingNotes = TableInfo.read(_db, "notes");
        if (!_infoNotes.equals(_existingNotes)) {
          return new RoomOpenHelper.ValidationResult(false, "notes(com.norleria.models.domain.notes.Note).\n"
                  + " Expected:\n" + _infoNotes + "\n"
                  + " Found:\n" + _existingNotes);
        }
        // file_resources has a TEXT key, url, at position 1.
        final HashMap<String, TableInfo.Column> _columnsFileResources = new HashMap<String, TableInfo.Column>(2);
        _columnsFileResources.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileResources.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileResources = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileResources = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileResources = new TableInfo("file_resources", _columnsFileResources, _foreignKeysFileResources, _indicesFileResources);
        final TableInfo _existingFileResources = TableInfo.read(_db, "file_resources");
        if (!_infoFileResources.equals(_existingFileResources)) {
          return new RoomOpenHelper.ValidationResult(false, "file_resources(com.norleria.database.tables.FileResource).\n"
                  + " Expected:\n" + _infoFileResources + "\n"
                  + " Found:\n" + _existingFileResources);
        }
        // stickers is validated with id as a TEXT primary key. Changing it to INTEGER would need
        // both a migration and a change here.
        final HashMap<String, TableInfo.Column> _columnsStickers = new HashMap<String, TableInfo.Column>(6);
        _columnsStickers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("pack_name", new TableInfo.Column("pack_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("pack_required_rank", new TableInfo.Column("pack_required_rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("sticker_name", new TableInfo.Column("sticker_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("sticker_image_url", new TableInfo.Column("sticker_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("sticker_full_name", new TableInfo.Column("sticker_full_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStickers = new TableInfo("stickers", _columnsStickers, _foreignKeysStickers, _indicesStickers);
        final TableInfo _existingStickers = TableInfo.read(_db, "stickers");
        if (!_infoStickers.equals(_existingStickers)) {
          return new RoomOpenHelper.ValidationResult(false, "stickers(com.norleria.database.tables.Stickers).\n"
                  + " Expected:\n" + _infoStickers + "\n"
                  + " Found:\n" + _existingStickers);
        }
        // suitcases expects twelve columns, the cascade key to pregnancies and two indexes, with
        // preset_id nullable and not a foreign key.
        final HashMap<String, TableInfo.Column> _columnsSuitcases = new HashMap<String, TableInfo.Column>(12);
        _columnsSuitcases.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuitcases.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuitcases.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuitcases.put("color_hex", new TableInfo.Column("color_hex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuitcases.put("created_date_seconds", new TableInfo.Column("created_date_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuitcases.put("elements", new TableInfo.Column("elements", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuitcases.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuitcases.put("added", new TableInfo.Column("added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuitcases.put("edited", new TableInfo.Column("edited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuitcases.put("preset_id", new TableInfo.Column("preset_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuitcases.put("pregnancy_local_id", new TableInfo.Column("pregnancy_local_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuitcases.put("pregnancy_server_id", new TableInfo.Column("pregnancy_server_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuitcases = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSuitcases.add(new TableInfo.ForeignKey("pregnancies", "CASCADE", "NO ACTION", Arrays.asList("pregnancy_local_id"), Arrays.asList("local_id")));
        final HashSet<TableInfo.Index> _indicesSuitcases = new HashSet<TableInfo.Index>(2);
        _indicesSuitcases.add(new TableInfo.Index("index_suitcases_pregnancy_local_id", false, Arrays.asList("pregnancy_local_id")));
        _indicesSuitcases.add(new TableInfo.Index("index_suitcases_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoSuitcases = new TableInfo("suitcases", _columnsSuitcases, _foreignKeysSuitcases, _indicesSuitcases);
        final TableInfo _existingSuitcases = TableInfo.read(_db, "suitcases");
        if (!_infoSuitcases.equals(_existingSuitcases)) {
          return new RoomOpenHelper.ValidationResult(false, "suitcases(com.norleria.models.domain.pregnancy.Suitcase).\n"
                  + " Expected:\n" + _infoSuitcases + "\n"
                  + " Found:\n" + _existingSuitcases);
        }
        // suitcase_presets expects five columns and the unique server_id index.
        final HashMap<String, TableInfo.Column> _columnsSuitcasePresets = new HashMap<String, TableInfo.Column>(5);
        _columnsSuitcasePresets.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuitcasePresets.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuitcasePresets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuitcasePresets.put("color_hex", new TableInfo.Column("color_hex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuitcasePresets.put("elements", new TableInfo.Column("elements", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuitcasePresets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuitcasePresets = new HashSet<TableInfo.Index>(1);
        _indicesSuitcasePresets.add(new TableInfo.Index("index_suitcase_presets_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoSuitcasePresets = new TableInfo("suitcase_presets", _columnsSuitcasePresets, _foreignKeysSuitcasePresets, _indicesSuitcasePresets);
        final TableInfo _existingSuitcasePresets = TableInfo.read(_db, "suitcase_presets");
        if (!_infoSuitcasePresets.equals(_existingSuitcasePresets)) {
          return new RoomOpenHelper.ValidationResult(false, "suitcase_presets(com.norleria.models.domain.pregnancy.SuitcasePreset).\n"
                  + " Expected:\n" + _infoSuitcasePresets + "\n"
                  + " Found:\n" + _existingSuitcasePresets);
        }
        // available_exams expects starting_week and ending_week to be nullable and trimester NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsAvailableExams = new HashMap<String, TableInfo.Column>(7);
        _columnsAvailableExams.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableExams.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableExams.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableExams.put("trimester", new TableInfo.Column("trimester", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableExams.put("starting_week", new TableInfo.Column("starting_week", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableExams.put("ending_week", new TableInfo.Column("ending_week", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableExams.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailableExams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailableExams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailableExams = new TableInfo("available_exams", _columnsAvailableExams, _foreignKeysAvailableExams, _indicesAvailableExams);
        final TableInfo _existingAvailableExams = TableInfo.read(_db, "available_exams");
        if (!_infoAvailableExams.equals(_existingAvailableExams)) {
          return new RoomOpenHelper.ValidationResult(false, "available_exams(com.norleria.models.domain.pregnancy.Exam).\n"
                  + " Expected:\n" + _infoAvailableExams + "\n"
                  + " Found:\n" + _existingAvailableExams);
        }
        // user_exams expects no foreign keys and no indexes, so adding either in a migration also
        // requires a change here.
        final HashMap<String, TableInfo.Column> _columnsUserExams = new HashMap<String, TableInfo.Column>(7);
        _columnsUserExams.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserExams.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserExams.put("server_pregnancy_id", new TableInfo.Column("server_pregnancy_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserExams.put("exam_id", new TableInfo.Column("exam_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserExams.put("done", new TableInfo.Column("done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserExams.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserExams.put("local_pregnancy_id", new TableInfo.Column("local_pregnancy_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserExams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserExams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserExams = new TableInfo("user_exams", _columnsUserExams, _foreignKeysUserExams, _indicesUserExams);
        final TableInfo _existingUserExams = TableInfo.read(_db, "user_exams");
        if (!_infoUserExams.equals(_existingUserExams)) {
          return new RoomOpenHelper.ValidationResult(false, "user_exams(com.norleria.models.domain.pregnancy.UserExam).\n"
                  + " Expected:\n" + _infoUserExams + "\n"
                  + " Found:\n" + _existingUserExams);
        }
        // photos expects the cascade key and the non-unique pregnancy index, but no server_id
        // index, since it has no such column.
        final HashMap<String, TableInfo.Column> _columnsPhotos = new HashMap<String, TableInfo.Column>(6);
        _columnsPhotos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("date_time_seconds", new TableInfo.Column("date_time_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("image_uri", new TableInfo.Column("image_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("pregnancy_local_id", new TableInfo.Column("pregnancy_local_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotos = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPhotos.add(new TableInfo.ForeignKey("pregnancies", "CASCADE", "NO ACTION", Arrays.asList("pregnancy_local_id"), Arrays.asList("local_id")));
        final HashSet<TableInfo.Index> _indicesPhotos = new HashSet<TableInfo.Index>(1);
        _indicesPhotos.add(new TableInfo.Index("index_photos_pregnancy_local_id", false, Arrays.asList("pregnancy_local_id")));
        final TableInfo _infoPhotos = new TableInfo("photos", _columnsPhotos, _foreignKeysPhotos, _indicesPhotos);
        final TableInfo _existingPhotos = TableInfo.read(_db, "photos");
        if (!_infoPhotos.equals(_existingPhotos)) {
          return new RoomOpenHelper.ValidationResult(false, "photos(com.norleria.database.tables.Photo).\n"
                  + " Expected:\n" + _infoPhotos + "\n"
                  + " Found:\n" + _existingPhotos);
        }
        // notifications expects details to be nullable, plus a unique server_id index.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(9);
        _columnsNotifications.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("created_date_seconds", new TableInfo.Column("created_date_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(1);
        _indicesNotifications.add(new TableInfo.Index("index_notifications_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.norleria.models.domain.usersnotifications.Notification).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // local_notifications expects seven NOT NULL columns and no indexes.
        final HashMap<String, TableInfo.Column> _columnsLocalNotifications = new HashMap<String, TableInfo.Column>(7);
        _columnsLocalNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalNotifications.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalNotifications.put("date_time_seconds", new TableInfo.Column("date_time_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalNotifications.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalNotifications.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalNotifications.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalNotifications = new TableInfo("local_notifications", _columnsLocalNotifications, _foreignKeysLocalNotifications, _indicesLocalNotifications);
        final TableInfo _existingLocalNotifications = TableInfo.read(_db, "local_notifications");
        if (!_infoLocalNotifications.equals(_existingLocalNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "local_notifications(com.norleria.database.tables.LocalNotification).\n"
                  + " Expected:\n" + _infoLocalNotifications + "\n"
                  + " Found:\n" + _existingLocalNotifications);
        }
        // Reached only when all thirty-six tables matched. The message is null because a valid
        // result carries none.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after migrations. With no FTS tables here, there are no triggers to restore
      // after onPreMigrate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "a72c825620b8cef7c37db3b91740955f", "f155490614e1d11be0125ac9fc226ed5");
    // The helper configuration carries the builder's context and file name plus the RoomOpenHelper
    // callback. Under the SupportSQLiteOpenHelper contract, a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the database builder creates the actual helper, so a different SQLite
    // implementation can be swapped in without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Names every app table the tracker may watch. Queries observed through LiveData, Flow or an
  // InvalidationTracker.Observer are refreshed only for tables listed here, and an observer that
  // names an unlisted table is rejected. Both maps are empty because there are no FTS shadow
  // tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "adv","adv_events","adv_images","blood_pressures","contractions","kicks","weights","moods","periods","pregnancies","sexual_relations","tridimensional_objects","user","hydration","available_fetus_sizes","available_moods","saved_questions","saved_tickets","saved_ticket_messages","saved_answers","pregnancy_week_texts","pregnancy_month_texts","fertility_texts","info_text_categories","names","calendar_events","notes","file_resources","stickers","suitcases","suitcase_presets","available_exams","user_exams","photos","notifications","local_notifications");
  }

  // Deletes every row from all app tables in one transaction, keeping the schema and
  // room_master_table. assertNotMainThread throws on the main thread unless the builder allowed
  // main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database can itself trigger creation or migration if the file has not
    // been opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Older SQLite versions cannot defer foreign key checks, so they are switched off instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Going through RoomDatabase rather than the raw connection lets the invalidation tracker
      // sync its triggers first. It also lets observers be told about the cleared tables once the
      // transaction ends.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys lasts only until this transaction ends and postpones reference checks
        // to commit, when every table is empty. Example: if adv_images were emptied while adv
        // still had rows, the NO ACTION keys on adv would fail at that statement. With the check
        // deferred, nothing is checked until adv is empty as well.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Tables are emptied in the order they were created. With the foreign-key handling above,
      // that order does not affect whether the deletes succeed.
      _db.execSQL("DELETE FROM `adv`");
      _db.execSQL("DELETE FROM `adv_events`");
      _db.execSQL("DELETE FROM `adv_images`");
      _db.execSQL("DELETE FROM `blood_pressures`");
      _db.execSQL("DELETE FROM `contractions`");
      _db.execSQL("DELETE FROM `kicks`");
      _db.execSQL("DELETE FROM `weights`");
      _db.execSQL("DELETE FROM `moods`");
      _db.execSQL("DELETE FROM `periods`");
      // Where foreign keys stay on, this also cascades to suitcases and photos rows linked to a
      // pregnancy, so their later DELETEs find only unlinked rows. contractions, kicks and weights
      // were already emptied above.
      _db.execSQL("DELETE FROM `pregnancies`");
      _db.execSQL("DELETE FROM `sexual_relations`");
      _db.execSQL("DELETE FROM `tridimensional_objects`");
      // The user table is cleared like the rest, so no user row remains afterwards.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `hydration`");
      _db.execSQL("DELETE FROM `available_fetus_sizes`");
      _db.execSQL("DELETE FROM `available_moods`");
      _db.execSQL("DELETE FROM `saved_questions`");
      _db.execSQL("DELETE FROM `saved_tickets`");
      _db.execSQL("DELETE FROM `saved_ticket_messages`");
      _db.execSQL("DELETE FROM `saved_answers`");
      _db.execSQL("DELETE FROM `pregnancy_week_texts`");
      _db.execSQL("DELETE FROM `pregnancy_month_texts`");
      _db.execSQL("DELETE FROM `fertility_texts`");
      _db.execSQL("DELETE FROM `info_text_categories`");
      _db.execSQL("DELETE FROM `names`");
      _db.execSQL("DELETE FROM `calendar_events`");
      _db.execSQL("DELETE FROM `notes`");
      _db.execSQL("DELETE FROM `file_resources`");
      _db.execSQL("DELETE FROM `stickers`");
      _db.execSQL("DELETE FROM `suitcases`");
      _db.execSQL("DELETE FROM `suitcase_presets`");
      _db.execSQL("DELETE FROM `available_exams`");
      _db.execSQL("DELETE FROM `user_exams`");
      _db.execSQL("DELETE FROM `photos`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `local_notifications`");
      // Reached only if every DELETE succeeded. An exception skips it, so endTransaction rolls
      // back and all tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back depending on whether
      // setTransactionSuccessful ran.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Flush the WAL and reclaim the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller already had one open.
      // In that case this method's deletes belong to the caller's outer transaction and are
      // committed with it.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports. RoomDatabase uses
  // this at initialisation to check that every converter a DAO needs was supplied through the
  // builder. A new DAO must appear here as well as in the fields and getters below.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BloodPressuresDao.class, BloodPressuresDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContractionsDao.class, ContractionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KicksDao.class, KicksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WeightDao.class, WeightDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MoodsDao.class, MoodsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PeriodsDao.class, PeriodsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PregnanciesDao.class, PregnanciesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SexualRelationsDao.class, SexualRelationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SuitcasesDao.class, SuitcasesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SuitcasesPresetsDao.class, SuitcasesPresetsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TridimensionalObjectsDao.class, TridimensionalObjectsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HydrationDao.class, HydrationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FetusSizesDao.class, FetusSizesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AvailableMoodsDao.class, AvailableMoodsDao_Impl.getRequiredConverters());
    // The ad DAOs from the other package are registered in the same way as the rest.
    _typeConvertersMap.put(AdsDao.class, AdsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsEventsDao.class, AdsEventsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PregnancyWeekTextsDao.class, PregnancyWeekTextsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PregnancyMonthTextsDao.class, PregnancyMonthTextsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FertilityTextsDao.class, FertilityTextsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InfoTextsDao.class, InfoTextsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NamesDao.class, NamesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CalendarEventsDao.class, CalendarEventsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotesDao.class, NotesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AvailableExamsDao.class, AvailableExamsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserExamsDao.class, UserExamsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhotosDao.class, PhotosDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserNotificationsDao.class, UserNotificationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalNotificationsDao.class, LocalNotificationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SavedQuestionsDao.class, SavedQuestionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SavedAnswersDao.class, SavedAnswersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SavedTicketsDao.class, SavedTicketsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SavedTicketsMessagesDao.class, SavedTicketsMessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FileResourcesDao.class, FileResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StickersDao.class, StickersDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty, because no auto-migrations are declared, so the builder needs no AutoMigrationSpec
  // instances.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist, so upgrades from an older version use only migrations added on the
  // builder, or destructive fallback through dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The unlocked read returns an already built DAO. Only while the
  // field is null does a caller lock this instance, check again and construct it, so racing first
  // callers all get the same object.
  @Override
  public BloodPressuresDao getBloodPressures() {
    if (_bloodPressuresDao != null) {
      return _bloodPressuresDao;
    } else {
      // Every getter locks on this same database object, so first-time creation of different DAOs
      // is serialised, but only until each field is set.
      synchronized(this) {
        if(_bloodPressuresDao == null) {
          // The DAO receives this database object, its only constructor argument here.
          _bloodPressuresDao = new BloodPressuresDao_Impl(this);
        }
        return _bloodPressuresDao;
      }
    }
  }

  // Because the field is volatile, the unlocked branch can read it safely: a thread sees either
  // null or the finished object.
  @Override
  public ContractionsDao getContractions() {
    if (_contractionsDao != null) {
      return _contractionsDao;
    } else {
      synchronized(this) {
        if(_contractionsDao == null) {
          _contractionsDao = new ContractionsDao_Impl(this);
        }
        return _contractionsDao;
      }
    }
  }

  // Kick rows can also disappear without a call through this DAO, when their pregnancy is deleted
  // with foreign keys on.
  @Override
  public KicksDao getKicks() {
    if (_kicksDao != null) {
      return _kicksDao;
    } else {
      synchronized(this) {
        if(_kicksDao == null) {
          _kicksDao = new KicksDao_Impl(this);
        }
        return _kicksDao;
      }
    }
  }

  // Once set, the field is never cleared, so the same object serves for as long as this database
  // instance lives.
  @Override
  public WeightDao getWeights() {
    if (_weightDao != null) {
      return _weightDao;
    } else {
      synchronized(this) {
        if(_weightDao == null) {
          _weightDao = new WeightDao_Impl(this);
        }
        return _weightDao;
      }
    }
  }

  @Override
  public MoodsDao getMoods() {
    if (_moodsDao != null) {
      return _moodsDao;
    } else {
      synchronized(this) {
        if(_moodsDao == null) {
          _moodsDao = new MoodsDao_Impl(this);
        }
        return _moodsDao;
      }
    }
  }

  @Override
  public PeriodsDao getPeriods() {
    if (_periodsDao != null) {
      return _periodsDao;
    } else {
      synchronized(this) {
        if(_periodsDao == null) {
          _periodsDao = new PeriodsDao_Impl(this);
        }
        return _periodsDao;
      }
    }
  }

  // Deleting a pregnancies row while foreign keys are on also deletes its contractions, kicks,
  // weights, suitcases and photos, so one delete can reach five other tables.
  @Override
  public PregnanciesDao getPregnancies() {
    if (_pregnanciesDao != null) {
      return _pregnanciesDao;
    } else {
      synchronized(this) {
        if(_pregnanciesDao == null) {
          _pregnanciesDao = new PregnanciesDao_Impl(this);
        }
        return _pregnanciesDao;
      }
    }
  }

  @Override
  public SexualRelationsDao getSexualRelations() {
    if (_sexualRelationsDao != null) {
      return _sexualRelationsDao;
    } else {
      synchronized(this) {
        if(_sexualRelationsDao == null) {
          _sexualRelationsDao = new SexualRelationsDao_Impl(this);
        }
        return _sexualRelationsDao;
      }
    }
  }

  @Override
  public SuitcasesDao getSuitcases() {
    if (_suitcasesDao != null) {
      return _suitcasesDao;
    } else {
      synchronized(this) {
        if(_suitcasesDao == null) {
          _suitcasesDao = new SuitcasesDao_Impl(this);
        }
        return _suitcasesDao;
      }
    }
  }

  @Override
  public SuitcasesPresetsDao getSuitcasesPresets() {
    if (_suitcasesPresetsDao != null) {
      return _suitcasesPresetsDao;
    } else {
      synchronized(this) {
        if(_suitcasesPresetsDao == null) {
          _suitcasesPresetsDao = new SuitcasesPresetsDao_Impl(this);
        }
        return _suitcasesPresetsDao;
      }
    }
  }

  @Override
  public TridimensionalObjectsDao getTridimensionalObjects() {
    if (_tridimensionalObjectsDao != null) {
      return _tridimensionalObjectsDao;
    } else {
      synchronized(this) {
        if(_tridimensionalObjectsDao == null) {
          _tridimensionalObjectsDao = new TridimensionalObjectsDao_Impl(this);
        }
        return _tridimensionalObjectsDao;
      }
    }
  }

  // The second null check inside the lock is what stops two threads that both saw null from
  // building two instances.
  @Override
  public UserDao getUser() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // If the constructor throws, the field stays null and the next call tries again.
  @Override
  public HydrationDao getHydration() {
    if (_hydrationDao != null) {
      return _hydrationDao;
    } else {
      synchronized(this) {
        if(_hydrationDao == null) {
          _hydrationDao = new HydrationDao_Impl(this);
        }
        return _hydrationDao;
      }
    }
  }

  @Override
  public FetusSizesDao getFetusSizes() {
    if (_fetusSizesDao != null) {
      return _fetusSizesDao;
    } else {
      synchronized(this) {
        if(_fetusSizesDao == null) {
          _fetusSizesDao = new FetusSizesDao_Impl(this);
        }
        return _fetusSizesDao;
      }
    }
  }

  @Override
  public AvailableMoodsDao getAvailableMoods() {
    if (_availableMoodsDao != null) {
      return _availableMoodsDao;
    } else {
      synchronized(this) {
        if(_availableMoodsDao == null) {
          _availableMoodsDao = new AvailableMoodsDao_Impl(this);
        }
        return _availableMoodsDao;
      }
    }
  }

  // Built like the others, even though the type comes from the ads package.
  @Override
  public AdsDao getAds() {
    if (_adsDao != null) {
      return _adsDao;
    } else {
      synchronized(this) {
        if(_adsDao == null) {
          _adsDao = new AdsDao_Impl(this);
        }
        return _adsDao;
      }
    }
  }

  @Override
  public AdsEventsDao getAdsEvents() {
    if (_adsEventsDao != null) {
      return _adsEventsDao;
    } else {
      synchronized(this) {
        if(_adsEventsDao == null) {
          _adsEventsDao = new AdsEventsDao_Impl(this);
        }
        return _adsEventsDao;
      }
    }
  }

  @Override
  public PregnancyWeekTextsDao getPregnancyWeekTexts() {
    if (_pregnancyWeekTextsDao != null) {
      return _pregnancyWeekTextsDao;
    } else {
      synchronized(this) {
        if(_pregnancyWeekTextsDao == null) {
          _pregnancyWeekTextsDao = new PregnancyWeekTextsDao_Impl(this);
        }
        return _pregnancyWeekTextsDao;
      }
    }
  }

  @Override
  public PregnancyMonthTextsDao getPregnancyMonthTexts() {
    if (_pregnancyMonthTextsDao != null) {
      return _pregnancyMonthTextsDao;
    } else {
      synchronized(this) {
        if(_pregnancyMonthTextsDao == null) {
          _pregnancyMonthTextsDao = new PregnancyMonthTextsDao_Impl(this);
        }
        return _pregnancyMonthTextsDao;
      }
    }
  }

  @Override
  public FertilityTextsDao getFertilityTexts() {
    if (_fertilityTextsDao != null) {
      return _fertilityTextsDao;
    } else {
      synchronized(this) {
        if(_fertilityTextsDao == null) {
          _fertilityTextsDao = new FertilityTextsDao_Impl(this);
        }
        return _fertilityTextsDao;
      }
    }
  }

  @Override
  public InfoTextsDao getInfoTexts() {
    if (_infoTextsDao != null) {
      return _infoTextsDao;
    } else {
      synchronized(this) {
        if(_infoTextsDao == null) {
          _infoTextsDao = new InfoTextsDao_Impl(this);
        }
        return _infoTextsDao;
      }
    }
  }

  @Override
  public NamesDao getNames() {
    if (_namesDao != null) {
      return _namesDao;
    } else {
      synchronized(this) {
        if(_namesDao == null) {
          _namesDao = new NamesDao_Impl(this);
        }
        return _namesDao;
      }
    }
  }

  @Override
  public CalendarEventsDao getCalendarEvents() {
    if (_calendarEventsDao != null) {
      return _calendarEventsDao;
    } else {
      synchronized(this) {
        if(_calendarEventsDao == null) {
          _calendarEventsDao = new CalendarEventsDao_Impl(this);
        }
        return _calendarEventsDao;
      }
    }
  }

  @Override
  public NotesDao getNotes() {
    if (_notesDao != null) {
      return _notesDao;
    } else {
      synchronized(this) {
        if(_notesDao == null) {
          _notesDao = new NotesDao_Impl(this);
        }
        return _notesDao;
      }
    }
  }

  @Override
  public AvailableExamsDao getAvailableExams() {
    if (_availableExamsDao != null) {
      return _availableExamsDao;
    } else {
      synchronized(this) {
        if(_availableExamsDao == null) {
          _availableExamsDao = new AvailableExamsDao_Impl(this);
        }
        return _availableExamsDao;
      }
    }
  }

  @Override
  public UserExamsDao getUserExams() {
    if (_userExamsDao != null) {
      return _userExamsDao;
    } else {
      synchronized(this) {
        if(_userExamsDao == null) {
          _userExamsDao = new UserExamsDao_Impl(this);
        }
        return _userExamsDao;
      }
    }
  }

  // Photo rows linked to a pregnancy go with it through the cascade, without a call through this
  // DAO.
  @Override
  public PhotosDao getPhotos() {
    if (_photosDao != null) {
      return _photosDao;
    } else {
      synchronized(this) {
        if(_photosDao == null) {
          _photosDao = new PhotosDao_Impl(this);
        }
        return _photosDao;
      }
    }
  }

  // Returns the UserNotificationsDao cached in _userNotificationsDao; the getter name matches
  // neither the field nor the type.
  @Override
  public UserNotificationsDao getNotifications() {
    if (_userNotificationsDao != null) {
      return _userNotificationsDao;
    } else {
      synchronized(this) {
        if(_userNotificationsDao == null) {
          _userNotificationsDao = new UserNotificationsDao_Impl(this);
        }
        return _userNotificationsDao;
      }
    }
  }

  @Override
  public LocalNotificationsDao getLocalNotifications() {
    if (_localNotificationsDao != null) {
      return _localNotificationsDao;
    } else {
      synchronized(this) {
        if(_localNotificationsDao == null) {
          _localNotificationsDao = new LocalNotificationsDao_Impl(this);
        }
        return _localNotificationsDao;
      }
    }
  }

  @Override
  public SavedQuestionsDao getSavedQuestions() {
    if (_savedQuestionsDao != null) {
      return _savedQuestionsDao;
    } else {
      synchronized(this) {
        if(_savedQuestionsDao == null) {
          _savedQuestionsDao = new SavedQuestionsDao_Impl(this);
        }
        return _savedQuestionsDao;
      }
    }
  }

  @Override
  public SavedAnswersDao getSavedAnswers() {
    if (_savedAnswersDao != null) {
      return _savedAnswersDao;
    } else {
      synchronized(this) {
        if(_savedAnswersDao == null) {
          _savedAnswersDao = new SavedAnswersDao_Impl(this);
        }
        return _savedAnswersDao;
      }
    }
  }

  @Override
  public SavedTicketsDao getSavedTickets() {
    if (_savedTicketsDao != null) {
      return _savedTicketsDao;
    } else {
      synchronized(this) {
        if(_savedTicketsDao == null) {
          _savedTicketsDao = new SavedTicketsDao_Impl(this);
        }
        return _savedTicketsDao;
      }
    }
  }

  // The getter says SavedTicketMessages while the type says SavedTicketsMessages; callers use the
  // getter name.
  @Override
  public SavedTicketsMessagesDao getSavedTicketMessages() {
    if (_savedTicketsMessagesDao != null) {
      return _savedTicketsMessagesDao;
    } else {
      synchronized(this) {
        if(_savedTicketsMessagesDao == null) {
          _savedTicketsMessagesDao = new SavedTicketsMessagesDao_Impl(this);
        }
        return _savedTicketsMessagesDao;
      }
    }
  }

  @Override
  public FileResourcesDao getFileResources() {
    if (_fileResourcesDao != null) {
      return _fileResourcesDao;
    } else {
      synchronized(this) {
        if(_fileResourcesDao == null) {
          _fileResourcesDao = new FileResourcesDao_Impl(this);
        }
        return _fileResourcesDao;
      }
    }
  }

  // Last of the cached getters. A new DAO needs a field, a getter of this shape and a
  // getRequiredTypeConverters entry.
  @Override
  public StickersDao getStickers() {
    if (_stickersDao != null) {
      return _stickersDao;
    } else {
      synchronized(this) {
        if(_stickersDao == null) {
          _stickersDao = new StickersDao_Impl(this);
        }
        return _stickersDao;
      }
    }
  }
}
