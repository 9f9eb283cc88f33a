// Stands in for the data-binding library's ObservableInt: an int whose changes reach the bindings that observe it.
package android.databinding;

public class i extends BaseObservable {
    private int value;

    public int b() {
        return value;
    }

    public void b(int value) {
        if (this.value != value) {
            this.value = value;
            notifyPropertyChanged(0);
        }
    }
}
