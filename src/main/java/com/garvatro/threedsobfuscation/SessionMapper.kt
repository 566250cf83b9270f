/*
 * Turns a session details response into an AuthenticationRequest. parseBody accepts only a
 * SessionDetailsDto and passes it to mapSession. mapSession first verifies the ACS signed content
 * against key IDs mapped from the CA certificate. It then copies session fields, mapped keys and
 * parsed challenge steps into the request.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.sessions.data.mapper.KeyMapper

internal class SessionMapper(
  private val acsContentMapper: AcsSignedContentVerifier,
  private val keyMapper: KeyMapper
) : SessionResponseMapper<AuthenticationRequest>() {
  private fun mapSession(session: SessionDetailsDto): AuthenticationRequest {
    val certificateIds = mutableListOf<String>()
    // Always holds exactly one entry, because orEmpty keeps a missing CA certificate in the list.
    certificateIds.add(session.certificates?.caPublicCertificate.orEmpty())

    val publicKeyInfo = mutableListOf<KeyInfo>()
    session.acs?.signedContent?.let {
      val validateResult = acsContentMapper.validateSignedContent(
        it,
        session.acs!!.transactionId,
        keyMapper.mapKeyIds(certificateIds)
      )
      if (validateResult is NetworkResult.Success) {
        publicKeyInfo.addAll(validateResult.value)
      } else if (validateResult is NetworkResult.Failure && publicKeyInfo.size == 0) {
        throw validateResult.error
      }
    }

    return AuthenticationRequest(
      sessionId = session.sessionId!!,
      threeDSServerTransactionId = session.transactionId!!,
      scheme = session.scheme!!,
      token = Token(session.protocolVersion!!),
      uiTypes = session.parseNextActions()
        .map { challengeStep -> challengeStep.uiType },
      publicKey = session.certificates?.dsPublicCertificate?.let { keyMapper.toPublicKey(it) },
      acsPublicKeyInfo = publicKeyInfo.firstOrNull(),
      directoryServer = session.ds?.let {
        StringPair2(
          it.transactionId,
          it.directoryServerId
        )
      },
      responseCode = session.parseResponseCode(),
      pareq = session.pareq,
      links = session.links?.let { StringPair(it.acsUrl?.url, it.termUrl?.url) }
    )
  }

  @Throws(ApiException::class)
  override fun <T> parseBody(body: T): AuthenticationRequest {
    return when (body) {
      is SessionDetailsDto -> mapSession(body)
      else -> throw ApiException(
        errorCode = "ThreeDS2ProtocolError: 3503",
        message = "$body cannot be mapped to a Session"
      )
    }
  }
}
