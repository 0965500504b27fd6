package androidx.databinding;

/**
 * The app's binding component. Every binding adapter the layouts use is a static function, so
 * there is no adapter instance to hand out.
 */
public interface DataBindingComponent {
}
