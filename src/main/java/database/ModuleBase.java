package database;

/**
 * A module of the library's database: the work on one table, reached through getDatabase().
 */
public class ModuleBase {

    private final String tableName;

    public ModuleBase(String tableName) {
        this.tableName = tableName;
    }

    public DbTable getDatabase() {
        return MessagingDatabase.getInstance().getTable(tableName);
    }
}
