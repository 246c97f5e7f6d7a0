// Stand-in for com.google.android.gms.ads.AdRequest and its Builder (Google Mobile Ads SDK), which
// no registry here serves. A request carries nothing; it is never sent anywhere.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
