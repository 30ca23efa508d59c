/*
 * Per-plot state fields with no behaviour of their own.
 */
package unnamed;

final class Plot {
    int stage;
    boolean hasWeeds;
    boolean hasPests;
    boolean needsWater;
    int moisture;
    boolean sick;
}
