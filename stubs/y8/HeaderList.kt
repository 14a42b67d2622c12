// Stand-in for the HTTP header list under its shrunk name: hands on to okhttp3.Headers.
package y8

import okhttp3.Headers

/** The name/value pairs of namesAndValues, names at even indices. */
class HeaderList(namesAndValues: Array<String>) : Iterable<Pair<String, String>> by Headers.headersOf(*namesAndValues)
