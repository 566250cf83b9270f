/*
 * Wraps a ServiceConfiguration as the sole field of a response model.
 */
package com.melrizo.session.api.models

data class TestAuthRespModel(val serviceConfiguration: ServiceConfiguration)
