// Stand-in for firebase-messaging's event encoder (ProtoEncoderDoNotUse, obfuscated; the proto encoder is not served):
// writes an event's text form to a stream.
package com.google.firebase.messaging;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class o_2 {
    public static final o_2 a = new o_2();

    public void j(Object value, OutputStream out) throws IOException {
        out.write(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
    }
}
