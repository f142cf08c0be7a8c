package app.resources;

/**
 * Final class that only holds the one shared static id array.
 */
public final class ResourceIds {

    // Raw resource ids, in this order.
    public static final int[] resourceIds = new int[] {
        2130968769,
        2130968770,
        2130968771,
        2130968772,
    };
}
