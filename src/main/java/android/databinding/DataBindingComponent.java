package android.databinding;

/**
 * What a data-binding build generates for the app: the component that bindings receive. The app's
 * layouts use no binding adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
