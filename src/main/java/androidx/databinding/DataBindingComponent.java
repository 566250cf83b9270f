package androidx.databinding;

/**
 * The app-level component the data-binding compiler generates. The app's binding adapters are
 * static (Utils is an object with @JvmStatic adapters), so the component has no members.
 */
public interface DataBindingComponent {
}
