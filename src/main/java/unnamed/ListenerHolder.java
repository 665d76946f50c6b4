/*
 * Holds a single AdLoadListener in a public field, and each setLoadListener call replaces the one
 * held before.
 */
package unnamed;

public class ListenerHolder {


    public void setLoadListener(AdLoadListener adLoadListener) {
        this.listener = adLoadListener;
    }

    public AdLoadListener listener;
}
