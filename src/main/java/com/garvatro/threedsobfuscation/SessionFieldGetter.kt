/*
 * Supplies the owner's current whitelistingInfoText, read anew on each invocation.
 */
package com.garvatro.threedsobfuscation

class SessionFieldGetter(val owner: ChallengeUiData) :
    Function0<Any?> {

    override fun invoke(): Any? {
        return owner.whitelistingInfoText
    }
}
