// Stand-in for the store's in-app update service (Play Core's Task<AppUpdateInfo>): the query has
// always succeeded; each success listener is called later on the main looper, as the real service
// answers asynchronously.
package unnamed;

public class UpdateTask {
    public final AppUpdateInfo result;
    public final MainThreadExecutor executor = new MainThreadExecutor();

    public UpdateTask(AppUpdateInfo result) {
        this.result = result;
    }

    public UpdateTask addOnSuccessListener(final OnSuccessListener<AppUpdateInfo> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    /**
     * The stand-in's query never fails, so failure listeners are never called.
     */
    public UpdateTask addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
