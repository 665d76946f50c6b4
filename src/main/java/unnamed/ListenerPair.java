package unnamed;

/**
 * Hands one generation to its two listeners: the result to the first, its end to the second.
 * Given a registry, it also keeps each info under its id.
 */
public class ListenerPair<T> implements QueryListener<T> {

    public QueryInfoListener listener;
    public GenerationListener generationListener;
    public ConcurrentRegistry<T> registry;

    public ListenerPair(QueryInfoListener listener, GenerationListener generationListener) {
        this(listener, generationListener, null);
    }

    public ListenerPair(QueryInfoListener listener, GenerationListener generationListener, ConcurrentRegistry<T> registry) {
        this.listener = listener;
        this.generationListener = generationListener;
        this.registry = registry;
    }

    @Override
    public void onSuccess(String id, String query, T info) {
        if (registry != null) {
            registry.put(id, info);
        }
        listener.onQueryGenerated(id, query);
        generationListener.onGenerationFinished();
    }

    @Override
    public void onFailure(String message) {
        listener.onGenerationFailed(message);
        generationListener.onGenerationFinished();
    }
}
