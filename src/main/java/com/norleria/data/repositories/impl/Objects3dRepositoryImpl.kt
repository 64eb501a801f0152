/*
 * Keeps an in-memory list of 3D objects, copied from the local tridimensionalObjects table, and
 * notifies a callback whenever the list is replaced. init must run before the other methods
 * because it builds the Get3dObjects helper and loads the stored rows. downloadOrGet submits the
 * helper until a Left response arrives and otherwise reads the table. getObject searches only the
 * in-memory list.
 */
package com.norleria.data.repositories.impl

import com.norleria.data.Objects3dRepository
import com.norleria.data.cloud.helpers.Get3dObjects
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.domain.objects3d.Object3D
import com.norleria.network.api.Objects3dApi
import org.koin.core.component.get

class Objects3dRepositoryImpl : AbsImRepository(), Objects3dRepository {
    private lateinit var get3dObjects: Get3dObjects
    override var objects3DChanged: (List<Object3D>) -> Unit = { }
    /**
     * Every assignment calls objects3DChanged with the new list, including the one made in init.
     */
    override var objects3D: List<Object3D> = listOf()
        set(value) {
            field = value
            objects3DChanged(value)
        }
    /**
     * This flag is cleared only on a Left response, so a failed download is tried again on the
     * next call.
     */
    private var needsDownload = true

    override suspend fun init() {
        get3dObjects = Get3dObjects(get<Objects3dApi>(), this, database.tridimensionalObjects)
        objects3D = database.tridimensionalObjects.getAll()
    }

    override suspend fun downloadOrGet(): List<Object3D> {
        if(!needsDownload) return database.tridimensionalObjects.getAll()
        val response = get3dObjects.submit()

        return if(response.isLeft()) {
            needsDownload = false
            response.left()
        } else database.tridimensionalObjects.getAll()
    }

    /**
     * For week 12 this finds the object named "Week_12", and gives null if the list has no such
     * name.
     */
    override fun getObject(week: Int): Object3D? = objects3D.firstOrNull { it.name == "Week_$week" }
}
