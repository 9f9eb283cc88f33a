// Stand-in for the Kotlin standard library's Charsets: UTF-8.
package c.g;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class d_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
