// Stand-in for the SQLite support library's query, as Room's query interceptor hands it on: its SQL text.
package sqlite;

public class SqlQuery {
    private final String sql;

    public SqlQuery(String sql) {
        this.sql = sql;
    }

    public String getSql() {
        return sql;
    }
}
