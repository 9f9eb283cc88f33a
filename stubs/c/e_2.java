// Stand-in for the Kotlin standard library's Unit: the one value of a function with no result.
package c;

public final class e_2 {
    public static final e_2 INSTANCE = new e_2();

    private e_2() {
    }
}
