package android.databinding;

/**
 * The bindings' component type, as the data-binding compiler makes it for this app: the app has no
 * binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
