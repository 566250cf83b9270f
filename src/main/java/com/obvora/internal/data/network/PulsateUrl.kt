package com.obvora.internal.data.network

import com.obvora.internal.PulsateProvider
import com.obvora.internal.features.settings.use_case.PulsateSettingsField

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Endpoint paths start with "/" and are appended to a base with no trailing slash, whether that is
 * HTTPS_PATH or a stored server url.
 */
object PulsateUrl {
    const val HTTPS = "https://"
    /**
     * Has no scheme. HTTPS_PATH adds it.
     */
    const val DOMAIN_URL = "app.service.example"

    /**
     * Url to make api calls
     * */
    const val HTTPS_PATH = HTTPS + DOMAIN_URL

    fun changeData(domainUrl: String, https: String) {
        GlobalScope.launch(Dispatchers.IO) {
            PulsateProvider.getDI().settingsUseCases().updateSettings(
                PulsateSettingsField.UPDATE_SERVER_URL,
                https + domainUrl
            )
        }
    }

    /**
     * Start session (api call)
     * */
    const val START_SESSION = "/api/mobile/v4/sessions/start"

    /**
     * End session (api call)
     * */
    const val END_SESSION = "/api/mobile/v4/sessions/end"

    /**
     * Update data (api call)
     * */
    const val UPDATE_USER = "/api/mobile/v4/users/update"

    /**
     * Get data (api call)
     * */
    const val GET_DATA = "/api/mobile/v4/localizations/data"

    /**
     * General api call endpoints are defined here
     * */
    const val LOCATION_SETTINGS = "/api/mobile/v2/general/update_location_tracking"
    const val PRIVACY = "/api/mobile/v2/general/privacy"
    const val LOGOUT = "/api/mobile/v2/general/logout"
    const val SET_ALIAS = "/api/mobile/v2/general/set_alias"
    const val ARCHIVE = "/api/mobile/v2/general/archive"
    const val SEND_BEACON_ACTION = "/api/mobile/v2/general/send_beacon_event"
    const val SEND_GEOFENCE_EVENT = "/api/mobile/v2/general/send_geofence_event"
    const val SEND_CUSTOM_EVENT = "/api/mobile/v2/general/send_in_app_events"

    /**
     * These three are for messages APIs
     * */
    const val GET_MESSAGES = "/api/mobile/v2/messages/get_messages"
    const val CREATE_TALK = "/api/mobile/v2/messages/create_talk"
    const val CREATE_MESSAGE = "/api/mobile/v2/messages/create_message"

    /**
     * Inbox API for fetching new inbox data and the other for single inbox item data
     * */
    const val GET_INBOX = "/api/mobile/v2/messages/get_inbox"
    const val GET_INBOX_ITEM = "/api/mobile/v2/messages/get_inbox_item"

    /**
     * Push preferences (api call)
     * */
    const val PUSH_PREFERENCES = "/api/mobile/v2/general/update_push_preferences"
}
