/*
 * Copies a collection's elements into an array even when its reported size disagrees with what the
 * iterator yields. Both functions allocate from the reported size, then trim when the iterator
 * ends early or grow by about half when it keeps going; toTypedArrayInto also reuses a caller
 * array when it is large enough.
 */
package util.arrays

import java.util.Arrays

/**
 * One shared zero-length array is returned for every empty input.
 */
private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun toArray(collection: Collection<*>): Array<Any?> {
    val size: Int = collection.size
    if (size == 0) {
        return EMPTY_ARRAY
    } else {
        val iterator: Iterator<*> = collection.iterator()
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY
        } else {
            var result: Array<Any?> = arrayOfNulls<Any>(size)
            var index: Int = 0

            while (true) {
                val count: Int = index + 1
                result[index] = iterator.next()
                // The array is full, so it is returned if iteration is done; otherwise the
                // collection yielded more than size and the array grows.
                if (count >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }

                    // newSize is (count*3+1)/2, so count 4 grows to 6. For huge counts the product
                    // wraps and the halved value falls to count or below, so the size is capped at
                    // 2147483645, throwing once count already reaches that cap.
                    var newSize: Int = count * 3 + 1 ushr 1
                    if (newSize <= count) {
                        if (count >= 2147483645) {
                            throw OutOfMemoryError()
                        }

                        newSize = 2147483645
                    }

                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than size: size 5 with 3 yielded returns a length-3 copy.
                    return Arrays.copyOf(result, count)
                }

                index = count
            }
        }
    }
}

fun toTypedArrayInto(collection: Collection<*>, patternArray: Array<Any?>): Array<Any?> {
    val size: Int = collection.size
    if (size == 0) {
        if (patternArray.size > 0) {
            patternArray[0] = null;
        }

        return patternArray;
    } else {
        val iterator: Iterator<*> = collection.iterator()
        if (!iterator.hasNext()) {
            if (patternArray.size > 0) {
                patternArray[0] = null;
            }

            return patternArray;
        } else {
            var result: Array<Any?>;
            if (size <= patternArray.size) {
                result = patternArray;
            } else {
                val componentType: Class<*> = patternArray.javaClass.componentType
                // Reflection keeps patternArray's runtime element type, so a String array input
                // yields a String array.
                result = java.lang.reflect.Array.newInstance(componentType, size) as Array<Any?>;
            }

            var index: Int = 0

            while (true) {
                val count: Int = index + 1
                result[index] = iterator.next()
                if (count >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }

                    var newSize: Int = count * 3 + 1 ushr 1
                    if (newSize <= count) {
                        if (count >= 2147483645) {
                            throw OutOfMemoryError()
                        }

                        newSize = 2147483645
                    }

                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // A reused patternArray can be longer than the elements written, so the slot
                    // after the last one is nulled to mark the end.
                    if (result === patternArray) {
                        patternArray[count] = null
                        return patternArray;
                    }

                    return Arrays.copyOf(result, count);
                }

                index = count
            }
        }
    }
}
