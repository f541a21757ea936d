/*
 * Orders two strings by how well they match a search query, with prefix matches first. The static
 * compareToQuery delegates to one shared comparator instance.
 */
package app.serverupdate;

public abstract class SearchRelevanceSorter {
    public static final QueryRelevanceComparator queryComparator = new QueryRelevanceComparator();

    public static final int compareToQuery(String left, String right, String query) {
        return queryComparator.compare(left, right, query);
    }

    public static final class QueryRelevanceComparator {
        public final int compare(final String left, final String right, final String query) {
            // Both prefix and contains checks pass ignoreCase false, so matching is
            // case-sensitive: query "ca" does not match "Canada".
            boolean leftStartsWithQuery = kotlin.text.StringsKt.startsWith(left, query, false);
            boolean rightStartsWithQuery = kotlin.text.StringsKt.startsWith(right, query, false);
            int result;
            // A prefix match always beats a non-prefix one. For query "Ca", "Canada" against
            // "Brazil" gives -1.
            if (leftStartsWithQuery && !rightStartsWithQuery) {
                result = -1;
            } else if (!leftStartsWithQuery && rightStartsWithQuery) {
                result = 1;
            } else if (leftStartsWithQuery && rightStartsWithQuery) {
                result = left.compareTo(right);
            } else {
                // When neither string starts with the query and neither contains it, the two
                // strings tie at 0 whatever their spelling.
                if (!kotlin.text.StringsKt.contains(left, query, false) && !kotlin.text.StringsKt.contains(right, query, false)) {
                    return 0;
                }
                // At least one string contains the query. The result is the difference of each
                // string's compareTo against the query: for query "an", "Canada" gives 67-97=-30
                // and "Japan" gives 74-97=-23, so the result is -7.
                result = left.compareTo(query) - right.compareTo(query);
            }
            return result;
        }

        private QueryRelevanceComparator() {}
    }
}
