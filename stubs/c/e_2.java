// Stand-in for the Kotlin standard library's Unit: the one value of a function with no result.
package c;

public final class e_2 {
}
