// Stand-in for the SDK's bundled Volley queue (the bank servers can't be had): it keeps the
// requests added to it and cancels them by tag; it sends nothing.
package com.pingan.bank.libs.volley;

import java.util.ArrayList;
import java.util.List;

public class RequestQueue {
    private final List<Request<?>> requests = new ArrayList<>();

    public <T> Request<T> add(Request<T> request) {
        requests.add(request);
        return request;
    }

    /**
     * A null tag here cancels untagged requests, while Volley throws IllegalArgumentException
     * instead.
     */
    public void cancelAll(Object tag) {
        for (Request<?> request : requests) {
            if (request.getTag() == tag) {
                request.cancel();
            }
        }
    }

    public List<Request<?>> getRequests() {
        return requests;
    }
}
