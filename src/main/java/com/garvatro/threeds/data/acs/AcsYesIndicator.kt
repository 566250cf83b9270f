package com.garvatro.threeds.data.acs

/** An ACS flag that is either set or absent. */
enum class AcsYesIndicator {
    YES
}
