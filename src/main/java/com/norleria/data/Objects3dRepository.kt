/*
 * Repository contract for 3D objects, with a synchronous lookup by week and a suspending load.
 */
package com.norleria.data

import com.norleria.models.domain.objects3d.Object3D

interface Objects3dRepository : ImRepository {

    fun getObject(week: Int): Object3D?

    var objects3D: List<Object3D>

    var objects3DChanged: (List<Object3D>) -> Unit

    suspend fun downloadOrGet(): List<Object3D>

}
