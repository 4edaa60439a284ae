// Stand-in for Play services base (stubs/, named in the README): the client of Play services APIs.
// The APIs used here (location) answer from Android itself, so connecting always succeeds.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects to its APIs; connect() reports onConnected on the main thread unless disconnect() comes
 * first.
 */
public class GoogleApiClient {

    /** Told when the client connects or is suspended. */
    public interface ConnectionCallbacks {

        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /** Told when the client cannot connect. */
    public interface OnConnectionFailedListener {

        void onConnectionFailed(ConnectionResult result);
    }

    /**
     * Builds a GoogleApiClient.
     */
    public static final class Builder {

        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        private final List<Api<?>> apis = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            if (listener == null) {
                throw new NullPointerException("Listener must not be null");
            }
            connectionCallbacks.add(listener);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            if (listener == null) {
                throw new NullPointerException("Listener must not be null");
            }
            failedListeners.add(listener);
            return this;
        }

        public GoogleApiClient build() {
            // Only the connection callbacks reach the client, so the APIs and failure listeners
            // are dropped and onConnectionFailed is never called, while Play services reports a
            // failed connection to those listeners.
            return new GoogleApiClient(new ArrayList<>(connectionCallbacks));
        }
    }

    private final List<ConnectionCallbacks> connectionCallbacks;
    private boolean connected;
    private int connectRequest;

    private GoogleApiClient(List<ConnectionCallbacks> connectionCallbacks) {
        this.connectionCallbacks = connectionCallbacks;
    }

    public void connect() {
        final int request = ++connectRequest;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A disconnect() or a newer connect() in between cancels this one.
                if (request != connectRequest || connected) {
                    return;
                }
                connected = true;
                for (ConnectionCallbacks callbacks : connectionCallbacks) {
                    callbacks.onConnected(null);
                }
            }
        });
    }

    public void disconnect() {
        connectRequest++;
        connected = false;
    }
}
