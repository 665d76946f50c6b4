/*
 * Pools reusable holders of SQL text plus typed bind arguments, keyed by capacity in a shared
 * TreeMap. obtain either takes the smallest pooled holder that is large enough or builds a new
 * one, and then sets its SQL and argument count. Callers bind values by 1-based index, bindTo
 * replays them onto another SqlProgram, and release returns the holder to the pool, which is then
 * trimmed. Access to the pool is guarded by locking on the map itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class BindArgsQuery implements SqlProgram, SqlQuery {

	
	/**
	 * Keys are capacities, so releasing a second holder with the same capacity replaces the one
	 * already pooled under that key.
	 */
	public final static TreeMap<Integer, BindArgsQuery> statementPool = new TreeMap<Integer, BindArgsQuery>();
	public final int capacity;
	public volatile String sql;
	public int argCount;
	// per index: 1 null, 2 long, 3 double, 4 string, 5 blob
	public final int[] argTypes;
	public final long[] longArgs;
	public final double[] doubleArgs;
	public final String[] stringArgs;
	public final byte[][] blobArgs;
	
	public BindArgsQuery(int capacity) {
		this.capacity = capacity;
		// One extra slot because bind indices are 1-based; bindTo reads indices 1 through argCount
		// and never uses slot 0.
		int len = capacity + 1;
        argTypes = new int[len];
        longArgs = new long[len];
        doubleArgs = new double[len];
        stringArgs = new String[len];
        blobArgs = new byte[len][];
	}
	
	public static BindArgsQuery obtain(String sql, int capacity){
		synchronized (statementPool) {
			// ceilingEntry picks the smallest pooled capacity at or above the request. For
			// example, a request for 3 with pooled keys 2, 5 and 8 takes the holder of capacity 5;
			// its capacity stays 5 while init sets argCount to 3.
			Map.Entry<Integer, BindArgsQuery> statement = statementPool.ceilingEntry(capacity);
			if(statement != null){
				statementPool.remove(statement.getKey());
			}
			else{
				BindArgsQuery newStatement = new BindArgsQuery(capacity);
				newStatement.init(sql, capacity);
				return newStatement;
			}
			
			statement.getValue().init(sql, capacity);
			return statement.getValue();
		}
	}
	
	public void release(){
		synchronized (statementPool) {
			statementPool.put(capacity, this);
			trimPool();
		}
		
	}
	
	/**
	 * Only trims above 15 entries, and then removes the count minus 10 largest capacities, leaving
	 * 10. For example, 16 entries lose their 6 largest keys. Has no lock of its own; release calls
	 * it while holding the pool lock.
	 */
	public static void trimPool(){
		int count = statementPool.size();
		if(count > 15){
			Set<Integer> keys = statementPool.descendingKeySet();
			Iterator<Integer> iter = keys.iterator();
			for(int i = count - 10; i > 0; i--){
				iter.next();
				iter.remove();
			}
		}
	}
	
	
	
	@Override
	public void bindString(int index, String value) {
		argTypes[index] = 4;
        stringArgs[index] = value;
		
	} 
	

	@Override
	public void bindLong(int index, long value) {
		argTypes[index] = 2;
        longArgs[index] = value;
		
	}

	@Override
	public void bindDouble(int index, double value) {
		argTypes[index] = 3;
        doubleArgs[index] = value;
		
	}

	@Override
	public void bindBlob(int index, byte[] value) {
		argTypes[index] = 5;
        blobArgs[index] = value;
		
	}

	@Override
	public void bindNull(int index) {
		argTypes[index] = 1;	
	}

	@Override
	public void close() {
		
	}

	@Override
	public String getSql() {
		return sql;
	}

	public void init(String sql, int argCount){
		this.sql = sql;
		this.argCount = argCount;
	}
	
	@Override
	public void bindTo(SqlProgram binder) {
		// A slot whose type is not 1 to 5, such as 0 in a slot that was never bound, matches no
		// case and is skipped.
		for (int i = 1; i <= argCount; i++) {
            final int type = argTypes[i];
            switch (type) {
                case 2:
                    binder.bindLong(i, longArgs[i]);
                    break;
                case 3:
                    binder.bindDouble(i, doubleArgs[i]);
                    break;
                case 4:
                    binder.bindString(i, stringArgs[i]);
                    break;
                case 5:
                    binder.bindBlob(i, blobArgs[i]);
                    break;
                case 1:
                    binder.bindNull(i);
                    break;
            }
        }
		
	}

}
