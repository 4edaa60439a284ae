package app.export;

/**
 * Marker type with no members.
 */
public interface ReportOwner {
}
