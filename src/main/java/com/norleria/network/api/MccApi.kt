/*
 * Registers a user with a separate club service on another host. It posts a form whose field names
 * are fixed by that service, and the reply is read as MccResponse.
 */
package com.norleria.network.api

import com.norleria.models.domain.mcc.MccResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MccApi {

    /**
     * The absolute URL bypasses the Retrofit base URL. All values are strings, so the caller
     * formats dates, counts and flags first. The fields from dogs through rules carry fixed
     * defaults that are sent unless overridden. The three child birth dates default to null and
     * are then left out of the form, so a caller with one child passes only firstChildBirthDate.
     */
    @FormUrlEncoded
    @POST("https://www.mammacheclub.com/mammacheclub/ws/registrazione.asp")
    fun mccRegistration(
        @Field("Nome") name: String,
        @Field("Cognome") surname: String,
        @Field("Email") email: String,
        @Field("Telefono") phone: String,
        @Field("Password") password: String,
        @Field("DataNascita") birthDate: String,
        @Field("Indirizzo") address: String,
        @Field("NrCivico") houseNumber: String,
        @Field("CAP") zipCode: String,
        @Field("Provincia") province: String,
        @Field("Comune") town: String,
        @Field("Gravidanza") pregnant: String,
        @Field("DataParto") assumedDeliveryDate: String,
        @Field("NumeroFigli") children: String,
        @Field("TrattamentoPromo") promo: String,
        @Field("Profilazione") profiling: String,
        @Field("Cane") dogs: String? = "0",
        @Field("Gatto") cats: String? = "0",
        @Field("WS") ws: String? = "1",
        @Field("idReferral") referralId: String? = "23",
        @Field("idProfessione") jobId: String? = "13",
        @Field("Registrazione") registration: String? = "1",
        @Field("Regolamento") rules: String? = "1",
        @Field("DataNascita1") firstChildBirthDate: String? = null,
        @Field("DataNascita2") secondChildBirthDate: String? = null,
        @Field("DataNascita3") thirdChildBirthDate: String? = null
    ): Call<MccResponse>
}
