// Stand-in for Play services base (stubs/, named in the README): names an API a GoogleApiClient uses.
package com.google.android.gms.common.api;

/**
 * A Play services API, such as LocationServices.API.
 */
public final class Api<O extends Api.ApiOptions> {

    /** Options of an API. */
    public interface ApiOptions {

        /** Options that may be left out. */
        interface NotRequiredOptions extends ApiOptions {
        }

        /** An API without options. */
        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }
    }

    private final String name;

    /**
     * Stand-in constructor: the API's name.
     */
    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
