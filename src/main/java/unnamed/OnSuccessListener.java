// Stand-in for the listener of the store services' tasks (Play's OnSuccessListener), used by
// UpdateTask.
package unnamed;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
