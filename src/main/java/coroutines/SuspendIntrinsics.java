/*
 * Returns CoroutineState.COROUTINE_SUSPENDED as the shared suspension marker.
 */
package coroutines;

abstract class SuspendIntrinsics extends CoroutineIntrinsicsBase {
    public static Object suspendedMarker() {
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
