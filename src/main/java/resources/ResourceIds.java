/*
 * Exposes three R.id view identifiers as static constants on an abstract holder.
 */
package resources;

public abstract class ResourceIds {

    public static final int primaryId = R.id.activityContainer;
    public static final int secondaryId = R.id.screenContainer;
    public static final int tertiaryId = R.id.timeSlider;
}
