/*
 * Produces the ORDER BY suffix that DAO subclasses append to their SQL, via one shared
 * OrderClauseBuilder reachable as a field or through the static orderBy helper.
 */
package app.dao;

import app.database.BaseDao;
import app.query.QueryArgument;

/**
 * @Class OrderedDao
 *
 * Abstract Base Class for Data Access Objects allowing for building
 * Order By clause of query
 */

public abstract class OrderedDao extends BaseDao {

  public static final class OrderClauseBuilder {
    public final String toOrderClause(final QueryArgument... fields) {
      StringBuilder builder = new StringBuilder();
      // With no fields the result is an empty string, so callers can append it unconditionally;
      // two fields (c1,d1),(c2,d2) give " ORDER BY c1d1, c2d2", with column and direction joined
      // and nothing between them.
      if (fields.length != 0) {
        builder.append(" ORDER BY ");
        for (int i = 0; i < fields.length; ++i) {
          if (i != 0) {
            builder.append(", ");
          }
          builder.append(fields[i].column()).append(fields[i].direction());
        }
      }
      return builder.toString();
    }

    private OrderClauseBuilder() {}
  }
  public static final OrderClauseBuilder builder = new OrderClauseBuilder();

  public static final String orderBy(final QueryArgument... fields) {
    return builder.toOrderClause(fields);
  }
}
