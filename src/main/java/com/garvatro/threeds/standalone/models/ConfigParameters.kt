package com.garvatro.threeds.standalone.models

data class ConfigParameters(
    /**
     * DirectoryServerData containing all the necessary parameters for the selected Directory Server
     */
    var directoryServerData: DirectoryServerData,
    /**
     * The version of the digital 3DS authorization
     */
    var messageVersion: String,
    /**
     * The scheme of the card brand linked to the payment authorization
     */
    var scheme: String
)
