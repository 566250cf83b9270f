package com.garvatro.sessions.standalonedochallenge.data

import com.garvatro.sessions.data.mapper.KeyMapper
import com.garvatro.sessions.standalonedochallenge.models.ProcessedChallengeParameters
import com.garvatro.sessions.standalonedochallenge.models.RequestChallengeParameters
import com.garvatro.threedsobfuscation.AcsSignedContentVerifier
import com.garvatro.threedsobfuscation.ApiException
import com.garvatro.threedsobfuscation.PkixCertificateChainValidator
import com.garvatro.threedsobfuscation.NetworkResult
import com.garvatro.threedsobfuscation.ServerEnvironment
import com.garvatro.threedsobfuscation.ProcessChallengeUseCase
import com.garvatro.threedsobfuscation.SignedContentVerifier
import com.garvatro.threedsobfuscation.ThreeDsEventLogger
import com.garvatro.threedsobfuscation.Token
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.spongycastle.jce.provider.BouncyCastleProvider

/**
 * Runs the standalone challenge's preparation: checks the message version against the supported
 * ones, then verifies the ACS signed content against the directory server's root certificates.
 */
internal class ChallengeParametersTaskExecutor(
    private val parameters: RequestChallengeParameters,
    private val serverConfig: ServerEnvironment,
    private val supportedVersions: List<Token>,
    private val logTag: String,
) {

    suspend fun getChallengeParametersResult(): NetworkResult<ProcessedChallengeParameters> =
        withContext(Dispatchers.Default) {
            if (supportedVersions.none { it.value == parameters.messageVersion }) {
                return@withContext NetworkResult.Failure(ApiException(parameters.messageVersion))
            }
            val provider = BouncyCastleProvider()
            val verifier = AcsSignedContentVerifier(
                SignedContentVerifier(provider, PkixCertificateChainValidator(provider), true),
                Gson()
            )
            try {
                NetworkResult.Success(ProcessChallengeUseCase(verifier, KeyMapper()).execute(parameters))
            } catch (e: ApiException) {
                ThreeDsEventLogger.logException(logTag + serverConfig.value, e)
                NetworkResult.Failure(e)
            }
        }
}
