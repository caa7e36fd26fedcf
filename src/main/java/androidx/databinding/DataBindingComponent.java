package androidx.databinding;

/**
 * Passed to every binding's constructor. It declares no getters, since every binding adapter
 * that the layouts use is static.
 */
public interface DataBindingComponent {
}
