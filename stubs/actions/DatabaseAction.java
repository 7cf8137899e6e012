// Stand-in for Room's transaction block: runs against the database.
package actions;

public interface DatabaseAction {
    Object run(Object connection);
}
