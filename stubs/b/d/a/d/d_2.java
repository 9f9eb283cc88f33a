// Stand-in for the list-adapter library's filter listener: told the filtered items, or of a reset to all items.
package b.d.a.d;

import java.util.List;

public interface d_2<Item> {
    void a(CharSequence constraint, List<Item> results);

    void f();
}
