package app.net;

import okhttp3.Request;
import okhttp3.Response;

public interface RequestExecutor {
  /**
   * Returns the response directly, so the call blocks until it completes.
   */
  Response execute(Request request);
}
