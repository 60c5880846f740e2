/*
 * Supplies PlatformRandom with the java.util.Random held by a RandomStorage, and fails if storage
 * returns null.
 */
package random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class StorageRandom extends PlatformRandom {
	private final RandomStorage storage = new RandomStorage();

	@Override
	public Random getRandom() {
		Object obj = storage.get();
		Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
		return (Random) obj;
	}
}
