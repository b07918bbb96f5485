/*
 * Holds one int constant, copied as a compile-time constant into any class that reads it.
 */
package resourceids;

public final class ResourceIdsTwo {
    public static final int ResourceIdTwoA = 2131689472;
}
