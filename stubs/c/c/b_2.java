// Stand-in for the Kotlin standard library's text reading (readText): all the text of a Reader.
package c.c;

import java.io.IOException;
import java.io.Reader;

public final class b_2 {

    public static String a(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        int count;
        while ((count = reader.read(buffer)) != -1) {
            text.append(buffer, 0, count);
        }
        return text.toString();
    }
}
