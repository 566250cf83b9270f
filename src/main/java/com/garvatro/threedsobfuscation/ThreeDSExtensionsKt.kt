/*
 * Extension helpers for an authentication flow, in three groups: turning exceptions into
 * AuthenticationError values, failure results and error-code maps; flattening DTOs and results
 * into string-keyed maps for events or logs; and applying customization or reset logic to Android
 * views. The functions keep no shared state, and any of them can be called alone. Several build on
 * each other: toFailureResultFromException relies on toAuthenticationErrorFallback, toProtocolMap
 * nests toTransactionParamsMap, and the DTO mappers drop null entries through filterNotNullValues.
 * Both availability maps reduce each field to a Boolean through hasNonEmptyValue.
 */
package com.garvatro.threedsobfuscation

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebResourceRequest
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.garvatro.threeds.Environment
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.AuthenticationErrorType
import com.garvatro.threeds.domain.model.AuthenticationFailed
import com.garvatro.threeds.domain.model.AuthenticationResult
import com.garvatro.threeds.domain.model.AuthenticationSuccess
import com.garvatro.threeds.domain.model.BackgroundCustomization
import com.garvatro.threeds.domain.model.InteractionResult
import com.garvatro.threeds.domain.model.LabelCustomization
import com.garvatro.threeds.domain.model.TextCustomization
import com.garvatro.threeds.domain.model.Warning
import com.garvatro.threeds.ui.widgets.BrandingView
import com.garvatro.threeds.ui.widgets.ExpandableInfoView
import com.garvatro.threeds.ui.widgets.MultiSelectView
import com.garvatro.threeds.ui.widgets.SingleSelectView
import com.nimbusds.jose.jwk.ECKey
import javax.net.ssl.SSLException
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * A null receiver or any non-ApiException gives an empty map, so callers can merge the result
 * without checking the type first.
 */
internal fun Throwable?.toErrorCodeMap(): Map<String, Any> = if (this is ApiException) mapOf("errorCode" to this.errorCode) else emptyMap()

/**
 * Copies into a LinkedHashMap, so the kept entries stay in the order the source map gives them.
 * For example, {a=1, b=null, c=3} becomes {a=1, c=3}.
 */
internal inline fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    val destination = LinkedHashMap<K, V>()
    for (e in this.entries) {
        if (e.value != null) {
            destination[e.key] = e.value!!
        }
    }
    return destination
}

/**
 * An AuthenticationException keeps its own type and code. An ApiException becomes InternalError with
 * its own code but its cause's message. Anything else gets the fixed code "InternalError:4000".
 */
internal fun Exception.toAuthenticationError(): AuthenticationError = when (this) {
    is AuthenticationException -> AuthenticationError(this.errorType, this.description, this.message)
    is ApiException -> AuthenticationError(AuthenticationErrorType.InternalError, this.errorCode, this.cause?.message)
    else -> AuthenticationError(AuthenticationErrorType.InternalError, "InternalError:4000", this.message)
}

/**
 * For an AuthenticationException with description "X:1" and message "timeout" the result is "X:1 -
 * timeout". With no message it is just "X:1". Other exceptions return their message, which may be
 * null.
 */
internal fun Exception.getErrorMessage(): String? = when (this) {
    is AuthenticationException -> message?.let { "$description - $it" } ?: description
    else -> message
}

/**
 * Unlike toErrorCodeMap, the code taken here is the AuthenticationException description, and every
 * other type, or null, yields an empty map.
 */
internal fun Throwable?.toAuthenticationErrorCodeMap(): Map<String, Any> = if (this is AuthenticationException) mapOf("errorCode" to description) else emptyMap()

/**
 * The receiver is nullable, but null fails the ECEphemeralKey check, so a null key throws
 * IllegalStateException just as a wrong key type does. Only the curve and public key go into the
 * JWK.
 */
internal fun EphemeralKey?.toECKey(): ECKey = this.let {
    if (it is ECEphemeralKey) {
        ECKey.Builder(it.key.curve, it.key.toECPublicKey())
            .build()
    } else {
        throw IllegalStateException("EphemeralKey should be of type ECEphemeralKey")
    }
}

/**
 * A null customization changes nothing, and each property that is null leaves its attribute as it
 * was. Text is set only for the TextCustomization subtype.
 */
internal fun TextView.applyLabelCustomization(labelCustomization: LabelCustomization?) {
    getColorOrNull(labelCustomization?.textColor)?.let { this.setTextColor(it) }
    if (labelCustomization is TextCustomization) {
        labelCustomization.text?.let { this.setText(it) }
    }
    val labelFont: Typeface? = labelCustomization?.textFont?.let { ResourcesCompat.getFont(this.context, it) }
    // The new font keeps only the bold flag of the current typeface, so an italic style present
    // before is replaced by NORMAL or BOLD.
    labelFont?.let {
        this.setTypeface(it, if (this.typeface.isBold) Typeface.BOLD else Typeface.NORMAL)
    }
}

/**
 * Unlike toAuthenticationError, this does not treat ApiException apart, so an ApiException here
 * gets "InternalError:4000" and its own message.
 */
internal fun Exception.toAuthenticationErrorFallback(): AuthenticationError = when (this) {
    is AuthenticationException -> AuthenticationError(this.errorType, this.description, this.message)
    else -> AuthenticationError(AuthenticationErrorType.InternalError, "InternalError:4000", this.message)
}

internal fun ApiException.toFailureResult(): InteractionResult.Failure<AuthenticationError> {
    // Branches are tested in order, so the first matching subtype decides the error type, and any
    // other ApiException is reported as a ThreeDS2ProtocolError. In every branch the exception's
    // own errorCode and message are kept.
    val error = when (this) {
        is ProtocolException -> AuthenticationError(AuthenticationErrorType.ConnectivityError, this.errorCode, this.message)
        is AuthenticationServiceError -> AuthenticationError(AuthenticationErrorType.AuthenticationProcessError, this.errorCode, this.message)
        else -> AuthenticationError(AuthenticationErrorType.ThreeDS2ProtocolError, this.errorCode, this.message)
    }
    return InteractionResult.Failure(error)
}

/**
 * Only defaultCode gives false. fallbackCode, unknownCode and any other token all give true.
 */
internal fun Token.isChallengeFlowStandard(): Boolean = when {
    this == ReasonCodes.defaultCode -> false
    this == ReasonCodes.fallbackCode -> true
    this == ReasonCodes.unknownCode -> true
    else -> true
}

/**
 * Each flag is true when its field holds something: a non-empty String, Array or Collection, or
 * any other non-null value. A null or "" field gives false.
 */
internal fun AcsChallengeRequest.toRequestorAvailabilityMap(): Map<String, Boolean> = mapOf(
    "threeDSRequestorAppURLAvailable" to this.threeDsRequestorAppUrl,
    "messageExtensionAvailable" to this.messageExtension,
    "challengeDataEntryAvailable" to this.challengeDataEntry,
    "challengeHTMLDataEntryAvailable" to this.challengeHtmlDataEntry,
    "challengeNoEntryAvailable" to this.challengeNoEntry,
    "oobContinueAvailable" to this.oobContinue,
    "whitelistingDataEntryAvailable" to this.whitelistingDataEntry
).mapValues { it.hasNonEmptyValue() }

internal fun ChallengeUiData.toChallengeAvailabilityMap(): Map<String, Boolean> = mapOf(
    "acsHTMLAvailable" to this.acsHtml,
    "challengeAddInfoAvailable" to this.challengeAddInfo,
    "challengeInfoHeaderAvailable" to this.challengeInfoHeader,
    "challengeInfoLabelAvailable" to this.challengeInfoLabel,
    "challengeInfoTextAvailable" to this.challengeInfoText,
    "challengeInfoTextIndicatorAvailable" to this.challengeInfoTextIndicator,
    "challengeSelectInfoAvailable" to this.challengeSelectInfo,
    "expandInfoLabelAvailable" to this.expandInfoLabel,
    "expandInfoTextAvailable" to this.expandInfoText,
    "issuerImageAvailable" to this.issuerImage,
    "messageExtensionAvailable" to this.messageExtensions,
    "oobAppURLAvailable" to this.oobAppUrl,
    "oobAppLabelAvailable" to this.oobAppLabel,
    "oobContinueLabelAvailable" to this.oobContinueLabel,
    "psImageAvailable" to this.psImage,
    "resendInformationLabelAvailable" to this.resendInformationLabel,
    "submitAuthenticationLabelAvailable" to this.submitAuthenticationLabel,
    "whitelistingInfoTextAvailable" to this.whitelistingInfoText,
    "whyInfoLabelAvailable" to this.whyInfoLabel,
    "whyInfoTextAvailable" to this.whyInfoText
).mapValues { it.hasNonEmptyValue() }

/**
 * An empty warning list gives null. A non-empty list with no ids starting with "SW" gives an empty
 * list, so callers can tell the two cases apart. For example, ids [SW01, SM02] give [SW01].
 */
internal fun WarningReport.toSoftwareWarningIds(): List<String>? = if (this.warnings.isEmpty()) {
    null
} else {
    this.warnings.filter { it.id.startsWith("SW") }
        .map { it.id }
}

internal fun View.getColorCompat(@ColorRes colorResId: Int): Int = ContextCompat.getColor(context, colorResId)

/**
 * A null or unrecognized result maps to the shared EMPTY status. Each recognized variant carries
 * the isOmnichannel flag into its status.
 */
internal fun toUiState(result: ThreeDsResult?, isOmnichannel: Boolean): ChallengeStatus = when (result) {
    is ThreeDsResult.NativeChallenge -> ChallengeStatus.ChallengeStepStatus(result, isOmnichannel)
    is ThreeDsResult.Credentials -> ChallengeStatus.ChallengeFlowStatus(result, isOmnichannel)
    is ThreeDsResult.Reference -> ChallengeStatus.ChallengeActionStatus(result, isOmnichannel)
    else -> ChallengeStatus.EmptyStatus.EMPTY
}

// Selected by the declaration order of the Environment constants
internal fun Environment.toServerConfig(): ServerEnvironment = when (ordinal) {
    // Reordering the Environment constants swaps these environments; a third constant throws.
    0 -> ServerEnvironment.Sandbox
    1 -> ServerEnvironment.Production
    else -> throw NoWhenBranchMatchedException()
}

/**
 * A null resource id gives null, so callers can skip setting the color instead of applying a
 * default.
 */
internal fun View.getColorOrNull(@ColorRes colorInt: Int?): Int? = colorInt?.let { getColorCompat(it) }

/**
 * Any Exception thrown by content is rethrown as an ApiException carrying errorCode, with the
 * original as its cause. Throwables that are not Exceptions pass through unchanged. Because the
 * function is inline, content may return from the enclosing function.
 */
internal inline fun <T> withErrorCode(errorCode: String, content: () -> T) = try {
    content()
} catch (e: Exception) {
    throw ApiException(errorCode, cause = e)
}

/**
 * Gives a brace-wrapped text block with the url, method, frame and redirect flags, and the header
 * map's toString. trimIndent removes the shared leading indentation.
 */
internal fun WebResourceRequest.describeRequest(): String = """
        {
            url: $url,
            method: $method,
            isForMainFrame: $isForMainFrame
            isRedirect: $isRedirect
            $requestHeaders
        }
        """.trimIndent()

/**
 * The separator is a bare comma with no space, so listOf("a", "b") becomes "a,b".
 */
internal fun <T> Iterable<T>.toStringComplete(): String = this.joinToString(separator = ",")

/**
 * For an AuthenticationError a null errorDescription is dropped instead of stored. Every other
 * result produces only the eventType entry.
 */
internal fun AuthenticationResult.toEventMap(): Map<String, Any> = when (this) {
    is AuthenticationError -> mapOf(
        "eventType" to this.resultType.toString(),
        "errorType" to this.errorType.name,
        "errorCode" to this.errorCode,
        "errorDescription" to this.errorDescription
    ).filterNotNullValuesLinked()
    else -> mapOf("eventType" to this.resultType.toString()).filterNotNullValuesLinked()
}

internal fun AcsDto.toTransactionParamsMap(): Map<String, String> = mapOf(
    "authenticationType" to authenticationType,
    "authenticationMethod" to authenticationMethod,
    "challengeCancelReason" to challengeCancelReason,
    "interface" to uiInterface,
    "uiTemplate" to uiTemplate
).filterNotNullValues()

/**
 * An empty errorCodes list is turned into null so that it is dropped along with the other missing
 * fields.
 */
internal fun ErrorResponse.toErrorDetailsMap(): Map<String, Any> = mapOf(
    "requestID" to requestId,
    "errorType" to errorType,
    "errorCodes" to errorCodes?.takeIf { it.isNotEmpty() }
).filterNotNullValues()

/**
 * When ds or acs is null, their transaction and reference entries are simply left out.
 */
internal fun SessionDetailsDto.toTransactionIdsMap(): Map<String, String> = mapOf(
    "sessionID" to sessionId,
    "threeDSServerTransID" to transactionId,
    "dsTransID" to ds?.transactionId,
    "acsTransID" to acs?.transactionId,
    "acsReferenceNumber" to acs?.referenceNumber
).filterNotNullValues()

internal inline fun <K, V : Any> Map<K, V?>.filterNotNullValuesLinked(): Map<K, V> {
    val destination = LinkedHashMap<K, V>()
    for (e in this.entries) {
        if (e.value != null) {
            destination[e.key] = e.value!!
        }
    }
    return destination
}

/**
 * Only an SSLPeerUnverifiedException whose message equals that text, ignoring case, is wrapped.
 * Every other SSLException gives null, so callers can fall back to the original.
 */
internal fun SSLException.toThreeDSTransparencyException(): SSLException? = when {
    this is SSLPeerUnverifiedException && "Certificate transparency failed".equals(this.message, true) ->
        SslTransportException(this)
    else -> null
}

/**
 * Nothing happens when no view has focus, because the window token comes from the focused view.
 */
internal fun Activity.hideSoftInput() {
    currentFocus?.also {
        ContextCompat.getSystemService(this, InputMethodManager::class.java)?.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

internal fun View.clearAndHide() {
    // Branch order matters: Switch and EditText are TextView subclasses, so they must be matched
    // before the generic TextView branch. A view matching no branch is only hidden.
    when (this) {
        is MultiSelectView -> clearSelection()
        is SingleSelectView -> clear()
        is ExpandableInfoView -> {
            setExpanded(false)
            labelText = null
            infoText = null
        }
        is BrandingView -> updateBranding(null)
        is Switch -> isChecked = false
        is EditText -> text = null
        is TextView -> text = null
        is ImageView -> setImageDrawable(null)
    }
    // The androidx isVisible setter with false sets GONE, so the view also gives up its layout
    // space.
    isVisible = false
}

/**
 * Elevation, corner radius and stroke width are dimension resource ids, resolved to pixels through
 * getDimension.
 */
internal fun View.applyBackgroundCustomization(backgroundCustomization: BackgroundCustomization) {
    backgroundCustomization.bgElevation?.also {
        this.elevation = resources.getDimension(it)
    }
    // A new GradientDrawable is built on every call, and it replaces whatever background the view
    // had.
    val backgroundShape = GradientDrawable()
    backgroundCustomization.cornerRadius?.also {
        backgroundShape.cornerRadius = resources.getDimension(it)
    }
    getColorOrNull(backgroundCustomization.backgroundColor)?.also { backgroundShape.setColor(it) }

    // A stroke is drawn only when both the width and the color are set. One without the other adds
    // no border.
    if (backgroundCustomization.borderWidth != null &&
        backgroundCustomization.borderColor != null
    ) {
        backgroundCustomization.borderWidth?.also { width ->
            backgroundCustomization.borderColor?.also { color ->
                backgroundShape.setStroke(resources.getDimension(width).toInt(), getColorCompat(color))
            }
        }
    }

    // DST mode keeps the destination pixels, so any background tint is ignored and the configured
    // fill shows as it is.
    backgroundTintMode = PorterDuff.Mode.DST
    background = backgroundShape
}

/**
 * A null value leaves both the text and the visibility unchanged. This only ever makes the view
 * visible, never hides it.
 */
fun TextView.setTextIfNotNull(newText: String?) {
    newText?.let {
        text = it
        isVisible = true
    }
}

/**
 * The observer is bound to this owner's lifecycle, so LiveData delivers updates only while the
 * owner is active and removes the observer when the owner is destroyed.
 */
internal fun <T, L : LiveData<T>> LifecycleOwner.observeLiveData(
    liveData: L,
    body: (T) -> Unit
) = liveData.observe(this, Observer(body))

/**
 * The walk goes down the cause chain only while the current throwable is an ApiException. The
 * first non-ApiException cause adds its own message but not those of its causes. For example,
 * messages "m1" then "m2" give "m1, m2", and a ", " is added first if the builder already held
 * text.
 */
internal fun Throwable.appendErrorMessages(sb: StringBuilder) {
    message?.also {
        if (sb.isNotEmpty()) sb.append(", ")
        sb.append(it)
    }
    if (this is ApiException) {
        cause?.appendErrorMessages(sb)
    }
}

/**
 * lazyMessage runs only when the check fails, so building the message costs nothing on success.
 */
internal inline fun requireOrThrow(actual: Boolean, errorCode: String, lazyMessage: () -> String) {
    if (!actual) {
        throw ProcessErrorException(errorCode, lazyMessage.invoke())
    }
}

internal fun Context.hasMissingPermission(vararg permissions: String) = permissions.any {
    ActivityCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
}

/**
 * A heuristic: a non-empty string counts when it ends with '=' or contains '+', '/', a space or a
 * newline. For example, "abc=" gives true and "abc" gives false.
 */
internal fun String.isBase64Like(): Boolean = isNotEmpty() && (last() == '=' || contains('+') || contains(' ') || contains('/') || contains('\n'))

internal fun Map.Entry<String, *>.hasNonEmptyValue() = when (val v = this.value) {
    is String -> v.isNotEmpty()
    is Array<*> -> v.isNotEmpty()
    is Collection<*> -> v.isNotEmpty()
    else -> v != null
}

internal fun Exception.toFailureResultFromException(): InteractionResult.Failure<AuthenticationError> {
    val error = this.toAuthenticationErrorFallback()
    return InteractionResult.Failure(error)
}

internal inline fun <T> withAuthErrorCode(errorCode: String, content: () -> T): T = try {
    content()
} catch (e: Exception) {
    throw AuthenticationServiceError(errorCode, cause = e)
}

internal fun AuthenticationResult.getTransactionStatus(): String? = when (this) {
    is AuthenticationFailed -> this.transactionStatus
    is AuthenticationSuccess -> this.transactionStatus
    else -> null
}

/**
 * pareq is reduced to a Boolean, so the pareqAvailable entry is always present, while any null
 * field, including a missing acs or links, is dropped.
 */
internal fun SessionDetailsDto.toProtocolMap(): Map<String, Any> = mapOf(
    "messageVersion" to protocolVersion,
    "scheme" to scheme,
    "nextActions" to nextActions,
    "status" to status,
    "statusReason" to statusReason,
    "responseCode" to responseCode,
    "responseStatusReason" to responseStatusReason,
    "acs" to acs?.toTransactionParamsMap(),
    "acsURL" to links?.acsUrl,
    "termURL" to links?.termUrl,
    "pareqAvailable" to !pareq.isNullOrEmpty()
).filterNotNullValues()

/**
 * Same check as toThreeDSTransparencyException, but the match is wrapped in
 * SecureConnectionException.
 */
internal fun SSLException.toSdkTransparencyException(): SSLException? = when {
    this is SSLPeerUnverifiedException && "Certificate transparency failed".equals(this.message, true) ->
        SecureConnectionException(this)
    else -> null
}

/**
 * Follows the cause chain only through AuthenticationException instances.
 */
internal fun Throwable.appendAuthErrorMessages(sb: StringBuilder) {
    message?.also {
        if (sb.isNotEmpty()) sb.append(", ")
        sb.append(it)
    }
    if (this is AuthenticationException) {
        cause?.appendAuthErrorMessages(sb)
    }
}
