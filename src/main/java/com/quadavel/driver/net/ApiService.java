/*
 * Holds one HttpService made by RetrofitClient in a static field, built when the class loads.
 * updateService swaps in a new one, so callers should read service each time instead of keeping
 * it.
 */
package com.quadavel.driver.net;

import unnamed.RetrofitClient;

/**
 * The legacy RxJava interface, served over the same client as network/api.
 */
public final class ApiService {
    public static HttpService service = create();

    private ApiService() {
    }

    /** Builds the service again, for the client of the moment. */
    public static void updateService() {
        service = create();
    }

    private static HttpService create() {
        return (HttpService) RetrofitClient.createService(HttpService.class);
    }
}
