/*
 * Acts as a response parser that never returns normally. parse disconnects the response's
 * connection when one is given, then throws an HttpRequestException chosen from the ordinal of the
 * stored ErrorType. The exception is rethrown unchecked, so callers see it as if parse had failed
 * at runtime.
 */
package com.pelvavik.plugin;

public class ConnectionErrorHandler implements ResponseParser {
    public ErrorType errorType;

    public ConnectionErrorHandler(ErrorType errorType2) {
        this.errorType = errorType2;
    }

    @Override // com.pelvavik.plugin.ResponseParser
    public MessageHolder parse(HttpRequest res, HttpRequestBuilder request) {
        try {
            if (res != null) {
                try {
                    // A failure while disconnecting is ignored, so the mapped exception is still
                    // the one thrown.
                    res.getConnection().disconnect();
                } catch (Throwable e) {
                }
            }
            // The mapping follows the declaration order of ErrorType's constants: ordinal 2 gives
            // "Server error" with SERVER. Any ordinal above 7 falls to UNKNOWN, and reordering the
            // enum changes which message each type gets.
            switch (this.errorType.ordinal()) {
                case 0:
                    throw new HttpRequestException("Connection timeout", "", ErrorType.NETWORK);
                case 1:
                    throw new HttpRequestException("data is empty or code not 200", "", ErrorType.OWN_SERVER);
                case 2:
                    throw new HttpRequestException("Server error", "", ErrorType.SERVER);
                case 3:
                    throw new HttpRequestException("Client error", "", ErrorType.CLIENT);
                case 4:
                    throw new HttpRequestException("json error", "", ErrorType.PARSE);
                case 5:
                    throw new HttpRequestException("SSL Error", "", ErrorType.SSL);
                case 6:
                    throw new HttpRequestException("io error", "", ErrorType.IO);
                case 7:
                    throw new HttpRequestException("host Error", "", ErrorType.HOST);
                default:
                    throw new HttpRequestException("Unknown error", "", ErrorType.UNKNOWN);
            }
        } catch (Throwable th) {
            // sneakyThrow rethrows the checked HttpRequestException without wrapping it, so parse
            // does not have to declare it.
            throw sneakyThrow(th);
        }
    }

    public ConnectionErrorHandler(ErrorType errorType2, int tUnknownMessage, String tUnknownObj) {
        this.errorType = errorType2;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
