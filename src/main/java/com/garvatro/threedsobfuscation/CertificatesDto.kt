package com.garvatro.threedsobfuscation

import com.google.gson.annotations.SerializedName

/**
 * DTO for the response object that contains 3DS certificates.
 */
data class CertificatesDto(

    /**
     * CA public certificate.
     */
    @SerializedName("ca_public") var caPublicCertificate: String? = null,

    /**
     * DS public certificate.
     */
    @SerializedName("ds_public") var dsPublicCertificate: String? = null
) {

    override fun toString(): String =
        "CertificatesDTO(caPublicCertificate=$caPublicCertificate, dsPublicCertificate=$dsPublicCertificate)"
}
