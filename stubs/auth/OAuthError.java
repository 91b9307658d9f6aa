// Stand-in for facebook-core's FacebookRequestError (its full constructor is private in facebook-core 16.3.0): a request error.
package auth;

public class OAuthError {
    public final int requestStatusCode;
    public final int errorCode;
    public final int subErrorCode;
    public final String errorType;
    public final String errorMessage;
    public final String errorUserTitle;
    public final String errorUserMessage;
    public final Object requestResult;
    public final Object connection;
    public final boolean errorIsTransient;

    /**
     * Only stores the given values, unlike facebook-core's FacebookRequestError, which also
     * derives a category and an exception from them.
     */
    public OAuthError(int requestStatusCode, int errorCode, int subErrorCode, String errorType, String errorMessage, String errorUserTitle, String errorUserMessage, Object requestResult, Object connection, boolean errorIsTransient) {
        this.requestStatusCode = requestStatusCode;
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
        this.errorUserTitle = errorUserTitle;
        this.errorUserMessage = errorUserMessage;
        this.requestResult = requestResult;
        this.connection = connection;
        this.errorIsTransient = errorIsTransient;
    }
}
