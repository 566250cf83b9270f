package com.garvatro.threeds.standalone.models

data class DirectoryServerData(
    /**
     * Directory Server id of the selected Directory Server
     */
    var directoryServerID: String,
    /**
     * The Directory Server public key
     */
    var directoryServerPublicKey: String,
    /**
     * A list of String for the root certificates for the Directory Server
     */
    var directoryServerRootCertificates: List<String>
)
