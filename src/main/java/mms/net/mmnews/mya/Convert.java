/*
 * Returns the given text unchanged; null passes through as null.
 */
package mms.net.mmnews.mya;

public class Convert {
    public static String convert(String text) {
        return text;
    }
}
