package com.norleria.database

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.norleria.models.domain.pregnancy.Kick
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The database as databaseModule builds it upgrades a stored one of an earlier version through the migrations, keeping its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseUpgradeTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aVersion8DatabaseIsUpgradedWithItsRows() = runBlocking {
        // A database at version 9, taken back to 8: the column 8 to 9 adds is dropped again.
        Room.databaseBuilder(context, AppDatabase::class.java, "im_database.db").build().run {
            kicks.insert(Kick(serverId = 7, daySeconds = 100, dateSeconds = 150))
            openHelper.writableDatabase.execSQL("ALTER TABLE user DROP COLUMN profile_genre")
            openHelper.writableDatabase.version = 8
            close()
        }

        startKoin { androidContext(context); modules(databaseModule) }
        val db = get<AppDatabase>(AppDatabase::class.java)

        assertEquals(listOf(7L), db.kicks.getAll().map { it.serverId })
        assertEquals(9, db.openHelper.readableDatabase.version)
        db.openHelper.readableDatabase.query("SELECT profile_genre FROM user").close()
        db.close()
    }
}
