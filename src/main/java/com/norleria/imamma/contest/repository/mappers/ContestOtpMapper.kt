/*
 * Copies the OTP code and email from the network OTP response into a ContestOtp, with no checks or
 * conversion.
 */
package com.norleria.imamma.contest.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.contest.models.business.ContestOtp
import com.norleria.imamma.contest.models.network.NetworkContestOtp

internal class ContestOtpMapper: Mapper<NetworkContestOtp, ContestOtp> {

    override fun to(input: NetworkContestOtp): ContestOtp {
        return ContestOtp(
            input.otpCode,
            input.email
        )
    }
}
