/*
 * Lets one list mix two kinds of Item rows: each Item reports its own row type and inflates its
 * own view, while the adapter tells the list how many types exist and which positions can be
 * clicked.
 */
package mms.net.mmnews.mya;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The drawer's adapter over Header and ListItem rows. Each row builds its own view; headers are
 * not enabled, so only ListItem rows can be clicked.
 */
public class TwoTextArrayAdapter extends ArrayAdapter<Item> {
    private LayoutInflater mInflater;

    public enum RowType {
        LIST_ITEM, HEADER_ITEM
    }

    public TwoTextArrayAdapter(Context context, List<Item> items) {
        super(context, 0, items);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        return RowType.values().length;
    }

    /**
     * The list uses this value to pick a recycled view of the same kind, so each Item must return
     * a RowType ordinal, which is what isEnabled compares against.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == RowType.LIST_ITEM.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).getView(mInflater, convertView);
    }
}
