/*
 * A plain holder for product name, processor metadata, id generator and enabled flag.
 */
package com.garvatro.eventlogger.data

import com.garvatro.eventlogger.domain.model.RemoteProcessorMetadata

internal class LoggerConfig(val productName: String,
                            val remoteProcessorMetadata: RemoteProcessorMetadata,
                            val eventIdGenerator: ResultHelper,
                            val isEnabled: Boolean) {

}
