/*
 * Keeps up to maxSize released objects in a fixed array used as a stack, so acquire returns the
 * most recently released one, or null when the pool is empty.
 */
package app.pool

import androidx.core.util.Pools

open class ObjectPool(maxSize: Int) : Pools.Pool<Any> {
    private var size = 0
    private val pool: Array<Any?>

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        this.pool = arrayOfNulls(maxSize)
    }

    // Identity check, not equals()
    private operator fun contains(obj: Any?): Boolean {
        for (i in 0..<size) {
            if (this.pool[i] === obj) return true
        }
        return false
    }

    override fun release(instance: Any): Boolean {
        // Releasing an object the pool already holds throws IllegalStateException, while a full
        // pool returns false and keeps nothing.
        check(!contains(instance)) { "Already in the pool!" }
        if (size < this.pool.size) {
            this.pool[size] = instance
            size++
            return true
        }
        return false
    }

    override fun acquire(): Any? {
        if (size > 0) {
            size--
            val result = this.pool[size]
            this.pool[size] = null
            return result
        }
        return null
    }
}
