// Stand-in for the listener of the store services' tasks (Play's OnFailureListener), used by
// UpdateTask.
package unnamed;

public interface OnFailureListener {
    void onFailure(Exception e);
}
