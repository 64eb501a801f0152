/*
 * Koin modules of the Room database: databaseModule builds the one AppDatabase, upgraded from any
 * earlier schema version through the MIGRATION_x_y steps, and the Database over it;
 * adsDependenciesModule hands the ads DAOs of that database to the ads repositories and workers.
 */
package com.norleria.database

import androidx.room.Room
import com.norleria.ads.persistence.database.dao.AdsDao
import com.norleria.ads.persistence.database.dao.AdsEventsDao
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val databaseModule = module {
    single<AppDatabase> {
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "im_database.db")
            .addMigrations(
                MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
                MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9
            )
            .build()
    }
    single<Database> { DatabaseImpl(get()) }
}

val adsDependenciesModule = module {
    single<AdsDao> { get<Database>().adsDao }
    single<AdsEventsDao> { get<Database>().adsEvents }
}
