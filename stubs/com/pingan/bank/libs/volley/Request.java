// Stand-in for the SDK's bundled Volley request (the bank servers can't be had): a tag and a
// cancelled flag, for the queue's bookkeeping.
package com.pingan.bank.libs.volley;

public class Request<T> {
    private Object tag;
    private boolean canceled;

    /**
     * Volley's setTag returns the request; this returns nothing.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
