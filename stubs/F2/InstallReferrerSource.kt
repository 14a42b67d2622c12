// Stand-in for the referrer source interface under its shrunk name.
package F2

interface InstallReferrerSource {
    /** The referrer, once the source has one. */
    suspend fun fetch(): Any?
}
