/*
 * Empty class with no members or behavior in the shown code.
 */
package bytes;

public class Marker {}
