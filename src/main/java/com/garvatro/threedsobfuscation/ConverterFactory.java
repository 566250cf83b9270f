/*
 * Supplies a media type and builds string encoders and codecs selected by response type or codec
 * type.
 */
package com.garvatro.threedsobfuscation;

import okhttp3.MediaType;

public interface ConverterFactory {
    MediaType contentType();

    StringEncoder createResponseConverter(ConverterTypes.ResponseType responseType);

    StringCodec createStringCodec(ConverterTypes.CodecType codecType);

    StringEncoder createStringConverter(ConverterTypes.CodecType codecType);
}
