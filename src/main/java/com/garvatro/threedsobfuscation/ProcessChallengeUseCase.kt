/*
 * Checks the ACS signed content against the directory server root certificates and packages the
 * first validated key with the transaction ids and the message version. A failed validation is
 * thrown as the failure's error instead of being returned.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.sessions.data.mapper.KeyMapper
import com.garvatro.sessions.standalonedochallenge.models.ProcessedChallengeParameters
import com.garvatro.sessions.standalonedochallenge.models.RequestChallengeParameters
import com.garvatro.sessions.standalonedochallenge.usecase.UseCase

class ProcessChallengeUseCase( val acsContentMapper: AcsSignedContentVerifier, val keyMapper: KeyMapper):UseCase<RequestChallengeParameters, ProcessedChallengeParameters> {

    override fun execute(data: RequestChallengeParameters): ProcessedChallengeParameters {
        val keys = mutableListOf<KeyInfo>()
        val acsDto = AcsDto(
            data.acsRefNumber,
            data.acsTransactionID,
            data.acsSignedContent,
            "", "","","","",

            )
        // A null signed content is passed on as an empty string. The root certificates are
        // converted through keyMapper before validation.
        val keysResponse = acsContentMapper.validateSignedContent(
            acsDto.signedContent.orEmpty(),
            acsDto.transactionId,
            keyMapper.map(data.directoryServerRootCertificates)
        )

        when (keysResponse) {
            is NetworkResult.Success -> {
                keysResponse.value.forEach { keys.add(it) }
            }

            is NetworkResult.Failure -> {
                // keys is still empty on this path, so the failure's error is always thrown.
                if (keys.size == 0)
                    throw keysResponse.error
            }
        }

        val token = Token(data.messageVersion)
        // The alias and public key come only from the first validated key, so this step needs the
        // success list to hold at least one entry.
        return ProcessedChallengeParameters(
            token,
            data.acsTransactionID,
            data.threeDSServerTransactionID,
            keys[0].alias,
            keys[0].publicKey
        )
    }


}
