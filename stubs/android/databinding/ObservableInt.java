// Stands in for the data-binding library's ObservableInt: an int whose changes reach the bindings that observe it.
package android.databinding;

public class ObservableInt extends BaseObservable {
    private int value;

    public int get() {
        return value;
    }

    public void set(int value) {
        if (this.value != value) {
            this.value = value;
            notifyPropertyChanged(0);
        }
    }
}
