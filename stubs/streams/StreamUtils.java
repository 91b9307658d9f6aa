// Stand-in for the JW Player SDK's stream helpers (not served): read an asset as lines or as text, close quietly.
package streams;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static List<String> readLines(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        List<String> lines = new ArrayList<>();
        String line;
        while ((line = reader.readLine()) != null) {
            lines.add(line);
        }
        return lines;
    }

    public static String readText(InputStream in) throws IOException {
        StringBuilder text = new StringBuilder();
        for (String line : readLines(in)) {
            text.append(line).append('\n');
        }
        return text.toString();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
