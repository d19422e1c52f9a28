// Stand-in for the push SDK's database helper: it holds no database, so a delete removes nothing.
package app.notification;

public class DatabaseHelper {
    public void delete(String table, String whereClause, String[] whereArgs) {
    }
}
