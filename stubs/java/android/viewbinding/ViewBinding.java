// Stand-in for the view binding library's ViewBinding (com.android.databinding:viewbinding, not served).
package android.viewbinding;

import android.view.View;

/**
 * A binding of one inflated layout; ViewDataBinding implements it.
 */
public interface ViewBinding {
    /**
     * The outermost view of the bound layout.
     */
    View getRoot();
}
