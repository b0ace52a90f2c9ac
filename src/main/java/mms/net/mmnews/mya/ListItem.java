/*
 * Builds a list row with an icon and a text, plus a counter that only the row whose text equals
 * the uni_myanmarnewslive string shows. Every other row hides the counter.
 */
package mms.net.mmnews.mya;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ListItem implements Item {
    public final String str1;
    /**
     * count is public and not final, so it can be changed after construction; the new value
     * appears on the next bind.
     */
    public Integer count;

    public final Integer im;
    Context con;

    public ListItem(String text1, Integer image, Integer i) {
        this.str1 = text1;
        this.im = image;
        this.count = i;
    }

    @Override
    public int getViewType() {
        return TwoTextArrayAdapter.RowType.LIST_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        View view;
        if (convertView == null) {
            view = inflater.inflate(R.layout.list_item, null);
        } else {
            view = convertView;
        }

        String myanmarnewslive = view.getResources().getString(R.string.uni_myanmarnewslive);
        ImageView imag = (ImageView) view.findViewById(R.id.imageView1);
        TextView text = (TextView) view.findViewById(R.id.list_content2);
        TextView counter = (TextView) view.findViewById(R.id.counter);

        // equals compares content, so any row with matching text shows the counter; a null count
        // is printed as "null".
        if (str1.equals(myanmarnewslive)) {
            counter.setVisibility(View.VISIBLE);
            counter.setText(String.valueOf(count));
        } else {
            // A recycled row may still show the counter of the Live News row.
            counter.setVisibility(View.GONE);
        }

        text.setText("");
        text.setText(str1);
        // im is unboxed here, so a null image throws NullPointerException.
        imag.setImageResource(im);

        return view;
    }
}
