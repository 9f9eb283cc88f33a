// Stand-in for the Kotlin standard library's array helpers: an int array as a List.
package c.a;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {

    public static List<Integer> a(int[] values) {
        List<Integer> list = new ArrayList<>();
        for (int value : values) {
            list.add(value);
        }
        return list;
    }
}
