package android.databinding;

/**
 * Build-made component interface; no binding adapter here needs an instance, so it is empty.
 */
public interface DataBindingComponent {
}
