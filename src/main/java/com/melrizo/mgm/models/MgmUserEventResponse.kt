package com.melrizo.mgm.models

// Wrapper holding the list of user events
data class MgmUserEventResponse(
    val userEvents: List<MgmUserEvent>
)
