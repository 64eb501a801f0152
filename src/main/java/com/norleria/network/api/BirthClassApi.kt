/*
 * Fetches the birth-course modules and the video URLs that belong to one course.
 */
package com.norleria.network.api

import com.norleria.models.domain.birthclass.Module
import com.norleria.models.domain.birthclass.VideoUrl
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface BirthClassApi {

    /**
     * Sends no token, so the course list can be read without a session.
     */
    @GET("v1/prebirth/courses")
    fun getPreBirthCourses(): Call<List<Module>>

    /**
     * courseId fills {courseId} in the path, and the token header is required.
     */
    @GET("v1/prebirth/courses/{courseId}/videos")
    fun getCourseVideoUrls(
        @Header("token") token: String,
        @Path("courseId") courseId: Long
    ): Call<List<VideoUrl>>
}
