package com.bradetro.yuanleliving.data.network.callback;

import com.bradetro.yuanleliving.data.network.error.HttpException;

/**
 * Optional hooks of a request made through NetBuilder: onStart before it is sent, onRequestFail on
 * an error, onComplete at the end whether it succeeded or failed.
 */
public class SimpleNetCallback {
    public void onStart() {
    }

    public void onRequestFail(HttpException e) {
    }

    public void onComplete() {
    }
}
