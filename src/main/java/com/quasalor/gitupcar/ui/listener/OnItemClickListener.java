/*
 * Callback for a click on a list item, receiving its position and view.
 */
package com.quasalor.gitupcar.ui.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
