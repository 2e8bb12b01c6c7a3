/*
 * Holds a name and a number in package-private fields, with no behaviour of its own.
 */
package lab.pak.com.socialapp;

public class Model {
    String name;
    int number;
}
