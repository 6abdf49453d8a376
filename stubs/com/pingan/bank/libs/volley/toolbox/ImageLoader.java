// Stand-in for the SDK's bundled Volley image loader (the bank servers can't be had).
package com.pingan.bank.libs.volley.toolbox;

import com.pingan.bank.libs.volley.RequestQueue;

public class ImageLoader {
    private final RequestQueue queue;

    public ImageLoader(RequestQueue queue) {
        this.queue = queue;
    }
}
