/*
 * Interface for an HTTP client that says which methods it can handle and sends requests, reporting
 * a response or an error to a callback. A response can be read as text, bytes, a header value or a
 * stream. HttpRequest is a mutable and reusable request that holds the method, URL, headers, body,
 * timeout and redirect setting.
 */
package unnamed;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public interface HttpClient {

	
	interface ResponseCallback {
		public void onSuccess(HttpResponse response);
		public void onError(Throwable error);
	}
	
	interface HttpResponse {
		public String getText();
		public byte[] getBytes();
		public ResponseStatus getStatus();
		public String getHeader(String header);
		public InputStream getStream();
	}
	
	public boolean canHandle(String method);
	public void send(HttpRequest request, ResponseCallback callback);
	
	/**
	 * Reusable object: reset restores the defaults so the same instance can be filled again for a
	 * new request.
	 */
	class HttpRequest implements ObjectPool.Reusable {

	    public int timeout = 0;
	    public boolean followRedirects = true;
	    public Map<String, String> headers = new HashMap<String, String>();
	    public String httpMethod;
	    public String tag;
	    public String url;
	    public InputStream body;
	    public long contentLength;
	    public boolean redirectsEnabled = false;

	    public HttpRequest () {
	    }

	    public HttpRequest (String method) {
	        this();
	        this.httpMethod = method;
	    }

	    public String getTag() {
			return tag;
		}

		/**
		 * Turning redirects off throws on the WebGL backend; turning them on is allowed on every
		 * backend.
		 */
		public void setFollowRedirects (boolean followRedirects) throws IllegalArgumentException {
	        if (!followRedirects && Engine.app.getType() == AppBackend.PlatformType.WebGL)
	            throw new IllegalArgumentException("Following redirects can't be disabled using the GWT/WebGL backend!");
	        this.followRedirects = followRedirects;
	    }

	    public void setHeader (String name, String value) {
	        headers.put(name, value);
	    }

	    public void setHttpMethod (String method) {
	        this.httpMethod = method;
	    }
	    
	    public String getUrl () {
	        return this.url;
	    }

	    public InputStream getBody () {
	        return this.body;
	    }

	    public boolean isFollowRedirects () {
	        return followRedirects;
	    }

	    public Map<String, String> getHeaders () {
	        return headers;
	    }

	    public int getTimeout () {
	        return timeout;
	    }

	    public String getHttpMethod () {
	        return httpMethod;
	    }

		/**
		 * Clears the headers map rather than replacing it, so the same map object is kept;
		 * redirectsEnabled is not changed here.
		 */
		@Override
		public void reset() {
			url = null;
			body = null;
			contentLength = 0;
			tag = null;
			timeout = 0;
			followRedirects = true;
			headers.clear();
			httpMethod = null;
		}
	}
}
