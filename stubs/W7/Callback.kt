// Stand-in for the update library's listener type under its shrunk name.
package W7

interface Callback<T, R> {
    fun invoke(cur: T): R
}
