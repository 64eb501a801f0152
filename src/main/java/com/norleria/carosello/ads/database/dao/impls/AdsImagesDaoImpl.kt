/*
 * Stores and reads ad image records through generated SQL queries, turning each Adv_images row
 * into a DatabaseAdImage. Writes of several images run in one transaction, so a batch is applied
 * whole or not at all. Every read passes the stored file_path through pathForDeserialization
 * before returning it. An image counts as not downloaded while its stored path is empty.
 */
package com.norleria.carosello.ads.database.dao.impls

import com.norleria.carosello.AdvImagesQueries
import com.norleria.carosello.Adv_images
import com.norleria.carosello.ads.database.dao.AdsImagesDao
import com.norleria.carosello.ads.database.models.DatabaseAdImage
import com.norleria.core.io.pathForDeserialization

internal class AdsImagesDaoImpl(
    private val queries: AdvImagesQueries
) : AdsImagesDao {

    /**
     * Inserts every image inside one transaction, so a failure part-way rolls back the rows
     * already inserted; an empty array writes nothing.
     */
    override suspend fun insertAdImage(images: Array<DatabaseAdImage>) {
        queries.transaction {
            images.forEach {
                queries.insertAdImage(
                    Adv_images(
                        it.name,
                        it.url,
                        it.filePath
                    )
                )
            }
        }
    }

    override suspend fun setImageFilePath(name: String, filePath: String) {
        // The query takes its arguments in its own order, path first and name second, the reverse
        // of this method's parameters.
        queries.setImageFilePath(filePath, name)
    }

    override suspend fun getImage(name: String): DatabaseAdImage? {
        // Yields null when no row has this name; executeAsOneOrNull throws if more than one row
        // matches.
        val image = queries.getImage(name).executeAsOneOrNull()
        return if (image == null) null else DatabaseAdImage(
            image.name,
            image.url,
            pathForDeserialization(image.file_path)
        )
    }

    override suspend fun getUnusedImages(): List<DatabaseAdImage> {
        val images = queries.getUnusedImages().executeAsList()
        return images.map {
            DatabaseAdImage(
                it.name,
                it.url,
                pathForDeserialization(it.file_path)
            )
        }
    }

    override suspend fun getAllImages(): List<DatabaseAdImage> {
        val images = queries.getAllImages().executeAsList()
        return images.map {
            DatabaseAdImage(
                it.name,
                it.url,
                pathForDeserialization(it.file_path)
            )
        }
    }

    override suspend fun getNotDownloadedImages(): List<DatabaseAdImage> {
        val images = queries.getAllImages().executeAsList()
        return images
            .filter { it.file_path.isEmpty() }
            .map {
                DatabaseAdImage(
                    it.name,
                    it.url,
                    pathForDeserialization(it.file_path)
                )
            }
    }

    override suspend fun getDownloadedImages(): List<DatabaseAdImage> {
        val images = queries.getAllDownloadedImages().executeAsList()
        return images.map {
            DatabaseAdImage(
                it.name,
                it.url,
                pathForDeserialization(it.file_path)
            )
        }
    }

    override suspend fun clearImages() {
        queries.clearImages()
    }

    override suspend fun deleteImages(images: List<DatabaseAdImage>) {
        // Deletes by name only, one statement per image, all within a single transaction.
        queries.transaction {
            images.forEach {
                queries.deleteImage(it.name)
            }
        }
    }
}
