// Stand-in for the Google IMA SDK's factory (IMA not served): the one instance.
package com.google.ads.interactivemedia.v3.api;

public final class ImaSdkFactory {
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    private ImaSdkFactory() {
    }

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }
}
