/*
 * Orders pop names for a search query. Names that start with the query come first, and a tie is
 * broken alphabetically.
 */
package com.cyvano.vpn.http.interactor.function

import kotlin.jvm.JvmStatic

class PopQuerySort {

        companion object {
            @JvmStatic
            fun compare(left: String, right: String, query: String): Int {
                val isLeftStartsWith = left.startsWith(query)
                val isRightStartsWith = right.startsWith(query)

                return if (isLeftStartsWith && !isRightStartsWith) {
                    -1
                } else if (!isLeftStartsWith && isRightStartsWith) {
                    1
                } else if (isLeftStartsWith && isRightStartsWith) {
                    left.compareTo(right)
                } else if (left.contains(query) || right.contains(query)) {
                    // If neither starts with the query, the difference of compareTo values
                    // decides. For example, left "xab", right "bcd" and query "ab" give 23 − 1 =
                    // 22, so left sorts after right.
                    left.compareTo(query) - right.compareTo(query)
                } else {
                    // The checks are case-sensitive, and names that don't contain the query
                    // compare as equal.
                    0
                }
            }
        }
}
