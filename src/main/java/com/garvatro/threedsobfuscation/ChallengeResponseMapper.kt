/*
 * Turns the ACS's string replies to a challenge into ChallengeOutcome values, and builds the
 * outgoing AcsChallengeRequest for each kind of ChallengeRequest. In mapValue a payload is first
 * tried as a plain ACS error message. Only when that yields nothing is it decoded by the
 * StringCodec and parsed by Gson; challenge UI data is then logged and written to the
 * ResponseStore before it is mapped. Mapped data becomes either a ChallengeCompleted result or one
 * of the UiChallenge shapes chosen by the ACS UI type. Failures caught in mapValue become
 * ChallengeOutcome.Failed, carrying a ChallengeError whose transaction ids are taken from the
 * request the converter holds, while ACS error messages and AuthenticationException become
 * ChallengeOutcome.Pending.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.eventlogger.CheckoutEventLoggerExtensions
import com.garvatro.threeds.Application
import com.garvatro.threeds.data.acs.AcsChallengeCancelReason
import com.garvatro.threeds.data.acs.AcsTransactionStatus
import com.garvatro.threeds.data.acs.AcsYesIndicator
import com.garvatro.threeds.data.acs.AcsYesNoIndicator
import com.garvatro.threeds.domain.model.CancelChallengeRequest
import com.garvatro.threeds.domain.model.ChallengeCompleted
import com.garvatro.threeds.domain.model.ChallengeError
import com.garvatro.threeds.domain.model.ChallengeErrorComponent
import com.garvatro.threeds.domain.model.ChallengeErrorMessageType
import com.garvatro.threeds.domain.model.ChallengeImageUrls
import com.garvatro.threeds.domain.model.ChallengeRequest
import com.garvatro.threeds.domain.model.ChallengeResponse
import com.garvatro.threeds.domain.model.ChallengeSelectInfo
import com.garvatro.threeds.domain.model.HtmlChallengeCompleteRequest
import com.garvatro.threeds.domain.model.NativeChallengeCompleteRequest
import com.garvatro.threeds.domain.model.OobChallengeCompleteRequest
import com.garvatro.threeds.domain.model.ResendChallengeRequest
import com.garvatro.threeds.domain.model.TransactionStatus
import com.garvatro.threeds.domain.model.UiChallenge
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.util.UUID

/**
 * Converts string response used for challenge to domain model
 */
internal class ChallengeResponseMapper(
    val serverUrl: String?,
    val gson: Gson,
    val acsJsonMapper: StringEncoder,
    val challengeMapper: StringCodec,
    val eventSink: ResponseStore
) {

    /**
     * Holds the request being answered, so every error it builds can carry that request's
     * transaction ids; sdkReference becomes the dsTransId of those errors.
     */
    class ChallengeResponseConverter(
        val request: ChallengeRequest,
        val sdkReference: String?,
        val gson: Gson,
        val acsJsonConverter: StringEncoder,
        val errorMapper: StringCodec,
        val responseStore: ResponseStore
    ) : ResultHandler<ChallengeResponse>() {

        /**
         * Wraps any throwable in a ChallengeException with the PRIMARY preset, so the Failed
         * outcome carries both a ChallengeError built from this request's ids and the original
         * cause.
         */
        override fun toFailure(throwable: Throwable): ChallengeOutcome<ChallengeResponse> {
            val error = ChallengeException(ErrorDetails.ErrorPresets.PRIMARY, throwable)
            return ChallengeOutcome.Failed(error.errorDetails.buildChallengeError(), error)
        }

        @Suppress("TooGenericExceptionCaught")
        override fun <T> mapValue(requestPayload: T, responseCode: Int): ChallengeOutcome<ChallengeResponse> {
            // Only string payloads can be handled; any other type throws rather than returning an
            // outcome, and the cast in tryParseAcsMessage depends on this check running first.
            if (requestPayload !is String) throw IllegalStateException(Application.dJzF(""))
            // An ACS error message takes priority: if the raw payload parses as one, its Pending
            // outcome is returned at once and the decode path below never runs. A null result
            // covers both a message of another kind and any parse failure.
            when (val acsMessageOrNull = tryParseAcsMessage(requestPayload, responseCode)) {
                null -> Unit // try normal flow
                else -> return acsMessageOrNull
            }
            val result = try {
                // The codec turns the wire payload into the JSON text that is parsed next;
                // anything it throws of the types caught below becomes an outcome instead of
                // escaping.
                val decodedPayload = errorMapper.transform(requestPayload)
                val challengeUiData = parseAcsMessage(decodedPayload)
                // The decoded text is logged before the type check, so it is recorded even when it
                // turns out not to be challenge UI data.
                ThreeDsEventLogger.instance.logMessage(Application.dJzF("") + decodedPayload)
                if (challengeUiData is ChallengeUiData) {
                    CheckoutEventLoggerExtensions.log(this) {
                        ThreeDsEventLogger.instance.logAcsResponse(challengeUiData, responseCode)
                    }
                    // Both the decoded text and the parsed data are stored before mapping, so they
                    // are kept even if builderChallengeResponse then throws on a missing field.
                    responseStore.storeRaw(decodedPayload)
                    responseStore.store(challengeUiData, request)
                    builderChallengeResponse(challengeUiData)
                } else {
                    // Valid JSON that Gson maps to some other AcsMessage subtype is reported as an
                    // invalid challenge response.
                    toErrorResponse(ChallengeException(ErrorDetails.ChallengeResponseErrors.CHALLENGE_RESPONSE, null))
                }
            } catch (sdkError: ThreeDsException) {
                // SDK errors keep their own ErrorDetails; this includes the ThreeDsException
                // buildUiChallenge throws for an unknown UI type and any ChallengeException.
                toErrorResponse(sdkError)
            } catch (exception: JsonPayloadException) {
                toErrorResponse(ChallengeException(ErrorDetails.ChallengeResponseErrors.CHALLENGE_RESPONSE, exception))
            } catch (exception: JsonParseException) {
                // Malformed JSON gets its own ErrorDetails of message type CHALLENGE_RESPONSE,
                // instead of the CHALLENGE_RESPONSE preset used for JsonPayloadException.
                val errorDetails = ErrorDetails(
                    Application.dJzF(""),
                    Application.dJzF(""),
                    Application.dJzF(""),
                    ChallengeErrorMessageType.CHALLENGE_RESPONSE
                )
                toErrorResponse(ChallengeException(errorDetails, exception))
            } catch (error: AuthenticationException) {
                // An AuthenticationException is not turned into a failure here: it is returned as
                // Pending with the exception as its payload.
                ChallengeOutcome.Pending(error)
            }
            return result
        }

        /**
         * Decides between a finished challenge and another UI round. A ChallengeCompleted is built
         * only when challengeCompletionIndicator equals the completion constant; every other value
         * goes to buildUiChallenge.
         */
        fun builderChallengeResponse(acs: ChallengeUiData): ChallengeOutcome<ChallengeResponse> =
            if (acs.challengeCompletionIndicator == Application.dJzF("")) {
                // Each !!, UUID.fromString and toInt throws when the ACS omits a field or sends a
                // malformed id or counter. For example, a counter of "007" gives 7, while "x1"
                // throws NumberFormatException. None of these exception types is among those
                // mapValue catches.
                val response = ChallengeCompleted(
                    threeDSServerTransactionId = acs.threeDSServerTransId!!,
                    acsTransactionId = acs.acsTransId!!,
                    messageVersion = acs.messageVersion!!.toMessageVersion(),
                    sdkTransactionId = UUID.fromString(acs.sdkTransId),
                    acsCounterAtoS = acs.blankKeyValue!!.toInt(),
                    transactionStatus = when (
                        checkNotNull(acs.transStatus) {
                            // A missing transStatus makes checkNotNull throw IllegalStateException
                            // with this message.
                            Application.dJzF("")
                        }
                    ) {
                        // Only Y counts as success. C maps to Error, and every other status maps
                        // to Failed with its own reason text.
                        AcsTransactionStatus.Y -> TransactionStatus.Success
                        AcsTransactionStatus.A ->
                            TransactionStatus.Failed(Application.dJzF(""))

                        AcsTransactionStatus.C ->
                            TransactionStatus.Error

                        AcsTransactionStatus.N -> TransactionStatus.Failed(Application.dJzF(""))
                        AcsTransactionStatus.R -> TransactionStatus.Failed(Application.dJzF(""))
                        AcsTransactionStatus.T -> TransactionStatus.Failed(Application.dJzF(""))
                        AcsTransactionStatus.D -> TransactionStatus.Failed(Application.dJzF(""))
                        AcsTransactionStatus.I -> TransactionStatus.Failed(Application.dJzF(""))
                    }
                )
                // Both branches return Success; whether the challenge ended is carried by the
                // response type, ChallengeCompleted or UiChallenge.
                ChallengeOutcome.Success(response)
            } else {
                // we have UI status
                ChallengeOutcome.Success(buildUiChallenge(acs))
            }

        /**
         * Picks the challenge shape from acsUiType. The first two branches both build a select
         * challenge and differ only in the multi-select flag. An unrecognised UI type throws a
         * ThreeDsException, which mapValue returns as a Failed outcome.
         */
        fun buildUiChallenge(v: ChallengeUiData): UiChallenge {
            // different UI depending our ui type
            return when (v.acsUiType) {
                Application.dJzF("") -> buildSelectChallenge(v, false)
                Application.dJzF("") -> buildSelectChallenge(v, true)
                Application.dJzF("") -> {
                    // Parsed once per branch because several fields below are gated on it through
                    // runIfEqual; a null messageVersion makes toMessageVersion throw
                    // IllegalStateException.
                    val messageVersion = v.messageVersion.toMessageVersion()
                    // Text challenges require submitAuthenticationLabel; the images stay null when
                    // the ACS sent none, because of the ?. calls.
                    UiChallenge.NativeUiChallenge.TextChallenge(
                        threedsServerTransactionId = v.threeDSServerTransId!!,
                        acsTransactionId = v.acsTransId!!,
                        messageVersion = messageVersion,
                        sdkTransactionId = UUID.fromString(v.sdkTransId),
                        sdkCounterSToA = v.blankKeyValue!!.toInt(),
                        acsIssuerImage = v.issuerImage?.toImageUrls(),
                        acsPSImage = v.psImage?.toImageUrls(),
                        challengeInfoHeader = v.challengeInfoHeader,
                        challengeInfoLabel = v.challengeInfoLabel,
                        challengeInfoText = v.challengeInfoText,
                        acsChallengeTextIndicator = v.challengeInfoTextIndicator == Application.dJzF(""),
                        submitAuthenticationLabel = v.submitAuthenticationLabel!!,
                        expandInfoLabel = v.expandInfoLabel,
                        expandInfoText = v.expandInfoText,
                        platformInfoText = messageVersion.runIfEqual(ReasonCodes.unknownCode) {
                            v.whitelistingInfoText
                        },
                        whyInfoLabel = v.whyInfoLabel,
                        whyInfoText = v.whyInfoText,
                        resendInformationLabel = v.resendInformationLabel
                    )
                }

                Application.dJzF("") -> {
                    val messageVersion = v.messageVersion.toMessageVersion()
                    // Out-of-band challenges have no submit label. challengeCancel is filled from
                    // oobContinueLabel, which must be present, and resend is shown only for the
                    // unknownCode version.
                    UiChallenge.NativeUiChallenge.OutOfBoundChallenge(
                        threedsServerTransactionId = v.threeDSServerTransId!!,
                        acsTransactionId = v.acsTransId!!,
                        messageVersion = messageVersion,
                        sdkTransactionId = UUID.fromString(v.sdkTransId),
                        sdkCounterSToA = v.blankKeyValue!!.toInt(),
                        acsIssuerImage = v.issuerImage?.toImageUrls(),
                        acsPSImage = v.psImage?.toImageUrls(),
                        challengeInfoHeader = v.challengeInfoHeader,
                        challengeInfoLabel = v.challengeInfoLabel,
                        challengeInfoText = v.challengeInfoText,
                        acsChallengeTextIndicator = v.challengeInfoTextIndicator == Application.dJzF(""),
                        expandInfoLabel = v.expandInfoLabel,
                        expandInfoText = v.expandInfoText,
                        platformInfoText = messageVersion.runIfEqual(ReasonCodes.unknownCode) {
                            v.whitelistingInfoText
                        },
                        whyInfoLabel = v.whyInfoLabel,
                        whyInfoText = v.whyInfoText,
                        challengeCancel = v.oobContinueLabel!!,
                        informationLabel = messageVersion.runIfEqual(ReasonCodes.fallbackCode) {
                            // Takes informationLabel from the extension with the first identifier
                            // in messageExtensions, gated on fallbackCode; with no extensions, the
                            // ?. chain yields null before extension is called.
                            v.messageExtensions?.firstIdentifier()?.let { extensionId ->
                                v.messageExtensions.extension(extensionId).informationLabel
                            }
                        },
                        resendChallengeDisplayed = messageVersion == ReasonCodes.unknownCode
                    )
                }

                Application.dJzF("") -> {
                    val messageVersion = v.messageVersion.toMessageVersion()
                    // HTML challenges carry the ACS markup in acsHtml, which must be present. The
                    // resend label comes from the first message extension, gated on fallbackCode
                    // like the out-of-band informationLabel.
                    UiChallenge.HtmlUiChallenge(
                        threedsServerTransactionId = v.threeDSServerTransId!!,
                        acsTransactionId = v.acsTransId!!,
                        messageVersion = messageVersion,
                        sdkTransactionId = UUID.fromString(v.sdkTransId),
                        sdkCounterSToA = v.blankKeyValue!!.toInt(),
                        acsHtml = v.acsHtml!!,
                        resendInformationLabel = messageVersion.runIfEqual(ReasonCodes.fallbackCode) {
                            v.messageExtensions?.firstIdentifier()?.let { extensionId ->
                                v.messageExtensions.extension(extensionId).resendInformationLabel
                            }
                        }
                    )
                }

                else -> {
                    // Builds the error detail through ErrorFieldFormatter from a one-element list;
                    // mapValue catches the ThreeDsException thrown below and returns it as Failed.
                    val errorDetail = ErrorFieldFormatter.format(listOf(Application.dJzF("")))
                    throw ThreeDsException(
                        Application.dJzF(""),
                        ErrorDetails(
                            Application.dJzF(""),
                            Application.dJzF(""),
                            errorDetail,
                            ChallengeErrorMessageType.CHALLENGE_RESPONSE
                        ),
                        null
                    )
                }
            }
        }

        /**
         * Shared by single-select and multi-select challenges; the flag passed by buildUiChallenge
         * is the only difference between them. A missing option list fails in toSelectInfoList.
         */
        fun buildSelectChallenge(v: ChallengeUiData, multiSelectChallenge: Boolean) =
            run {
                val messageVersion = v.messageVersion.toMessageVersion()
                UiChallenge.NativeUiChallenge.SelectChallenge(
                    threedsServerTransactionId = v.threeDSServerTransId!!,
                    acsTransactionId = v.acsTransId!!,
                    messageVersion = messageVersion,
                    sdkTransactionId = UUID.fromString(v.sdkTransId),
                    sdkCounterSToA = v.blankKeyValue!!.toInt(),
                    acsIssuerImage = v.issuerImage?.toImageUrls(),
                    acsPSImage = v.psImage?.toImageUrls(),
                    challengeInfoHeader = v.challengeInfoHeader,
                    challengeInfoLabel = v.challengeInfoLabel,
                    challengeInfoText = v.challengeInfoText,
                    acsChallengeTextIndicator = v.challengeInfoTextIndicator == Application.dJzF(""),
                    submitAuthenticationLabel = v.submitAuthenticationLabel!!,
                    expandInfoLabel = v.expandInfoLabel,
                    expandInfoText = v.expandInfoText,
                    platformInfoText = messageVersion.runIfEqual(ReasonCodes.unknownCode) {
                        v.whitelistingInfoText
                    },
                    whyInfoLabel = v.whyInfoLabel,
                    whyInfoText = v.whyInfoText,
                    challengeSelectInfo = v.challengeSelectInfo.toSelectInfoList(),
                    multiSelectChallenge = multiSelectChallenge
                )
            }

        /**
         * Copies the three resolutions of an issuer or ps image one to one; a missing image never
         * reaches this function, because callers use ?.
         */
        fun StrengthLevels.toImageUrls(): ChallengeImageUrls =
            ChallengeImageUrls(
                medium = mediumLevel,
                high = highLevel,
                extraHigh = extraHighLevel
            )

        /**
         * The receiver is nullable, so callers can pass the field straight through. Null throws
         * IllegalStateException, and an empty list maps to an empty list.
         */
        fun List<AcsChallengeSelectInfo>?.toSelectInfoList(): List<ChallengeSelectInfo> =
            checkNotNull(this) { Application.dJzF("") }.map {
                ChallengeSelectInfo(
                    name = it.name,
                    value = it.value
                )
            }

        /**
         * Any exception, including a payload that is not JSON, is caught and turned into null, so
         * mapValue falls back to the decode path; a recognised error message returns its Pending
         * outcome instead.
         */
        private fun <T> tryParseAcsMessage(requestPayload: T, responseCode: Int): ChallengeOutcome<ChallengeResponse>? =
            try {
                // Parsing uses the raw payload, not the codec-decoded text, so only error messages
                // readable without decoding are detected here.
                val acsErrorMessage = gson.fromJson(requestPayload as String, AcsMessage::class.java)
                // The check succeeds only if the Gson instance produces the AcsErrorMessage
                // subtype for this payload.
                if (acsErrorMessage is AcsErrorMessage) {
                    ThreeDsEventLogger.instance.logMessage(Application.dJzF("") + requestPayload)
                    CheckoutEventLoggerExtensions.log(this) {
                        ThreeDsEventLogger.instance.logAcsError(acsErrorMessage, responseCode, EventType.ERROR_MESSAGE_RECEIVED)
                    }
                    // Because buildErrorResponse runs inside the try, an error message with an
                    // unmatched errorComponent or a bad sdkTransId also ends as null. It is then
                    // logged but still falls through to the decode path.
                    buildErrorResponse(acsErrorMessage)
                } else {
                    null
                }
            } catch (exception: Exception) {
                null
            }

        /**
         * Turns an ACS error message into Pending rather than Failed, with ids taken from the
         * message itself instead of from the request.
         */
        fun buildErrorResponse(x: AcsErrorMessage): ChallengeOutcome<ChallengeResponse> {
            return ChallengeOutcome.Pending(
                ChallengeErrorMessage(
                    error = ChallengeError(
                        threeDSServerTransId = x.threeDSServerTransId,
                        acsTransId = x.acsTransId,
                        messageVersion = x.messageVersion?.toMessageVersion(),
                        sdkTransId = UUID.fromString(x.sdkTransId),
                        dsTransId = x.dsTransId,
                        errorComponent = ChallengeErrorComponent.values().find {
                            // errorComponent must equal the id of one ChallengeErrorComponent;
                            // when nothing matches, IllegalStateException is thrown.
                            x.errorComponent == it.id
                        }
                            ?: throw IllegalStateException(Application.dJzF("")),
                        errorCode = x.errorCode,
                        errorDescription = x.errorDescription,
                        errorMessageType = x.errorMessageType?.let { messageType ->
                            // mapped by the declaration order of AcsMessageType
                            when (messageType.ordinal) {
                                // Ordinal 0 maps to CHALLENGE_REQUEST, 3 to RESULTS_REQUEST, and
                                // so on. Reordering AcsMessageType changes this mapping without
                                // any error, and an ordinal above 8 throws.
                                0 -> ChallengeErrorMessageType.CHALLENGE_REQUEST
                                1 -> ChallengeErrorMessageType.CHALLENGE_RESPONSE
                                2 -> ChallengeErrorMessageType.ERROR
                                3 -> ChallengeErrorMessageType.RESULTS_REQUEST
                                4 -> ChallengeErrorMessageType.RESULTS_RESPONSE
                                5 -> ChallengeErrorMessageType.PREPARATION_REQUEST
                                6 -> ChallengeErrorMessageType.PREPARATION_RESPONSE
                                7 -> ChallengeErrorMessageType.AUTHENTICATION_REQUEST
                                8 -> ChallengeErrorMessageType.AUTHENTICATION_RESPONSE
                                else -> throw NoWhenBranchMatchedException()
                            }
                        },
                        errorDetail = x.errorDetail
                    )
                )
            )
        }

        /**
         * The Failed outcome keeps the exception beside a ChallengeError built from its details
         * and this request's ids.
         */
        fun toErrorResponse(s: ThreeDsException): ChallengeOutcome<ChallengeResponse> =
            ChallengeOutcome.Failed(s.errorDetails.buildChallengeError(), s)

        /**
         * Ids come from the request this converter was created for, not from the response, so they
         * are available even when the payload could not be parsed.
         */
        fun ErrorDetails.buildChallengeError(): ChallengeError =
            ChallengeError(
                threeDSServerTransId = request.threeDSServerTransactionId,
                acsTransId = request.acsTransactionId,
                messageVersion = request.messageVersion,
                sdkTransId = request.sdkTransactionId,
                dsTransId = sdkReference, errorDetails = this
            )

        /**
         * Returns whichever AcsMessage subtype Gson yields; mapValue accepts only ChallengeUiData.
         */
        fun parseAcsMessage(payload: String) = gson.fromJson(payload, AcsMessage::class.java)

        /**
         * Builds the message sent to the ACS: the common ids first, then fields set by request
         * subtype. Subtypes not listed keep only the common fields and the app URL.
         */
        fun buildAcsRequest(request: ChallengeRequest): AcsChallengeRequest {

            // The counter is formatted through String.format with the pattern from
            // Application.dJzF, not with toString.
            val acsRequest = AcsChallengeRequest(
                threeDSServerTransId = request.threeDSServerTransactionId,
                acsTransId = request.acsTransactionId,
                messageVersion = request.messageVersion.value,
                sdkTransId = request.sdkTransactionId.toString(),
                sdkCounter = String.format(Application.dJzF(""), request.sdkCounterStoA)
            )
            // The requestor app URL is gated on ReasonCodes.unknownCode through runIfEqual.
            acsRequest.threeDsRequestorAppUrl = request.messageVersion.runIfEqual(ReasonCodes.unknownCode) {
                    request.threeDsRequestorAppURL
                }
            when (request) {
                is CancelChallengeRequest ->
                    acsRequest.challengeCancel = AcsChallengeCancelReason.CARDHOLDER_SELECTED_CANCEL
                is ResendChallengeRequest ->
                    acsRequest.resendChallenge = AcsYesNoIndicator.YES
                is NativeChallengeCompleteRequest -> {
                    // A null or blank entry, for example "   ", counts as no entry.
                    val dataEntry = request.challengeDataEntry
                    // With no entry, challengeDataEntry is cleared and challengeNoEntry is set for
                    // unknownCode; otherwise the entry is sent and challengeNoEntry is cleared, so
                    // the two are never both set by this branch.
                    if (dataEntry.isNullOrBlank()) {
                        acsRequest.challengeDataEntry = null
                        acsRequest.challengeNoEntry = request.messageVersion.runIfEqual(ReasonCodes.unknownCode) {
                            AcsYesIndicator.YES
                        }
                    } else {
                        acsRequest.challengeDataEntry = request.challengeDataEntry
                        acsRequest.challengeNoEntry = null
                    }

                    // A whitelisting choice of true or false becomes YES or NO, and null stays
                    // null, all gated on unknownCode.
                    acsRequest.whitelistingDataEntry =
                        request.messageVersion.runIfEqual(ReasonCodes.unknownCode) {
                                request.whitelistingDataEntry?.toYesNoIndicator()
                            }
                }
                is HtmlChallengeCompleteRequest -> {
                    // A blank HTML entry leaves challengeHtmlDataEntry at its default.
                    if (!request.challengeHTMLDataEntry.isBlank()) {
                        acsRequest.challengeHtmlDataEntry = request.challengeHTMLDataEntry
                    }
                }
                is OobChallengeCompleteRequest -> {
                    // Out-of-band completion always sets oobContinue. Unlike the native branch,
                    // whitelisting here is not gated on the message version.
                    acsRequest.oobContinue = true
                    acsRequest.whitelistingDataEntry = request.whitelistingDataEntry?.toYesNoIndicator()
                }
                else -> Unit
            }
            return acsRequest
        }

        /**
         * Three-way mapping: true gives YES, false gives NO, and null gives null, so the field
         * stays unset.
         */
        fun Boolean?.toYesNoIndicator(): AcsYesNoIndicator? = when {
            this == true -> AcsYesNoIndicator.YES
            this == false -> AcsYesNoIndicator.NO
            else -> null
        }

        /**
         * A null version throws IllegalStateException; otherwise ReasonCodes.create turns it into
         * the Token that runIfEqual and the equality checks above compare against.
         */
        fun String?.toMessageVersion(): Token =
            ReasonCodes.create(checkNotNull(this) { Application.dJzF("") })
    }
}
