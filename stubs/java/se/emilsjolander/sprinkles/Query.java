/*
 * Replacement, written for this project, of the SQLite ORM se.emilsjolander.sprinkles, which no
 * package registry serves: only the members that the app calls, on android.database.sqlite.
 */
package se.emilsjolander.sprinkles;

/**
 * Queries that read rows into models. The arguments are bound to the ?s of the SQL, in order.
 */
public final class Query {

    private Query() {
    }

    public static <T extends Model> One<T> one(Class<T> type, String sql, Object... args) {
        return new One<T>(new Many<T>(type, sql, args));
    }

    public static <T extends Model> Many<T> many(Class<T> type, String sql, Object... args) {
        return new Many<T>(type, sql, args);
    }

    public static <T extends Model> Many<T> all(Class<T> type) {
        return new Many<T>(type, "SELECT * FROM " + Model.tableOf(type), null);
    }

    /**
     * Gives the first row, or null when there is none.
     */
    public static final class One<T extends Model> {

        private final Many<T> query;

        One(Many<T> query) {
            this.query = query;
        }

        public T get() {
            CursorList<T> rows = query.get();
            return rows.isEmpty() ? null : rows.get(0);
        }
    }

    /**
     * Gives every row, never null.
     */
    public static final class Many<T extends Model> {

        private final Class<T> type;
        private final String sql;
        private final String[] args;

        Many(Class<T> type, String sql, Object[] args) {
            this.type = type;
            this.sql = sql;
            if (args == null) {
                this.args = null;
            } else {
                this.args = new String[args.length];
                for (int i = 0; i < args.length; i++) {
                    this.args[i] = String.valueOf(args[i]);
                }
            }
        }

        public CursorList<T> get() {
            return new CursorList<T>(type, sql, args);
        }
    }
}
