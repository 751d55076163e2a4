package android.databinding;

/**
 * The app's binding component. The data-binding library expects the app to provide this type;
 * the app's layouts use no custom binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
