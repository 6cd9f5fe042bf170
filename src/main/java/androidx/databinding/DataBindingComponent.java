package androidx.databinding;

/**
 * The binding component that the data-binding compiler writes in an app; the app declares no
 * component binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
