/*
 * Stores one User and its nested value objects in the `user` table of a Room database, reads it
 * back, and exposes each operation as a suspend method. Writes flatten User and its nested
 * ProfilePictures, Language, Profile, Role, Flags, Rank and NextRank into 41 columns. Two
 * statement binders do this and share one column order. The read rebuilds those objects from a
 * cursor and turns a group of all-NULL columns back into a null object. Every write runs inside a
 * transaction dispatched through CoroutinesRoom, and the read returns at most one row.
 */
package com.norleria.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norleria.database.util.RoomTypeConverters;
import com.norleria.models.domain.auth.Flags;
import com.norleria.models.domain.auth.Language;
import com.norleria.models.domain.auth.NextRank;
import com.norleria.models.domain.auth.Profile;
import com.norleria.models.domain.auth.ProfilePictures;
import com.norleria.models.domain.auth.Rank;
import com.norleria.models.domain.auth.Role;
import com.norleria.models.domain.auth.User;
import com.norleria.models.domain.usersnotifications.Notification;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Implements the abstract UserDao against one RoomDatabase. The Continuation parameter and Object
 * return on each method are how a Kotlin suspend function looks from Java: the value is either the
 * result or a marker meaning the call suspended and will resume through the continuation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // Database handle shared by every adapter and query below. It supplies the transactions, the
  // statement compilation and the executors used by CoroutinesRoom.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds a User into it on each call. insert uses it, and it is the
  // only place the insert column order is defined.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Compiles the UPDATE once and binds a User into it, including the extra WHERE argument. update
  // uses it.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // Reusable DELETE statement that clear acquires and releases around each call, so concurrent
  // callers do not compile it again.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // One converter instance per DAO. Both binders and get use it for the notifications column only,
  // so the text format written by notificationListToString must be the one
  // stringToNotificationList can parse.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  // All statements are set up here but compiled lazily by their adapters, so building the DAO does
  // not touch the database. The three adapters must exist before any method runs, which is why
  // they are final and assigned in the constructor.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The binder below must set positions 1 to 41 in exactly the column order of the INSERT text.
    // Adding a column to one without the other shifts every later value into the wrong column.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The 41 column names match 41 placeholders. OR IGNORE means a row whose id already exists
        // is left untouched instead of raising a constraint error, so insert alone never
        // overwrites stored data.
        return "INSERT OR IGNORE INTO `user` (`id`,`email`,`name`,`surname`,`phone`,`token`,`notifications`,`profile_picture_300`,`profile_picture_100`,`profile_picture_50`,`profile_picture_30`,`language_id`,`language_name`,`profile_user_name`,`profile_flow_duration`,`profile_period_length`,`profile_province`,`profile_town`,`profile_country`,`profile_birth_date_seconds`,`profile_genre`,`role_id`,`role_type`,`flags_privacy_accepted`,`flags_privacy_policy_rev_5_accepted`,`flags_marketing_owner_accepted`,`flags_marketing_owner_for_thirds_accepted`,`flags_marketing_thirds_accepted`,`flags_user_profilation`,`flags_verified_email`,`flags_verified_number`,`flags_can_update_username`,`flags_banned`,`flags_silenced`,`flags_mcc_registration_tried`,`flags_mcc_registration_success`,`rank_points`,`rank_level`,`rank_percentage_achieved`,`rank_next_rank_from`,`rank_next_rank_level`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // The id is a primitive long, so it is always bound and never NULL. A User with id 0 is
        // written with id 0.
        stmt.bindLong(1, value.getId());
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSurname());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToken());
        }
        // The whole notification list becomes one text value. If the converter returns null, for
        // example for a null list, the column is stored as NULL and get hands NULL back to the
        // converter.
        final String _tmp = __roomTypeConverters.notificationListToString(value.getNotifications());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // Each nested object is either present, and its fields are bound one by one with per-field
        // null checks, or absent, and all of its columns get NULL. In both cases every position in
        // its range is bound.
        final ProfilePictures _tmpProfilePictures = value.getProfilePictures();
        if (_tmpProfilePictures != null) {
          if (_tmpProfilePictures.getPicture300() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpProfilePictures.getPicture300());
          }
          if (_tmpProfilePictures.getPicture100() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpProfilePictures.getPicture100());
          }
          if (_tmpProfilePictures.getPicture50() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpProfilePictures.getPicture50());
          }
          if (_tmpProfilePictures.getPicture30() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpProfilePictures.getPicture30());
          }
        } else {
          // Binding NULL for every slot of a missing object keeps positions 8 to 11 explicitly
          // set, so a statement reused from a previous call cannot carry old values into this row.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final Language _tmpLanguage = value.getLanguage();
        if (_tmpLanguage != null) {
          // Language id is a boxed Long, so null is possible and becomes SQL NULL. A present value
          // is widened to a 64-bit integer.
          if (_tmpLanguage.getId() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmpLanguage.getId());
          }
          if (_tmpLanguage.getName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpLanguage.getName());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // Profile fills positions 14 to 21. All fields but genre are nullable and are checked one
        // by one.
        final Profile _tmpProfile = value.getProfile();
        if (_tmpProfile != null) {
          if (_tmpProfile.getUserName() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpProfile.getUserName());
          }
          if (_tmpProfile.getFlowDurationDays() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpProfile.getFlowDurationDays());
          }
          if (_tmpProfile.getPeriodLengthDays() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpProfile.getPeriodLengthDays());
          }
          if (_tmpProfile.getProvince() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpProfile.getProvince());
          }
          if (_tmpProfile.getTown() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpProfile.getTown());
          }
          if (_tmpProfile.getCountry() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpProfile.getCountry());
          }
          if (_tmpProfile.getBirthDateSeconds() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmpProfile.getBirthDateSeconds());
          }
          // Genre is a primitive, so whenever a Profile exists this column holds a number, never
          // NULL. It is NULL only when the whole Profile is null.
          stmt.bindLong(21, _tmpProfile.getGenre());
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        final Role _tmpRole = value.getRole();
        if (_tmpRole != null) {
          if (_tmpRole.getId() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpRole.getId());
          }
          if (_tmpRole.getType() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpRole.getType());
          }
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // Flags fill positions 24 to 36: twelve tri-state booleans plus one long at position 34.
        final Flags _tmpFlags = value.getFlags();
        if (_tmpFlags != null) {
          // Booleans are stored as integers through a nullable intermediate. true becomes 1, false
          // becomes 0, and null becomes SQL NULL, so "unknown" stays distinct from "false". For
          // example, privacyAccepted = false is stored as 0, not NULL.
          final Integer _tmp_1;
          if (_tmpFlags.getPrivacyAccepted() == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpFlags.getPrivacyAccepted() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmp_1);
          }
          final Integer _tmp_2;
          if (_tmpFlags.getPrivacy5Accepted() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpFlags.getPrivacy5Accepted() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmp_2);
          }
          final Integer _tmp_3;
          if (_tmpFlags.getMarketingOwnerAccepted() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpFlags.getMarketingOwnerAccepted() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmp_3);
          }
          final Integer _tmp_4;
          if (_tmpFlags.getMarketingOwnerForThirdsAccepted() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpFlags.getMarketingOwnerForThirdsAccepted() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmp_4);
          }
          final Integer _tmp_5;
          if (_tmpFlags.getMarketingThirdsAccepted() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpFlags.getMarketingThirdsAccepted() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmp_5);
          }
          final Integer _tmp_6;
          if (_tmpFlags.getProfilation() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpFlags.getProfilation() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmp_6);
          }
          final Integer _tmp_7;
          if (_tmpFlags.getVerifiedEmail() == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmpFlags.getVerifiedEmail() ? 1 : 0;
          }
          if (_tmp_7 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmp_7);
          }
          final Integer _tmp_8;
          if (_tmpFlags.getVerifiedNumber() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _tmpFlags.getVerifiedNumber() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmp_8);
          }
          final Integer _tmp_9;
          if (_tmpFlags.getCanUpdateUsername() == null) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _tmpFlags.getCanUpdateUsername() ? 1 : 0;
          }
          if (_tmp_9 == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _tmp_9);
          }
          final Integer _tmp_10;
          if (_tmpFlags.getBanned() == null) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _tmpFlags.getBanned() ? 1 : 0;
          }
          if (_tmp_10 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _tmp_10);
          }
          // Unlike its neighbours, the flags_silenced column holds the getSilencedUntil long
          // value, not a 0/1 flag. It is bound directly with no boolean mapping.
          if (_tmpFlags.getSilencedUntil() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpFlags.getSilencedUntil());
          }
          final Integer _tmp_11;
          if (_tmpFlags.getMccRegistrationTried() == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _tmpFlags.getMccRegistrationTried() ? 1 : 0;
          }
          if (_tmp_11 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmp_11);
          }
          final Integer _tmp_12;
          if (_tmpFlags.getMccRegistrationSuccess() == null) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _tmpFlags.getMccRegistrationSuccess() ? 1 : 0;
          }
          if (_tmp_12 == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindLong(36, _tmp_12);
          }
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
        // Rank fills positions 37 to 41. Its nested NextRank takes the last two.
        final Rank _tmpRank = value.getRank();
        if (_tmpRank != null) {
          if (_tmpRank.getPoints() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmpRank.getPoints());
          }
          if (_tmpRank.getLevel() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindLong(38, _tmpRank.getLevel());
          }
          if (_tmpRank.getPercentageAchieved() == null) {
            stmt.bindNull(39);
          } else {
            // The percentage goes through bindDouble, so the column holds a REAL. get reads it
            // back as a float.
            stmt.bindDouble(39, _tmpRank.getPercentageAchieved());
          }
          // NextRank's two fields are primitives, so they are bound together or not at all. A
          // present NextRank always writes two numbers, and an absent one writes two NULLs.
          final NextRank _tmpNextRank = _tmpRank.getNextRank();
          if (_tmpNextRank != null) {
            stmt.bindLong(40, _tmpNextRank.getFrom());
            stmt.bindLong(41, _tmpNextRank.getLevel());
          } else {
            stmt.bindNull(40);
            stmt.bindNull(41);
          }
        } else {
          // A missing Rank also clears the NextRank slots 40 and 41, so all five rank columns read
          // back as NULL and get rebuilds a null Rank.
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
      }
    };
    // Same flattening as the insert binder for positions 1 to 41, plus position 42 for the WHERE
    // clause. A column added to the table must be added to both binders at the same position.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // 41 SET placeholders plus one WHERE placeholder make 42 arguments. OR IGNORE skips a row
        // whose change would break a constraint instead of failing. If no row has the given id,
        // nothing changes and no error is raised.
        return "UPDATE OR IGNORE `user` SET `id` = ?,`email` = ?,`name` = ?,`surname` = ?,`phone` = ?,`token` = ?,`notifications` = ?,`profile_picture_300` = ?,`profile_picture_100` = ?,`profile_picture_50` = ?,`profile_picture_30` = ?,`language_id` = ?,`language_name` = ?,`profile_user_name` = ?,`profile_flow_duration` = ?,`profile_period_length` = ?,`profile_province` = ?,`profile_town` = ?,`profile_country` = ?,`profile_birth_date_seconds` = ?,`profile_genre` = ?,`role_id` = ?,`role_type` = ?,`flags_privacy_accepted` = ?,`flags_privacy_policy_rev_5_accepted` = ?,`flags_marketing_owner_accepted` = ?,`flags_marketing_owner_for_thirds_accepted` = ?,`flags_marketing_thirds_accepted` = ?,`flags_user_profilation` = ?,`flags_verified_email` = ?,`flags_verified_number` = ?,`flags_can_update_username` = ?,`flags_banned` = ?,`flags_silenced` = ?,`flags_mcc_registration_tried` = ?,`flags_mcc_registration_success` = ?,`rank_points` = ?,`rank_level` = ?,`rank_percentage_achieved` = ?,`rank_next_rank_from` = ?,`rank_next_rank_level` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Positions 1 to 41 here must stay identical to the insert binder, because both statements
        // list the columns in the same order.
        stmt.bindLong(1, value.getId());
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSurname());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToken());
        }
        final String _tmp = __roomTypeConverters.notificationListToString(value.getNotifications());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // Pictures, language, profile, role, flags and rank follow the same present-or-all-NULL
        // rule as in the insert binder, so a null nested object erases its stored columns on
        // update.
        final ProfilePictures _tmpProfilePictures = value.getProfilePictures();
        if (_tmpProfilePictures != null) {
          if (_tmpProfilePictures.getPicture300() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpProfilePictures.getPicture300());
          }
          if (_tmpProfilePictures.getPicture100() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpProfilePictures.getPicture100());
          }
          if (_tmpProfilePictures.getPicture50() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpProfilePictures.getPicture50());
          }
          if (_tmpProfilePictures.getPicture30() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpProfilePictures.getPicture30());
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final Language _tmpLanguage = value.getLanguage();
        if (_tmpLanguage != null) {
          if (_tmpLanguage.getId() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmpLanguage.getId());
          }
          if (_tmpLanguage.getName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpLanguage.getName());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        final Profile _tmpProfile = value.getProfile();
        if (_tmpProfile != null) {
          if (_tmpProfile.getUserName() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpProfile.getUserName());
          }
          if (_tmpProfile.getFlowDurationDays() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpProfile.getFlowDurationDays());
          }
          if (_tmpProfile.getPeriodLengthDays() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpProfile.getPeriodLengthDays());
          }
          if (_tmpProfile.getProvince() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpProfile.getProvince());
          }
          if (_tmpProfile.getTown() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpProfile.getTown());
          }
          if (_tmpProfile.getCountry() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpProfile.getCountry());
          }
          if (_tmpProfile.getBirthDateSeconds() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmpProfile.getBirthDateSeconds());
          }
          // As in the insert binder, genre is written as a number whenever a Profile is present.
          stmt.bindLong(21, _tmpProfile.getGenre());
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        final Role _tmpRole = value.getRole();
        if (_tmpRole != null) {
          if (_tmpRole.getId() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpRole.getId());
          }
          if (_tmpRole.getType() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpRole.getType());
          }
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        final Flags _tmpFlags = value.getFlags();
        if (_tmpFlags != null) {
          final Integer _tmp_1;
          if (_tmpFlags.getPrivacyAccepted() == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpFlags.getPrivacyAccepted() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmp_1);
          }
          final Integer _tmp_2;
          if (_tmpFlags.getPrivacy5Accepted() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpFlags.getPrivacy5Accepted() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmp_2);
          }
          final Integer _tmp_3;
          if (_tmpFlags.getMarketingOwnerAccepted() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpFlags.getMarketingOwnerAccepted() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmp_3);
          }
          final Integer _tmp_4;
          if (_tmpFlags.getMarketingOwnerForThirdsAccepted() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpFlags.getMarketingOwnerForThirdsAccepted() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmp_4);
          }
          final Integer _tmp_5;
          if (_tmpFlags.getMarketingThirdsAccepted() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpFlags.getMarketingThirdsAccepted() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmp_5);
          }
          final Integer _tmp_6;
          if (_tmpFlags.getProfilation() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpFlags.getProfilation() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmp_6);
          }
          final Integer _tmp_7;
          if (_tmpFlags.getVerifiedEmail() == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmpFlags.getVerifiedEmail() ? 1 : 0;
          }
          if (_tmp_7 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmp_7);
          }
          final Integer _tmp_8;
          if (_tmpFlags.getVerifiedNumber() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _tmpFlags.getVerifiedNumber() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmp_8);
          }
          final Integer _tmp_9;
          if (_tmpFlags.getCanUpdateUsername() == null) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _tmpFlags.getCanUpdateUsername() ? 1 : 0;
          }
          if (_tmp_9 == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _tmp_9);
          }
          final Integer _tmp_10;
          if (_tmpFlags.getBanned() == null) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _tmpFlags.getBanned() ? 1 : 0;
          }
          if (_tmp_10 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _tmp_10);
          }
          // Position 34 again takes the silencedUntil long directly rather than a 0/1 value.
          if (_tmpFlags.getSilencedUntil() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpFlags.getSilencedUntil());
          }
          final Integer _tmp_11;
          if (_tmpFlags.getMccRegistrationTried() == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _tmpFlags.getMccRegistrationTried() ? 1 : 0;
          }
          if (_tmp_11 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmp_11);
          }
          final Integer _tmp_12;
          if (_tmpFlags.getMccRegistrationSuccess() == null) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _tmpFlags.getMccRegistrationSuccess() ? 1 : 0;
          }
          if (_tmp_12 == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindLong(36, _tmp_12);
          }
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
        final Rank _tmpRank = value.getRank();
        if (_tmpRank != null) {
          if (_tmpRank.getPoints() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmpRank.getPoints());
          }
          if (_tmpRank.getLevel() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindLong(38, _tmpRank.getLevel());
          }
          if (_tmpRank.getPercentageAchieved() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindDouble(39, _tmpRank.getPercentageAchieved());
          }
          final NextRank _tmpNextRank = _tmpRank.getNextRank();
          if (_tmpNextRank != null) {
            stmt.bindLong(40, _tmpNextRank.getFrom());
            stmt.bindLong(41, _tmpNextRank.getLevel());
          } else {
            stmt.bindNull(40);
            stmt.bindNull(41);
          }
        } else {
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
        // The WHERE argument comes from the same getId as position 1, so this statement can only
        // rewrite the row that already carries this id. For a User with id 7 it runs SET id = 7 …
        // WHERE id = 7.
        stmt.bindLong(42, value.getId());
      }
    };
    // A shared statement is compiled once and handed out by acquire. While one caller holds it,
    // another acquire gets a separate statement.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed, not just the current
        // user's.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  // Inserts the user and resumes the caller with the new row id. It runs on Room's transaction
  // executor because the second argument to execute is true.
  @Override
  public Object insert(final User user, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction wraps the single insert so it commits atomically and takes part
        // in any enclosing transaction, such as the one opened by insertOrUpdate.
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the new row. Because of OR IGNORE, an insert whose id
          // already exists changes nothing and yields -1, so callers can tell "inserted" from
          // "already present". For example, inserting id 5 twice returns the row id first and -1
          // second.
          long _result = __insertionAdapterOfUser.insertAndReturnId(user);
          // Marks the transaction for commit. If the insert throws, this line is skipped and
          // endTransaction rolls the work back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on exception, so the transaction is always closed and the database
          // lock released.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites the stored row that matches user.id and resumes with Unit once the change has
  // committed.
  @Override
  public Object update(final User user, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds and runs the UPDATE. The number of rows it touched, 0 when no row has
          // this id, is not passed back to the caller.
          __updateAdapterOfUser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the superclass's own insertOrUpdate body inside one Room transaction. Any insert and
  // update calls it makes then commit together or roll back together; their own beginTransaction
  // calls nest inside this one.
  @Override
  public Object insertOrUpdate(final User user, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Calls UserDao's implementation, not this override. Calling insertOrUpdate on this class
        // here would open another transaction and recurse without end.
        return UserDao_Impl.super.insertOrUpdate(user, __cont);
      }
    }, continuation);
  }

  // Deletes every stored user inside a transaction and resumes with Unit.
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released only after it ends. This
        // keeps it held for the whole write and returns it to the shared slot even if the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release must follow endTransaction. Releasing earlier would let another caller reuse
          // the statement while this one may still be tied to the open transaction.
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns the stored user, or null when the table is empty. It is not run as a transaction
  // because execute gets false, and it carries a cancellation signal so a cancelled coroutine can
  // stop the query.
  @Override
  public Object get(final Continuation<? super User> continuation) {
    // LIMIT 1 with no ORDER BY returns whichever row SQLite yields first. This matches a table
    // that holds one user at a time; with several rows, which one comes back is not fixed here.
    final String _sql = "SELECT * FROM user LIMIT 1";
    // Zero is the number of bind arguments, because the query has no placeholders. The query
    // object is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Created outside the callable so CoroutinesRoom can cancel it when the calling coroutine is
    // cancelled, which aborts the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Opens the cursor. It is closed in the finally block below whether mapping succeeds or
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before any row is read, so the physical
          // column order of SELECT * does not matter. A missing column throws at once instead of
          // reading the wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfPicture300 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_picture_300");
          final int _cursorIndexOfPicture100 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_picture_100");
          final int _cursorIndexOfPicture50 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_picture_50");
          final int _cursorIndexOfPicture30 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_picture_30");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "language_name");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_name");
          final int _cursorIndexOfFlowDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_flow_duration");
          final int _cursorIndexOfPeriodLengthDays = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_period_length");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_province");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_town");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_country");
          final int _cursorIndexOfBirthDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_birth_date_seconds");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_genre");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "role_type");
          final int _cursorIndexOfPrivacyAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "flags_privacy_accepted");
          final int _cursorIndexOfPrivacy5Accepted = CursorUtil.getColumnIndexOrThrow(_cursor, "flags_privacy_policy_rev_5_accepted");
          final int _cursorIndexOfMarketingOwnerAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "flags_marketing_owner_accepted");
          final int _cursorIndexOfMarketingOwnerForThirdsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "flags_marketing_owner_for_thirds_accepted");
          final int _cursorIndexOfMarketingThirdsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "flags_marketing_thirds_accepted");
          final int _cursorIndexOfProfilation = CursorUtil.getColumnIndexOrThrow(_cursor, "flags_user_profilation");
          final int _cursorIndexOfVerifiedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "flags_verified_email");
          final int _cursorIndexOfVerifiedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flags_verified_number");
          final int _cursorIndexOfCanUpdateUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "flags_can_update_username");
          final int _cursorIndexOfBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "flags_banned");
          final int _cursorIndexOfSilencedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "flags_silenced");
          final int _cursorIndexOfMccRegistrationTried = CursorUtil.getColumnIndexOrThrow(_cursor, "flags_mcc_registration_tried");
          final int _cursorIndexOfMccRegistrationSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "flags_mcc_registration_success");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "rank_points");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "rank_level");
          final int _cursorIndexOfPercentageAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "rank_percentage_achieved");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "rank_next_rank_from");
          final int _cursorIndexOfLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rank_next_rank_level");
          final User _result;
          // moveToFirst is false when the table has no rows, and the method then returns null
          // instead of throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // The id column is read without a NULL check, matching the always-bound primitive id
            // on write.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSurname;
            if (_cursor.isNull(_cursorIndexOfSurname)) {
              _tmpSurname = null;
            } else {
              _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNotifications)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNotifications);
            }
            // The raw text, or null, goes to the converter. What a NULL column becomes, an empty
            // list or null, is up to stringToNotificationList.
            final List<Notification> _tmpNotifications = __roomTypeConverters.stringToNotificationList(_tmp);
            final ProfilePictures _tmpProfilePictures;
            // A nested object is rebuilt only if at least one of its columns is non-NULL. With all
            // four picture columns NULL, profilePictures is null. With only profile_picture_50
            // set, a ProfilePictures is built with the other three fields null. So an object whose
            // fields were all null on write comes back as a null object.
            if (_cursor.isNull(_cursorIndexOfPicture300) && _cursor.isNull(_cursorIndexOfPicture100) && _cursor.isNull(_cursorIndexOfPicture50) && _cursor.isNull(_cursorIndexOfPicture30)) {
              _tmpProfilePictures = null;
            } else {
              final String _tmpPicture300;
              if (_cursor.isNull(_cursorIndexOfPicture300)) {
                _tmpPicture300 = null;
              } else {
                _tmpPicture300 = _cursor.getString(_cursorIndexOfPicture300);
              }
              final String _tmpPicture100;
              if (_cursor.isNull(_cursorIndexOfPicture100)) {
                _tmpPicture100 = null;
              } else {
                _tmpPicture100 = _cursor.getString(_cursorIndexOfPicture100);
              }
              final String _tmpPicture50;
              if (_cursor.isNull(_cursorIndexOfPicture50)) {
                _tmpPicture50 = null;
              } else {
                _tmpPicture50 = _cursor.getString(_cursorIndexOfPicture50);
              }
              final String _tmpPicture30;
              if (_cursor.isNull(_cursorIndexOfPicture30)) {
                _tmpPicture30 = null;
              } else {
                _tmpPicture30 = _cursor.getString(_cursorIndexOfPicture30);
              }
              _tmpProfilePictures = new ProfilePictures(_tmpPicture300,_tmpPicture100,_tmpPicture50,_tmpPicture30);
            }
            final Language _tmpLanguage;
            // Same rule for Language: both columns NULL gives a null Language, otherwise the
            // missing field stays null inside a new Language.
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1)) {
              _tmpLanguage = null;
            } else {
              final Long _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              _tmpLanguage = new Language(_tmpId_1,_tmpName_1);
            }
            final Profile _tmpProfile;
            // Genre is part of the all-NULL test. Because the binder always writes genre when a
            // Profile exists, any stored Profile passes this test and is rebuilt even if all its
            // nullable fields were null.
            if (_cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfFlowDurationDays) && _cursor.isNull(_cursorIndexOfPeriodLengthDays) && _cursor.isNull(_cursorIndexOfProvince) && _cursor.isNull(_cursorIndexOfTown) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfBirthDateSeconds) && _cursor.isNull(_cursorIndexOfGenre)) {
              _tmpProfile = null;
            } else {
              final String _tmpUserName;
              if (_cursor.isNull(_cursorIndexOfUserName)) {
                _tmpUserName = null;
              } else {
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              }
              final Integer _tmpFlowDurationDays;
              if (_cursor.isNull(_cursorIndexOfFlowDurationDays)) {
                _tmpFlowDurationDays = null;
              } else {
                _tmpFlowDurationDays = _cursor.getInt(_cursorIndexOfFlowDurationDays);
              }
              final Integer _tmpPeriodLengthDays;
              if (_cursor.isNull(_cursorIndexOfPeriodLengthDays)) {
                _tmpPeriodLengthDays = null;
              } else {
                _tmpPeriodLengthDays = _cursor.getInt(_cursorIndexOfPeriodLengthDays);
              }
              final String _tmpProvince;
              if (_cursor.isNull(_cursorIndexOfProvince)) {
                _tmpProvince = null;
              } else {
                _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
              }
              final String _tmpTown;
              if (_cursor.isNull(_cursorIndexOfTown)) {
                _tmpTown = null;
              } else {
                _tmpTown = _cursor.getString(_cursorIndexOfTown);
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              final Integer _tmpBirthDateSeconds;
              if (_cursor.isNull(_cursorIndexOfBirthDateSeconds)) {
                _tmpBirthDateSeconds = null;
              } else {
                _tmpBirthDateSeconds = _cursor.getInt(_cursorIndexOfBirthDateSeconds);
              }
              final int _tmpGenre;
              // Genre is primitive, so it is read directly. The binder writes it whenever a
              // Profile exists, so a rebuilt Profile normally has a real value here.
              _tmpGenre = _cursor.getInt(_cursorIndexOfGenre);
              _tmpProfile = new Profile(_tmpUserName,_tmpFlowDurationDays,_tmpPeriodLengthDays,_tmpProvince,_tmpTown,_tmpCountry,_tmpBirthDateSeconds,_tmpGenre);
            }
            final Role _tmpRole;
            if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfType)) {
              _tmpRole = null;
            } else {
              final Long _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfId_2)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              _tmpRole = new Role(_tmpId_2,_tmpType);
            }
            // Flags is null only when all thirteen of its columns are NULL. A single stored 0 is
            // enough to rebuild a Flags object with the other twelve fields null.
            final Flags _tmpFlags;
            if (_cursor.isNull(_cursorIndexOfPrivacyAccepted) && _cursor.isNull(_cursorIndexOfPrivacy5Accepted) && _cursor.isNull(_cursorIndexOfMarketingOwnerAccepted) && _cursor.isNull(_cursorIndexOfMarketingOwnerForThirdsAccepted) && _cursor.isNull(_cursorIndexOfMarketingThirdsAccepted) && _cursor.isNull(_cursorIndexOfProfilation) && _cursor.isNull(_cursorIndexOfVerifiedEmail) && _cursor.isNull(_cursorIndexOfVerifiedNumber) && _cursor.isNull(_cursorIndexOfCanUpdateUsername) && _cursor.isNull(_cursorIndexOfBanned) && _cursor.isNull(_cursorIndexOfSilencedUntil) && _cursor.isNull(_cursorIndexOfMccRegistrationTried) && _cursor.isNull(_cursorIndexOfMccRegistrationSuccess)) {
              _tmpFlags = null;
            } else {
              // Integers map back to booleans: any nonzero value is true, 0 is false and NULL
              // stays null. A stored 1 gives true, 0 gives false and 2 would also give true.
              final Boolean _tmpPrivacyAccepted;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPrivacyAccepted)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfPrivacyAccepted);
              }
              if (_tmp_1 == null) {
                _tmpPrivacyAccepted = null;
              } else {
                _tmpPrivacyAccepted = _tmp_1 != 0;
              }
              final Boolean _tmpPrivacy5Accepted;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPrivacy5Accepted)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfPrivacy5Accepted);
              }
              if (_tmp_2 == null) {
                _tmpPrivacy5Accepted = null;
              } else {
                _tmpPrivacy5Accepted = _tmp_2 != 0;
              }
              final Boolean _tmpMarketingOwnerAccepted;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfMarketingOwnerAccepted)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfMarketingOwnerAccepted);
              }
              if (_tmp_3 == null) {
                _tmpMarketingOwnerAccepted = null;
              } else {
                _tmpMarketingOwnerAccepted = _tmp_3 != 0;
              }
              final Boolean _tmpMarketingOwnerForThirdsAccepted;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfMarketingOwnerForThirdsAccepted)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfMarketingOwnerForThirdsAccepted);
              }
              if (_tmp_4 == null) {
                _tmpMarketingOwnerForThirdsAccepted = null;
              } else {
                _tmpMarketingOwnerForThirdsAccepted = _tmp_4 != 0;
              }
              final Boolean _tmpMarketingThirdsAccepted;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfMarketingThirdsAccepted)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfMarketingThirdsAccepted);
              }
              if (_tmp_5 == null) {
                _tmpMarketingThirdsAccepted = null;
              } else {
                _tmpMarketingThirdsAccepted = _tmp_5 != 0;
              }
              final Boolean _tmpProfilation;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfProfilation)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfProfilation);
              }
              if (_tmp_6 == null) {
                _tmpProfilation = null;
              } else {
                _tmpProfilation = _tmp_6 != 0;
              }
              final Boolean _tmpVerifiedEmail;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfVerifiedEmail)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfVerifiedEmail);
              }
              if (_tmp_7 == null) {
                _tmpVerifiedEmail = null;
              } else {
                _tmpVerifiedEmail = _tmp_7 != 0;
              }
              final Boolean _tmpVerifiedNumber;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfVerifiedNumber)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfVerifiedNumber);
              }
              if (_tmp_8 == null) {
                _tmpVerifiedNumber = null;
              } else {
                _tmpVerifiedNumber = _tmp_8 != 0;
              }
              final Boolean _tmpCanUpdateUsername;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfCanUpdateUsername)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfCanUpdateUsername);
              }
              if (_tmp_9 == null) {
                _tmpCanUpdateUsername = null;
              } else {
                _tmpCanUpdateUsername = _tmp_9 != 0;
              }
              final Boolean _tmpBanned;
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfBanned)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfBanned);
              }
              if (_tmp_10 == null) {
                _tmpBanned = null;
              } else {
                _tmpBanned = _tmp_10 != 0;
              }
              // silencedUntil comes back as a Long straight from the column, with no 0/1 mapping,
              // mirroring how it was bound.
              final Long _tmpSilencedUntil;
              if (_cursor.isNull(_cursorIndexOfSilencedUntil)) {
                _tmpSilencedUntil = null;
              } else {
                _tmpSilencedUntil = _cursor.getLong(_cursorIndexOfSilencedUntil);
              }
              final Boolean _tmpMccRegistrationTried;
              final Integer _tmp_11;
              if (_cursor.isNull(_cursorIndexOfMccRegistrationTried)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getInt(_cursorIndexOfMccRegistrationTried);
              }
              if (_tmp_11 == null) {
                _tmpMccRegistrationTried = null;
              } else {
                _tmpMccRegistrationTried = _tmp_11 != 0;
              }
              final Boolean _tmpMccRegistrationSuccess;
              final Integer _tmp_12;
              if (_cursor.isNull(_cursorIndexOfMccRegistrationSuccess)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getInt(_cursorIndexOfMccRegistrationSuccess);
              }
              if (_tmp_12 == null) {
                _tmpMccRegistrationSuccess = null;
              } else {
                _tmpMccRegistrationSuccess = _tmp_12 != 0;
              }
              _tmpFlags = new Flags(_tmpPrivacyAccepted,_tmpPrivacy5Accepted,_tmpMarketingOwnerAccepted,_tmpMarketingOwnerForThirdsAccepted,_tmpMarketingThirdsAccepted,_tmpProfilation,_tmpVerifiedEmail,_tmpVerifiedNumber,_tmpCanUpdateUsername,_tmpBanned,_tmpSilencedUntil,_tmpMccRegistrationTried,_tmpMccRegistrationSuccess);
            }
            // Rank is null only if all five rank columns, including the two NextRank ones, are
            // NULL.
            final Rank _tmpRank;
            if (_cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfPercentageAchieved) && _cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfLevel_1)) {
              _tmpRank = null;
            } else {
              final Integer _tmpPoints;
              if (_cursor.isNull(_cursorIndexOfPoints)) {
                _tmpPoints = null;
              } else {
                _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
              }
              final Integer _tmpLevel;
              if (_cursor.isNull(_cursorIndexOfLevel)) {
                _tmpLevel = null;
              } else {
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              }
              final Float _tmpPercentageAchieved;
              if (_cursor.isNull(_cursorIndexOfPercentageAchieved)) {
                _tmpPercentageAchieved = null;
              } else {
                // Written with bindDouble but read with getFloat, so the value comes back as a
                // float. For example, 0.5 round-trips exactly, while values with more precision
                // than a float holds are narrowed.
                _tmpPercentageAchieved = _cursor.getFloat(_cursorIndexOfPercentageAchieved);
              }
              final NextRank _tmpNextRank;
              // NextRank is rebuilt when either of its two columns is non-NULL. Both are then read
              // with getInt into primitives, which fits the binder always writing the pair
              // together.
              if (_cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfLevel_1)) {
                _tmpNextRank = null;
              } else {
                final int _tmpFrom;
                _tmpFrom = _cursor.getInt(_cursorIndexOfFrom);
                final int _tmpLevel_1;
                _tmpLevel_1 = _cursor.getInt(_cursorIndexOfLevel_1);
                _tmpNextRank = new NextRank(_tmpFrom,_tmpLevel_1);
              }
              _tmpRank = new Rank(_tmpPoints,_tmpLevel,_tmpPercentageAchieved,_tmpNextRank);
            }
            // The User constructor order differs from the column order: profile pictures come
            // before token here, while token is position 6 on write. Any reordering of the
            // constructor must be matched here.
            _result = new User(_tmpId,_tmpEmail,_tmpName,_tmpSurname,_tmpPhone,_tmpProfilePictures,_tmpToken,_tmpLanguage,_tmpProfile,_tmpRole,_tmpFlags,_tmpRank,_tmpNotifications);
          } else {
            // No row means no user. The caller's suspend call resumes with null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query object returned on every path, including a
          // throwing getColumnIndexOrThrow.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because this DAO creates its own RoomTypeConverters instance in a field instead of
  // taking one supplied by the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
