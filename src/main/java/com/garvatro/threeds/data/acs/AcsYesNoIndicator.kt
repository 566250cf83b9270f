package com.garvatro.threeds.data.acs

/** An ACS yes/no flag. */
enum class AcsYesNoIndicator {
    YES, NO
}
