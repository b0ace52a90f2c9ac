/*
 * Builds one list row as an Item and reports the header row type, so the adapter can tell header
 * rows from list rows. getView reuses the passed view when there is one, sets the title text, and
 * attaches a click listener chosen by comparing the title with two advertise strings. showDialog
 * picks Unicode or Zawgyi strings and icon by the default charset's alias count. Its call button
 * starts an ACTION_CALL intent to a fixed number, which Android allows only with the call
 * permission. The constructor's context must be an Activity, since the fragment branch casts it.
 */
package mms.net.mmnews.mya;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.nio.charset.Charset;

/**
 * A section header row. Tapping its title either opens the call dialog or shows a detail
 * fragment in the activity's frame_container, depending on the title it holds.
 */
public class Header implements Item {
    /**
     * Title shown by this row; it is fixed at construction and also decides what a tap does.
     */
    private final String name;
    Context context;

    public Header(String name, Context con) {
        this.name = name;
        this.context = con;
    }

    @Override
    public int getViewType() {
        return TwoTextArrayAdapter.RowType.HEADER_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        View view;
        // A null convertView means no view can be recycled, so the header layout is inflated;
        // otherwise the recycled view is rebound.
        if (convertView == null) {
            view = inflater.inflate(R.layout.header, null);
        } else {
            view = convertView;
        }

        // Both spellings of the advertise title are loaded on every bind so that either the
        // Unicode or the Zawgyi title opens the dialog.
        final String titleadvertise = context.getResources().getString(R.string.uni_titleadvertise);
        final String ztitleadvertise = context.getResources().getString(R.string.zg_titleadvertise);


        Button button = (Button) view.findViewById(R.id.btn_myanmarsnet);

        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(name);

        // A listener is set on every bind so a recycled view never keeps the tap behavior of the
        // title it showed before.
        if (name == titleadvertise) {
            text.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showDialog();
                }
            });
        } else if (name == ztitleadvertise) {
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog();
                }
            });
        } else {
            // Any other title replaces the content of frame_container with a new MF_DetailFragment
            // tagged Detail_Fragment1; the cast throws ClassCastException if the context is not an
            // Activity.
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).getFragmentManager().beginTransaction()
                            .replace(R.id.frame_container, new MF_DetailFragment(), "Detail_Fragment1")
                            .commit();
                }
            });
        }

        return view;
    }

    private void showDialog() {
        String phone_zg_alerttitle = context.getResources().getString(R.string.phone_zg_alerttitle);
        String phone_zg_megtitle = context.getResources().getString(R.string.phone_zg_megtitle);
        String phone_zg_call = context.getResources().getString(R.string.phone_zg_call);
        String phone_zg_notcall = context.getResources().getString(R.string.phone_zg_notcall);

        String phone_uni_alerttitle = context.getResources().getString(R.string.phone_uni_alerttitle);
        String phone_uni_megtitle = context.getResources().getString(R.string.phone_uni_megtitle);
        String phone_uni_call = context.getResources().getString(R.string.phone_uni_call);
        String phone_uni_notcall = context.getResources().getString(R.string.phone_uni_notcall);
        Charset charset = Charset.defaultCharset();

        // Exactly two aliases selects the Unicode strings, the logo_myanmarsnet_logo72 icon and
        // the first number; any other count selects the Zawgyi set. All eight strings are loaded
        // either way.
        if (charset.aliases().size() == 2) {
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle(phone_uni_alerttitle);
            alertDialog.setMessage(phone_uni_megtitle);
            alertDialog.setIcon(R.drawable.logo_myanmarsnet_logo72);

            // The first button dials at once through ACTION_CALL on the same context and then
            // dismisses; the second button only dismisses.
            alertDialog.setButton(phone_uni_call, new DialogInterface.OnClickListener() {


                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:0900000001"));
                    context.startActivity(callIntent);
                    dialog.dismiss();
                }
            });
            alertDialog.setButton2(phone_uni_notcall, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        } else {
            // Same dialog as above, built from the Zawgyi strings, the icon72 icon and the second
            // number.
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle(phone_zg_alerttitle);
            alertDialog.setMessage(phone_zg_megtitle);
            alertDialog.setIcon(R.drawable.icon72);

            alertDialog.setButton(phone_zg_call, new DialogInterface.OnClickListener() {


                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:0900000002"));
                    context.startActivity(callIntent);
                    dialog.dismiss();
                }
            });
            alertDialog.setButton2(phone_zg_notcall, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }
}
