package net.mivorio.dev421413.app550963;

/**
 * Marker interface without members.
 */
public interface ImageTouchMarker {

}
