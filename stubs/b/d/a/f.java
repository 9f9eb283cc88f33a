// Stand-in for the list-adapter library's adapter interface, as click listeners receive the adapter.
package b.d.a;

public interface f<Item> {
}
