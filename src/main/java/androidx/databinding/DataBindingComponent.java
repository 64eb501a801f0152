/*
 * The app's data-binding component. The data-binding compiler writes this interface for each app,
 * with one getter per class that holds instance binding adapters; every binding adapter of this app
 * is static, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
