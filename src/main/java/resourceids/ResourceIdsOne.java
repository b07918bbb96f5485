/*
 * Holds two int constants, which as compile-time constants are copied into any class that reads
 * them.
 */
package resourceids;

public final class ResourceIdsOne {
    public static final int ResourceIdOneA = 2131361794;
    public static final int ResourceIdOneB = 2131361816;
}
