// Stands in for the data-binding library's DataBindingComponent: the holder of instance binding adapters, of which this app has none.
package android.databinding;

public interface DataBindingComponent {
}
