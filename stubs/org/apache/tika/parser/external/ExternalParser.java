// Stand-in for tika's external parser: drain reads a program's output stream to its end.
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;

public final class ExternalParser {

    private ExternalParser() {
    }

    public static void drain(InputStream stream) {
        byte[] buffer = new byte[4096];
        try {
            while (stream.read(buffer) != -1) {
                // discarded
            }
        } catch (IOException ignored) {
            // the stream ended
        }
    }
}
