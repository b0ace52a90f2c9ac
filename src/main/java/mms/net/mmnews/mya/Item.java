/*
 * Lets a list row report its view type and build or rebind its own view.
 */
package mms.net.mmnews.mya;

import android.view.LayoutInflater;
import android.view.View;

public interface Item {
    public int getViewType();

    public View getView(LayoutInflater inflater, View convertView);
}
