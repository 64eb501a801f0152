/*
 * The user's life stage with its string code, parsed by fromType and mapped one-to-one onto
 * DashboardType.
 */
package com.norleria.models.enums

enum class UserStatus(val type: String) {
    Fertility(type = "fertility"),
    Pregnancy(type = "pregnancy"),
    PostPartum(type = "post_partum");


    companion object {

        /**
         * Matching ignores case. Any unmatched string, including empty, silently becomes Fertility
         * instead of failing, so bad input cannot be told apart from a real fertility value.
         */
        fun fromType(type: String): UserStatus {
            return when (type.lowercase()) {
                Fertility.type -> Fertility
                Pregnancy.type -> Pregnancy
                PostPartum.type -> PostPartum
                else -> Fertility
            }
        }

        /**
         * An exhaustive when, so a new UserStatus constant will not compile until it gets a
         * DashboardType here.
         */
        fun toDashboardType(userStatus: UserStatus): DashboardType {
            return when (userStatus) {
                Fertility -> DashboardType.Fertility
                Pregnancy -> DashboardType.Pregnancy
                PostPartum -> DashboardType.PostPartum
            }
        }
    }
}
