// Stand-in for the list-adapter library's filter predicate: true drops the item for the filter text.
package b.d.a.l;

public interface Predicate<Item> {
    boolean a(Item item, CharSequence constraint);
}
