package androidx.databinding;

/**
 * The component interface the data-binding build generates for an app. No binding adapter here
 * is an instance method, so it declares no getters.
 */
public interface DataBindingComponent {
}
