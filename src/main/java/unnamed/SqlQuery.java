package unnamed;

/** A query's text and the arguments it binds onto a program. */
public interface SqlQuery {

    String getSql();

    void bindTo(SqlProgram program);
}
