/*
 * Carries one challenge transaction's session and request ids, timeout, texts, interface type and
 * items. Equality and hashing cover all eight fields.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import java.util.UUID

class TransactionInfo(
    val sessionId: UUID,
    val timeout: Int,
    val name: String,
    val title: String,
    val description: String,
    val requestId: UUID,
    val status: SdkInterfaceType,
    val items: List<ChallengeItem>
) {
    /**
     * Instances are equal only when every field matches; items uses List equality, so both item
     * order and each item's equals count.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionInfo) return false
        if (sessionId != other.sessionId) return false
        if (timeout != other.timeout) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (requestId != other.requestId) return false
        if (status != other.status) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds with a multiplier of 31 over the same fields that equals compares, so equal
        // objects hash alike. If only sessionId differs, the results differ by 31^7 times the
        // difference of its hashes, with Int wrap-around.
        var result = sessionId.hashCode()
        result = 31 * result + timeout.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        // Alternates strings from Application.dJzF with the field values, and each value is
        // formatted by its own toString, the items list included.
        return Application.dJzF("") +
                sessionId +
                Application.dJzF("") +
                timeout +
                Application.dJzF("") +
                name +
                Application.dJzF("") +
                title +
                Application.dJzF("") +
                description +
                Application.dJzF("") +
                requestId +
                Application.dJzF("") +
                status +
                Application.dJzF("") +
                items +
                ""
    }
}
