package app.export;

/**
 * Receiver of a RouteDistanceTask result. The task hands the distance and duration to the
 * implementor's screen (EntregaRouteHolder), so the interface itself declares no method.
 */
public interface RouteCallback {
}
