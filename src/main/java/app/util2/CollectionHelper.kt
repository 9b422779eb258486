/*
 * Copies collections into arrays the way Collection.toArray does. The array is sized from size(),
 * but the iterator decides how many elements end up in it: the array grows by about half when more
 * elements arrive, and is trimmed or null-terminated when fewer do. The instance methods are
 * independent of this: they turn a list into Parcel bytes, look up a Signature, report an error to
 * a listener, and return a value from ServiceLocator.
 */
package app.util2

import ads.CryptoEngine
import ads.EngineFactory
import ads.ErrorInfo
import ads.FailureListener
import ads.ListenerCallback
import android.os.Bundle
import android.os.Parcel
import parcel.ParcelUtils
import services.ServiceLocator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature

class CollectionHelper : ValueSupplier, ListenerCallback, EngineFactory, CryptoEngine {
    companion object {
        @JvmField
        var cachedInstance: CollectionHelper? = null

        /**
         * An empty Object array.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOf<Any?>()

        @JvmField
        val defaultInstance: CollectionHelper = CollectionHelper()

        @JvmField
        val alternateInstance: CollectionHelper = CollectionHelper()

        /**
         * Copies the elements of [c] into a new `Object[]`, or returns
         * [EMPTY_ARRAY] when the collection is empty.
         */
        @JvmStatic
        fun collectionToArray(c: Collection<*>): Array<Any?> {
            val size: Int = c.size
            if (size == 0) return EMPTY_ARRAY
            val i: Iterator<*> = c.iterator()
            // size() and the iterator can disagree if the collection changes between calls, so the
            // loop follows the iterator; an empty iterator still yields EMPTY_ARRAY.
            if (!i.hasNext()) return EMPTY_ARRAY
            var array = arrayOfNulls<Any>(size)
            var ii: Int = 0
            while (true) {
                array[ii++] = i.next()
                if (ii >= array.size) {
                    if (!i.hasNext()) break
                    // grow the array but without getting too big.
                    var newLen: Int = 1 + ii * 3 ushr 1
                    // ushr binds more loosely than + and *, so the new length is (1 + ii * 3) ushr
                    // 1; for ii = 4 that is 13 ushr 1 = 6. A length not above ii is raised to
                    // Int.MAX_VALUE - 2, and an array already at that cap throws OutOfMemoryError.
                    if (newLen <= ii) {
                        if (ii < Int.MAX_VALUE - 2) {
                            newLen = Int.MAX_VALUE - 2
                        } else {
                            throw OutOfMemoryError()
                        }
                    }
                    array = array.copyOf(newLen)
                } else if (!i.hasNext()) {
                    // With fewer elements than size reported, the result is trimmed; for example
                    // size 5 with 3 delivered gives a length-3 array with no trailing nulls.
                    array = array.copyOf(ii)
                    break
                }
            }
            return array
        }

        /**
         * Copies the elements of [c] into [array], or into a new array of the
         * same component type when [array] is too small. When [array] is used
         * and has room left, the slot after the last element is set to null.
         */
        @JvmStatic
        fun collectionToTypedArray(
            c: Collection<*>,
            array: Array<Any?>
        ): Array<Any?> {
            val size: Int = c.size
            if (size == 0) {
                // Writing null at index 0 tells the caller that no elements were stored in its
                // array.
                if (array.isNotEmpty()) array[0] = null
                return array
            }
            val i: Iterator<*> = c.iterator()
            if (!i.hasNext()) {
                if (array.isNotEmpty()) array[0] = null
                return array
            }
            @Suppress("UNCHECKED_CAST")
            var r = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(
                    array.javaClass.componentType,
                    size
                ) as Array<Any?>
            }
            var ii: Int = 0
            while (true) {
                r[ii++] = i.next()
                if (ii >= r.size) {
                    if (!i.hasNext()) break
                    // grow the array but without getting too big.
                    var newLen: Int = 1 + ii * 3 ushr 1
                    if (newLen <= ii) {
                        if (ii < Int.MAX_VALUE - 2) {
                            newLen = Int.MAX_VALUE - 2
                        } else {
                            throw OutOfMemoryError()
                        }
                    }
                    r = r.copyOf(newLen)
                } else if (!i.hasNext()) {
                    // fewer elements than expected
                    if (r === array) {
                        // The caller's array must be returned as it is, so it gets a null after
                        // the last element instead of being shrunk; a freshly allocated array is
                        // trimmed.
                        array[ii] = null
                    } else {
                        r = r.copyOf(ii)
                    }
                    break
                }
            }
            return r
        }
    }

    fun listToParcelBytes(data: List<*>): ByteArray {
        val parcelPlayItems = ParcelUtils.toParcelableList(data)

        val bundle = Bundle()
        bundle.putParcelableArrayList("c", parcelPlayItems)

        val parcel = Parcel.obtain()
        parcel.writeBundle(bundle)
        val bytes = parcel.marshall()
        // marshall() has already copied the bytes out, so recycling here is safe; a recycled
        // Parcel must not be used again.
        parcel.recycle()
        return bytes
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // With a null provider the platform searches the installed providers; both paths throw
        // NoSuchAlgorithmException when none supports algorithm.
        return if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
    }

    override fun accept(listener: Any?) {
        (listener as FailureListener).onError(ErrorInfo.create(11, null, null))
    }

    override fun get(): Any? {
        val active: ConfigState = ConfigRegistry.active
        return ServiceLocator.instance.get().value()
    }
}
