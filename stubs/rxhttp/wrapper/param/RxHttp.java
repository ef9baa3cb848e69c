/*
 * Stand-in for RxHttp (not served): requests go to the base URL that setBaseUrl was given, plus the
 * path.
 */
package rxhttp.wrapper.param;

public final class RxHttp {
    private static String baseUrl = "";

    private RxHttp() {
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(baseUrl + url);
    }
}
