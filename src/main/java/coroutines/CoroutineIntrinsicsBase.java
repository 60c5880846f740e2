package coroutines;

/**
 * The base of SuspendIntrinsics; it holds no members of its own.
 */
abstract class CoroutineIntrinsicsBase {}
