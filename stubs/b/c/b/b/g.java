// Stands in for the realtime database's generic type indicator (GenericTypeIndicator).
package b.c.b.b;

public abstract class g<T> {
}
