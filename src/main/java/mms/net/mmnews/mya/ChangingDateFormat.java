/*
 * Reformats date strings with SimpleDateFormat and returns the text as far as it got when parsing
 * fails. ChangingDateFormat turns a comma-separated string such as "Mon, 05 Jan 2015 10:20:30"
 * into "2015-01-05 10:20:30". ChangingDate turns that second form into a display form with
 * weekday, short month and 12-hour time, so the two can be chained.
 */
package mms.net.mmnews.mya;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class ChangingDateFormat {
    String replaceString;

    public String ChangingDateFormat(String strt) {
        // For "Mon, 05 Jan 2015 10:20:30", index 1 is " 05 Jan 2015 10:20:30"; input without a
        // comma throws ArrayIndexOutOfBoundsException here.
        String[] separatedstring = strt.split(",");
        String s = separatedstring[0];
        String dateTime = separatedstring[1];

        // Only the first matching month abbreviation is replaced by its two-digit number so the
        // text fits the numeric MM pattern; " 05 Jan 2015 10:20:30" becomes " 05 01 2015
        // 10:20:30".
        if (dateTime.contains("Jan")) {
            replaceString = dateTime.replace("Jan", "01");
        } else if (dateTime.contains("Feb")) {
            replaceString = dateTime.replace("Feb", "02");
        } else if (dateTime.contains("Mar")) {
            replaceString = dateTime.replace("Mar", "03");
        } else if (dateTime.contains("Apr")) {
            replaceString = dateTime.replace("Apr", "04");
        } else if (dateTime.contains("May")) {
            replaceString = dateTime.replace("May", "05");
        } else if (dateTime.contains("Jun")) {
            replaceString = dateTime.replace("Jun", "06");
        } else if (dateTime.contains("Jul")) {
            replaceString = dateTime.replace("Jul", "07");
        } else if (dateTime.contains("Aug")) {
            replaceString = dateTime.replace("Aug", "08");
        } else if (dateTime.contains("Sep")) {
            replaceString = dateTime.replace("Sep", "09");
        } else if (dateTime.contains("Oct")) {
            replaceString = dateTime.replace("Oct", "10");
        } else if (dateTime.contains("Nov")) {
            replaceString = dateTime.replace("Nov", "11");
        } else if (dateTime.contains("Dec")) {
            replaceString = dateTime.replace("Dec", "12");
        }
        String fromDate = replaceString;

        SimpleDateFormat fromFormat = new SimpleDateFormat("dd MM yyyy HH:mm:ss");
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over, and then the month-replaced text is returned.
        fromFormat.setLenient(false);
        SimpleDateFormat toFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        toFormat.setLenient(false);
        try {
            Date d = fromFormat.parse(fromDate);
            fromDate = toFormat.format(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fromDate;
    }

    public String ChangingDate(String str) {
        // Splits on whitespace into a date and a time token: "2015-01-05 10:20:30" gives
        // "2015-01-05" and "10:20:30", and fewer than two tokens throws NoSuchElementException.
        StringTokenizer tk = new StringTokenizer(str);
        String date = tk.nextToken();
        String time = tk.nextToken();
        SimpleDateFormat fromformat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat toformat = new SimpleDateFormat("EEE  dd/MMM/yyyy");
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat sdfs = new SimpleDateFormat("h:mm:ss a");

        try {
            try {
                Date dd = fromformat.parse(date);
                Date dt = sdf.parse(time);
                // With an English default locale the example becomes "Mon  05/Jan/2015 10:20:30
                // AM"; on a parse failure str is returned as passed in.
                str = toformat.format(dd) + " " + sdfs.format(dt);


            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (android.net.ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

}
