/*
 * Holds one AppUrl, exposed read-only as url.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.AppUrl

internal class UrlHolder(val url: AppUrl)
