/*
 * Declares an empty public class with no declared fields or methods.
 */
package mms.net.mmnews.mya.database;

public class Weather {
}
