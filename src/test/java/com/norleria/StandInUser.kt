package com.norleria

import java.util.UUID
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/** Signs a new user up at the backend stand-in, with the form AuthApi.register sends, and gives the user's token. */
fun signUpAtStandIn(): String {
    val id = UUID.randomUUID().toString()
    val form = MultipartBody.Builder().setType(MultipartBody.FORM)
    mapOf(
        "email" to "u-$id@example.org", "name" to "Anna", "surname" to "Rossi",
        "password" to "Secret1", "confirm_password" to "Secret1", "lang" to "it",
        "username" to "anna" + id.take(6), "birthdate" to "631152000"
    ).forEach { (k, v) -> form.addFormDataPart(k, v) }
    val request = Request.Builder().url("https://api.service.example/api/v1/users").post(form.build()).build()
    return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("token") }
}
