// Stand-in for the list-adapter library's adapter interface, as click listeners receive the adapter.
package com.mikepenz.fastadapter;

/**
 * Empty here, while the library's IAdapter declares item and position lookups.
 */
public interface IAdapter<Item> {
}
